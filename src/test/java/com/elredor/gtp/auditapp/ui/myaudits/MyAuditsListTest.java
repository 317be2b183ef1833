/*
 * Robolectric tests of the My Audits list in MainActivity. Each test builds the activity and
 * drives it as a user would: signing in, pulling to refresh, swiping a row open or tapping a row.
 * It then waits until the rows, snackbars or next activity reflect the back end or the local
 * database. Audits reach the back end through AuditManager.uploadAudit. They reach the list
 * through the downloads that follow sign-in, or through a pull that the pull helper fires by
 * calling the layout's private listener. Snackbar texts are caught by a hierarchy listener on the
 * list screen, so it must be installed before the action whose message is checked.
 */
package com.elredor.gtp.auditapp.ui.myaudits;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.ImageViewCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.elredor.gtp.auditapp.AppTestBase;
import com.elredor.gtp.auditapp.R;
import com.elredor.gtp.auditapp.data.database.base.model.Audit;
import com.elredor.gtp.auditapp.data.database.factories.DaoFactory;
import com.elredor.gtp.auditapp.data.event.audit.AuditUploadedEvent;
import com.elredor.gtp.auditapp.data.event.supplier.SuppliersDownloadedEvent;
import com.elredor.gtp.auditapp.data.event.template.TemplatesDownloadedEvent;
import com.elredor.gtp.auditapp.data.managers.AuditManager;
import com.elredor.gtp.auditapp.data.remote.dto.audit.AuditDto;
import com.elredor.gtp.auditapp.ui.MainActivity;
import com.elredor.gtp.auditapp.ui.audit.AuditActivity;
import com.elredor.gtp.auditapp.ui.audit.setup.SiteSetUpFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class MyAuditsListTest extends AppTestBase {

    @Test
    public void signInAndPullToRefreshShowTheBackEndsAudits() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The intent MainActivity started during setup; it is answered below with RESULT_OK, as if
        // sign-in had finished.
        Intent login = shadowOf(main).getNextStartedActivity();
        View noItems = main.findViewById(R.id.no_items_yet);
        // Before any download the list is empty, so its placeholder shows.
        assertEquals(View.VISIBLE, noItems.getVisibility());

        // Signed in at the login screen, while the back end holds an audit made elsewhere.
        signIn();
        AuditDto dto = new AuditDto();
        dto.setAuditType("Process Audit");
        dto.setAuditTypeId(1);
        dto.setTemplateVersion("2.0");
        dto.setAuditName("Weld shop");
        dto.setSupplierId("100101");
        // Newest first: the back end also holds other tests' audits, and only the top rows are laid out.
        dto.setAuditCreationDate("2099-03-02T09:30:00");
        dto.setQuestionEvaluationDtos(new ArrayList<>());
        dto.setAttendeeDtos(new ArrayList<>());
        // The id the back end gave the audit; the tests find the row by this text in its audit_id
        // view.
        long id = upload(dto);

        List<String> shown = snackbars(main);
        // As in upload, it is made before the action whose events it must see, here the template
        // and supplier downloads.
        Recorder recorder = new Recorder();
        // The audit, template and supplier downloads that the wait below checks for follow this
        // reply to the login intent.
        shadowOf(main).receiveResult(login, Activity.RESULT_OK, new Intent());
        // Both downloads end in their message; one that comes at once after the other replaces it.
        waitFor(() -> row(main, R.id.audit_id, String.valueOf(id)) != null
                && recorder.events.stream().anyMatch(e -> e instanceof TemplatesDownloadedEvent)
                && recorder.events.stream().anyMatch(e -> e instanceof SuppliersDownloadedEvent)
                && (shown.contains(main.getString(R.string.templates_downloaded)) || shown.contains(main.getString(R.string.suppliers_downloaded))));
        View row = row(main, R.id.audit_id, String.valueOf(id));
        assertEquals("Process Audit", text(row, R.id.audit_type));
        assertEquals("Weld shop", text(row, R.id.audit_title));
        assertEquals("100101", text(row, R.id.parma_id));
        int blue = ContextCompat.getColor(main, R.color.volvo_blue);
        // getDefaultColor reads the tint list's colour for the default state, so only that state
        // is compared.
        assertEquals(blue, ImageViewCompat.getImageTintList((ImageView) row.findViewById(R.id.icon_cloud)).getDefaultColor());
        assertEquals(ContextCompat.getColor(main, R.color.lightGray), ImageViewCompat.getImageTintList((ImageView) row.findViewById(R.id.icon_ongoing)).getDefaultColor());
        // Once a row exists, the placeholder is INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, noItems.getVisibility());

        // Changed on the back end, then pulled down: the same row shows the change.
        dto.setId(id);
        dto.setAuditName("Weld shop, line 2");
        upload(dto);
        SwipeRefreshLayout swipe = main.findViewById(R.id.swipe_refresh);
        pull(swipe);
        waitFor(() -> !swipe.isRefreshing());
        // The row is looked up again on every check because a refresh may rebind or replace the
        // row views.
        waitFor(() -> "Weld shop, line 2".equals(text(row(main, R.id.audit_id, String.valueOf(id)), R.id.audit_title)));

        row(main, R.id.audit_id, String.valueOf(id)).findViewById(R.id.audit_front_layout).performClick();
        // Robolectric does not launch the started activity itself, so the intent the tap started
        // is used to build AuditActivity.
        AuditActivity audit = Robolectric.buildActivity(AuditActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        waitFor(() -> top(audit) instanceof SiteSetUpFragment);
        // The opened audit must be the local copy of the back end's audit, matched through its
        // remote id.
        assertEquals(DaoFactory.getAuditDao().getAuditByRemoteID(id).getUuid(), audit.getAuditUUID());
        assertEquals("Weld shop, line 2", text(audit.findViewById(R.id.fragment_container), R.id.audit_title));
    }

    @Test
    public void aRefusedRefreshShowsTheErrorAndStopsTheSpinner() throws Exception {
        // Nobody is signed in, so the back end answers 401.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        List<String> shown = snackbars(main);
        SwipeRefreshLayout swipe = main.findViewById(R.id.swipe_refresh);
        pull(swipe);
        // The spinner must stop even though the download was refused.
        waitFor(() -> !swipe.isRefreshing());
        assertTrue(shown.contains(main.getString(R.string.error_downloading_audits)));
        assertEquals(View.VISIBLE, main.findViewById(R.id.no_items_yet).getVisibility());
    }

    @Test
    public void swipedOpenRowsStayOpenAcrossASavedState() throws Exception {
        // Needed first, because the local audits are built from the current version of template 1.
        downloadTemplates();
        for (String title : new String[]{"Paint line", "Press shop"}) {
            Audit audit = AuditManager.createNewAuditBasedOn(DaoFactory.getTemplateDao().getCurrentTemplateVersionForTemplateID(1));
            audit.getSetUp().setAuditName(title);
            DaoFactory.getAuditDao().createOrUpdate(audit);
        }
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> row(controller.get(), R.id.audit_title, "Press shop") != null);
        ((SwipeRevealLayout) row(controller.get(), R.id.audit_title, "Press shop")).open(false);

        // recreate tears the activity down and rebuilds it from its saved instance state, so the
        // open row can only come back through that state.
        controller.recreate();
        waitFor(() -> row(controller.get(), R.id.audit_title, "Paint line") != null && row(controller.get(), R.id.audit_title, "Press shop") != null);
        assertTrue(((SwipeRevealLayout) row(controller.get(), R.id.audit_title, "Press shop")).isOpened());
        assertFalse(((SwipeRevealLayout) row(controller.get(), R.id.audit_title, "Paint line")).isOpened());
        assertEquals(controller.get().getString(R.string.my_audits), title(controller.get()));
    }

    private static long upload(AuditDto dto) throws Exception {
        Recorder recorder = new Recorder();
        AuditManager.uploadAudit(dto);
        return recorder.await(AuditUploadedEvent.class).getAuditId();
    }

    /** The user's pull: the spinner shows and the layout tells its listener. */
    private static void pull(SwipeRefreshLayout swipe) throws Exception {
        // setRefreshing(true) shows the spinner but never calls the listener, which only a real
        // gesture does, so the private field is read by reflection.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        // Set first, as a gesture would, so a later isRefreshing() of false proves the app stopped
        // the spinner.
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
    }

    /** Records the texts of the snackbars shown on the list screen (the next one replaces a shown one at once). */
    private static List<String> snackbars(Activity activity) {
        List<String> texts = new ArrayList<>();
        // The list screen's root view is taken as the first child of fragment_container.
        ViewGroup screen = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.fragment_container)).getChildAt(0);
        // Only views added directly under this screen are reported. Removals are ignored, so a
        // text stays in the list after its snackbar goes.
        screen.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                collect(child, texts);
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
            }
        });
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // The message view may sit deep in the added layout, so the whole subtree is searched
        // depth first.
        if (view.getId() == R.id.snackbar_text) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
