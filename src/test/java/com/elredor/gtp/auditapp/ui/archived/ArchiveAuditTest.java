/*
 * Moves an audit through archiving and restoring in the UI. A new audit named Paint line shows in
 * My audits; archiving asks for confirmation, Cancel keeps it, and OK removes it and marks it
 * archived in the store. The drawer then switches to Archived audits, where undo with confirmation
 * moves it back, and My audits shows it again unarchived. List updates are asynchronous, so every
 * UI step is followed by a waitFor on the row lookup; choose drives the drawer and waits until its
 * closing slide ends.
 */
package com.elredor.gtp.auditapp.ui.archived;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.elredor.gtp.auditapp.AppTestBase;
import com.elredor.gtp.auditapp.R;
import com.elredor.gtp.auditapp.data.database.base.model.Audit;
import com.elredor.gtp.auditapp.data.database.factories.DaoFactory;
import com.elredor.gtp.auditapp.data.event.audit.AuditsDownloadedEvent;
import com.elredor.gtp.auditapp.data.managers.AuditManager;
import com.elredor.gtp.auditapp.ui.MainActivity;
import com.elredor.gtp.auditapp.ui.myaudits.MyAuditsListFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

public class ArchiveAuditTest extends AppTestBase {

    @Test
    public void archiveAndUndoMoveTheAuditBetweenTheLists() throws Exception {
        // The audit is created and named before MainActivity starts, so the first list load can
        // show it.
        downloadTemplates();
        Audit audit = AuditManager.createNewAuditBasedOn(DaoFactory.getTemplateDao().getCurrentTemplateVersionForTemplateID(1));
        audit.getSetUp().setAuditName("Paint line");
        DaoFactory.getAuditDao().createOrUpdate(audit);
        // Created before the activity so the audit download it starts at launch can be awaited.
        Recorder recorder = new Recorder();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The start's own audit download ends before the user acts.
        recorder.await(AuditsDownloadedEvent.class);
        // Rows are found by the text in their audit_title view.
        waitFor(() -> row(main, R.id.audit_title, "Paint line") != null);

        // Archive, cancelled: the audit stays.
        row(main, R.id.audit_title, "Paint line").findViewById(R.id.archive_button).performClick();
        // The latest dialog is the archive confirmation, and its message is checked against the
        // string resource.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.archive_audit), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // The negative button cancels: the row must stay and the stored flag stay false.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Waits for dismissal so the checks below run after any work triggered by the click.
        waitFor(() -> !dialog.isShowing());
        assertTrue(row(main, R.id.audit_title, "Paint line") != null);
        // The stored flag is checked as well as the list.
        assertFalse(DaoFactory.getAuditDao().getAuditByID(audit.getUuid()).isAuditArchived());

        // Archive, confirmed: the audit leaves My audits for Archived audits.
        row(main, R.id.audit_title, "Paint line").findViewById(R.id.archive_button).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // After confirming, the row leaves My audits asynchronously.
        waitFor(() -> row(main, R.id.audit_title, "Paint line") == null);
        assertTrue(DaoFactory.getAuditDao().getAuditByID(audit.getUuid()).isAuditArchived());

        // Switching lists through the drawer also sets the title and the top fragment, both
        // checked next.
        choose(main, R.id.archived_audits);
        assertTrue(top(main) instanceof MyArchivedAuditsListFragment);
        assertEquals(main.getString(R.string.archived_audits), title(main));
        // The archived list loads asynchronously, so the row is awaited.
        waitFor(() -> row(main, R.id.audit_title, "Paint line") != null);

        // Undo, confirmed: back in My audits.
        row(main, R.id.audit_title, "Paint line").findViewById(R.id.undo_button).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming undo removes the row from the archived list.
        waitFor(() -> row(main, R.id.audit_title, "Paint line") == null);
        choose(main, R.id.my_audits);
        assertTrue(top(main) instanceof MyAuditsListFragment);
        assertEquals(main.getString(R.string.my_audits), title(main));
        waitFor(() -> row(main, R.id.audit_title, "Paint line") != null);
        // The store agrees with the lists: the audit is no longer archived.
        assertFalse(DaoFactory.getAuditDao().getAuditByID(audit.getUuid()).isAuditArchived());
    }

    /** Picks a drawer item as the user does: the drawer open, the item tapped, the drawer sliding shut. */
    private static void choose(MainActivity main, int item) throws Exception {
        // Opens the drawer without animation (false), so it is fully open at once before the item
        // is chosen.
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        drawer.openDrawer(GravityCompat.START, false);
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
        // Steps the drawer's closing slide at most 100 times, 16 ms of looper time each (1.6 s in
        // all). computeScroll advances the settling, and the cap keeps a stuck drawer from looping
        // forever.
        for (int i = 0; i < 100 && drawer.isDrawerVisible(GravityCompat.START); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            drawer.computeScroll();
        }
        // If the slide has not ended within the loop, waitFor still insists that the drawer ends
        // up hidden.
        waitFor(() -> !drawer.isDrawerVisible(GravityCompat.START));
    }
}
