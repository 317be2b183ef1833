/*
 * Builds the per-chapter figures behind an audit's result screens from stored data: a sum-up table
 * of answered, total and failed questions, graph percentages from summed evaluation scores, and
 * stopping-parameter counts, all read through DaoFactory. The graph path looks up the audit, walks
 * its template's chapters and, for selected ones, divides the chapter's summed scores by the sum
 * of each counted question's best answer score. It also requests the result PDF from the API and
 * reports the outcome only through published events.
 */
package com.elredor.gtp.auditapp.data.managers;

import android.util.Log;

import com.elredor.gtp.auditapp.App;
import com.elredor.gtp.auditapp.data.database.base.model.Audit;
import com.elredor.gtp.auditapp.data.database.base.model.QuestionEvaluation;
import com.elredor.gtp.auditapp.data.database.base.model.template.Answer;
import com.elredor.gtp.auditapp.data.database.base.model.template.Chapter;
import com.elredor.gtp.auditapp.data.database.base.model.template.Question;
import com.elredor.gtp.auditapp.data.database.base.model.template.Template;
import com.elredor.gtp.auditapp.data.database.factories.DaoFactory;
import com.elredor.gtp.auditapp.data.event.audit.media.AuditPDFDownloadedEvent;
import com.elredor.gtp.auditapp.data.event.audit.media.AuditPDFNotDownloadedEvent;
import com.elredor.gtp.auditapp.data.remote.dto.audit.AuditResultPDFDto;
import com.elredor.gtp.auditapp.ui.audit.chapters.results.StoppingParameterValues;
import com.elredor.gtp.auditapp.ui.audit.chapters.results.ValuesForGraph;
import com.elredor.gtp.auditapp.ui.audit.chapters.results.ValuesForSumUp;
import com.elredor.gtp.auditapp.utils.ImageUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ResultManager {

	private static final String TAG = ResultManager.class.getSimpleName();

	/**
	 * Returns one row per selected chapter, sorted ascending by chapter ID whatever the selection
	 * order. Each row counts answered and failed questions from the audit's evaluations, and total
	 * questions from the chapter's own question list. The audit and every selected chapter must
	 * exist, since both are dereferenced without checks.
	 */
	public static List<ValuesForSumUp> getValuesForSumUpTableForAudit(String auditID) {
		Audit audit = DaoFactory.getAuditDao().getAuditByID(auditID);
		List<ValuesForSumUp> valueList = new ArrayList<>();

		for (int chapterId : audit.getSelectedChaptersIdList()) {
			Chapter chapter = DaoFactory.getChapterDao().getChapterByID(chapterId);
			int answeredQuestionsInChapter = getNumberOfAnsweredQuestionsInChapter(audit, chapterId);
			int numberOfQuestionsInChapter = chapter.getListOfQuestions().size();
			int numberOfFailedQuestionsInChapter = getNumberOfFailedQuestionsInChapter(audit, chapterId);

			ValuesForSumUp values = new ValuesForSumUp(chapterId, answeredQuestionsInChapter,
					numberOfQuestionsInChapter, numberOfFailedQuestionsInChapter);
			valueList.add(values);
		}
		Collections.sort(valueList, (up, up1) -> up.getChapterID().compareTo(up1.getChapterID()));

		return valueList;
	}

	/**
	 * Returns one entry per chapter of the audit's template, in template order, so unselected
	 * chapters still appear with score 0 and the flag false. Each selected chapter's percentage
	 * comes from countResultForChapter. The evaluations for that chapter are loaded twice, once
	 * for the score and once for the maximum.
	 */
	public static List<ValuesForGraph> getValuesForGraphForAudit(String auditID) {

		Audit audit = DaoFactory.getAuditDao().getAuditByID(auditID);
		Template template = DaoFactory.getTemplateDao()
		                              .getTemplateByIdAndVersion(audit.getAuditTypeId(),
		                                      audit.getTemplateVersion());

		List<ValuesForGraph> valuesForGraphList = new ArrayList<>();

		for (Chapter chapter : template.getListOFChapters()) {
			int chapterID = chapter.getChapterID();

			if (audit.getSelectedChaptersIdList().contains(chapterID)) {
				float chapterScore = countResultForChapter(getChapterScore(auditID, chapterID),
						getChapterMaxPossibleScore(auditID, chapterID));
				ValuesForGraph valuesForGraph = new ValuesForGraph(chapterScore,
						chapter.getChapterID(), true);

				valuesForGraphList.add(valuesForGraph);
			} else {
				ValuesForGraph valuesForGraph = new ValuesForGraph(0, chapterID, false);
				valuesForGraphList.add(valuesForGraph);
			}
		}

		return valuesForGraphList;
	}

	/**
	 * Sums the scores of all evaluations for the chapter, leaving out null and -1 scores; for
	 * example scores 2, -1, null and 3 give 5.
	 */
	private static int getChapterScore(String auditId, int chapterId) {

		List<QuestionEvaluation> evaluationsForChapterInAudit = DaoFactory.getQuestionEvaluationDao()
		                                                                  .getQuestionsEvaluationsForChapterInAudit(
				                                                                  auditId, chapterId);

		int chapterScore = 0;
		for (QuestionEvaluation evaluation : evaluationsForChapterInAudit) {

			if (evaluation.getScore() != null && evaluation.getScore() != -1) {
				chapterScore += evaluation.getScore();
			}
		}

		return chapterScore;
	}

	private static int getChapterMaxPossibleScore(String auditId, int chapterId) {

		List<QuestionEvaluation> evaluationsForChapterInAudit = DaoFactory.getQuestionEvaluationDao()
		                                                                  .getQuestionsEvaluationsForChapterInAudit(
				                                                                  auditId, chapterId);

		int maxChapterScore = 0;
		for (QuestionEvaluation evaluation : evaluationsForChapterInAudit) {

			Question question = DaoFactory.getQuestionDao()
			                              .getQuestionByID(evaluation.getQuestionID());

			// Uses the same null and -1 filter as getChapterScore, so the maximum covers exactly
			// the evaluations summed there and the percentage stays within that scored subset.
			if (evaluation.getScore() != null && evaluation.getScore() != -1) {
				maxChapterScore += getQuestionMaxScore(question.getListOfAnswers());
			}
		}

		return maxChapterScore;
	}

	/**
	 * Returns the highest answerScore by sorting ascending and taking the last element, so answers
	 * scored 0, 1 and 3 give 3. The sort reorders the caller's list in place. The list needs at
	 * least one answer, because get(size - 1) on an empty list throws.
	 */
	private static int getQuestionMaxScore(List<Answer> answerList) {

		Collections.sort(answerList, (answer, t1) -> answer.getAnswerScore() -
				t1.getAnswerScore());

		return answerList.get(answerList.size() - 1).getAnswerScore();

	}

	private static int getNumberOfAnsweredQuestionsInChapter(Audit audit, int chapterId) {
		return DaoFactory.getQuestionEvaluationDao()
		                 .getNumberOfAnsweredQuestionsForChapterInAudit(audit.getUuid(), chapterId);
	}

	private static int getNumberOfFailedQuestionsInChapter(Audit audit, int chapterId) {
		return DaoFactory.getQuestionEvaluationDao()
		                 .getFailedQuestionsForChapterInAudit(audit.getUuid(), chapterId).size();
	}

	/**
	 * Counts stopping-parameter questions over the selected chapters of the audit's template, then
	 * takes audit-wide counts of stopping-parameter evaluations and of failed ones. The three
	 * counts go into the result as decimal strings, so 4, 2 and 1 become "4", "2" and "1".
	 */
	public static StoppingParameterValues generateStoppingParametersForAudit(Audit audit) {
		long countOfStoppingParameterQuestions = 0;

		Template template = DaoFactory.getTemplateDao()
		                              .getTemplateByIdAndVersion(audit.getAuditTypeId(),
		                                      audit.getTemplateVersion());

		for (Chapter chapter : template.getListOFChapters()) {
			int chapterId = chapter.getChapterID();
			if (audit.getSelectedChaptersIdList().contains(chapterId)) {
				countOfStoppingParameterQuestions += DaoFactory.getQuestionDao()
				                                               .countHowManyStoppingParameterQuestionsAreInsideChapter(
						                                               chapterId);
			}
		}

		long countOfSelectedStoppingParameters = DaoFactory.getQuestionEvaluationDao()
		                                                   .getCountOfStoppingParameterQuestionsForAudit(
				                                                   audit.getUuid());

		long countOfFailedStoppingParameters = DaoFactory.getQuestionEvaluationDao()
		                                                 .getCountOfStoppingParameterFailedQuestionsForAudit(
				                                                 audit.getUuid());

		return new StoppingParameterValues(String.valueOf(countOfStoppingParameterQuestions),
				String.valueOf(countOfSelectedStoppingParameters),
				String.valueOf(countOfFailedStoppingParameters));
	}

	/**
	 * The call is enqueued and returns at once. Its result arrives only as an
	 * AuditPDFDownloadedEvent carrying the saved file path and the DTO's type, or as an
	 * AuditPDFNotDownloadedEvent after an unsuccessful response, a missing body, an IOException or
	 * a network failure.
	 */
	public static void downloadAuditResultPDFFile(AuditResultPDFDto auditDto) {
		App.get()
		   .api()
		   .downloadAuditResultPDF(auditDto)
		   .enqueue(new Callback<ResponseBody>() {
			   @Override
			   public void onResponse(Call<ResponseBody> call,
			                          Response<ResponseBody> response) {
				   if (response.isSuccessful() && response.body() != null) {
					   // The body is written to disk on a new thread rather than inside the
					   // Retrofit callback, which on Android runs on the main thread.
					   new Thread() {
						   @Override
						   public void run() {
							   super.run();
							   Log.i(TAG, "Downloaded audit pdf: ");
							   try {
								   String filePath = ImageUtils.savePDFOnDisk(response.body());
								   EventManager.publishEvent("",
										   new AuditPDFDownloadedEvent(filePath,
												   auditDto.getType()));
							   } catch (IOException e) {
								   Log.e(TAG, e.getMessage());
								   EventManager.publishEvent("", new AuditPDFNotDownloadedEvent());
							   }
						   }
					   }.start();

				   } else {
					   Log.e(TAG, "Error while downloading audit pdf = " + response.message());
					   EventManager.publishEvent("", new AuditPDFNotDownloadedEvent());
				   }
			   }

			   @Override
			   public void onFailure(Call<ResponseBody> call, Throwable t) {
				   Log.e(TAG, t.toString());
				   EventManager.publishEvent(TAG, new AuditPDFNotDownloadedEvent());
			   }
		   });
	}

	/**
	 * Turns score and maximum into a percentage, so 7 of 10 gives 70.0. A maximum of 0 is treated
	 * as 1, so a chapter with no counted evaluations yields 0.0 instead of NaN.
	 */
	private static float countResultForChapter(int chapterScore, int maxPossibleChapterScore) {
		return chapterScore / (float) (maxPossibleChapterScore == 0 ? 1 :
				maxPossibleChapterScore) * 100;
	}

}
