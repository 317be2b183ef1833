/*
 * Hosts a swipeable pager over one chapter's questions, opening at a given question. It publishes
 * a close event when the user drags past the last question. onCreate loads the chapter and the
 * starting question from the arguments, and onCreateView builds the adapter and jumps to that
 * question's page. onViewCreated attaches a listener that tracks the scroll state so a forward
 * drag on the last page can be detected.
 */
package com.elredor.gtp.auditapp.ui.audit.chapters.questions.question;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elredor.gtp.auditapp.R;
import com.elredor.gtp.auditapp.data.database.base.model.template.Chapter;
import com.elredor.gtp.auditapp.data.database.base.model.template.Question;
import com.elredor.gtp.auditapp.data.database.factories.DaoFactory;
import com.elredor.gtp.auditapp.data.event.questions.CloseQuestionDetailsEvent;
import com.elredor.gtp.auditapp.data.managers.EventManager;
import com.elredor.gtp.auditapp.databinding.FragmentViewPagerBinding;
import com.elredor.gtp.auditapp.ui.base.BaseFragment;

public class ViewPagerFragment extends BaseFragment {

    private FragmentViewPagerBinding binding;

    private String auditID;
    private Question question;
    private Chapter chapter;
    private int chapterID;

    @NonNull
    public static ViewPagerFragment newInstance(String auditID, int questionID, int chapterID) {
        ViewPagerFragment fragment = new ViewPagerFragment();
        Bundle args = new Bundle();
        // The "Question" and "Chapter" literals must match the keys read in onCreate.
        args.putInt("Question", questionID);
        args.putInt("Chapter", chapterID);
        args.putString(QuestionChildFragment.ARG_AUDIT_ID, auditID);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        chapterID = getArguments().getInt("Chapter");
        chapter = DaoFactory.getChapterDao().getChapterByID(chapterID);
        auditID = getArguments().getString(QuestionChildFragment.ARG_AUDIT_ID);
        question = DaoFactory.getQuestionDao().getQuestionByID(getArguments().getInt("Question"));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.bind(inflater.inflate(R.layout.fragment_view_pager, container, false));

        QuestionPagerAdapter adapter = new QuestionPagerAdapter(getChildFragmentManager(), auditID, chapter);
        binding.viewpager.setAdapter(adapter);
        // Question orders start at one and pages at zero, so order 3 opens page 2.
        binding.viewpager.setCurrentItem(question.getQuestionOrder() - 1);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            // Holds the latest scroll state reported by onPageScrollStateChanged; it starts at
            // zero, which equals SCROLL_STATE_IDLE.
            int state;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Matches only while the user drags on the last page toward a next page. Dragging
                // back gives position last minus one. onPageScrolled fires many times during one
                // drag, so the state is reset to publish the close event once per drag; each
                // callback queries the DAO.
                if (position == getLastQuestionIndexFromChapterID(chapterID) && state == ViewPager.SCROLL_STATE_DRAGGING) {
                    state = ViewPager.SCROLL_STATE_IDLE;
                    EventManager.publishEvent("last question swiped next", new CloseQuestionDetailsEvent());
                }
            }

            // Page changes need no handling; only the scroll callbacks matter here.
            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int newState) {
                // Recording the state lets onPageScrolled tell a user drag apart from the pager
                // settling on a page.
                state = newState;
            }
        });
    }

    /**
     * The last index is the count minus one, so five questions give 4; an empty chapter gives -1,
     * which no page position equals.
     */
    private int getLastQuestionIndexFromChapterID(int chapterID) {
        return DaoFactory.getQuestionDao().getAllQuestionsForChapter(chapterID).size() - 1;
    }

}
