/*
 * Hosts the audit screens in one fragment container. When the intent has "template" true, it shows
 * the template list for a new audit. Otherwise it shows the site setup for the existing audit
 * named by the other extras. Observation clicks that arrive as events push an observation fragment
 * for the stored auditUUID. Back navigation sets the toolbar title from the top back stack entry,
 * and it publishes an event when the user lands back on an entry whose name contains "Chapter ".
 * Permission results are forwarded as PermissionGranted events that carry the request code.
 */
package com.elredor.gtp.auditapp.ui.audit;

import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.MenuItem;

import com.adobe.mobile.Config;
import com.elredor.gtp.auditapp.R;
import com.elredor.gtp.auditapp.data.event.permission.PermissionGranted;
import com.elredor.gtp.auditapp.data.event.questions.ObservationBackPressedEvent;
import com.elredor.gtp.auditapp.data.event.questions.ObservationButtonClickedEvent;
import com.elredor.gtp.auditapp.data.managers.EventManager;
import com.elredor.gtp.auditapp.databinding.ActivityAuditBinding;
import com.elredor.gtp.auditapp.ui.audit.chapters.questions.question.observation.ObservationFragment;
import com.elredor.gtp.auditapp.ui.audit.newaudit.TemplateListFragment;
import com.elredor.gtp.auditapp.ui.audit.setup.SiteSetUpFragment;
import com.elredor.gtp.auditapp.ui.base.BaseActivity;
import com.elredor.gtp.auditapp.ui.base.BaseFragment;
import com.elredor.gtp.auditapp.utils.OtherUtils;

import org.greenrobot.eventbus.Subscribe;

/**
 * Activity hosting the new audit template list or the site setup of an existing audit
 */
public class AuditActivity extends BaseActivity {

    /**
     * This comes from the "auditUuid" extra. Observation fragments use it, and the setter can
     * replace it.
     */
    private String auditUUID;
    private ActivityAuditBinding binding;
    private String templateVersion;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extras bundle is read directly, so the activity expects to be started with them, as
        // the archived row click does.
        setupInitialFragment(getIntent().getExtras());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Adobe Mobile lifecycle collection starts here and is paused in onPause, so each visible
        // period is counted once.
        Config.collectLifecycleData(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Config.pauseCollectingLifecycleData();
    }

    private void setupInitialFragment(Bundle bundle) {
        // The layout's toolbar becomes the action bar so the up arrow can be shown.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_audit, null);
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Missing keys fall back to Bundle defaults: false, 0 and null. The archived row click
        // sends template false, the type id, the uuid and the template version.
        boolean fromNewAudit = bundle.getBoolean("template");
        int auditType = bundle.getInt("auditType");
        auditUUID = bundle.getString("auditUuid");
        templateVersion = bundle.getString("templateVersion");
        if (fromNewAudit) {
            setFragmentContentView(new TemplateListFragment(), getString(R.string.new_audit));
            OtherUtils.setTitleOfTheScreen(getString(R.string.new_audit), this);
        } else {
            // For example, an archived row with template false opens the site setup for that
            // audit's uuid, type and template version.
            setFragmentContentView(SiteSetUpFragment.newInstance(auditType, auditUUID, templateVersion), getString(R.string.site_setup));
            OtherUtils.setTitleOfTheScreen(getString(R.string.site_setup), this);
        }

        // This clears the activity's own title text; the visible screen title is set through
        // OtherUtils.
        setTitle("");
    }

    private void setFragmentContentView(BaseFragment fragment, String fragmentTag) {
        // No back stack entry is added, so back from this first fragment leaves the activity.
        // After a recreation, e.g. a rotation, the fragment manager has already put back the
        // shown screen and its back stack.
        if (getSupportFragmentManager().findFragmentById(R.id.fragment_container) == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment, fragmentTag).commit();
        }
        setTitle("");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow goes through onBackPressed, so the title update and the chapter event run
        // for it as well.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Subscribe
    public void onEvent(ObservationButtonClickedEvent event) {
        // Call the new fragment from here after an observation click.
        OtherUtils.setFragmentContentView(ObservationFragment.newInstance(auditUUID, event.getQuestionID()),
                getString(R.string.observation), getSupportFragmentManager());
        OtherUtils.setTitleOfTheScreen(getString(R.string.observation), this);
    }

    @Override
    public void onBackPressed() {
        // The pop happens first, so the counts read below describe the screen now shown.
        super.onBackPressed();
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            // The name given to the top entry when it was added is reused as the title.
            OtherUtils.setTitleOfTheScreen(getSupportFragmentManager().
                    getBackStackEntryAt(getSupportFragmentManager().getBackStackEntryCount() - 1).getName(), this);
        } else {
            // Back on the first screen: the template list, or the site setup of an existing audit.
            OtherUtils.setTitleOfTheScreen(getString(getIntent().getBooleanExtra("template", false) ? R.string.new_audit : R.string.site_setup), this);
        }

        // For example, going back from an observation to an entry named with "Chapter " publishes
        // ObservationBackPressedEvent so the chapter screen can react.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0 &&
                getSupportFragmentManager().getBackStackEntryAt(getSupportFragmentManager().getBackStackEntryCount() - 1)
                        .getName().contains("Chapter ")) {
            EventManager.publishEvent("Back from observation", new ObservationBackPressedEvent());
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Every case requires exactly one granted result. A denied request, or a cancelled one
        // with an empty grantResults array, publishes nothing.
        switch (requestCode) {
            case ObservationFragment.REQUEST_CAMERA_PERMISSIONS:
                if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Event to open the capture photo as soon as the permission is granted.
                    EventManager.publishEvent("camera permission granted", new PermissionGranted(ObservationFragment.REQUEST_CAMERA_PERMISSIONS));
                }
                break;
            // Subscribers tell the photo and video flows apart only by the request code inside
            // PermissionGranted.
            case ObservationFragment.REQUEST_VIDEO_CAMERA_PERMISSIONS:
                if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    EventManager.publishEvent("video camera permission granted", new PermissionGranted(ObservationFragment.REQUEST_VIDEO_CAMERA_PERMISSIONS));
                }
                break;
            // Read access is requested separately for photos and for videos, so each has its own
            // code.
            case ObservationFragment.REQUEST_READ_EXTERNAL_STORAGE:
                if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    EventManager.publishEvent("external storage read permission granted",
                            new PermissionGranted(ObservationFragment.REQUEST_READ_EXTERNAL_STORAGE));
                }
                break;
            case ObservationFragment.REQUEST_READ_EXTERNAL_STORAGE_VIDEO:
                if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    EventManager.publishEvent("external storage read for video permission granted",
                            new PermissionGranted(ObservationFragment.REQUEST_READ_EXTERNAL_STORAGE_VIDEO));
                }
                break;
            case ObservationFragment.REQUEST_WRITE_EXTERNAL_STORAGE:
                if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    EventManager.publishEvent("external storage to write for PDF permission granted",
                            new PermissionGranted(ObservationFragment.REQUEST_WRITE_EXTERNAL_STORAGE));
                }
                break;
            // The message text is the same as the PDF write case, but the request code differs, so
            // the email path stays separate.
            case ObservationFragment.REQUEST_WRITE_EXTERNAL_STORAGE_EMAIL:
                if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    EventManager.publishEvent("external storage to write for PDF permission granted",
                            new PermissionGranted(ObservationFragment.REQUEST_WRITE_EXTERNAL_STORAGE_EMAIL));
                }
                break;
        }
    }

    /**
     * This returns the uuid from the intent, or the last value given to setAuditUUID.
     */
    public String getAuditUUID() {
        return auditUUID;
    }

    public void setAuditUUID(String auditUUID) {
        this.auditUUID = auditUUID;
    }
}
