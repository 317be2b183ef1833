/*
 * Resolves an inflated layout's root view to the binding object for that layout, and converts
 * between layout-tag strings, layout resource ids and binding-variable names. The process starts
 * when a layout resource id is turned into a small local number (1 to 36) through
 * INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder then switches on that number and compares the root
 * view's tag against the expected tag strings to choose the binding class. getLayoutId runs the
 * other way, from a tag string to a resource id through InnerLayoutIdLookup. convertBrIdToString
 * reads InnerBrLookup, and collectDependencies adds one more mapper for the data binding framework
 * to consult as well.
 */
package com.elredor.gtp.auditapp;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.elredor.gtp.auditapp.databinding.ActivityAuditBindingImpl;
import com.elredor.gtp.auditapp.databinding.ActivityAuditUploadToBackendBindingImpl;
import com.elredor.gtp.auditapp.databinding.ActivityGalleryBindingImpl;
import com.elredor.gtp.auditapp.databinding.ActivityMainBindingImpl;
import com.elredor.gtp.auditapp.databinding.AppBarMainBindingImpl;
import com.elredor.gtp.auditapp.databinding.ChildFragmentQuestionBindingImpl;
import com.elredor.gtp.auditapp.databinding.ChildFragmentQuestionListBindingImpl;
import com.elredor.gtp.auditapp.databinding.ExplanationTextBindingImpl;
import com.elredor.gtp.auditapp.databinding.FragmentAttendeesAuditBindingImpl;
import com.elredor.gtp.auditapp.databinding.FragmentChapterListBindingImpl;
import com.elredor.gtp.auditapp.databinding.FragmentDialogNotesBindingImpl;
import com.elredor.gtp.auditapp.databinding.FragmentFailedQuestionListBindingImpl;
import com.elredor.gtp.auditapp.databinding.FragmentMyArchivedAuditListBindingImpl;
import com.elredor.gtp.auditapp.databinding.FragmentMyArchivedAuditListBindingW600dpImpl;
import com.elredor.gtp.auditapp.databinding.FragmentMyAuditsListBindingImpl;
import com.elredor.gtp.auditapp.databinding.FragmentMyAuditsListBindingW600dpImpl;
import com.elredor.gtp.auditapp.databinding.FragmentObservationBindingImpl;
import com.elredor.gtp.auditapp.databinding.FragmentQuestionListBindingImpl;
import com.elredor.gtp.auditapp.databinding.FragmentResultsBindingImpl;
import com.elredor.gtp.auditapp.databinding.FragmentSelectChapterListBindingImpl;
import com.elredor.gtp.auditapp.databinding.FragmentSiteSetUpAuditBindingImpl;
import com.elredor.gtp.auditapp.databinding.FragmentStopParameterQuestionListBindingImpl;
import com.elredor.gtp.auditapp.databinding.FragmentTemplateListBindingImpl;
import com.elredor.gtp.auditapp.databinding.FragmentViewPagerBindingImpl;
import com.elredor.gtp.auditapp.databinding.ItemArchivedAuditBindingImpl;
import com.elredor.gtp.auditapp.databinding.ItemArchivedAuditBindingW600dpImpl;
import com.elredor.gtp.auditapp.databinding.ItemAttachmentBindingImpl;
import com.elredor.gtp.auditapp.databinding.ItemAttendeeBindingImpl;
import com.elredor.gtp.auditapp.databinding.ItemAuditBindingImpl;
import com.elredor.gtp.auditapp.databinding.ItemAuditBindingW600dpImpl;
import com.elredor.gtp.auditapp.databinding.ItemChapterBindingImpl;
import com.elredor.gtp.auditapp.databinding.ItemFailedQuestionBindingImpl;
import com.elredor.gtp.auditapp.databinding.ItemGalleryBindingImpl;
import com.elredor.gtp.auditapp.databinding.ItemQuestionBindingImpl;
import com.elredor.gtp.auditapp.databinding.ItemSelectChapterBindingImpl;
import com.elredor.gtp.auditapp.databinding.ItemStopQuestionBindingImpl;
import com.elredor.gtp.auditapp.databinding.ItemTemplateBindingImpl;
import com.elredor.gtp.auditapp.databinding.NavHeaderMainBindingImpl;
import com.elredor.gtp.auditapp.databinding.PopUpBindingImpl;
import com.elredor.gtp.auditapp.databinding.ProgressBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each mapping table is filled once, in a static initializer, and is only read after that. Adding
 * a layout means changing four places together: a new local constant, a lookup entry, a switch
 * case, and an InnerLayoutIdLookup entry for each tag variant.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * These local numbers start at 1, not 0. SparseIntArray.get returns 0 for a key it does not
   * hold, so 0 can mean "not a layout of this module" and getDataBinder can test for it with > 0.
   * The numbers are also the case labels in the switch, so each one must stay unique.
   */
  private static final int LAYOUT_ACTIVITYAUDIT = 1;
  private static final int LAYOUT_ACTIVITYAUDITUPLOADTOBACKEND = 2;
  private static final int LAYOUT_ACTIVITYGALLERY = 3;
  private static final int LAYOUT_ACTIVITYMAIN = 4;
  private static final int LAYOUT_APPBARMAIN = 5;
  private static final int LAYOUT_CHILDFRAGMENTQUESTION = 6;
  private static final int LAYOUT_CHILDFRAGMENTQUESTIONLIST = 7;
  private static final int LAYOUT_EXPLANATIONTEXT = 8;
  private static final int LAYOUT_FRAGMENTATTENDEESAUDIT = 9;
  private static final int LAYOUT_FRAGMENTCHAPTERLIST = 10;
  private static final int LAYOUT_FRAGMENTDIALOGNOTES = 11;
  private static final int LAYOUT_FRAGMENTFAILEDQUESTIONLIST = 12;
  private static final int LAYOUT_FRAGMENTMYARCHIVEDAUDITLIST = 13;
  private static final int LAYOUT_FRAGMENTMYAUDITSLIST = 14;
  private static final int LAYOUT_FRAGMENTOBSERVATION = 15;
  private static final int LAYOUT_FRAGMENTQUESTIONLIST = 16;
  private static final int LAYOUT_FRAGMENTRESULTS = 17;
  private static final int LAYOUT_FRAGMENTSELECTCHAPTERLIST = 18;
  private static final int LAYOUT_FRAGMENTSITESETUPAUDIT = 19;
  private static final int LAYOUT_FRAGMENTSTOPPARAMETERQUESTIONLIST = 20;
  private static final int LAYOUT_FRAGMENTTEMPLATELIST = 21;
  private static final int LAYOUT_FRAGMENTVIEWPAGER = 22;
  private static final int LAYOUT_ITEMARCHIVEDAUDIT = 23;
  private static final int LAYOUT_ITEMATTACHMENT = 24;
  private static final int LAYOUT_ITEMATTENDEE = 25;
  private static final int LAYOUT_ITEMAUDIT = 26;
  private static final int LAYOUT_ITEMCHAPTER = 27;
  private static final int LAYOUT_ITEMFAILEDQUESTION = 28;
  private static final int LAYOUT_ITEMGALLERY = 29;
  private static final int LAYOUT_ITEMQUESTION = 30;
  private static final int LAYOUT_ITEMSELECTCHAPTER = 31;
  private static final int LAYOUT_ITEMSTOPQUESTION = 32;
  private static final int LAYOUT_ITEMTEMPLATE = 33;
  private static final int LAYOUT_NAVHEADERMAIN = 34;
  private static final int LAYOUT_POPUP = 35;
  private static final int LAYOUT_PROGRESS = 36;
  /**
   * Maps R.layout resource ids to the local numbers above. The capacity of 36 matches the 36
   * entries put in the static block below, so the array never has to grow while it is filled.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(36);
  static {
    // A layout that has a wide-screen variant still gets only one entry here, because both
    // variants share one R.layout id. The switch tells them apart later by the view tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elredor.gtp.auditapp.R.layout.activity_audit, LAYOUT_ACTIVITYAUDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elredor.gtp.auditapp.R.layout.activity_audit_upload_to_backend, LAYOUT_ACTIVITYAUDITUPLOADTOBACKEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elredor.gtp.auditapp.R.layout.activity_gallery, LAYOUT_ACTIVITYGALLERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elredor.gtp.auditapp.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elredor.gtp.auditapp.R.layout.app_bar_main, LAYOUT_APPBARMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elredor.gtp.auditapp.R.layout.child_fragment_question, LAYOUT_CHILDFRAGMENTQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elredor.gtp.auditapp.R.layout.child_fragment_question_list, LAYOUT_CHILDFRAGMENTQUESTIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elredor.gtp.auditapp.R.layout.explanation_text, LAYOUT_EXPLANATIONTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elredor.gtp.auditapp.R.layout.fragment_attendees_audit, LAYOUT_FRAGMENTATTENDEESAUDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elredor.gtp.auditapp.R.layout.fragment_chapter_list, LAYOUT_FRAGMENTCHAPTERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elredor.gtp.auditapp.R.layout.fragment_dialog_notes, LAYOUT_FRAGMENTDIALOGNOTES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elredor.gtp.auditapp.R.layout.fragment_failed_question_list, LAYOUT_FRAGMENTFAILEDQUESTIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elredor.gtp.auditapp.R.layout.fragment_my_archived_audit_list, LAYOUT_FRAGMENTMYARCHIVEDAUDITLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elredor.gtp.auditapp.R.layout.fragment_my_audits_list, LAYOUT_FRAGMENTMYAUDITSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elredor.gtp.auditapp.R.layout.fragment_observation, LAYOUT_FRAGMENTOBSERVATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elredor.gtp.auditapp.R.layout.fragment_question_list, LAYOUT_FRAGMENTQUESTIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elredor.gtp.auditapp.R.layout.fragment_results, LAYOUT_FRAGMENTRESULTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elredor.gtp.auditapp.R.layout.fragment_select_chapter_list, LAYOUT_FRAGMENTSELECTCHAPTERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elredor.gtp.auditapp.R.layout.fragment_site_set_up_audit, LAYOUT_FRAGMENTSITESETUPAUDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elredor.gtp.auditapp.R.layout.fragment_stop_parameter_question_list, LAYOUT_FRAGMENTSTOPPARAMETERQUESTIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elredor.gtp.auditapp.R.layout.fragment_template_list, LAYOUT_FRAGMENTTEMPLATELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elredor.gtp.auditapp.R.layout.fragment_view_pager, LAYOUT_FRAGMENTVIEWPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elredor.gtp.auditapp.R.layout.item_archived_audit, LAYOUT_ITEMARCHIVEDAUDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elredor.gtp.auditapp.R.layout.item_attachment, LAYOUT_ITEMATTACHMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elredor.gtp.auditapp.R.layout.item_attendee, LAYOUT_ITEMATTENDEE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elredor.gtp.auditapp.R.layout.item_audit, LAYOUT_ITEMAUDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elredor.gtp.auditapp.R.layout.item_chapter, LAYOUT_ITEMCHAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elredor.gtp.auditapp.R.layout.item_failed_question, LAYOUT_ITEMFAILEDQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elredor.gtp.auditapp.R.layout.item_gallery, LAYOUT_ITEMGALLERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elredor.gtp.auditapp.R.layout.item_question, LAYOUT_ITEMQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elredor.gtp.auditapp.R.layout.item_select_chapter, LAYOUT_ITEMSELECTCHAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elredor.gtp.auditapp.R.layout.item_stop_question, LAYOUT_ITEMSTOPQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elredor.gtp.auditapp.R.layout.item_template, LAYOUT_ITEMTEMPLATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elredor.gtp.auditapp.R.layout.nav_header_main, LAYOUT_NAVHEADERMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elredor.gtp.auditapp.R.layout.pop_up, LAYOUT_POPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elredor.gtp.auditapp.R.layout.progress, LAYOUT_PROGRESS);
  }
  /**
   * Builds the binding for a single root view. It returns null when layoutId is not one of this
   * module's layouts, so the caller can try the mappers from collectDependencies instead. It
   * throws when the layout is known but the view carries no tag or the wrong tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Turns the platform resource id into a local number from 1 to 36. Any id not registered in
    // the static block gives 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A known layout is the only case that needs a tag. Unknown ids skip the tag check entirely
    // and reach the final return null, so a view from another module is never rejected here. If
    // layoutId is known and view is null, the getTag call below throws NullPointerException.
    if(localizedLayoutId > 0) {
      // The tag on the root view records which layout folder and file the view was inflated from.
      // It is the only way to tell apart layouts that share a resource id.
      final Object tag = view.getTag();
      // A known layout whose root has no tag cannot be matched to a binding class, so this fails
      // at once with a RuntimeException instead of returning null. A null here means the view did
      // not come from a layout prepared for binding.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case tests its expected tag strings in turn and throws IllegalArgumentException,
      // with the received tag in the message, if none of them match. So a known layout either gets
      // a binding or fails; it never falls through to return null.
      switch(localizedLayoutId) {
        // In a single-variant case like this one, the only accepted tag is the "layout/" folder
        // prefix, then the file name, then "_0".
        case  LAYOUT_ACTIVITYAUDIT: {
          // The tag goes on the argument side of equals, so a tag that is not a String just fails
          // to match and reaches the throw below. No ClassCastException is raised.
          if ("layout/activity_audit_0".equals(tag)) {
            return new ActivityAuditBindingImpl(component, view);
          }
          // A view with the right layout id but a tag from another layout ends up here. The
          // message includes the tag that was received, to show what was actually passed in.
          throw new IllegalArgumentException("The tag for activity_audit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAUDITUPLOADTOBACKEND: {
          if ("layout/activity_audit_upload_to_backend_0".equals(tag)) {
            return new ActivityAuditUploadToBackendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_audit_upload_to_backend is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGALLERY: {
          if ("layout/activity_gallery_0".equals(tag)) {
            return new ActivityGalleryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_gallery is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_APPBARMAIN: {
          if ("layout/app_bar_main_0".equals(tag)) {
            return new AppBarMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_bar_main is invalid. Received: " + tag);
        }
        case  LAYOUT_CHILDFRAGMENTQUESTION: {
          if ("layout/child_fragment_question_0".equals(tag)) {
            return new ChildFragmentQuestionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for child_fragment_question is invalid. Received: " + tag);
        }
        case  LAYOUT_CHILDFRAGMENTQUESTIONLIST: {
          if ("layout/child_fragment_question_list_0".equals(tag)) {
            return new ChildFragmentQuestionListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for child_fragment_question_list is invalid. Received: " + tag);
        }
        case  LAYOUT_EXPLANATIONTEXT: {
          if ("layout/explanation_text_0".equals(tag)) {
            return new ExplanationTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for explanation_text is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTATTENDEESAUDIT: {
          if ("layout/fragment_attendees_audit_0".equals(tag)) {
            return new FragmentAttendeesAuditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_attendees_audit is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHAPTERLIST: {
          if ("layout/fragment_chapter_list_0".equals(tag)) {
            return new FragmentChapterListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_chapter_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIALOGNOTES: {
          if ("layout/fragment_dialog_notes_0".equals(tag)) {
            return new FragmentDialogNotesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_notes is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFAILEDQUESTIONLIST: {
          if ("layout/fragment_failed_question_list_0".equals(tag)) {
            return new FragmentFailedQuestionListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_failed_question_list is invalid. Received: " + tag);
        }
        // This case and the fragment_my_audits_list, item_archived_audit and item_audit cases have
        // two accepted tags: one for the default layout folder and one for "layout-w600dp". Each
        // tag picks its own binding class for the same layout id.
        case  LAYOUT_FRAGMENTMYARCHIVEDAUDITLIST: {
          if ("layout/fragment_my_archived_audit_list_0".equals(tag)) {
            return new FragmentMyArchivedAuditListBindingImpl(component, view);
          }
          // The wide-layout tag builds the W600dp binding class. Which file was inflated, and so
          // which tag the view carries, depends on the device configuration, not on this code.
          if ("layout-w600dp/fragment_my_archived_audit_list_0".equals(tag)) {
            return new FragmentMyArchivedAuditListBindingW600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_archived_audit_list is invalid. Received: " + tag);
        }
        // Worked example: a view inflated from the wide fragment_my_audits_list carries the tag
        // "layout-w600dp/fragment_my_audits_list_0". The lookup gives 14 and lands on this case.
        // The first equals fails and the second one matches, so the result is
        // FragmentMyAuditsListBindingW600dpImpl.
        case  LAYOUT_FRAGMENTMYAUDITSLIST: {
          if ("layout/fragment_my_audits_list_0".equals(tag)) {
            return new FragmentMyAuditsListBindingImpl(component, view);
          }
          if ("layout-w600dp/fragment_my_audits_list_0".equals(tag)) {
            return new FragmentMyAuditsListBindingW600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_audits_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOBSERVATION: {
          if ("layout/fragment_observation_0".equals(tag)) {
            return new FragmentObservationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_observation is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTQUESTIONLIST: {
          if ("layout/fragment_question_list_0".equals(tag)) {
            return new FragmentQuestionListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_question_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRESULTS: {
          if ("layout/fragment_results_0".equals(tag)) {
            return new FragmentResultsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_results is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSELECTCHAPTERLIST: {
          if ("layout/fragment_select_chapter_list_0".equals(tag)) {
            return new FragmentSelectChapterListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_select_chapter_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSITESETUPAUDIT: {
          if ("layout/fragment_site_set_up_audit_0".equals(tag)) {
            return new FragmentSiteSetUpAuditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_site_set_up_audit is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTOPPARAMETERQUESTIONLIST: {
          if ("layout/fragment_stop_parameter_question_list_0".equals(tag)) {
            return new FragmentStopParameterQuestionListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_stop_parameter_question_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTEMPLATELIST: {
          if ("layout/fragment_template_list_0".equals(tag)) {
            return new FragmentTemplateListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_template_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIEWPAGER: {
          if ("layout/fragment_view_pager_0".equals(tag)) {
            return new FragmentViewPagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_view_pager is invalid. Received: " + tag);
        }
        // Here the wide variant is tested before the default one, in the reverse order of the
        // other two-variant cases. The two tags can never both match, so the order does not change
        // the result.
        case  LAYOUT_ITEMARCHIVEDAUDIT: {
          if ("layout-w600dp/item_archived_audit_0".equals(tag)) {
            return new ItemArchivedAuditBindingW600dpImpl(component, view);
          }
          if ("layout/item_archived_audit_0".equals(tag)) {
            return new ItemArchivedAuditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_archived_audit is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMATTACHMENT: {
          if ("layout/item_attachment_0".equals(tag)) {
            return new ItemAttachmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_attachment is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMATTENDEE: {
          if ("layout/item_attendee_0".equals(tag)) {
            return new ItemAttendeeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_attendee is invalid. Received: " + tag);
        }
        // item_audit accepts both variant tags, so a plain tag builds ItemAuditBindingImpl and a
        // wide tag builds ItemAuditBindingW600dpImpl.
        case  LAYOUT_ITEMAUDIT: {
          if ("layout/item_audit_0".equals(tag)) {
            return new ItemAuditBindingImpl(component, view);
          }
          if ("layout-w600dp/item_audit_0".equals(tag)) {
            return new ItemAuditBindingW600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_audit is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHAPTER: {
          if ("layout/item_chapter_0".equals(tag)) {
            return new ItemChapterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chapter is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFAILEDQUESTION: {
          if ("layout/item_failed_question_0".equals(tag)) {
            return new ItemFailedQuestionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_failed_question is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGALLERY: {
          if ("layout/item_gallery_0".equals(tag)) {
            return new ItemGalleryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_gallery is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMQUESTION: {
          if ("layout/item_question_0".equals(tag)) {
            return new ItemQuestionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_question is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSELECTCHAPTER: {
          if ("layout/item_select_chapter_0".equals(tag)) {
            return new ItemSelectChapterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_select_chapter is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTOPQUESTION: {
          if ("layout/item_stop_question_0".equals(tag)) {
            return new ItemStopQuestionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_stop_question is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTEMPLATE: {
          if ("layout/item_template_0".equals(tag)) {
            return new ItemTemplateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_template is invalid. Received: " + tag);
        }
        case  LAYOUT_NAVHEADERMAIN: {
          if ("layout/nav_header_main_0".equals(tag)) {
            return new NavHeaderMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nav_header_main is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUP: {
          if ("layout/pop_up_0".equals(tag)) {
            return new PopUpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_up is invalid. Received: " + tag);
        }
        case  LAYOUT_PROGRESS: {
          if ("layout/progress_0".equals(tag)) {
            return new ProgressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for progress is invalid. Received: " + tag);
        }
      }
    }
    // This line is reached only when layoutId was not in INTERNAL_LAYOUT_ID_LOOKUP. Every known
    // local number has a case that either returns or throws.
    return null;
  }

  /**
   * Overload for a layout whose content has several root views. Every path through it returns
   * null, so none of this module's layouts is ever bound from more than one root. A missing tag on
   * the first view still throws for a known layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read, so there is no
    // NullPointerException or ArrayIndexOutOfBoundsException on empty input.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same 0-means-unknown lookup as the single-view overload.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is checked. The other views in the array are not inspected.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Reached for unknown layouts, and for known ones whose first view has a tag, because no
    // binding class is built from a view array here.
    return null;
  }

  /**
   * Turns a tag string such as "layout/progress_0" into the matching R.layout id. It returns 0 for
   * a null tag or a tag that is not in the table. Both variant tags of a layout give the same id,
   * so the result alone cannot tell which folder was used.
   */
  @Override
  public int getLayoutId(String tag) {
    // The null check runs first and returns 0 without touching the map. A null key would simply
    // miss the map anyway, so this just gives the miss an explicit path.
    if (tag == null) {
      return 0;
    }
    // The result is boxed because HashMap returns null for a missing key. Unboxing that null
    // directly would throw, which is why the next line tests it first.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a local binding-variable number into its name through InnerBrLookup. For any number
   * other than 0, SparseArray.get returns null, and that null is passed straight back to the
   * caller.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The only registered entry maps 0 to "_all", so convertBrIdToString(0) is "_all" and
    // convertBrIdToString(1) is null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists further mappers for the data binding framework to consult as well. Since getDataBinder
   * returns null for layouts outside this module, the mapper added here gets a chance at those
   * layouts.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Exactly one dependency is added, the mapper from the base adapters library. A new instance
    // is created on every call, and the list capacity of 1 fits that single entry.
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * The name table sits in its own nested class, so its static block runs only the first time
   * convertBrIdToString reads sKeys, not when the outer class loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);
    static {
      // 0 is the only key stored, even though the capacity is 2. Every other local id falls back
      // to SparseArray's default of null.
      sKeys.put(0, "_all");
    }
  }

  /**
   * The tag table is also nested, so it is filled the first time getLayoutId runs. getDataBinder
   * never touches this class.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The table holds 40 entries: 36 default-folder tags plus 4 "layout-w600dp" tags. HashMap
     * rounds the capacity of 40 up to 64, and with the default load factor of 0.75 it resizes only
     * after 48 entries, so filling it causes no rehash.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(40);
    static {
      // Each key must match, character for character, the string that getDataBinder compares
      // against for the same layout. Otherwise getLayoutId and getDataBinder would disagree about
      // which tags are valid.
      sKeys.put("layout/activity_audit_0", com.elredor.gtp.auditapp.R.layout.activity_audit);
      sKeys.put("layout/activity_audit_upload_to_backend_0", com.elredor.gtp.auditapp.R.layout.activity_audit_upload_to_backend);
      sKeys.put("layout/activity_gallery_0", com.elredor.gtp.auditapp.R.layout.activity_gallery);
      sKeys.put("layout/activity_main_0", com.elredor.gtp.auditapp.R.layout.activity_main);
      sKeys.put("layout/app_bar_main_0", com.elredor.gtp.auditapp.R.layout.app_bar_main);
      sKeys.put("layout/child_fragment_question_0", com.elredor.gtp.auditapp.R.layout.child_fragment_question);
      sKeys.put("layout/child_fragment_question_list_0", com.elredor.gtp.auditapp.R.layout.child_fragment_question_list);
      sKeys.put("layout/explanation_text_0", com.elredor.gtp.auditapp.R.layout.explanation_text);
      sKeys.put("layout/fragment_attendees_audit_0", com.elredor.gtp.auditapp.R.layout.fragment_attendees_audit);
      sKeys.put("layout/fragment_chapter_list_0", com.elredor.gtp.auditapp.R.layout.fragment_chapter_list);
      sKeys.put("layout/fragment_dialog_notes_0", com.elredor.gtp.auditapp.R.layout.fragment_dialog_notes);
      sKeys.put("layout/fragment_failed_question_list_0", com.elredor.gtp.auditapp.R.layout.fragment_failed_question_list);
      // The default and wide tags of fragment_my_archived_audit_list both map to the same resource
      // id. The same holds for fragment_my_audits_list, item_archived_audit and item_audit, so
      // these layouts have two keys each.
      sKeys.put("layout/fragment_my_archived_audit_list_0", com.elredor.gtp.auditapp.R.layout.fragment_my_archived_audit_list);
      sKeys.put("layout-w600dp/fragment_my_archived_audit_list_0", com.elredor.gtp.auditapp.R.layout.fragment_my_archived_audit_list);
      sKeys.put("layout/fragment_my_audits_list_0", com.elredor.gtp.auditapp.R.layout.fragment_my_audits_list);
      sKeys.put("layout-w600dp/fragment_my_audits_list_0", com.elredor.gtp.auditapp.R.layout.fragment_my_audits_list);
      sKeys.put("layout/fragment_observation_0", com.elredor.gtp.auditapp.R.layout.fragment_observation);
      sKeys.put("layout/fragment_question_list_0", com.elredor.gtp.auditapp.R.layout.fragment_question_list);
      sKeys.put("layout/fragment_results_0", com.elredor.gtp.auditapp.R.layout.fragment_results);
      sKeys.put("layout/fragment_select_chapter_list_0", com.elredor.gtp.auditapp.R.layout.fragment_select_chapter_list);
      sKeys.put("layout/fragment_site_set_up_audit_0", com.elredor.gtp.auditapp.R.layout.fragment_site_set_up_audit);
      sKeys.put("layout/fragment_stop_parameter_question_list_0", com.elredor.gtp.auditapp.R.layout.fragment_stop_parameter_question_list);
      sKeys.put("layout/fragment_template_list_0", com.elredor.gtp.auditapp.R.layout.fragment_template_list);
      sKeys.put("layout/fragment_view_pager_0", com.elredor.gtp.auditapp.R.layout.fragment_view_pager);
      // The wide key comes before the default key here, matching the case order in getDataBinder.
      // With distinct keys in a HashMap, the order of puts has no effect on lookups.
      sKeys.put("layout-w600dp/item_archived_audit_0", com.elredor.gtp.auditapp.R.layout.item_archived_audit);
      sKeys.put("layout/item_archived_audit_0", com.elredor.gtp.auditapp.R.layout.item_archived_audit);
      sKeys.put("layout/item_attachment_0", com.elredor.gtp.auditapp.R.layout.item_attachment);
      sKeys.put("layout/item_attendee_0", com.elredor.gtp.auditapp.R.layout.item_attendee);
      sKeys.put("layout/item_audit_0", com.elredor.gtp.auditapp.R.layout.item_audit);
      sKeys.put("layout-w600dp/item_audit_0", com.elredor.gtp.auditapp.R.layout.item_audit);
      sKeys.put("layout/item_chapter_0", com.elredor.gtp.auditapp.R.layout.item_chapter);
      sKeys.put("layout/item_failed_question_0", com.elredor.gtp.auditapp.R.layout.item_failed_question);
      sKeys.put("layout/item_gallery_0", com.elredor.gtp.auditapp.R.layout.item_gallery);
      sKeys.put("layout/item_question_0", com.elredor.gtp.auditapp.R.layout.item_question);
      sKeys.put("layout/item_select_chapter_0", com.elredor.gtp.auditapp.R.layout.item_select_chapter);
      sKeys.put("layout/item_stop_question_0", com.elredor.gtp.auditapp.R.layout.item_stop_question);
      sKeys.put("layout/item_template_0", com.elredor.gtp.auditapp.R.layout.item_template);
      sKeys.put("layout/nav_header_main_0", com.elredor.gtp.auditapp.R.layout.nav_header_main);
      sKeys.put("layout/pop_up_0", com.elredor.gtp.auditapp.R.layout.pop_up);
      sKeys.put("layout/progress_0", com.elredor.gtp.auditapp.R.layout.progress);
    }
  }
}
