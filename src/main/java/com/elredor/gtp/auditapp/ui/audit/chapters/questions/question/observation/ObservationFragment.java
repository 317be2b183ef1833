/*
 * Runs the observation screen for one question of an audit: evidence and gap text, photo and video
 * attachments, a follow-up reminder, and a download of media not yet stored locally. Work is split
 * with ObservationPresenter. The fragment handles permissions, dialogs and activity results and
 * forwards the data, and the presenter calls back through the ObservationMvp methods. Event
 * subscriptions link it to the date picker, attachment deletion, granted permissions and finished
 * downloads. The presenter is created in onCreate and gets its IDs in onCreateView, and both steps
 * happen before any listener can reach it.
 */
package com.elredor.gtp.auditapp.ui.audit.chapters.questions.question.observation;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import com.elredor.gtp.auditapp.App;
import com.elredor.gtp.auditapp.R;
import com.elredor.gtp.auditapp.data.database.base.model.Audit;
import com.elredor.gtp.auditapp.data.database.base.model.Observation;
import com.elredor.gtp.auditapp.data.database.factories.DaoFactory;
import com.elredor.gtp.auditapp.data.event.audit.media.DownloadingMediaForObservationFinishedEvent;
import com.elredor.gtp.auditapp.data.event.permission.PermissionGranted;
import com.elredor.gtp.auditapp.data.event.questions.FollowupDateSetEvent;
import com.elredor.gtp.auditapp.data.event.questions.RemoveAttachmentEvent;
import com.elredor.gtp.auditapp.data.local.Prefs;
import com.elredor.gtp.auditapp.data.managers.EventManager;
import com.elredor.gtp.auditapp.data.managers.MediaManager;
import com.elredor.gtp.auditapp.databinding.FragmentObservationBinding;
import com.elredor.gtp.auditapp.ui.audit.chapters.questions.question.observation.gallery.GalleryMediaActivity;
import com.elredor.gtp.auditapp.ui.base.BaseEventFragment;
import com.elredor.gtp.auditapp.ui.view.SimpleDialog;
import com.elredor.gtp.auditapp.utils.OtherUtils;
import com.elredor.gtp.auditapp.utils.QuickInfo;

import java.io.File;
import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ObservationFragment extends BaseEventFragment implements ObservationMvp, SimpleDialog.SimpleDialogListener {

    private static final String ARG_QUESTION = "Question";
    private static final String TAG = "MessagePostFragment";

    /**
     * Request codes tell apart the activity results in onActivityResult and the PermissionGranted
     * events handled further down.
     */
    public static final int IMAGE_CAPTURE = 1;
    public static final int VIDEO_CAPTURE = 2;
    public static final int PICK_IMAGE = 3;
    public static final int PICK_VIDEO = 4;
    public static final int REQUEST_CAMERA_PERMISSIONS = 5;
    public static final int REQUEST_VIDEO_CAMERA_PERMISSIONS = 6;
    public static final int REQUEST_READ_EXTERNAL_STORAGE = 7;
    public static final int REQUEST_READ_EXTERNAL_STORAGE_VIDEO = 8;
    public static final int REQUEST_CALENDAR = 9;
    public static final int REQUEST_WRITE_EXTERNAL_STORAGE = 10;
    public static final int REQUEST_WRITE_EXTERNAL_STORAGE_EMAIL = 11;
    public static final int PICK_MEDIA_FROM_OWN_GALLERY = 11;

    private FragmentObservationBinding binding;
    private AttachmentsAdapter attachmentsAdapter;
    private ObservationPresenter presenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is created and attached here so it exists before registerEvents or
        // onCreateView use it.
        presenter = new ObservationPresenter();
        presenter.attachView(this);
        setHasOptionsMenu(true);
    }

    @Override
    protected void registerEvents() {
        super.registerEvents();
        // The presenter takes the compressed, copied and downloaded media events.
        EventBus.getDefault().register(presenter);
    }

    @Override
    protected void unregisterEvents() {
        super.unregisterEvents();
        EventBus.getDefault().unregister(presenter);
    }

    /**
     * Packs the audit ID and question ID into the arguments; onCreateView reads them back under
     * the same keys.
     */
    public static ObservationFragment newInstance(String auditID, int questionID) {
        ObservationFragment observationFragment = new ObservationFragment();

        Bundle args = new Bundle();
        args.putInt(ARG_QUESTION, questionID);
        args.putString("AuditID", auditID);
        observationFragment.setArguments(args);
        return observationFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_observation, container, false);
        binding = DataBindingUtil.bind(view);

        // The IDs go to the presenter before the adapter and prepareObservation, so those calls
        // work on this question and audit.
        presenter.setQuestionID(getArguments().getInt(ARG_QUESTION));
        presenter.setAuditID(getArguments().getString("AuditID"));
        // The adapter is built on the presenter's media display list. notifyAdapter refreshes it
        // after the presenter changes that list.
        attachmentsAdapter = new AttachmentsAdapter(presenter.getMediaDisplayList());

        setUpRecycleView();
        presenter.prepareObservation();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Archived audits stay readable, but editing controls are turned off before any listener
        // is attached.
        Audit referencedAudit = DaoFactory.getAuditDao().getAuditByID(presenter.getAuditID());
        if (referencedAudit.isAuditArchived()) {
            disableEditForArchivedAudits();
        }
        binding.addPhoto.setOnClickListener(view1 -> checkDisclaimerConditionAndOpenDialog(DialogType.PHOTO));
        binding.addVideo.setOnClickListener(view1 -> checkDisclaimerConditionAndOpenDialog(DialogType.VIDEO));

        binding.reminder.setOnClickListener(this::showDatePickerDialog);
        binding.submit.setOnClickListener(view1 -> saveObservation());
        OtherUtils.setTintOfProgressBar(binding.progressBar, getActivity(), R.color.volvo_blue_complementary);
        showAndPrepareSyncMediaAction();
    }

    /**
     * Hides submit and dims the other controls to half opacity while disabling them. The
     * sync-media button is left alone, so media can still be downloaded for an archived audit.
     */
    private void disableEditForArchivedAudits() {
        binding.submit.setVisibility(View.GONE);
        binding.addPhoto.setAlpha(0.5f);
        binding.addPhoto.setEnabled(false);
        binding.addVideo.setEnabled(false);
        binding.addVideo.setAlpha(0.5f);
        binding.reminder.setEnabled(false);
        binding.reminder.setAlpha(0.5f);
        binding.evidence.setEnabled(false);
        binding.evidence.setAlpha(0.5f);
        binding.gap.setEnabled(false);
        binding.gap.setAlpha(0.5f);
    }

    private void showAndPrepareSyncMediaAction() {
        // The sync button becomes visible only when a stored observation exists and its audit has
        // a non-null ID. The click listener is attached in every case.
        Observation observationNotOnlyLocal = checkIfObservationIsNotOnlyLocal();
        if (observationNotOnlyLocal != null) {
            binding.syncMedia.setVisibility(View.VISIBLE);
        }

        binding.syncMedia.setOnClickListener(view -> {
            syncMediaIfNeeded();
        });
    }

    /**
     * Counts the missing files again on each call, so a retry only covers what is still absent.
     * For example, with three names of which two have no local data, the progress bar shows, the
     * presenter gets 2, and the fetch starts. With none missing, only a success message appears.
     */
    private void syncMediaIfNeeded() {
        Observation observationNotOnlyLocal = checkIfObservationIsNotOnlyLocal();
        if (observationNotOnlyLocal != null && observationNotOnlyLocal.getMediaFileNameList() != null) {
            int numberOfFilesToDownload = countHowManyFilesToDownload(observationNotOnlyLocal);
            if (numberOfFilesToDownload > 0) {
                showProgressBar();
                presenter.setCountOfFilesToDownload(numberOfFilesToDownload);
                MediaManager.fetchAuditMediaForQuestion(presenter.getAuditID(), observationNotOnlyLocal);
            } else {
                QuickInfo.success(binding.getRoot(), R.string.no_media_files_to_download);
            }
        }
    }

    /**
     * Returns the stored observation only when one exists for this audit and question and the
     * audit's ID is non-null. Otherwise it returns null.
     */
    private Observation checkIfObservationIsNotOnlyLocal() {
        Observation observation = DaoFactory.getObservationDao().getObservationInAuditByIdOfQuestion(presenter.getAuditID(), presenter.getQuestionID());
        Audit audit = DaoFactory.getAuditDao().getAuditByID(presenter.getAuditID());
        if (observation != null && audit.getId() != null) {
            return observation;
        } else {
            return null;
        }
    }

    /**
     * File.length() is 0 for a file that does not exist, so both missing and empty files are
     * counted. Null names are skipped. For example, the list [present, null, missing] gives 1.
     */
    private int countHowManyFilesToDownload(Observation observationNotOnlyLocal) {
        int filesToDownload = 0;
        for (String fileName : observationNotOnlyLocal.getMediaFileNameList()) {
            if (fileName != null) {
                File file = new File(App.get().getFilesDir(), fileName);
                if (file.length() <= 0) {
                    //file doesn't exist
                    filesToDownload++;
                }
            }
        }
        return filesToDownload;
    }

    private void saveObservation() {
        // Hands the current evidence and gap text to the presenter, then leaves the screen through
        // the back action.
        presenter.saveObservation(binding.evidence.getText().toString(), binding.gap.getText().toString());
        getActivity().onBackPressed();
    }

    private void setUpRecycleView() {
        LinearLayoutManager horizontalLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        binding.recyclerViewObservations.setLayoutManager(horizontalLayoutManager);
        binding.recyclerViewObservations.setAdapter(attachmentsAdapter);
    }

    /**
     * When Prefs.runningThisFirstTime returns true for this audit, the legal notice comes first,
     * and the media dialog opens only after OK. Touching outside the notice does not close it.
     */
    private void checkDisclaimerConditionAndOpenDialog(DialogType type) {
        if (Prefs.runningThisFirstTime(presenter.getAuditID())) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.CustomDialogTheme);
            builder.setTitle(R.string.legal_notice_camera_title);
            builder.setMessage(R.string.legal_notice_camera_body);
            builder.setPositiveButton(getString(R.string.ok), (dialogInterface, i) -> {
                dialogInterface.dismiss();
                openMediaDialogBasedOnType(type);
            });

            AlertDialog alert = builder.create();
            alert.setCanceledOnTouchOutside(false);
            alert.show();
        } else {
            openMediaDialogBasedOnType(type);
        }
    }

    private void openMediaDialogBasedOnType(DialogType type) {
        switch (type) {
            case PHOTO:
                openPhotoDialog();
                break;
            case VIDEO:
                openVideoDialog();
                break;
        }
    }

    private void openPhotoDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // The option order fixes the meaning of "which" below: 0 is camera, 1 is device gallery, 2
        // is the chapter gallery.
        CharSequence options[] = new CharSequence[]{getString(R.string.camera), getString(R.string.gallery), getString(R.string.gallery_chapter)};

        builder.setItems(options, (dialog, which) -> {

            if (which == 0) {
                openCamera();
            } else if (which == 1) {
                openGallery();
            } else if (which == 2) {
                //read from chapter gallery
                openGalleryFromChapter(false);
            }
        });
        builder.show();
    }

    /**
     * Opens the app's own gallery for the question's chapter, passing the video flag, chapter ID
     * and audit ID. Chosen files come back as the "mediaList" extra under
     * PICK_MEDIA_FROM_OWN_GALLERY.
     */
    private void openGalleryFromChapter(boolean video) {
        int chapterId = DaoFactory.getQuestionDao().getQuestionByID(presenter.getQuestionID()).getChapterID();
        Intent galleryIntent = new Intent(getActivity(), GalleryMediaActivity.class);
        galleryIntent.putExtra("video", video);
        galleryIntent.putExtra("chapterID", chapterId);
        galleryIntent.putExtra("auditID", presenter.getAuditID());
        startActivityForResult(galleryIntent, PICK_MEDIA_FROM_OWN_GALLERY);
    }

    private void openVideoDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        CharSequence options[] = new CharSequence[]{getString(R.string.camera), getString(R.string.gallery), getString(R.string.gallery_chapter)};

        builder.setItems(options, (dialog, which) -> {
            if (which == 0) {
                openVideoCamera();
            } else if (which == 1) {
                openVideoGallery();
            } else if (which == 2) {
                //read from chapter gallery
                openGalleryFromChapter(true);
            }
        });
        builder.show();
    }

    /**
     * If permission is missing, the request is sent and the method returns. The gallery opens
     * later, when a PermissionGranted event with REQUEST_READ_EXTERNAL_STORAGE calls this method
     * again.
     */
    private void openGallery() {
        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_READ_EXTERNAL_STORAGE);
        } else {
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            // With multiple selection allowed, results can arrive as ClipData rather than a single
            // URI, and onActivityResult handles both.
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            startActivityForResult(Intent.createChooser(intent, "Select Picture"), PICK_IMAGE);
        }
    }

    /**
     * Video picking allows one item, and its URI is turned into a file path in onActivityResult.
     */
    private void openVideoGallery() {
        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_READ_EXTERNAL_STORAGE_VIDEO);
        } else {
            Intent intent = new Intent();
            intent.setType("video/*");
            intent.setAction(Intent.ACTION_PICK);
            startActivityForResult(Intent.createChooser(intent, "Select Video"), PICK_VIDEO);
        }
    }

    /**
     * Without camera permission the request is sent and capture is left to the PermissionGranted
     * handler. With it, the presenter starts the capture.
     */
    private void openCamera() {
        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSIONS);
        } else {
            presenter.imageCapture();
        }
    }

    @Override
    public void dispatchTakePictureIntent(File photo) {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (takePictureIntent.resolveActivity(getActivity().getPackageManager()) != null) {
            Uri imageUri = FileProvider.getUriForFile(getActivity(),
                    getContext().getPackageName() + ".provider",
                    photo);
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            startActivityForResult(takePictureIntent, IMAGE_CAPTURE);
        }
    }

    private void openVideoCamera() {
        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA}, REQUEST_VIDEO_CAMERA_PERMISSIONS);
        } else {
            presenter.videoCapture();
        }
    }

    @Override
    public void dispatchTakeVideoIntent(File video) {
        Intent takeVideoIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        if (takeVideoIntent.resolveActivity(getActivity().getPackageManager()) != null) {
            Uri videoUri = FileProvider.getUriForFile(getActivity(),
                    getContext().getPackageName() + ".provider",
                    video);
            takeVideoIntent.putExtra(MediaStore.EXTRA_OUTPUT, videoUri);
            startActivityForResult(takeVideoIntent, VIDEO_CAPTURE);
        }
    }

    @Override
    public void openCalendar(String title, int chapterNumber, int questionNumber, long followupDate) {
        Intent intent = new Intent(Intent.ACTION_INSERT)
                .setData(CalendarContract.Events.CONTENT_URI)
                .putExtra(CalendarContract.Events.ALL_DAY, true)
                .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, followupDate)
                .putExtra(CalendarContract.Events.TITLE, String.format(getString(R.string.reminder_title), title, chapterNumber, questionNumber));
        startActivityForResult(intent, REQUEST_CALENDAR);
    }

    @Override
    public void setObservationView(Observation observation) {
        // Fills the text fields from the loaded observation, then asks the presenter to refresh
        // the attachment list.
        binding.evidence.setText(observation.getEvidence());
        binding.gap.setText(observation.getGap());
        presenter.updateAttachments();
    }

    @Override
    public void notifyAdapter() {
        // Skipped once the fragment has no activity. Otherwise the refresh is posted to the UI
        // thread, so this method can be called from any thread.
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> attachmentsAdapter.notifyDataSetChanged());
        }
    }

    /**
     * Date dialog that opens on today's date and reports the chosen day as a FollowupDateSetEvent,
     * not through a direct callback.
     */
    public static class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Use the current date as the default date in the picker
            final Calendar c = Calendar.getInstance();
            int year = c.get(Calendar.YEAR);
            int month = c.get(Calendar.MONTH);
            int day = c.get(Calendar.DAY_OF_MONTH);

            // Create a new instance of DatePickerDialog and return it
            return new DatePickerDialog(getActivity(), AlertDialog.THEME_DEVICE_DEFAULT_LIGHT, this, year, month, day);
        }

        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {
            // Do something with the date chosen by the user
            Calendar c = Calendar.getInstance();
            // DatePicker months are zero-based, like Calendar's, so they pass straight through.
            // Hour and minute are set to 0, but seconds and milliseconds keep the current time's
            // values.
            c.set(year, month, day, 0, 0);
            EventManager.publishEvent("MessagePostFragment", new FollowupDateSetEvent(c.getTimeInMillis()));
        }
    }

    public void showDatePickerDialog(View v) {
        DialogFragment newFragment = new DatePickerFragment();
        newFragment.show(getFragmentManager(), "datePicker");
    }

    @Subscribe
    public void onEvent(FollowupDateSetEvent event) {
        long followupDate = event.getFollowupDate();
        // The date is stored in the presenter before the calendar is opened for it.
        presenter.setFollowupDate(followupDate);
        presenter.openCalendar(followupDate);
    }

    @Subscribe
    public void onEvent(RemoveAttachmentEvent event) {
        // Removes the file at the given position, then rebuilds the displayed attachments so the
        // list matches.
        presenter.removeMedia(event.getPosition(), event.getMediaFileNameToRemove());
        presenter.updateAttachments();
    }

    @Subscribe
    public void onEvent(PermissionGranted event) {
        // Re-runs the method that asked for the permission. That method checks the permission
        // again and now goes ahead. Other request codes are ignored.
        switch (event.getPermissionType()) {
            case REQUEST_CAMERA_PERMISSIONS:
                openCamera();
                break;
            case REQUEST_VIDEO_CAMERA_PERMISSIONS:
                openVideoCamera();
                break;
            case REQUEST_READ_EXTERNAL_STORAGE:
                openGallery();
                break;
            case REQUEST_READ_EXTERNAL_STORAGE_VIDEO:
                openVideoGallery();
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each branch needs RESULT_OK, so a cancelled pick or capture changes nothing. Capture
        // branches read no data from the intent, because the media was written to the EXTRA_OUTPUT
        // file.
        if (requestCode == IMAGE_CAPTURE && resultCode == Activity.RESULT_OK) {
            presenter.saveImageAndAddToRecycler();
        } else if (requestCode == PICK_IMAGE && resultCode == Activity.RESULT_OK) {
            // A single pick returns a URI in getData and a multiple pick returns ClipData. getData
            // is checked first.
            if (data.getData() != null) {
                presenter.pickImage(data.getData());
            } else if (data.getClipData() != null) {
                presenter.pickImage(data.getClipData());
            }
        } else if (requestCode == VIDEO_CAPTURE && resultCode == Activity.RESULT_OK) {
            presenter.saveVideoAddToRecycler();
        } else if (requestCode == PICK_VIDEO && resultCode == Activity.RESULT_OK) {
            String chosenVideoPath = getFilePathFromUri(data);
            // String.valueOf turns a null path into the text "null" before it reaches the
            // presenter.
            presenter.copyVideoAddToRecycler(String.valueOf(chosenVideoPath));
        } else if (requestCode == PICK_MEDIA_FROM_OWN_GALLERY && resultCode == Activity.RESULT_OK) {
            if (data.getStringArrayListExtra("mediaList") != null) {
                for (String file : data.getStringArrayListExtra("mediaList")) {
                    presenter.addMedia(file);
                }
            }
        }
        // Runs after every result, and it is posted so the scroll to the bottom happens after the
        // list has laid out new items.
        binding.scrollview.post(() -> binding.scrollview.fullScroll(View.FOCUS_DOWN));
    }

    @Subscribe
    public void onEvent(DownloadingMediaForObservationFinishedEvent event) {
        // Either way the progress bar is hidden. An error shows a dialog whose confirmation runs
        // syncMediaIfNeeded again.
        if (event.isContainingError()) {
            displayMediaErrorPopup();
        } else {
            QuickInfo.success(binding.getRoot(), R.string.media_download_success);
        }
        hideProgressBar();
    }

    private void displayMediaErrorPopup() {
        SimpleDialog simpleDialog = new SimpleDialog(this);
        // The dialog tag is empty, and onUserRespondedToSimpleDialog does not read it.
        simpleDialog.showSimpleDialog(getActivity(), getString(R.string.error_downloading_media), getString(R.string.retry_downloading_media), "");
    }

    @Override
    public void onUserRespondedToSimpleDialog(boolean action, String dialogTag) {
        if (action) {
            //re-sync the media
            syncMediaIfNeeded();
        }
    }

    public void showProgressBar() {
        binding.progressBar.setVisibility(View.VISIBLE);
    }

    public void hideProgressBar() {
        binding.progressBar.setVisibility(View.GONE);
    }

    /**
     * Content URIs are resolved to a file path through the MediaStore DATA column. Other schemes
     * use the URI path, and a missing URI, or a content URI that no provider resolves, gives null.
     */
    private String getFilePathFromUri(Intent data) {
        Uri contentUri = data.getData();
        Log.d("", "URI = " + contentUri);
        String chosenPath;

        if (contentUri != null && "content".equals(contentUri.getScheme())) {
            // Only the DATA column is requested, so it is at index 0. The cursor is closed in
            // finally even if reading fails.
            Cursor cursor = getContext().getContentResolver().query(contentUri, new String[]{MediaStore.Video.Media.DATA}, null, null, null);
            chosenPath = null;
            if (cursor != null) {
                try {
                    if (cursor.moveToFirst()) {
                        chosenPath = cursor.getString(0);
                    }
                } finally {
                    cursor.close();
                }
            }
        } else if (contentUri != null) {
            chosenPath = contentUri.getPath();
        } else {
            chosenPath = null;
        }
        Log.d("", "Chosen path = " + chosenPath);

        return chosenPath;
    }

    private enum DialogType {
        PHOTO, VIDEO
    }

}
