/*
 * Builds the gallery's list of media file view models for one chapter of an audit from the
 * observations stored on that chapter's evaluations.
 */
package com.elredor.gtp.auditapp.ui.audit.chapters.questions.question.observation.gallery;

import com.elredor.gtp.auditapp.App;
import com.elredor.gtp.auditapp.data.database.base.model.Observation;
import com.elredor.gtp.auditapp.data.database.base.model.QuestionEvaluation;
import com.elredor.gtp.auditapp.data.database.factories.DaoFactory;
import com.elredor.gtp.auditapp.ui.base.BasePresenter;
import com.elredor.gtp.auditapp.utils.ImageUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class GalleryMediaPresenter extends BasePresenter<GalleryMediaMvp> {
    private List<MediaFileViewModel> mediaFileViewModelList = new ArrayList<>();

    public List<MediaFileViewModel> getMediaFileViewModelList() {
        return mediaFileViewModelList;
    }

    /**
     * Only files in the private files directory with nonzero length count. In image mode only
     * image types are kept; in video mode everything that is not an image is kept. A name found in
     * several observations is kept once, in first-seen order. For example, a.jpg, b.mp4 and a.jpg,
     * all on disk, give [a.jpg] in image mode and [b.mp4] in video mode.
     */
    public void prepareListOfMediaForGalleryInChapter(String auditID, int chapterID, boolean videoMode) {
        // mediaToDisplay collects exactly the names that will be shown.
        List<String> mediaToDisplay = new ArrayList<>();

        List<QuestionEvaluation> questionEvaluationsForChapterInAudit = DaoFactory.getQuestionEvaluationDao ()
                .getQuestionsEvaluationsForChapterInAudit (auditID, chapterID);

        for (QuestionEvaluation q : questionEvaluationsForChapterInAudit) {
            Observation observation = q.getObservation ();
            if (observation != null) {
                List<String> mediaNamesList = observation.getMediaFileNameList ();
                if (mediaNamesList != null) {
                    for (String filename : mediaNamesList) {
                        File dir = App.get().getFilesDir();
                        File file = new File(dir, filename);
                        if (file.length() > 0){
                            if (ImageUtils.isFileImage(ImageUtils.getFiletype(filename)) && !videoMode) {
                                if (!mediaToDisplay.contains(filename)) {
                                    mediaToDisplay.add(filename);
                                }
                            }
                            else if (!ImageUtils.isFileImage(ImageUtils.getFiletype(filename)) && videoMode) {
                                if (!mediaToDisplay.contains(filename)) {
                                    mediaToDisplay.add(filename);
                                }
                            }
                        }
                    }
                }
            }
        }
        // The list is cleared and refilled in place, so any holder of it from
        // getMediaFileViewModelList sees the new contents. Every item starts unselected.
        mediaFileViewModelList.clear();

        for (String filename : mediaToDisplay) {
            mediaFileViewModelList.add(new MediaFileViewModel(filename, false));
        }
        getMvpView().updateMediaInGalleryList();
    }

}
