/*
 * Runs a full round trip with the server. It builds a local audit with one selected chapter, one
 * answer and an observation whose photo is on disk, then uploads the audit and its media. It then
 * edits the audit locally, deletes the photo and downloads audits again. The downloaded audit must
 * be matched to the local one by remote ID and keep its UUID, while the server's name, chapter
 * selection, answer and media name replace local state. Fetching the observation's media must
 * write the original bytes back to the photo path. Each asynchronous step is awaited through its
 * event before the next one starts.
 */
package com.elredor.gtp.auditapp.data;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.elredor.gtp.auditapp.App;
import com.elredor.gtp.auditapp.AppTestBase;
import com.elredor.gtp.auditapp.data.database.base.model.Audit;
import com.elredor.gtp.auditapp.data.database.base.model.Observation;
import com.elredor.gtp.auditapp.data.database.base.model.QuestionEvaluation;
import com.elredor.gtp.auditapp.data.database.base.model.template.Chapter;
import com.elredor.gtp.auditapp.data.database.base.model.template.Question;
import com.elredor.gtp.auditapp.data.database.base.model.template.Template;
import com.elredor.gtp.auditapp.data.database.factories.DaoFactory;
import com.elredor.gtp.auditapp.data.database.factories.EntityFactory;
import com.elredor.gtp.auditapp.data.enums.AuditStatus;
import com.elredor.gtp.auditapp.data.event.audit.AuditUploadedEvent;
import com.elredor.gtp.auditapp.data.event.audit.AuditsDownloadedEvent;
import com.elredor.gtp.auditapp.data.event.audit.media.AuditMediaDownloadedEvent;
import com.elredor.gtp.auditapp.data.event.audit.media.AuditMediaUploadedEvent;
import com.elredor.gtp.auditapp.data.managers.AuditManager;
import com.elredor.gtp.auditapp.data.managers.MediaManager;
import com.elredor.gtp.auditapp.data.remote.dto.audit.AuditDto;

import org.junit.Test;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

public class SyncManagersTest extends AppTestBase {

    @Test
    public void downloadedAuditIsMergedIntoTheLocalOneAndItsMediaFetchedAgain() throws Exception {
        downloadTemplates();
        Template template = DaoFactory.getTemplateDao().getCurrentTemplateVersionForTemplateID(1);
        Audit audit = AuditManager.createNewAuditBasedOn(template);
        String uuid = audit.getUuid();
        // This name is what gets uploaded; the later local rename to edited must be overwritten by
        // it.
        audit.getSetUp().setAuditName("Line 4 check");
        DaoFactory.getAuditDao().createOrUpdate(audit);
        Chapter chapter = template.getListOFChapters().get(0);
        Question question = chapter.getListOfQuestions().get(0);
        DaoFactory.getAuditDao().setSelectedChapterList(uuid, Collections.singletonList(chapter.getChapterID()));
        // The second answer (index 1) is chosen; the merged evaluation at the end must carry its
        // answer ID.
        DaoFactory.getAuditDao().setSelectedAnswer(uuid, chapter.getChapterID(), question.getQuestionID(), question.getListOfAnswers().get(1));
        // An observation with a photo, stored as ObservationPresenter.saveObservation stores it.
        QuestionEvaluation evaluation = DaoFactory.getQuestionEvaluationDao().getQuestionEvaluationForQuestionInAudit(uuid, question.getQuestionID());
        // The evaluation fetched above is the one created by setSelectedAnswer, and the
        // observation is attached to it.
        Observation observation = EntityFactory.createObservation();
        observation.setQuestionID(question.getQuestionID());
        observation.setEvidence("Policy on the wall");
        observation.setGap("");
        // Wrapped in an ArrayList because Collections.singletonList returns an immutable list.
        observation.setMediaFileNameList(new ArrayList<>(Collections.singletonList("image_1.jpg")));
        evaluation.setObservation(observation);
        DaoFactory.getQuestionEvaluationDao().createOrUpdate(evaluation);
        // The file name matches the observation's media entry, inside the app's files directory.
        File photo = new File(App.get().getFilesDir(), "image_1.jpg");
        // ISO_8859_1 encodes each char as one byte, so the array has exactly one byte per
        // character; it is compared byte for byte after the download.
        byte[] bytes = "\u00ff\u00d8 jpeg bytes \r\n--".getBytes(StandardCharsets.ISO_8859_1);
        Files.write(photo.toPath(), bytes);

        // Created before the first upload so every event from the calls below is recorded.
        Recorder recorder = new Recorder();
        // The DTO is built from the audit as stored. The remote ID the server assigns comes back
        // in AuditUploadedEvent.
        AuditManager.uploadAudit(new AuditDto().buildFromEntity(DaoFactory.getAuditDao().getAuditByID(uuid)));
        long id = recorder.await(AuditUploadedEvent.class).getAuditId();
        // Kept as AuditUploadToBackendActivity keeps it.
        audit = DaoFactory.getAuditDao().getAuditByID(uuid);
        audit.setId(id);
        audit.setStatus(AuditStatus.SentToBackend);
        DaoFactory.getAuditDao().createOrUpdate(audit);
        // The media upload starts only after the remote ID and SentToBackend status are stored,
        // keeping that order.
        MediaManager.uploadAuditMedia(uuid);
        recorder.await(AuditMediaUploadedEvent.class);

        // A local edit and the local photo are gone; the server's copy is merged back.
        audit = DaoFactory.getAuditDao().getAuditByID(uuid);
        audit.getSetUp().setAuditName("edited");
        DaoFactory.getAuditDao().createOrUpdate(audit);
        // assertTrue makes the test fail here if the photo was absent. Otherwise the final byte
        // check could pass on a file that was never removed.
        assertTrue(photo.delete());
        AuditManager.getAuditsFromTheServer();
        recorder.await(AuditsDownloadedEvent.class);
        // A lookup by remote ID that returns the original UUID shows the download merged into the
        // existing record instead of adding a new one.
        Audit merged = DaoFactory.getAuditDao().getAuditByRemoteID(id);
        assertEquals(uuid, merged.getUuid());
        // The server's name wins over the local edited name.
        assertEquals("Line 4 check", merged.getSetUp().getAuditName());
        assertEquals(Collections.singletonList(chapter.getChapterID()), merged.getSelectedChaptersIdList());
        QuestionEvaluation back = DaoFactory.getQuestionEvaluationDao().getQuestionEvaluationForQuestionInAudit(uuid, question.getQuestionID());
        assertEquals((Integer) question.getListOfAnswers().get(1).getAnswerID(), back.getAnswerID());
        assertEquals(Collections.singletonList("image_1.jpg"), back.getObservation().getMediaFileNameList());

        // Uses the observation from the merged evaluation, so its media name list drives what is
        // fetched.
        MediaManager.fetchAuditMediaForQuestion(uuid, back.getObservation());
        assertEquals("image_1.jpg", recorder.await(AuditMediaDownloadedEvent.class).getFilename());
        // The rewritten file must match the uploaded bytes exactly.
        assertArrayEquals(bytes, Files.readAllBytes(photo.toPath()));
    }
}
