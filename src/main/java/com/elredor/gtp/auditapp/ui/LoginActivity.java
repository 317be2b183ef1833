/*
 * Runs the sign-in screen. On creation it finishes at once with RESULT_OK if OAuth2Manager reports
 * an authorized user under an unchanged configuration. Otherwise it validates the configuration,
 * builds an authorization request and warms up the browser on a single-thread executor. The login
 * button queues a task on that executor, which waits on a latch released by the warm-up and then
 * launches the authorization activity. Its result is handed to the manager, whose outcome arrives
 * as EventBus events that either finish the screen or show an error.
 */
package com.elredor.gtp.auditapp.ui;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.ColorRes;
import android.support.annotation.MainThread;
import android.support.annotation.WorkerThread;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.adobe.mobile.Config;
import com.elredor.gtp.auditapp.R;
import com.elredor.gtp.auditapp.business.appAuth.OAuth2Manager;
import com.elredor.gtp.auditapp.data.event.rest.UserAuthorizationErrorEvent;
import com.elredor.gtp.auditapp.data.event.rest.UserAuthorizedEvent;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public final class LoginActivity extends AppCompatActivity {

  private static final String TAG = "LoginActivity";

  /**
   * Boolean intent extra; when true, the screen opens by showing the cancelled notice.
   */
  private static final String EXTRA_FAILED = "failed";

  /**
   * The identifier for a request for user code obtained on the foreground.
   */
  private static final int RC_AUTH = 100;

  public static final String USER_TOKEN = "user_token";
  public static final String USER_NAME = "user_name";

  private OAuth2Manager oAuth2Manager;

  /**
   * An executor used to perform the main authorization logic off the main thread.
   */
  private ExecutorService mExecutor;

  /**
   * A latch for representing that the warm-up of the browser is complete and we can proceed with
   * sending the authorization request.
   */
  private CountDownLatch mAuthIntentLatch = new CountDownLatch(1);

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    mExecutor = Executors.newSingleThreadExecutor();
    oAuth2Manager = OAuth2Manager.get();

    OAuth2Manager.setToolbarColor(getColorCompat(R.color.colorPrimary));

    // Returning here skips registration and layout, so this path never touches the views; the
    // isRegistered check in onDestroy covers the missing registration.
    if (oAuth2Manager.isUserAuthorized() && !OAuth2Manager.get().hasConfigurationChanged()) {
      Log.i(TAG, "User is already authenticated");
      backToMainActivityWithUsername();
      return;
    }

    // Registered before any UI work so that UserAuthorizedEvent and UserAuthorizationErrorEvent
    // reach this screen while the flow runs.
    registerEvents();

    setContentView(R.layout.activity_login);

    findViewById(R.id.button_login).setOnClickListener(view -> startAuth());

    // An invalid configuration leaves only the error visible and returns before any request is
    // built or browser warm-up is started.
    if (!oAuth2Manager.isConfigurationValid()) {
      displayError(oAuth2Manager.getConfigurationError(), false);
      return;
    }

    if (oAuth2Manager.hasConfigurationChanged()) {
      Log.i(TAG, "Oauth2Configuration change detected, discarding old state");
      // Old state is discarded before initializeAppAuth runs, so the request is built from the new
      // configuration.
      oAuth2Manager.createNewConfiguration();
    }

    if (getIntent().getBooleanExtra(EXTRA_FAILED, false)) {
      displayAuthCancelled();
    }

    hideErrorMessage();
    hideLoadingIndicator();
    initializeAppAuth();
  }

  private void backToMainActivityWithUsername() {
    Intent intent = new Intent();
    intent.putExtra(USER_NAME, "Jane Sample");
    setResult(RESULT_OK, intent);
    finish();
  }

  @Override
  @MainThread
  protected void onStart() {
    super.onStart();
    // shutdownNow in onStop leaves the executor unable to accept tasks, so a new one is needed
    // before the screen can submit work again.
    if (mExecutor.isShutdown()) {
      mExecutor = Executors.newSingleThreadExecutor();
    }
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

  @Override
  @MainThread
  protected void onStop() {
    super.onStop();
    // Interrupts any task still running, such as doAuth blocked on the latch, once the screen is
    // no longer visible.
    mExecutor.shutdownNow();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    unregisterEvents();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
    // user cancelled the authorization flow
    if (resultCode == RESULT_CANCELED) {
      hideLoadingIndicator();
      displayAuthCancelled();
    } else {
      // Any result other than RESULT_CANCELED is treated as a completed redirect, and the request
      // code is not checked; the manager's outcome comes back later as an event.
      displayLoading("Authorizing");
      oAuth2Manager.handleAuthorizationCodeResponse(intent);
    }
  }

  @MainThread
  void startAuth() {
    // The executor has one thread and runs tasks in submission order, so doAuth queues behind any
    // pending warm-up task.
    displayLoading("Loading authorization page");

    //noinspection WrongThread
    mExecutor.submit(this::doAuth);
  }

  @WorkerThread
  private void initializeAppAuth() {
    Log.i(TAG, "Initializing AppAuth");

    oAuth2Manager.initializeAppAuth();
    oAuth2Manager.createAuthRequest("");
    warmUpBrowser();
  }

  @WorkerThread
  private void doAuth() {
    try {
      // The field is read when the task runs, so this waits on the latch created by the most
      // recent warmUpBrowser call until that warm-up counts it down.
      mAuthIntentLatch.await();
    } catch (InterruptedException ex) {
      Log.w(TAG, "Interrupted while waiting for auth intent");
      // Restores the interrupt flag and still goes on to launch the authorization intent.
      Thread.currentThread().interrupt();
    }

    startActivityForResult(oAuth2Manager.createAuthorizationRequestIntent(), RC_AUTH);
  }

  @MainThread
  private void displayLoading(String loadingMessage) {
    findViewById(R.id.loading_container).setVisibility(View.VISIBLE);
    ((TextView) findViewById(R.id.loading_description)).setText(loadingMessage);
  }

  @MainThread
  private void displayError(String error, boolean recoverable) {
    findViewById(R.id.loading_container).setVisibility(View.GONE);
    showErrorMessage(error);
  }

  private void displayAuthCancelled() {
    Snackbar.make(findViewById(R.id.loading_container), "Authorization canceled",
        Snackbar.LENGTH_SHORT).show();
  }

  private void warmUpBrowser() {
    // A new latch on each warm-up, because a CountDownLatch cannot be reset once it reaches zero.
    mAuthIntentLatch = new CountDownLatch(1);
    mExecutor.execute(() -> {
      Log.i(TAG, "Warming up browser instance for auth request");
      oAuth2Manager.createIntentBuilder();
      mAuthIntentLatch.countDown();
    });
  }

  @TargetApi(Build.VERSION_CODES.M)
  @SuppressWarnings("deprecation")
  private int getColorCompat(@ColorRes int color) {
    // Context.getColor exists from API 23; older devices fall back to the deprecated
    // Resources.getColor.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      return getColor(color);
    } else {
      return getResources().getColor(color);
    }
  }

  private void registerEvents() {
    // Checking first makes a repeat call do nothing, since EventBus rejects registering the same
    // subscriber twice.
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this);
      Log.i(TAG, "registered Events");
    }
  }

  private void unregisterEvents() {
    if (EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().unregister(this);
      Log.i(TAG, "Unregistered Events");
    }
  }

  private void hideErrorMessage() {
    findViewById(R.id.error_description).setVisibility(View.GONE);
  }

  private void hideLoadingIndicator() {
    findViewById(R.id.loading_container).setVisibility(View.GONE);
  }

  /**
   * Does not call super, so the back key cannot dismiss the login screen.
   */
  @Override
  public void onBackPressed() {

  }

  @Subscribe
  public void onEvent(UserAuthorizedEvent event) {
    // Successful authorization ends the screen the same way as an already-authorized start, with
    // RESULT_OK and the user name extra.
    this.backToMainActivityWithUsername();
    Log.i(TAG, "User has been authenticated");
  }

  @Subscribe
  public void onEvent(UserAuthorizationErrorEvent event) {
    this.showErrorMessage(event.getReason());
    Log.i(TAG, "Error during authentication user");
  }

  @MainThread
  private void showErrorMessage(String errorMessage) {
    // Hides the loading indicator first so the loading and error states are not shown together.
    hideLoadingIndicator();
    TextView errorDescriptionTextView = findViewById(R.id.error_description);
    errorDescriptionTextView.setVisibility(View.VISIBLE);
    errorDescriptionTextView.setText(errorMessage);
  }
}
