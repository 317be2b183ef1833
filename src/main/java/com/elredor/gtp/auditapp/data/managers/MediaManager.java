/*
 * Moves photo files attached to audit observations between app-private storage and the backend. An
 * upload gathers file names from observations that have media and looks up each observation's
 * question to get chapter and question ids. Each file is then sent as a multipart request with
 * text parts for the audit, chapter and question ids. A download requests each file that is
 * missing or empty on disk and writes it on a background thread. The upload of a whole audit makes
 * one request per distinct file name, the same number getNumberOfMediasToUpload returns. Every
 * upload publishes one success or failure event.
 */
package com.elredor.gtp.auditapp.data.managers;

import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.util.Log;

import com.elredor.gtp.auditapp.App;
import com.elredor.gtp.auditapp.data.database.base.model.Audit;
import com.elredor.gtp.auditapp.data.database.base.model.Observation;
import com.elredor.gtp.auditapp.data.database.base.model.template.Question;
import com.elredor.gtp.auditapp.data.database.factories.DaoFactory;
import com.elredor.gtp.auditapp.data.event.audit.media.AuditMediaDownloadedEvent;
import com.elredor.gtp.auditapp.data.event.audit.media.AuditMediaNotDownloadedEvent;
import com.elredor.gtp.auditapp.data.event.audit.media.AuditMediaNotUploadedEvent;
import com.elredor.gtp.auditapp.data.event.audit.media.AuditMediaUploadedEvent;
import com.elredor.gtp.auditapp.data.remote.dto.audit.FetchAuditMediaDto;
import com.elredor.gtp.auditapp.utils.ImageUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nullable;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.apache.commons.io.IOUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MediaManager {

    private static final String TAG = "MediaManager";

    /**
     * Names are deduplicated. When observation A holds a.jpg and b.jpg and observation B holds
     * b.jpg, the count is 2.
     */
    public static int getNumberOfMediasToUpload(String auditId) {
        List<Observation> observations = DaoFactory.getObservationDao()
                .getObservationsForAuditWhereMediaAreAttached(auditId);
        Set<String> allMediasToUpload = new HashSet<>();

        for (Observation observation : observations) {
            for (String fileName : observation.getMediaFileNameList()) {
                allMediasToUpload.add(fileName);
            }
        }
        return allMediasToUpload.size();
    }

    public static void uploadAuditMedia(String auditId) {
        Audit audit = DaoFactory.getAuditDao().getAuditByID(auditId);
        List<Observation> observationsForAudit = DaoFactory.getObservationDao()
                .getObservationsForAuditWhereMediaAreAttached(auditId);

        // Maps each file name to the question IDs of every observation that carries it, in
        // observation order, so a shared file is sent once.
        Map<String, List<Integer>> mediaFileNames = new HashMap<>();

        Question question;

        for (Observation observation : observationsForAudit) {
            // The question is looked up once per observation and reused for all of that
            // observation's files.
            question = DaoFactory.getQuestionDao().getQuestionByID((observation.getQuestionID()));

            for (String fileName : observation.getMediaFileNameList()) {

                // The first sighting of a name starts its list; each later sighting appends
                // another question ID to it.
                if (!mediaFileNames.containsKey(fileName)) {
                    List<Integer> listOfQuestionIds = new ArrayList<>();
                    listOfQuestionIds.add(question.getQuestionID());

                    mediaFileNames.put(fileName, listOfQuestionIds);
                } else {
                    List<Integer> listOfQuestionIds = mediaFileNames.get(fileName);
                    listOfQuestionIds.add(question.getQuestionID());

                    mediaFileNames.put(fileName, listOfQuestionIds);
                }
            }
        }

        for (Map.Entry<String, List<Integer>> entry : mediaFileNames.entrySet()) {
            List<Integer> questionIds = entry.getValue();

            StringBuilder stringBuilder = new StringBuilder();

            // Joins the IDs with commas and no trailing comma, so [12, 15] becomes "12,15" and a
            // single ID stays "12".
            for (int i = 0; i < questionIds.size(); i++){
                stringBuilder.append(String.valueOf(questionIds.get(i)));

                if (i != questionIds.size() - 1){
                    stringBuilder.append(",");
                }

            }

            // The chapter comes from the first question in the list. A file shared by questions in
            // two chapters is sent under the first one's chapter only.
            question = DaoFactory.getQuestionDao().getQuestionByID(questionIds.get(0));
            uploadAuditMediaFile(audit.getId(), question.getChapterID(), stringBuilder.toString(), entry.getKey());
        }
    }

    /**
     * Uploads only the listed names, once for each observation that carries them, with that
     * observation's single question ID. A file attached to two observations is therefore sent
     * twice, not merged as in the overload above.
     */
    public static void uploadAuditMedia(String auditId, List<String> fileNames) {
        List<Observation> observationsForAudit = DaoFactory.getObservationDao()
                .getObservationsForAuditWhereMediaAreAttached(auditId);
        Audit audit = DaoFactory.getAuditDao().getAuditByID(auditId);

        Question question;

        for (Observation observation : observationsForAudit) {
            question = DaoFactory.getQuestionDao().getQuestionByID((observation.getQuestionID()));

            for (String fileName : observation.getMediaFileNameList()) {
                if (fileNames.contains(fileName)) {
                    uploadAuditMediaFile(audit.getId(), question.getChapterID(), String.valueOf(question.getQuestionID()), fileName);
                }
            }
        }
    }

    /**
     * Reads the file through a content URI from the FileProvider whose authority is the package
     * name plus ".provider", loading the whole file into memory. The data is sent under the form
     * field "picture" with the file's own name.
     */
    private static MultipartBody.Part generateMultipartBodyForSingleFile(File file){
        try {
            String authority = App.get().getApplicationContext().getPackageName() + ".provider";
            Uri uri = FileProvider.getUriForFile(App.get().getApplicationContext(),
                    authority,
                    file);
            byte[] bytesArray;
            try (InputStream inputStream = App.get().getContentResolver().openInputStream(uri)) {
                bytesArray = IOUtils.toByteArray(inputStream);
            }

            RequestBody requestFile =
                    RequestBody.create(MediaType.parse("multipart/form-data"), bytesArray);

            return MultipartBody.Part.createFormData("picture", file.getName(), requestFile);

        } catch (IOException e) {
            Log.e(TAG, Log.getStackTraceString(e));
            // The IOException is logged and null is returned in its place.
            return null;
        }
    }

    /**
     * Only files absent or empty on disk are requested, because File.length() returns 0 for a
     * missing file. Null names are skipped.
     */
    public static void fetchAuditMediaForQuestion(String auditId, Observation observation) {
        Audit audit = DaoFactory.getAuditDao().getAuditByID(auditId);

        Question question = DaoFactory.getQuestionDao().getQuestionByID((observation.getQuestionID()));

        for (String fileName : observation.getMediaFileNameList()) {
            if (fileName != null) {
                File rootDir = App.get().getFilesDir();
                File file = new File(rootDir, fileName);

                // if file is not downloaded or it's not fully written
                if (file.length() <= 0) {
                    // The chapter sent with each request is that of the observation's question,
                    // the same for all of its files.
                    FetchAuditMediaDto fetchAuditMediaDto = new FetchAuditMediaDto(audit.getId(), question.getChapterID(), fileName);
                    fetchAuditMediaFile(fetchAuditMediaDto);
                }
            }
        }
    }

    private static void fetchAuditMediaFile(final FetchAuditMediaDto fetchAuditMediaDto) {
        Call<ResponseBody> call = App.get().api().fetchAuditMedia(fetchAuditMediaDto);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, final Response<ResponseBody> response) {

                if (response.isSuccessful() && response.body() != null) {
                    // Reading the body bytes and writing the file are I/O, so they run on a new
                    // thread instead of inside the callback.
                    new Thread(){
                        @Override
                        public void run() {
                            super.run();
                            Log.i(TAG, "Downloaded audit media: ");
                            try {
                                // The file is written under the requested name, so a later fetch
                                // finds a non-empty file and skips it.
                                ImageUtils.createMediaFileWithGivenName(fetchAuditMediaDto.getFilename(), response.body().bytes());
                                EventManager.publishEvent("", new AuditMediaDownloadedEvent(fetchAuditMediaDto.getFilename()));
                            } catch (IOException e) {
                                // A write failure is only logged; no download event is published
                                // for that file.
                                Log.e(TAG, e.getMessage());
                            }
                        }
                    }.start();

                } else {
                    Log.e(TAG, "Error while downloading audit media = " + response.message());
                    EventManager.publishEvent("", new AuditMediaNotDownloadedEvent());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.e(TAG, t.toString());
                EventManager.publishEvent("", new AuditMediaNotDownloadedEvent());
            }
        });

    }

    /**
     * Each ID goes as a text/plain part. The question ID may be a comma list built by the
     * whole-audit upload.
     */
    private static void uploadAuditMediaFile(final Long auditId, final Integer chapterId, final String questionId, final String fileName) {

        RequestBody auditIdRB = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(auditId));
        RequestBody chapterIdRB = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(chapterId));
        RequestBody questionIdRB = RequestBody.create(MediaType.parse("text/plain"), questionId);

        File rootDir = App.get().getFilesDir();
        File file = new File(rootDir, fileName);

        Call<Void> call = App.get().api().saveAuditMedia(auditIdRB, chapterIdRB, questionIdRB, generateMultipartBodyForSingleFile(file));
        call.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, @Nullable Response<Void> response) {

                // Success needs only a 2xx status, since the reply has no body to check.
                if (response.isSuccessful()){
                    Log.i(TAG, "Uploaded audit media: ");
                    EventManager.publishEvent("", new AuditMediaUploadedEvent());
                }
                else {
                    response.errorBody();
                    Log.e(TAG, "Error while sending audit media = " + response.message());
                    // The failure events carry the file name, so a listener can tell which file
                    // did not upload.
                    EventManager.publishEvent("", new AuditMediaNotUploadedEvent(fileName));
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                Log.e(TAG, t.toString());
                EventManager.publishEvent("", new AuditMediaNotUploadedEvent(fileName));
            }
        });
    }
}
