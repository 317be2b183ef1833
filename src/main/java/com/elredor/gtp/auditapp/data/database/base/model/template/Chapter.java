/*
 * Declares a serializable template chapter linked to an audit type by id, with an order value and
 * a name. It holds a list of questions that can be added one at a time or in bulk, or cleared.
 */
package com.elredor.gtp.auditapp.data.database.base.model.template;

import java.io.Serializable;
import java.util.List;

public interface Chapter extends Serializable {
    int getChapterID();

    void setChapterID(final int chapterID);

    int getAuditTypeID();

    void setAuditTypeID(final int auditTypeId);

    int getChapterOrder();

    void setChapterOrder(final int chapterOrder);

    String getChapterName();

    void setChapterName(final String chapterName);

    void addQuestion(final Question question);

    void addQuestions(final List<Question> questions);

    List<Question> getListOfQuestions();

    void clearAllQuestions();
}
