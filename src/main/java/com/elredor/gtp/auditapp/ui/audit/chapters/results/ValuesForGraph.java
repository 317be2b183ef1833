/*
 * One chapter's point on the results radar chart: result is plotted against a 0 to 100 axis and
 * rounded for its label, and selected decides whether that chapter's axis label is shown or left
 * empty.
 */
package com.elredor.gtp.auditapp.ui.audit.chapters.results;

public class ValuesForGraph {

    private float result;
    private int chapterID;
    private boolean selected;

    public ValuesForGraph(float result, int chapterID, boolean selected) {
        this.result = result;
        this.chapterID = chapterID;
        this.selected = selected;
    }

    public float getResult() {
        return result;
    }

    public void setResult(float result) {
        this.result = result;
    }

    public int getChapterID() {
        return chapterID;
    }

    public void setChapterID(int chapterID) {
        this.chapterID = chapterID;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
