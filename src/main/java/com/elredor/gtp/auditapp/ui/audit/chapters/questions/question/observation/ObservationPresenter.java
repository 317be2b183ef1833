/*
 * Presents and saves the observation for one question in one audit: evidence text, gap text and
 * the names of attached media files. The caller sets auditID and questionID first, because the
 * observation and evaluation lookups all use that pair. Media names come in through camera
 * capture, gallery picks and event-bus callbacks for compressed, copied or downloaded files, and
 * are added through addMedia. Download callbacks count down a total that was set beforehand and
 * publish one finished event when it reaches zero.
 */
package com.elredor.gtp.auditapp.ui.audit.chapters.questions.question.observation;

import android.content.ClipData;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;

import com.elredor.gtp.auditapp.App;
import com.elredor.gtp.auditapp.data.database.base.model.Audit;
import com.elredor.gtp.auditapp.data.database.base.model.Observation;
import com.elredor.gtp.auditapp.data.database.base.model.QuestionEvaluation;
import com.elredor.gtp.auditapp.data.database.base.model.template.Question;
import com.elredor.gtp.auditapp.data.database.factories.DaoFactory;
import com.elredor.gtp.auditapp.data.database.realm.entitties.RealmObservation;
import com.elredor.gtp.auditapp.data.database.realm.entitties.RealmQuestionEvaluation;
import com.elredor.gtp.auditapp.data.event.audit.media.AuditMediaDownloadedEvent;
import com.elredor.gtp.auditapp.data.event.audit.media.AuditMediaNotDownloadedEvent;
import com.elredor.gtp.auditapp.data.event.audit.media.DownloadingMediaForObservationFinishedEvent;
import com.elredor.gtp.auditapp.data.event.audit.media.MediaCompressedEvent;
import com.elredor.gtp.auditapp.data.event.audit.media.VideoCopiedFromExternalFolderEvent;
import com.elredor.gtp.auditapp.data.managers.EventManager;
import com.elredor.gtp.auditapp.ui.base.BasePresenter;
import com.elredor.gtp.auditapp.utils.ImageUtils;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ObservationPresenter extends BasePresenter<ObservationMvp>{

    /**
     * Local ID of the audit. Together with questionID it is the key for the observation and
     * evaluation lookups.
     */
    private String auditID;
    private int questionID;
    /**
     * Null until prepareObservation finds a stored observation or saveObservation creates one.
     */
    private Observation observation;
    /**
     * Name of the file most recently created for a camera photo or video, read back once the
     * capture returns.
     */
    private String lastPhotoName;
    /**
     * Failed downloads in the current batch; reset to 0 when the batch finishes.
     */
    private int containingError = 0;
    /**
     * Downloads still outstanding, decremented once for each downloaded or failed event.
     */
    private int countHowManyFilesToDownload;
    /**
     * Every media name attached to the observation; this list is saved even when some of its files
     * are missing on disk.
     */
    private List<String> mediaList = new ArrayList<>();
    /**
     * Names the view lists: stored names whose files exist with nonzero length, plus any name
     * added since.
     */
    private List<String> mediaDisplayList = new ArrayList<>();

    public List<String> getMediaDisplayList() {
        return mediaDisplayList;
    }

    public List<String> getMediaList() {
        return mediaList;
    }

    /**
     * When media names are stored, both lists are refilled and only existing files are kept for
     * display. If no observation is stored, the lists and the view are left as they were.
     */
    public void prepareObservation(){
        this.observation = DaoFactory.getObservationDao()
                .getObservationInAuditByIdOfQuestion(auditID, questionID);
        if (observation != null){
            if (observation.getMediaFileNameList() != null){
                mediaDisplayList.clear();
                mediaList.clear();
                mediaList.addAll(observation.getMediaFileNameList());
                mediaDisplayList.addAll(getListOfFilesThatExist(mediaList));
            }
            getMvpView().setObservationView(observation);
        }
    }

    /**
     * File.length returns 0 for a missing file, so missing and empty files both drop out. For
     * example, ["a.jpg","b.mp4"] with only a.jpg on disk gives ["a.jpg"].
     */
    private List<String> getListOfFilesThatExist(List<String> filenameList){
        List<String> list = new ArrayList<>();
        for (String filename : filenameList){
            File dir = App.get().getFilesDir();
            File file = new File(dir, filename);
            if (file.length() > 0){
                list.add(filename);
            }
        }

        return list;
    }

    public void saveObservation(String evidence, String gap){
        QuestionEvaluation questionEvaluationForQuestionInAudit =
                DaoFactory.getQuestionEvaluationDao()
                        .getQuestionEvaluationForQuestionInAudit(auditID, questionID);
        // If no observation was loaded, a new one is created. If the question also has no
        // evaluation, one is built with no answer, takes its stopping-parameter flag and chapter
        // from the question template, and is added to the audit, which is saved.
        if (observation == null){
            observation = new RealmObservation();
            if (questionEvaluationForQuestionInAudit == null){
                questionEvaluationForQuestionInAudit =
                        new RealmQuestionEvaluation();
                questionEvaluationForQuestionInAudit.setAnswerID(null);
                questionEvaluationForQuestionInAudit.setAuditLocalID(auditID);
                questionEvaluationForQuestionInAudit.setQuestionID(questionID);

                Question question = DaoFactory.getQuestionDao().getQuestionByID(questionID);
                questionEvaluationForQuestionInAudit.setStoppingParameter(question.isStoppingParameter());
                questionEvaluationForQuestionInAudit.setChapterID(question.getChapterID());

                Audit auditById = DaoFactory.getAuditDao().getAuditByID(auditID);
                auditById.addQuestionEvaluation(questionEvaluationForQuestionInAudit);
                DaoFactory.getAuditDao().createOrUpdate(auditById);
            }
        }
        observation.setQuestionID(questionID);
        // The presenter's own mediaList is handed to the observation.
        observation.setMediaFileNameList(mediaList);
        observation.setEvidence(evidence);
        observation.setGap(gap);

        // When there is no media and both texts are empty, the observation is detached rather than
        // stored empty, but the evaluation is still saved. Evidence and gap must not be null,
        // since isEmpty is called on them.
        if (mediaList.isEmpty() && gap.isEmpty() && evidence.isEmpty()) {
            questionEvaluationForQuestionInAudit.setObservation(null);
        }
        else{
            questionEvaluationForQuestionInAudit.setObservation(observation);
        }

        DaoFactory.getQuestionEvaluationDao().createOrUpdate(questionEvaluationForQuestionInAudit);
    }

    public void setQuestionID(int questionID) {
        this.questionID = questionID;
    }

    public int getQuestionID() {
        return questionID;
    }

    /**
     * Must be called with the batch size before any download reports back, because the finish
     * event fires only when the counter reaches exactly 0.
     */
    public void setCountOfFilesToDownload(int count) {
        this.countHowManyFilesToDownload = count;
    }

    /**
     * The chapter comes from the question template and the name from the audit's set-up; both go
     * to the view together with the given date.
     */
    public void openCalendar(long followupDate) {
        Question question = DaoFactory.getQuestionDao().getQuestionByID(questionID);
        String auditName = DaoFactory.getAuditDao().getAuditByID(auditID).getSetUp()
                .getAuditName();
        getMvpView().openCalendar(auditName,question.getChapterID(), questionID, followupDate);
    }

    public void setAuditID(String auditID) {
        this.auditID = auditID;
    }

    public String getAuditID() {
        return auditID;
    }

    public void setFollowupDate(long followupDate) {
        QuestionEvaluation questionEvaluationForQuestionInAudit = DaoFactory.getQuestionEvaluationDao()
                .getQuestionEvaluationForQuestionInAudit(auditID, questionID);
        questionEvaluationForQuestionInAudit.setFollowupDate(followupDate);
        DaoFactory.getQuestionEvaluationDao().createOrUpdate(questionEvaluationForQuestionInAudit);
    }

    public void updateAttachments() {
        getMvpView().notifyAdapter();
    }

    /**
     * A name already present in a list is not added to it again, so repeated events for the same
     * file leave one entry. The view is refreshed in every case.
     */
    public void addMedia(String filename) {
        if (!mediaList.contains(filename)){
            mediaList.add(filename);
        }
        if (!mediaDisplayList.contains(filename)){
            mediaDisplayList.add(filename);
        }
        updateAttachments();
    }

    /**
     * The position indexes mediaDisplayList, while mediaList is matched by name, because the two
     * lists differ whenever stored files are missing.
     */
    public void removeMedia(int position,String filename) {
        mediaDisplayList.remove(position);
        mediaList.remove(filename);
    }

    public void saveImageAndAddToRecycler(){
        // lastPhotoName must have been set by imageCapture first. 80 is the quality passed to the
        // save, which gives an empty path when the photo cannot be read or written.
        String filename = ImageUtils.getFilename(ImageUtils.saveImage(lastPhotoName, 80).getPath());
        if (!filename.isEmpty()) {
            addMedia(filename);
        }
    }

    /**
     * Each item is saved as a JPEG at quality 80 in the files directory. The item index is
     * appended to the timestamp, so items saved within the same second get different names, such
     * as ...timestamp0.jpg and ...timestamp1.jpg.
     */
    public void pickImage(ClipData clipData) {
        for (int i = 0; i < clipData.getItemCount(); i++) {
            Uri uri = clipData.getItemAt(i).getUri();
            Bitmap bitmap = ImageUtils.getBitmap(uri);
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
            String filename = "image_"+timeStamp+(i+"")+".jpg";
            File dir = ImageUtils.getContext().getFilesDir();
            File file = new File(dir, filename);
            ImageUtils.saveImage(bitmap, 80, file);
        }
    }

    /**
     * This single-URI form appends no index, so two picks within the same second would produce the
     * same file name.
     */
    public void pickImage(Uri uri){
        Bitmap bitmap = ImageUtils.getBitmap(uri);
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String filename = "image_"+timeStamp + ".jpg";
        File dir = ImageUtils.getContext().getFilesDir();
        File file = new File(dir, filename);
        ImageUtils.saveImage(bitmap, 80, file);
    }

    /**
     * MAIN thread mode runs the handler on the UI thread, so the lists and the view change there.
     */
    @Subscribe( threadMode = ThreadMode.MAIN)
    public void onEvent(MediaCompressedEvent event) {
        addMedia(event.getFilename());
    }

    /**
     * The target file is created before the camera is launched. On IOException the error is logged
     * and the method returns, leaving lastPhotoName unchanged and no intent dispatched.
     */
    public void imageCapture(){

        File photoFile = null;
        try {
            photoFile = ImageUtils.createImageFile();
            lastPhotoName = ImageUtils.getFilename(photoFile.getAbsolutePath());
        } catch (IOException ex) {
           Log.v("exeptionIO", ex.toString());
           return;
        }
        getMvpView().dispatchTakePictureIntent(photoFile);
    }

    /**
     * Works like imageCapture for video: the intent is dispatched only if the file was created.
     */
    public void videoCapture(){
        try {
            File videoFile = ImageUtils.createVideoFile();
            lastPhotoName = ImageUtils.getFilename(videoFile.getAbsolutePath());
            getMvpView().dispatchTakeVideoIntent(videoFile);
        } catch (IOException ex){
            Log.v("exeptionIO", ex.toString());
        }
    }

    /**
     * Attaches the file named by the last capture, so it must run only after that capture has
     * returned.
     */
    public void saveVideoAddToRecycler() {
        addMedia(lastPhotoName);
    }

    /**
     * No name is added here; the handler for copied-file events below adds the name each such
     * event carries.
     */
    public void copyVideoAddToRecycler(String file){
        ImageUtils.copyVideoFileFromDirectoryToAnother(file);
    }
    @Subscribe( threadMode = ThreadMode.MAIN)
    public void onEvent(VideoCopiedFromExternalFolderEvent event){
        addMedia(event.getFilename());
    }

    @Subscribe( threadMode = ThreadMode.MAIN)
    public void onEvent(AuditMediaDownloadedEvent event){
        addMedia(event.getFilename());
        publishDownloadingMediaFinishedEventAndResetErrorCounter();
    }

    @Subscribe( threadMode = ThreadMode.MAIN)
    public void onEvent(AuditMediaNotDownloadedEvent event){
        containingError++;
        publishDownloadingMediaFinishedEventAndResetErrorCounter();
    }

    /**
     * With the count set to 3, two successes and one failure reach 0 on the third event and
     * publish finished with the error flag true; the error count then resets. Events after that
     * push the counter below zero, so no further finish event fires until the count is set again.
     */
    private void publishDownloadingMediaFinishedEventAndResetErrorCounter(){
        countHowManyFilesToDownload--;
        if (countHowManyFilesToDownload == 0){
            EventManager.publishEvent("",
                    new DownloadingMediaForObservationFinishedEvent(containingError > 0));
            containingError = 0;
        }
    }
}
