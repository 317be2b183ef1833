package com.elredor.gtp.auditapp.ui.audit.chapters;

import com.elredor.gtp.auditapp.data.database.base.model.template.Chapter;

import java.util.Comparator;

/**
 * Orders chapters ascending by their chapter order value.
 */
public class ChaptersComparator implements Comparator<Chapter> {

    @Override
    public int compare(Chapter o1, Chapter o2) {
        return Integer.valueOf(o1.getChapterOrder()).compareTo(o2.getChapterOrder());
    }
}
