/*
 * Holds the three stopping-parameter figures the results screen shows, all as strings: stop
 * questions in the template, asked questions and the gap. The no-argument constructor leaves them
 * null, and the fragment's String.valueOf would then display the text null.
 */
package com.elredor.gtp.auditapp.ui.audit.chapters.results;

public class StoppingParameterValues {

    private String stopQuestionsInTemplateCount;
    private String askedQuestionsCount;
    /**
     * Shown as is; nothing here computes it from the other two counts.
     */
    private String gap;

    public StoppingParameterValues(String stopQuestionsInTemplateCount, String askedQuestionsCount, String gap) {
        this.stopQuestionsInTemplateCount = stopQuestionsInTemplateCount;
        this.askedQuestionsCount = askedQuestionsCount;
        this.gap = gap;
    }

    public StoppingParameterValues(){

    }

    public String getStopQuestionsInTemplateCount() {
        return stopQuestionsInTemplateCount;
    }

    public void setStopQuestionsInTemplateCount(String stopQuestionsInTemplateCount) {
        this.stopQuestionsInTemplateCount = stopQuestionsInTemplateCount;
    }

    public String getAskedQuestionsCount() {
        return askedQuestionsCount;
    }

    public void setAskedQuestionsCount(String askedQuestionsCount) {
        this.askedQuestionsCount = askedQuestionsCount;
    }

    public String getGap() {
        return gap;
    }

    public void setGap(String gap) {
        this.gap = gap;
    }
}
