/*
 * Shows one audit question with up to four score buttons and a not-applicable (NA) button. It
 * marks the stored evaluation on load and saves or deletes the chosen answer through the audit DAO
 * each time a button is toggled. One of the two factory methods fills the arguments bundle, and
 * onCreate reads it and loads the question. onCreateView builds the labels and disables every
 * answer button for an archived audit. onViewCreated shows and wires the buttons the question's
 * answers call for, restores the selection and publishes a progress event. The observation and
 * exit buttons only publish events for other code to handle.
 */
package com.elredor.gtp.auditapp.ui.audit.chapters.questions.question;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.elredor.gtp.auditapp.R;
import com.elredor.gtp.auditapp.data.database.base.model.QuestionEvaluation;
import com.elredor.gtp.auditapp.data.database.base.model.template.Answer;
import com.elredor.gtp.auditapp.data.database.base.model.template.Question;
import com.elredor.gtp.auditapp.data.database.factories.DaoFactory;
import com.elredor.gtp.auditapp.data.event.questions.CloseQuestionDetailsEvent;
import com.elredor.gtp.auditapp.data.event.questions.ObservationButtonClickedEvent;
import com.elredor.gtp.auditapp.data.event.questions.ProgressEvent;
import com.elredor.gtp.auditapp.data.managers.EventManager;
import com.elredor.gtp.auditapp.databinding.ChildFragmentQuestionBinding;
import com.elredor.gtp.auditapp.ui.base.BaseFragment;

import io.github.douglasjunior.androidSimpleTooltip.SimpleTooltip;

import java.util.List;

public class QuestionChildFragment extends BaseFragment {

    /**
     * Bundle keys written by the factory methods and read back in onCreate; the "Chapter" key is a
     * literal in both places.
     */
    private static final String ARG_QUESTION = "Question";
    private static final String ARG_FAILED_QUESTION = "Failed Question";
    public static final String ARG_AUDIT_ID = "AuditID";
    private String auditID;
    private int chapterID;
    private boolean failedQuestion;
    private Question question;

    private ChildFragmentQuestionBinding binding;
    /**
     * Indexed by answer score, so score 0 to 3 maps straight to button0 to button3.
     */
    private Button[] buttons;
    private int questionID;


    public QuestionChildFragment() {
    }

    @NonNull
    public static QuestionChildFragment newInstance(String auditID, int chapterID, int position) {
        QuestionChildFragment fragment = new QuestionChildFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_QUESTION, countWhichQuestionIdBasedOnPosition(chapterID, position));
        args.putString(ARG_AUDIT_ID, auditID);
        args.putInt("Chapter", chapterID);
        args.putBoolean(ARG_FAILED_QUESTION, false);
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    public static QuestionChildFragment newInstanceFailedQuestion(int questionID, String auditID, int chapterID) {
        QuestionChildFragment fragment = new QuestionChildFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_QUESTION, questionID);
        args.putString(ARG_AUDIT_ID, auditID);
        args.putInt("Chapter", chapterID);
        args.putBoolean(ARG_FAILED_QUESTION, true);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Pager positions start at zero and question orders at one, so position 2 looks up the
     * question with order 3 in the chapter.
     */
    private static Integer countWhichQuestionIdBasedOnPosition(int chapterID, Integer questionOrder) {
        questionOrder++;
        return DaoFactory.getQuestionDao().getQuestionIDBasedOnOrderInsideChapter(chapterID, questionOrder);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        questionID = getArguments().getInt(ARG_QUESTION);
        auditID = getArguments().getString(ARG_AUDIT_ID);
        chapterID = getArguments().getInt("Chapter");
        failedQuestion = getArguments().getBoolean(ARG_FAILED_QUESTION);

        // onCreateView and onViewCreated both read question, so it must be loaded here before they
        // run.
        question = DaoFactory.getQuestionDao().getQuestionByID(questionID);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.bind(inflater.inflate(R.layout.child_fragment_question, container, false));

        if (failedQuestion) {
            binding.exit.setVisibility(View.GONE);
        }

        if (question.isStoppingParameter()) {
            binding.stoppingParameterQuestion.setVisibility(View.VISIBLE);

            binding.stoppingParameterQuestion.setOnClickListener(v -> new SimpleTooltip.Builder(getActivity())
                    .anchorView(binding.stoppingParameterQuestion)
                    .contentView(R.layout.explanation_text, R.id.explanation_text)
                    .text(getResources().getText(R.string.stopping_parameter))
                    .dismissOnOutsideTouch(true)
                    .dismissOnInsideTouch(false)
                    .showArrow(true)
                    .arrowColor(Color.WHITE)
                    .gravity(Gravity.TOP)
                    .build()
                    .show());
        }

        binding.questionLabel.setText(String.format(getString(R.string.question_label), question.getQuestionOrder()));
        binding.question.setText(question.getQuestion());

        // A button's index equals the score it stands for, which makeAnswerButtonVisible,
        // getAnswer and deselectButtons all rely on.
        buttons = new Button[4];
        buttons[0] = binding.button0;
        buttons[1] = binding.button1;
        buttons[2] = binding.button2;
        buttons[3] = binding.button3;

        // if audit is archived, make the buttons not clickable (NA as well)
        if (DaoFactory.getAuditDao().getAuditByID(auditID).isAuditArchived()) {
            // NA is included so no answer of an archived audit can be changed, though getAnswer
            // still marks the stored one.
            for (Button b : new Button[]{buttons[0], buttons[1], buttons[2], buttons[3], binding.nA}) {
                b.setEnabled(false);
                b.setAlpha(0.5f);
            }
        }

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        List<Answer> answersList = question.getListOfAnswers();
        // Buttons are shown and given listeners first; getAnswer then marks the stored score, and
        // a progress event follows.
        prepareViewForAnswers(answersList);

        getAnswer();
        progress();

        binding.observation.setOnClickListener(view1 -> EventManager.publishEvent("observation clicked", new ObservationButtonClickedEvent(questionID)));
        binding.exit.setOnClickListener(view1 -> EventManager.publishEvent("exit clicked", new CloseQuestionDetailsEvent()));
    }

    /**
     * A missing evaluation or a null score leaves nothing selected, -1 selects NA, and any other
     * score selects that index, e.g. score 2 selects button2.
     */
    private void getAnswer() {
        QuestionEvaluation qe = DaoFactory.getQuestionEvaluationDao().getQuestionEvaluationForQuestionInAudit(auditID, questionID);
        if (qe != null) {
            Integer score = qe.getScore();
            if (score != null) {
                if (score != -1) {
                    buttons[score].setSelected(true);
                } else {
                    binding.nA.setSelected(true);
                }
            }
        }
    }

    /**
     * Answers with a score of zero or more get their own score button; any negative score is
     * handled by the single NA button.
     */
    private void prepareViewForAnswers(List<Answer> answers) {
        setAnswersDescriptions(answers);
        for (final Answer answer : answers) {
            if (answer.getAnswerScore() >= 0) {
                makeAnswerButtonVisible(answer);
            } else {
                makeNAButtonVisible(answer);
            }
        }
    }

    /**
     * For an NA answer scored -1, deselectButtons leaves NA alone and clears all four score
     * buttons, so NA stays the only choice.
     */
    private void makeNAButtonVisible(final Answer answer) {
        binding.nA.setVisibility(View.VISIBLE);
        binding.nA.setOnClickListener(view -> {
            view.setSelected(!view.isSelected());
            deselectButtons(answer.getAnswerScore());
            updateAnswer(answer);
        });
    }

    /**
     * Each answer adds a blank line, then its score or "NA", a space and its description; score 2
     * with description "Good" gives "\n2 Good\n". The panel is shown only if at least one
     * description is non-null.
     */
    private void setAnswersDescriptions(List<Answer> answers) {
        StringBuilder sb = new StringBuilder();
        boolean display = false;
        for (Answer answer : answers) {
            sb.append('\n'); // adding new line
            if (answer.getAnswerScore() == -1) {
                sb.append("NA");
            } else {
                sb.append(answer.getAnswerScore());
            }
            sb.append(' '); // adding white space
            if (answer.getAnswerDescription() != null) {
                sb.append(answer.getAnswerDescription());
                display = true;
            }
            sb.append('\n'); // adding new line
        }
        if (display) {
            binding.answersParameters.setVisibility(View.VISIBLE);
            binding.answersParameters.setText(sb.toString());
        } else {
            binding.answersParameters.setVisibility(View.GONE);
        }
    }

    /**
     * Click order matters: the button toggles itself, deselectButtons clears the others, and
     * updateAnswer reads this button's new state. Clicking an already selected button 1 unselects
     * it and deletes the stored answer.
     */
    private void makeAnswerButtonVisible(final Answer answer) {
        buttons[answer.getAnswerScore()].setVisibility(View.VISIBLE);
        buttons[answer.getAnswerScore()].setOnClickListener(view -> {
            view.setSelected(!view.isSelected());
            deselectButtons(answer.getAnswerScore());
            updateAnswer(answer);
        });
    }

    /**
     * The save-or-delete decision comes from the selected state the click listener just set, so
     * this must run after the toggle; progress is published in both cases.
     */
    private void updateAnswer(Answer answer) {
        if (answer.getAnswerScore() != -1) { // score different than NA
            if (buttons[answer.getAnswerScore()].isSelected()) {
                DaoFactory.getAuditDao().setSelectedAnswer(auditID, chapterID, questionID, answer);
            } else {
                DaoFactory.getAuditDao().deleteSelectedAnswer(auditID, questionID);
            }
        } else { // NA
            if (binding.nA.isSelected()) {
                DaoFactory.getAuditDao().setSelectedAnswer(auditID, chapterID, questionID, answer);
            } else {
                DaoFactory.getAuditDao().deleteSelectedAnswer(auditID, questionID);
            }
        }
        progress();
    }

    /**
     * With 2 kept, NA and buttons 0, 1 and 3 are cleared; with -1 kept, NA stays and all four
     * score buttons are cleared.
     */
    private void deselectButtons(int scoreNotToDeselect) {
        if (scoreNotToDeselect != -1) {
            binding.nA.setSelected(false);
        }
        for (int i = 0; i < buttons.length; i++) {
            if (i != scoreNotToDeselect) {
                buttons[i].setSelected(false);
            }
        }
    }

    /**
     * The event carries no data; it only signals that the saved answers may have changed.
     */
    private void progress() {
        EventManager.publishEvent("progress", new ProgressEvent());
    }
}
