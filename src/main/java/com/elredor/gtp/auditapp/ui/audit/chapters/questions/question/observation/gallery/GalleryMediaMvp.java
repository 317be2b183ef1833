/*
 * Lets the gallery presenter tell its view that the media list changed.
 */
package com.elredor.gtp.auditapp.ui.audit.chapters.questions.question.observation.gallery;

import com.elredor.gtp.auditapp.ui.base.MvpView;

public interface GalleryMediaMvp extends MvpView {
    void updateMediaInGalleryList();
}
