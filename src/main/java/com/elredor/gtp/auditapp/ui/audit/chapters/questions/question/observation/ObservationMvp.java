/*
 * View methods of the observation screen, implemented by ObservationFragment and attached to its
 * presenter: show a loaded observation, launch photo or video capture into a given file, open a
 * calendar reminder, and refresh attachments.
 */
package com.elredor.gtp.auditapp.ui.audit.chapters.questions.question.observation;

import com.elredor.gtp.auditapp.data.database.base.model.Observation;
import com.elredor.gtp.auditapp.ui.base.MvpView;

import java.io.File;

interface ObservationMvp extends MvpView {
    void setObservationView(Observation observation);

    void dispatchTakePictureIntent(File photo);

    void dispatchTakeVideoIntent(File videosFile);

    void openCalendar(String title, int chapterNumber, int questionNumber, long followupDate);

    void notifyAdapter();
}
