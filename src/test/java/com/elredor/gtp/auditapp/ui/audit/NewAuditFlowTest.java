/*
 * Drives the new-audit path from end to end through Robolectric: the "+" button on the main
 * screen, the template list, site setup, attendees, chapter selection and the chapter list. Each
 * test drives the real AuditActivity and checks both the screen it ends on and the rows that
 * DaoFactory has stored. The newAudit helper downloads templates and suppliers, opens the template
 * list and taps a type. It also keeps the activity controller in a shared field so that a test can
 * recreate the activity. The private helpers type, pick and swipeLeft stand in for gestures that
 * happen in separate windows or inside ItemTouchHelper, which plain clicks cannot reach.
 */
package com.elredor.gtp.auditapp.ui.audit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import com.elredor.gtp.auditapp.AppTestBase;
import com.elredor.gtp.auditapp.R;
import com.elredor.gtp.auditapp.data.database.base.model.Attendee;
import com.elredor.gtp.auditapp.data.database.base.model.Audit;
import com.elredor.gtp.auditapp.data.database.base.model.AuditSetUp;
import com.elredor.gtp.auditapp.data.database.factories.DaoFactory;
import com.elredor.gtp.auditapp.data.event.supplier.SuppliersDownloadedEvent;
import com.elredor.gtp.auditapp.data.managers.AuditManager;
import com.elredor.gtp.auditapp.data.managers.SupplierManager;
import com.elredor.gtp.auditapp.data.managers.TemplateManager;
import com.elredor.gtp.auditapp.ui.MainActivity;
import com.elredor.gtp.auditapp.ui.audit.chapters.ChapterListFragment;
import com.elredor.gtp.auditapp.ui.audit.chapters.select.SelectChapterListFragment;
import com.elredor.gtp.auditapp.ui.audit.setup.AttendeesFragment;
import com.elredor.gtp.auditapp.ui.audit.setup.SiteSetUpFragment;
import com.elredor.gtp.auditapp.ui.view.DelayAutoCompleteTextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** J6 to J9: "+" on My audits -> template list -> site setup -> attendees -> chapter selection -> chapter list. */
public class NewAuditFlowTest extends AppTestBase {

    @Test
    public void plusListsOneTemplatePerTypeAndATapCreatesTheAuditAndOpensItsSiteSetUp() throws Exception {
        // A user must be signed in before the main screen is built, so that the "+" button can
        // start the audit screen.
        signIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.bt_add_page).performClick();
        // Robolectric does not start the next activity itself; the test reads the recorded intent
        // and builds AuditActivity from that intent below.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(AuditActivity.class.getName(), intent.getComponent().getClassName());
        // The "template" extra set to true makes AuditActivity open on the template list rather
        // than on an existing audit.
        assertTrue(intent.getBooleanExtra("template", false));

        AuditActivity activity = Robolectric.buildActivity(AuditActivity.class, intent).setup().get();
        idle();
        RecyclerView list = activity.findViewById(R.id.recyclerViewTemplates);
        View spinner = activity.findViewById(R.id.progressBar);
        // Before any download has run, the spinner is visible and the list is empty; these two
        // checks together pin that starting state.
        assertEquals(View.VISIBLE, spinner.getVisibility());
        assertEquals(0, list.getAdapter().getItemCount());

        TemplateManager.getTemplatesFromServer();
        // The download finishes off the main thread, so the test polls until the adapter holds
        // rows before it checks the spinner again.
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        assertEquals(View.GONE, spinner.getVisibility());
        // One row is expected for each audit type, in this order; row 0 is therefore the type with
        // id 1, which the tap below relies on.
        assertEquals(Arrays.asList("Process Audit", "Product Audit"), texts(list, R.id.audit_template));

        row(list, 0).performClick();
        assertTrue(top(activity) instanceof SiteSetUpFragment);
        // The tap has already written the audit, so it can be read back by the UUID that the
        // activity now holds.
        Audit audit = DaoFactory.getAuditDao().getAuditByID(activity.getAuditUUID());
        assertEquals(1, audit.getAuditTypeId());
        // "2.0" is the template version that the downloaded template for type 1 carries.
        assertEquals("2.0", audit.getTemplateVersion());
        assertEquals(activity.getString(R.string.site_setup), title(activity));
    }

    @Test
    public void aFailedTemplateDownloadHidesTheSpinnerWithTheError() throws Exception {
        // Nobody is signed in, so the back end refuses every request and the download gives up.
        AuditActivity activity = Robolectric.buildActivity(AuditActivity.class, new Intent().putExtra("template", true)).setup().get();
        // After setup the template list is still waiting on the download, so the spinner shows
        // until the request fails.
        idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.progressBar).getVisibility());
        TemplateManager.getTemplatesFromServer();
        waitFor(() -> activity.findViewById(R.id.progressBar).getVisibility() == View.GONE);
        // A failed download must do three things: hide the spinner, show the error snackbar and
        // show the "no templates yet" placeholder.
        assertTrue(snackbar(activity, activity.getString(R.string.error_downloading_templates)));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.no_templates_yet).getVisibility());
    }

    @Test
    public void siteSetUpLooksUpSuppliersPicksTheDateAndNextSavesEveryField() throws Exception {
        // Type 1 is the first template row; see newAudit.
        AuditActivity activity = newAudit(1);
        DelayAutoCompleteTextView name = activity.findViewById(R.id.supplierNameAC);
        DelayAutoCompleteTextView id = activity.findViewById(R.id.supplierIdAC);

        // A name look-up matches "cas" anywhere in the supplier name, so both "Castilla" and
        // "Castings" appear, each row shown as id then name.
        assertEquals(Arrays.asList("101137 Castilla Stampings S.L.", "100101 Nordic Castings AB"), type(name, "cas"));
        // Picking row 1 on the name field has to fill both fields, the id field as well as the
        // name field.
        pick(name, 1);
        assertEquals("100101", id.getText().toString());
        assertEquals("Nordic Castings AB", name.getText().toString());
        // An id look-up works on the id prefix: "1002" matches only 100245.
        assertEquals(Arrays.asList("100245 Baltic Forge Oy"), type(id, "1002"));
        pick(id, 0);
        assertEquals("100245", id.getText().toString());
        assertEquals("Baltic Forge Oy", name.getText().toString());

        activity.findViewById(R.id.performed_date).performClick();
        idle();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months start at 0, so month 2 is March; the field then shows 2024-03-05 in
        // year-month-day form.
        picker.updateDate(2024, 2, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("2024-03-05", ((TextView) activity.findViewById(R.id.performed_date)).getText().toString());

        ((TextView) activity.findViewById(R.id.audit_title)).setText("Title");
        ((TextView) activity.findViewById(R.id.audit_scope)).setText("Scope");
        ((TextView) activity.findViewById(R.id.part_no)).setText("P-1");
        ((TextView) activity.findViewById(R.id.location)).setText("Turku");
        // Next is where every set-up field, including the supplier and the date chosen above, is
        // written to the stored audit.
        activity.findViewById(R.id.button_next).performClick();
        assertTrue(top(activity) instanceof AttendeesFragment);
        AuditSetUp stored = DaoFactory.getAuditDao().getAuditByID(activity.getAuditUUID()).getSetUp();
        // The list compares all seven stored fields in one assertion, so a mismatch shows them
        // side by side.
        assertEquals(Arrays.asList("Title", "Scope", "P-1", "100245", "Baltic Forge Oy", "Turku", "2024-03-05"),
                Arrays.asList(stored.getAuditName(), stored.getAuditScope(), stored.getPartDrawNumber(), stored.getSupplierId(),
                        stored.getSupplierName(), stored.getLocation(), stored.getPerformedDate()));

        // A rotation keeps the screen shown and its title.
        activity = controller.recreate().get();
        // After recreate, the back stack and the toolbar title must come back without the test
        // navigating again.
        assertTrue(top(activity) instanceof AttendeesFragment);
        assertEquals(activity.getString(R.string.attendees), title(activity));
    }

    @Test
    public void attendeesAreAddedEditedSwipedAwaySortedOnLoadAndProceedSelectsChapters() throws Exception {
        AuditActivity activity = newAudit(1);
        // A fresh audit has no attendees yet, so the placeholder shows instead of the list.
        activity.findViewById(R.id.button_next).performClick();
        assertTrue(top(activity) instanceof AttendeesFragment);
        RecyclerView list = activity.findViewById(R.id.recycleViewAttendees);
        View placeholder = activity.findViewById(R.id.no_attendees_yet);
        assertEquals(View.VISIBLE, placeholder.getVisibility());

        // Each entry is a name and a designation; a row is added and then filled for each entry,
        // in this order.
        String[][] people = {{"Zed", "Buyer"}, {"Bob", "Owner"}, {"Anna", "Engineer"}};
        for (int i = 0; i < people.length; i++) {
            activity.findViewById(R.id.add_supplier).performClick();
            View row = row(list, i);
            ((TextView) row.findViewById(R.id.attendee)).setText(people[i][0]);
            ((TextView) row.findViewById(R.id.designation)).setText(people[i][1]);
        }
        assertEquals(View.GONE, placeholder.getVisibility());
        // Only the first attendee added defaults to Volvo; later ones default to Supplier, as the
        // stored string below confirms.
        assertTrue(((CompoundButton) row(list, 0).findViewById(R.id.radio_volvo)).isChecked());
        assertTrue(((CompoundButton) row(list, 1).findViewById(R.id.radio_supplier)).isChecked());
        // The stored format is "name designation company" joined by ", " (see stored), so edits
        // typed into a row are saved straight away.
        assertEquals("Zed Buyer Volvo, Bob Owner Supplier, Anna Engineer Supplier", stored(activity));
        // Tapping the Volvo radio on Bob changes only Bob's stored company.
        row(list, 1).findViewById(R.id.radio_volvo).performClick();
        assertEquals("Zed Buyer Volvo, Bob Owner Volvo, Anna Engineer Supplier", stored(activity));

        // Back to the set-up and Next again loads the stored attendees sorted by company, then name.
        activity.onBackPressed();
        idle();
        activity.findViewById(R.id.button_next).performClick();
        idle();
        list = activity.findViewById(R.id.recycleViewAttendees);
        // After reloading, the Volvo attendees come first, ordered by name (Bob before Zed), and
        // then Anna, the only Supplier.
        assertEquals(Arrays.asList("Bob", "Zed", "Anna"), texts(list, R.id.attendee));

        // In the sorted list, position 1 is Zed, so only Zed's row leaves the store.
        swipeLeft(list, 1);
        assertEquals("Bob Owner Volvo, Anna Engineer Supplier", stored(activity));
        // Position 0 is swiped twice: after Bob goes, Anna moves up to position 0.
        swipeLeft(list, 0);
        swipeLeft(list, 0);
        // With every attendee removed, the stored list joins to the empty string and the
        // placeholder shows again.
        assertEquals("", stored(activity));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.no_attendees_yet).getVisibility());

        // Proceed still works with no attendees.
        activity.findViewById(R.id.button_proceed).performClick();
        assertTrue(top(activity) instanceof SelectChapterListFragment);
        assertEquals(activity.getString(R.string.select_chapters_audit), title(activity));
    }

    @Test
    public void chaptersAreListedByOrderAndProceedSavesTheTicksAndOpensThem() throws Exception {
        // Type 2 is the template whose chapters are expected here.
        AuditActivity activity = newAudit(2);
        activity.findViewById(R.id.button_next).performClick();
        idle();
        activity.findViewById(R.id.button_proceed).performClick();
        assertTrue(top(activity) instanceof SelectChapterListFragment);
        RecyclerView list = activity.findViewById(R.id.recycleViewChapters);
        // The selection screen lists all three chapters of the template in their template order.
        assertEquals(Arrays.asList("Drawing and specification", "Dimensions and appearance", "Packaging and labelling"),
                texts(list, R.id.chapter_name));

        // Ticks are made in the order 2, 0, 1, then 1 again; the second tap on row 1 clears its
        // tick.
        row(list, 2).findViewById(R.id.checkbox).performClick();
        row(list, 0).findViewById(R.id.checkbox).performClick();
        row(list, 1).findViewById(R.id.checkbox).performClick();
        row(list, 1).findViewById(R.id.checkbox).performClick();
        activity.findViewById(R.id.button_proceed).performClick();

        assertTrue(top(activity) instanceof ChapterListFragment);
        // Stored ids follow the order of ticking, 203 (row 2) then 201 (row 0), while the chapter
        // list below shows them in template order.
        assertEquals(Arrays.asList(203, 201), new ArrayList<>(DaoFactory.getAuditDao().getAuditByID(activity.getAuditUUID()).getSelectedChaptersIdList()));
        assertEquals(Arrays.asList("Drawing and specification", "Packaging and labelling"),
                texts(activity.findViewById(R.id.recycleViewChapters), R.id.chapter_name));

        // Coming back shows the saved ticks.
        activity.onBackPressed();
        idle();
        list = activity.findViewById(R.id.recycleViewChapters);
        // Rows 0 and 2 must come back ticked and row 1 unticked, which the test expresses as i !=
        // 1.
        for (int i = 0; i < 3; i++) {
            assertEquals(i != 1, ((CompoundButton) row(list, i).findViewById(R.id.checkbox)).isChecked());
        }
    }

    @Test
    public void withoutTheAuditsTemplateVersionChapterSelectionShowsTheErrorAndNoProceed() throws Exception {
        // The audit is built straight from the template DAO so that its version can be changed
        // before the activity sees it.
        downloadTemplates();
        Audit audit = AuditManager.createNewAuditBasedOn(DaoFactory.getTemplateDao().getCurrentTemplateVersionForTemplateID(2));
        // No chapters are downloaded for version "3.0", which is what sends chapter selection down
        // its error path.
        audit.setTemplateVersion("3.0");
        DaoFactory.getAuditDao().createOrUpdate(audit);
        AuditActivity activity = open(audit);
        activity.findViewById(R.id.button_next).performClick();
        idle();
        activity.findViewById(R.id.button_proceed).performClick();
        idle();
        assertTrue(top(activity) instanceof SelectChapterListFragment);
        // With no chapters to choose from, the proceed button is hidden and the list stays empty.
        assertEquals(View.GONE, activity.findViewById(R.id.button_proceed).getVisibility());
        assertTrue(snackbar(activity, activity.getString(R.string.template_not_downloaded)));
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.recycleViewChapters)).getAdapter().getItemCount());
    }

    @Test
    public void anArchivedAuditOpensReadOnlyAndGoesStraightToItsChapters() throws Exception {
        downloadTemplates();
        // Building the audit directly lets the test archive it before it opens, which the
        // template-list path cannot do.
        Audit audit = AuditManager.createNewAuditBasedOn(DaoFactory.getTemplateDao().getCurrentTemplateVersionForTemplateID(1));
        audit.getSetUp().setAuditName("Old");
        audit.setAuditArchived(true);
        DaoFactory.getAuditDao().createOrUpdate(audit);
        AuditActivity activity = open(audit);
        // Every set-up input has to be disabled on an archived audit, the date field included.
        for (int id : new int[]{R.id.audit_title, R.id.audit_scope, R.id.part_no, R.id.supplierIdAC, R.id.supplierNameAC, R.id.location, R.id.performed_date}) {
            assertFalse(activity.findViewById(id).isEnabled());
        }
        assertEquals("Old", ((TextView) activity.findViewById(R.id.audit_title)).getText().toString());
        activity.findViewById(R.id.button_next).performClick();
        idle();
        // On the attendees screen the add button is hidden for an archived audit.
        assertEquals(View.GONE, activity.findViewById(R.id.add_supplier).getVisibility());
        activity.findViewById(R.id.button_proceed).performClick();
        // Proceed skips chapter selection and goes straight to the chapter list.
        assertTrue(top(activity) instanceof ChapterListFragment);
    }

    @Test
    public void attendeeRowsReusedWhileScrollingKeepEachAttendeesEdits() throws Exception {
        AuditActivity activity = newAudit(1);
        activity.findViewById(R.id.button_next).performClick();
        idle();
        RecyclerView list = activity.findViewById(R.id.recycleViewAttendees);
        List<String> names = new ArrayList<>();
        // Eight rows are added so that earlier rows scroll away and their views get reused for
        // later rows.
        for (int i = 0; i < 8; i++) {
            activity.findViewById(R.id.add_supplier).performClick();
            ((TextView) row(list, i, 600).findViewById(R.id.attendee)).setText("Name " + i);
            // The expected list follows the default rule seen above: the first attendee is Volvo
            // and the rest are Supplier.
            names.add("Name " + i + (i == 0 ? " Volvo" : " Supplier"));
            // Lets the add animation end, so rows that left the screen go back to the pool for reuse.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        // Scrolling back and fetching row 0 rebinds a reused view; had a row's edit listener
        // stayed on an old attendee, a name would land on the wrong stored entry.
        list.scrollToPosition(0);
        row(list, 0, 600);
        List<String> stored = new ArrayList<>();
        // The store must keep each typed name on its own attendee, in the order the attendees were
        // added.
        for (Attendee attendee : DaoFactory.getAuditDao().getAuditByID(activity.getAuditUUID()).getSetUp().getAttendees()) {
            stored.add(attendee.getName() + " " + attendee.getCompany());
        }
        assertEquals(names, stored);
    }

    // ---- helpers ----

    /** Templates and suppliers downloaded, the new-audit screen opened as "+" opens it and the given type tapped. */
    /** The activity newAudit started. */
    private ActivityController<AuditActivity> controller;

    /**
     * Sets the shared controller field, which the rotation step in the site-setup test reads;
     * auditType is 1-based, so row auditType - 1 is tapped.
     */
    private AuditActivity newAudit(int auditType) throws Exception {
        downloadTemplates();
        Recorder recorder = new Recorder();
        SupplierManager.getSuppliersFromServer();
        // Waits for the supplier download to finish, because the look-up tests read suppliers from
        // the local store.
        recorder.await(SuppliersDownloadedEvent.class);
        controller = Robolectric.buildActivity(AuditActivity.class, new Intent().putExtra("template", true)).setup();
        AuditActivity activity = controller.get();
        idle();
        RecyclerView list = activity.findViewById(R.id.recyclerViewTemplates);
        row(list, auditType - 1).performClick();
        assertTrue(top(activity) instanceof SiteSetUpFragment);
        return activity;
    }

    /** Opens an existing audit with the extras its row in the audit lists puts. */
    private AuditActivity open(Audit audit) {
        // Setting "template" to false skips the template list; the other three extras tell the
        // activity which audit to load and which template version to use.
        Intent intent = new Intent().putExtra("template", false).putExtra("auditType", audit.getAuditTypeId())
                .putExtra("auditUuid", audit.getUuid()).putExtra("templateVersion", audit.getTemplateVersion());
        AuditActivity activity = Robolectric.buildActivity(AuditActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    /**
     * Reads the text in view viewId from every adapter row, in adapter order.
     */
    private static List<String> texts(RecyclerView list, int viewId) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            texts.add(text(row(list, i), viewId));
        }
        return texts;
    }

    /** Types into a look-up field and returns the drop-down rows (id and name) once the delayed look-up has run. */
    private static List<String> type(DelayAutoCompleteTextView field, String text) throws Exception {
        field.setText(text);
        // Time is moved on by one second so that the field's delayed look-up fires before the test
        // polls the adapter.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitFor(() -> field.getAdapter().getCount() > 0);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < field.getAdapter().getCount(); i++) {
            // Each drop-down row is built fresh from the adapter, with a new ListView as its
            // parent, because the popup's own list is not reachable.
            View row = field.getAdapter().getView(i, null, new ListView(field.getContext()));
            rows.add(((TextView) row.findViewById(R.id.text1)).getText() + " " + ((TextView) row.findViewById(R.id.text2)).getText());
        }
        return rows;
    }

    /** A tap on a drop-down row, as the drop-down list (a window of its own, not shown here) reports it. */
    private static void pick(DelayAutoCompleteTextView field, int position) {
        // A throwaway ListView set to the field's adapter stands in for the popup list, since the
        // listener may read the item from its parent.
        ListView dropDown = new ListView(field.getContext());
        dropDown.setAdapter(field.getAdapter());
        // The position is passed as the row id as well.
        field.getOnItemClickListener().onItemClick(dropDown, null, position, position);
    }

    /**
     * Formats each stored attendee as "name designation company" and joins them with ", ", so an
     * empty list gives "".
     */
    private static String stored(AuditActivity activity) {
        List<String> rows = new ArrayList<>();
        for (Attendee a : DaoFactory.getAuditDao().getAuditByID(activity.getAuditUUID()).getSetUp().getAttendees()) {
            rows.add(a.getName() + " " + a.getDesignation() + " " + a.getCompany());
        }
        return String.join(", ", rows);
    }

    /** A left swipe as ItemTouchHelper reports it once the row has left the screen. */
    private static void swipeLeft(RecyclerView list, int position) throws Exception {
        // ItemTouchHelper attaches itself as an item decoration, so the test finds it among the
        // decorations.
        for (int i = 0; i < list.getItemDecorationCount(); i++) {
            if (list.getItemDecorationAt(i) instanceof ItemTouchHelper) {
                // The callback is held in a private field, read here by reflection so that
                // onSwiped can be called directly.
                Field callback = ItemTouchHelper.class.getDeclaredField("mCallback");
                callback.setAccessible(true);
                ((ItemTouchHelper.Callback) callback.get(list.getItemDecorationAt(i))).onSwiped(list.getChildViewHolder(row(list, position)), ItemTouchHelper.LEFT);
                idle();
                // Only the first helper found is used.
                return;
            }
        }
        // Reaching this line means the list has no swipe helper attached.
        throw new AssertionError("no swipe helper");
    }
}
