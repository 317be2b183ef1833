/*
 * Checks that the chapter gallery opened from an observation offers only the current audit's media
 * from the same chapter, split into photos or videos by the button used, and returns the photos
 * the user marks. Media are stored on another question of the chapter, on a question in a second
 * chapter, and in a second audit. The gallery activity is built from the intent the observation
 * starts, and its result is handed back, so both screens run in one test.
 */
package com.elredor.gtp.auditapp.ui.audit.chapters.questions.question.observation.gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.elredor.gtp.auditapp.R;
import com.elredor.gtp.auditapp.data.database.base.model.Audit;
import com.elredor.gtp.auditapp.data.database.base.model.template.Question;
import com.elredor.gtp.auditapp.data.database.factories.DaoFactory;
import com.elredor.gtp.auditapp.data.managers.AuditManager;
import com.elredor.gtp.auditapp.ui.audit.chapters.questions.question.observation.ObservationScreens;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GalleryMediaActivityTest extends ObservationScreens {

    @Test
    public void chapterGalleryReturnsTheChosenPhotos() throws Exception {
        newAudit();
        // This audit's media in the chapter (on another question), in another chapter, and another audit's.
        Question other = chapter.getListOfQuestions().get(1);
        Question elsewhere = template.getListOFChapters().get(1).getListOfQuestions().get(0);
        Audit otherAudit = AuditManager.createNewAuditBasedOn(template);
        answerWith(audit, other, "a.jpg", "b.png", "clip.mp4");
        answerWith(audit, elsewhere, "c.jpg");
        answerWith(otherAudit, other, "d.jpg");
        // The opened question gets an answer but no observation, so its attachment list starts
        // empty.
        answerWith(audit, question);

        openQuestionPage();
        openObservation();
        click(R.id.add_photo);
        // The legal notice comes first on the photo button and is accepted before the chapter
        // gallery is picked.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        chooseInDialog(2);
        Intent intent = shadowOf(activity).getNextStartedActivityForResult().intent;
        // Robolectric records the started activity but does not launch it, so the gallery is built
        // from its intent.
        GalleryMediaActivity gallery = Robolectric.buildActivity(GalleryMediaActivity.class, intent).setup().get();
        assertEquals(gallery.getString(R.string.images_from_chapter, chapter.getChapterID()), title(gallery));
        RecyclerView grid = gallery.findViewById(R.id.recycleViewGallery);
        assertEquals(Arrays.asList("a.jpg", "b.png"), names(grid));

        // A long click starts selection mode with the first item marked. A click on item 1 marks
        // it and a click on item 0 unmarks it, leaving only b.png.
        grid.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        idle();
        assertTrue(gallery.actionMode != null);
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.file_check_button).isSelected());
        assertFalse(grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.file_check_button).isSelected());
        // The menu action ends the gallery with RESULT_OK and the chosen names under mediaList.
        gallery.actionMode.getMenu().performIdentifierAction(R.id.open_media, 0);
        assertTrue(gallery.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(gallery).getResultCode());
        assertEquals(Arrays.asList("b.png"), shadowOf(gallery).getResultIntent().getStringArrayListExtra("mediaList"));

        // The gallery's result goes back to the observation against the intent that started it.
        shadowOf(activity).receiveResult(intent, Activity.RESULT_OK, shadowOf(gallery).getResultIntent());
        assertEquals(Arrays.asList("b.png"), attachments());

        // The video dialog's chapter gallery holds the videos.
        click(R.id.add_video);
        // No notice on the video button, because it was already accepted in this audit.
        chooseInDialog(2);
        gallery = Robolectric.buildActivity(GalleryMediaActivity.class, shadowOf(activity).getNextStartedActivityForResult().intent).setup().get();
        // clip.mp4 is the chapter's only video; the photos are left out.
        assertEquals(Arrays.asList("clip.mp4"), names(gallery.findViewById(R.id.recycleViewGallery)));
    }

    /** An answer on the question and an observation with the media, whose files are on the device. */
    private void answerWith(Audit audit, Question question, String... media) throws Exception {
        // The chapter id comes from the question itself, so a question in another chapter is
        // answered there.
        DaoFactory.getAuditDao().setSelectedAnswer(audit.getUuid(), question.getChapterID(), question.getQuestionID(), question.getListOfAnswers().get(0));
        if (media.length == 0) return;
        attach(audit, question, media);
        // Each name gets a non-empty file in filesDir.
        for (String name : media) write(new File(RuntimeEnvironment.getApplication().getFilesDir(), name));
    }

    private static List<String> names(RecyclerView grid) {
        List<String> names = new ArrayList<>();
        // Names are read from the adapter's view models in adapter order.
        for (MediaFileViewModel item : ((GalleryMediaAdapter) grid.getAdapter()).getObjectList()) names.add(item.getMediaFileName());
        return names;
    }
}
