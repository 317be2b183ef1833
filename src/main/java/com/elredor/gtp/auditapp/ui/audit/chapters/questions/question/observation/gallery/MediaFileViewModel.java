/*
 * Holds a media file name together with a selected flag, both changeable through plain setters;
 * nothing is checked, so the name may be null.
 */
package com.elredor.gtp.auditapp.ui.audit.chapters.questions.question.observation.gallery;

public class MediaFileViewModel {

  private String mediaFileName;
  private boolean selected;

  public MediaFileViewModel(String mediaFileName, boolean selected) {
    this.mediaFileName = mediaFileName;
    this.selected = selected;
  }

  public String getMediaFileName() {
    return mediaFileName;
  }

  public void setMediaFileName(String mediaFileName) {
    this.mediaFileName = mediaFileName;
  }

  public boolean isSelected() {
    return selected;
  }

  public void setSelected(boolean selected) {
    this.selected = selected;
  }
}
