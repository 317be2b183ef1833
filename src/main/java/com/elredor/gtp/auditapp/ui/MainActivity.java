/*
 * Hosts the audit lists inside a navigation drawer and sends the user to LoginActivity for a
 * result when no user is authorized or the OAuth2 configuration has changed. On creation it binds
 * the layout, wires the drawer and menu, shows the My Audits list on a fresh start, and fills the
 * drawer header from the stored user. Audits are fetched only when the user is already authorized.
 * A menu tap only records the item and closes the drawer; the list is swapped once the drawer has
 * closed. A successful login triggers supplier and template downloads, and a
 * UserAuthenticatedEvent refreshes the header.
 */
package com.elredor.gtp.auditapp.ui;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.MainThread;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v7.app.ActionBarDrawerToggle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.adobe.mobile.Config;
import com.microsoft.appcenter.AppCenter;
import com.microsoft.appcenter.analytics.Analytics;
import com.microsoft.appcenter.crashes.Crashes;
import com.elredor.gtp.auditapp.R;
import com.elredor.gtp.auditapp.business.appAuth.OAuth2Manager;
import com.elredor.gtp.auditapp.data.database.factories.DaoFactory;
import com.elredor.gtp.auditapp.data.database.realm.entitties.RealmUser;
import com.elredor.gtp.auditapp.data.event.rest.UserAuthenticatedEvent;
import com.elredor.gtp.auditapp.data.managers.AuditManager;
import com.elredor.gtp.auditapp.data.managers.SupplierManager;
import com.elredor.gtp.auditapp.data.managers.TemplateManager;
import com.elredor.gtp.auditapp.databinding.ActivityMainBinding;
import com.elredor.gtp.auditapp.ui.archived.MyArchivedAuditsListFragment;
import com.elredor.gtp.auditapp.ui.base.BaseActivity;
import com.elredor.gtp.auditapp.ui.base.BaseEventFragment;
import com.elredor.gtp.auditapp.ui.base.BaseFragment;
import com.elredor.gtp.auditapp.ui.myaudits.MyAuditsListFragment;
import com.elredor.gtp.auditapp.utils.OtherUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener {

  public static final int LOGIN_REQUEST = 201;
  private final static String TAG = MainActivity.class.getSimpleName();
  /**
   * Binding for activity_main, assigned in onCreate before any setup method reads it.
   */
  private ActivityMainBinding b;
  /**
   * Last menu item tapped; switchFragment consumes it together with itemSelected.
   */
  private MenuItem item = null;
  private boolean itemSelected = false;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    b = DataBindingUtil.setContentView(this, R.layout.activity_main, null);
    setSupportActionBar(b.appBar.toolbar);

    setupDrawer();
    setupNavigationView();
    // Re-created, the fragment manager brings back the shown list with its saved swipe states.
    if (savedInstanceState == null) {
      setupInitialFragment();
    }
    setupNameInNavigationDrawer();
    setTitle("");

    // When no user is authorized, the login screen is started and audits are not fetched here;
    // suppliers and templates are fetched in onActivityResult after a successful login.
    if (checkAuthorization()) {
      AuditManager.getAuditsFromTheServer();
    }

    AppCenter.start(getApplication(), "<APP_CENTER_APP_SECRET>", Analytics.class, Crashes.class);
  }

  @Override
  @MainThread
  protected void onStart() {
    super.onStart();
  }

  @Override
  protected void onResume() {
    super.onResume();
    Config.collectLifecycleData(this);
  }

  @Override
  protected void onPause() {
    super.onPause();
    Config.pauseCollectingLifecycleData();
  }

  private void setupInitialFragment() {
    setFragmentContentView(new MyAuditsListFragment(), getString(R.string.my_audits));
    OtherUtils.setTitleOfTheScreen(getString(R.string.my_audits), this);
  }

  public void setFragmentContentView(BaseFragment fragment, String title) {
    // replace removes whatever fragment was in the container and tags the new one with the title
    // string.
    getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment, title).commit();
    this.setTitle("");
  }

  @Override
  public boolean onNavigationItemSelected(@NonNull MenuItem item) {
    // The fragment swap waits for onDrawerClosed; returning true shows the tapped item as
    // selected.
    itemSelected = true;
    this.item = item;
    b.drawerLayout.closeDrawer(GravityCompat.START);
    return true;
  }

  private void setupDrawer() {
    ActionBarDrawerToggle toggle =
            new ActionBarDrawerToggle(this, b.drawerLayout, b.appBar.toolbar, R.string.navigationDrawerOpen, R.string.navigationDrawerClose) {
              @Override
              public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
                // Runs on every close, but switchFragment acts only after a menu tap has set
                // itemSelected, so closing by swipe or toggle changes nothing.
                switchFragment();
              }
            };
    b.drawerLayout.addDrawerListener(toggle);
    toggle.syncState();
  }

  public void switchFragment() {
    BaseEventFragment fragment = null;
    String title = "";
    if (item != null && itemSelected) {
      int id = item.getItemId();
      // Cleared before switching so a later close without a new tap does not rebuild the same
      // fragment.
      itemSelected = false;
      switch (id) {
        case R.id.my_audits:
          title = getString(R.string.my_audits);
          fragment = new MyAuditsListFragment();
          break;
        case R.id.archived_audits:
          title = getString(R.string.archived_audits);
          fragment = new MyArchivedAuditsListFragment();
          break;
      }

      // Menu ids other than the two lists leave fragment null, so the shown list and title stay as
      // they were.
      if (fragment != null) {
        OtherUtils.setFragmentContentView(fragment, title, getSupportFragmentManager());
        OtherUtils.setTitleOfTheScreen(title, this);
      }
    }
  }

  private void setupNavigationView() {
    b.navView.setNavigationItemSelectedListener(this);
    // Marks the first menu entry as checked at start, matching the My Audits list that
    // setupInitialFragment shows.
    b.navView.getMenu().getItem(0).setChecked(true);
    b.navView.setCheckedItem(0);
    b.navView.setItemBackgroundResource(R.color.transparent);
    b.logoutArea.setOnClickListener(v -> {
      OAuth2Manager.get().logout();
      // After logout, checkAuthorization decides from the manager's state whether to open the
      // login screen.
      this.checkAuthorization();
    });
  }

  private void setupNameInNavigationDrawer() {
    TextView name = b.navView.getHeaderView(0).findViewById(R.id.user_name);
    TextView id = b.navView.getHeaderView(0).findViewById(R.id.user_id);
    RealmUser realmUser = DaoFactory.getUserDao().getUserByID(OAuth2Manager.get().getLastUserId());

    // With no stored user for the last user id, both header fields are blanked rather than keeping
    // earlier text.
    if (realmUser != null) {
      name.setText(String.format(getString(R.string.user_name), realmUser.getFirstName(), realmUser.getLastName()));
      id.setText(realmUser.getId());
    } else {
      name.setText("");
      id.setText("");
    }
  }

  public boolean checkAuthorization() {
    // Mirrors the test LoginActivity makes on start, where an authorized user under an unchanged
    // configuration finishes that screen at once.
    if (!OAuth2Manager.get().isUserAuthorized() || OAuth2Manager.get().hasConfigurationChanged()) {
      Intent intent = new Intent(this, LoginActivity.class);
      startActivityForResult(intent, LOGIN_REQUEST);
      return false;
    }
    return true;
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode == LOGIN_REQUEST) {
      // Only RESULT_OK from the login request starts the downloads; a cancelled or other result
      // does nothing here.
      if (resultCode == RESULT_OK) {
        SupplierManager.getSuppliersFromServer();
        TemplateManager.getTemplatesFromServer();
      }
    }
  }

  /**
   * Being sticky, it also receives the most recent event posted before this subscriber registered,
   * and MAIN thread mode lets it update the drawer views.
   */
  @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
  public void onEvent(UserAuthenticatedEvent userAuthenticatedEvent) {
    setupNameInNavigationDrawer();
  }
}
