/*
 * Supplies one page per question in the chapter, with the count taken from the chapter's question
 * list. Each page is built from its position by QuestionChildFragment.newInstance, which maps that
 * position to a question ID.
 */
package com.elredor.gtp.auditapp.ui.audit.chapters.questions.question;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.elredor.gtp.auditapp.data.database.base.model.template.Chapter;

public class QuestionPagerAdapter extends FragmentStatePagerAdapter {

    private Chapter chapter;
    private String auditID;

    public QuestionPagerAdapter(FragmentManager fm, String auditID, Chapter chapter) {
        super(fm);
        this.chapter = chapter;
        this.auditID = auditID;
    }

    @Override
    public Fragment getItem(int position) {
        // Page position 0 becomes the question whose order is 1 within this chapter.
        return QuestionChildFragment.newInstance(auditID, chapter.getChapterID(), position);
    }

    @Override
    public int getCount() {
        return chapter.getListOfQuestions().size();
    }
}
