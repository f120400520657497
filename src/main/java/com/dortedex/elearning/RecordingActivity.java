/*
 * Lets the user record a video with the camera app or pick a video or audio file, then preview it
 * in a VideoView with a seek bar. The user also chooses a category from a spinner filled from the
 * server, then queues the file for upload. onCreate starts the asynchronous category request and
 * init wires the views; clicks route through onClick to the camera, gallery, playback or submit
 * handlers. Camera and picker results arrive in onActivityResult, which stores the chosen file in
 * path. path, categoryName and dataList are the state the submit flow reads; confirming builds an
 * UploadEntity, posts it on the default EventBus and closes the activity.
 */
package com.dortedex.elearning;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Base64;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.dortedex.elearning.EventListener.MessageEventFileUpload;
import com.dortedex.elearning.database.UploadEntity;
import com.dortedex.elearning.model.Category;
import com.dortedex.elearning.model.Data;
import com.dortedex.elearning.network.ApiService;
import com.dortedex.elearning.network.GenericResponse;
import com.dortedex.elearning.network.RetrofitConfig;
import com.dortedex.elearning.repository.UploadRepository;
import com.dortedex.elearning.utils.AppFileManager;
import com.dortedex.elearning.utils.AppSharedPref;
import com.dortedex.elearning.utils.LogManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;


/**
 * Acts as its own click, seek bar and spinner listener, so onClick, the SeekBar callbacks and
 * onItemSelected all run on the UI thread against the fields below.
 */
public class RecordingActivity extends AppCompatActivity implements View.OnClickListener,
        SeekBar.OnSeekBarChangeListener,AdapterView.OnItemSelectedListener  {

    public static final String TAG = "RecordingActivity";
    /**
     * Request code for the camera capture intent; onActivityResult matches it to read back the
     * file written to mediaFile.
     */
    private static final int VIDEO_REQUEST = 1889;
    private LinearLayout llGallery;
    private TextView tvRecordVideo;
    private TextView submitVideo;
    private VideoView videoView;
    private LinearLayout imgcapture;
    private TextView btnCancel;
    private AlertDialog shareConfirmDialog;
    /**
     * Absolute path of the recorded or picked file; empty or null means nothing is chosen, which
     * blocks both play and submit.
     */
    private String path = "";
    /**
     * Posts the run task that polls the playback position every 500 ms.
     */
    private Handler seekHandler;
    private RelativeLayout rlHowTo;
    private ImageView imgAudioFile;
    private TextView fileSize;
    private Spinner spino;
    private SeekBar seekBar;
    private TextView tvElapsedDuration;
    private TextView tvTotalDuration;
    /**
     * True while the user drags the seek bar thumb; updateSeeker stops rescheduling then, so
     * polling does not overwrite the drag position.
     */
    private boolean isSeekerMoving;
    private LinearLayout llControl,mllTitle;
    private TextView txtProgress,tvGallerySelection;
    /**
     * Target file the camera app writes into; it is set before the capture intent starts and read
     * back when VIDEO_REQUEST returns.
     */
    private File mediaFile;

    private ImageView imgPlay,imgPause;
    private Toolbar toolbar;
    private TextView addCaption;

    private RelativeLayout rlProgress;
    /**
     * isFromGallery makes init show the gallery button instead of the record button; with
     * isAudioFile it also switches the hint texts, the picker MIME type and the upload type
     * between audio and video.
     */
    private boolean isFromGallery, isAudioFile;
    /**
     * Runtime permissions checked before opening the camera on API 23 and up.
     */
    private String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};

    private String defaultTitle, title;
    private int recordVideoFor;
    private String sscToken;
    /**
     * mapId and sourceType are copied into each UploadEntity; a null or empty mapId is stored as
     * an empty string.
     */
    private String mapId = "";
    private String sourceType = "coaching";
    private UploadEntity mNativeUploadEntity;
    private GenericResponse<com.dortedex.elearning.apirequestmodels.Data> uploadResponse;

    /**
     * Shared Retrofit service, reassigned on each getCategoryList call.
     */
    private static ApiService mApiService;
    private String mToken;

    String[] courses
            = {
            "C",
            "Data structures",
            "Interview prep",
            "Algorithms",
            "DSA with java",
            "OS"};
    /**
     * Categories from the last successful response; spinner position p maps to dataList index p -
     * 1 because position 0 is the placeholder entry.
     */
    List<com.dortedex.elearning.model.Data> dataList;
    /**
     * Name of the chosen category; it stays empty until a non-placeholder item is picked, and
     * submit refuses to continue while it is empty.
     */
    String categoryName="";



    public RecordingActivity() {
        uploadResponse = new GenericResponse<>();
    }

    /**
     * Sets the spinner listener before requesting categories, so the adapter attached later by the
     * callback already reports selections. The request is asynchronous, so the spinner stays empty
     * until it answers. The token read from shared preferences defaults to an empty string.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recording_activity);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The toolbar supplies the action bar; the title is blanked and the up arrow enabled,
        // which onOptionsItemSelected handles.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        getIntent();
        seekHandler = new Handler();
        spino = findViewById(R.id.coursesspinner);
        spino.setOnItemSelectedListener(this);

       mToken = AppSharedPref.getString(this, "token", "");
         getCategoryList(mToken);

       init();
    }

    /**
     * Returns true without inflating any items, so the toolbar shows only the up arrow.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // android.R.id.home is the up arrow; it closes the activity just like the cancel button.
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Binds views and listeners once per onCreate. The seek bar stays disabled until a clip is
     * prepared, because its range is the clip length in milliseconds and is only known in
     * onPrepared.
     */
    void init() {
        videoView = findViewById(R.id.videoView);
        rlHowTo = findViewById(R.id.rlHowTo);
        fileSize = findViewById(R.id.fileSize);
        llGallery = findViewById(R.id.llGallery);
        tvRecordVideo = findViewById(R.id.tvRecordVideo);
        imgAudioFile = findViewById(R.id.imgAudioFile);
        tvTotalDuration = findViewById(R.id.tvTotalDuration);
        tvElapsedDuration = findViewById(R.id.tvElapsedDuration);
        llControl = findViewById(R.id.llControl);
        txtProgress = findViewById(R.id.txtProgress);
        mllTitle = findViewById(R.id.llTitle);

        imgPlay = findViewById(R.id.imgPlay);
        imgPause = findViewById(R.id.imgPause);
        rlProgress = findViewById(R.id.rlProgress);
        addCaption = findViewById(R.id.addCaption);
        submitVideo = findViewById(R.id.submit_video);
        btnCancel = findViewById(R.id.btnCancel);
        imgcapture = findViewById(R.id.capture);
        seekBar = findViewById(R.id.playerSeekBar);
        tvGallerySelection = findViewById(R.id.tvGallerySelection);
        seekBar.setProgress(0);
        seekBar.setOnSeekBarChangeListener(this);
        seekBar.setEnabled(false);
        btnCancel.setOnClickListener(this);
        llGallery.setOnClickListener(this);
        imgcapture.setOnClickListener(this);
        submitVideo.setOnClickListener(this);
        imgPlay.setOnClickListener(this);
        imgPause.setOnClickListener(this);
        rlHowTo.setOnClickListener(this);
        // Gallery mode shows the picker row and the file-size hint; otherwise only the record
        // button is shown.
        if (isFromGallery) {
            fileSize.setVisibility(View.VISIBLE);
            imgcapture.setVisibility(View.GONE);
            llGallery.setVisibility(View.VISIBLE);
        } else {
            fileSize.setVisibility(View.GONE);
            imgcapture.setVisibility(View.VISIBLE);
            llGallery.setVisibility(View.GONE);
        }
        if (isAudioFile) {
            fileSize.setText(getString(R.string.max_file_size_allowed_audio));
            tvGallerySelection.setText(getString(R.string.select_audio));
        } else {
            fileSize.setText(getString(R.string.max_file_size_allowed_video));
            tvGallerySelection.setText(getString(R.string.select_video));
        }
        tvRecordVideo.setText(getString(R.string.record_video));

                submitVideo.setText(getString(R.string.save));

        btnCancel.setText(getString(R.string.cancel));
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {// Implement On Prepared Listener
            @Override

            public void onPrepared(MediaPlayer mp) {
                // Runs after setVideoPath has loaded a clip: the seek bar range becomes the
                // duration in milliseconds, so progress and getCurrentPosition share one unit, and
                // polling starts if playback is already running.
                seekBar.setEnabled(true);
                seekBar.setMax(videoView.getDuration());
                tvTotalDuration.setText(getTotalDuration());
                updateSeeker();
            }
        });
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

            @Override
            public void onCompletion(MediaPlayer mp) {
                // At the end of playback the controls go back to the play icon, and both the bar
                // and the player return to position 0.
                imgPlay.setVisibility(View.VISIBLE);
                seekBar.setProgress(0);
                videoView.seekTo(0);
                imgPause.setVisibility(View.GONE);
            }
        });
        // Returning false leaves the error to VideoView's default handling instead of marking it
        // handled.
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                return false;
            }
        });
    }

    /**
     * Re-entry point for the polling loop; each run refreshes the bar and schedules the next run
     * only while playback continues.
     */
    Runnable run = new Runnable() {
        @Override
        public void run() {
            updateSeeker();
        }
    };

    /**
     * Copies the current playback position into the seek bar and reposts itself after 500 ms, so
     * the bar advances about twice a second. The chain ends by itself when the clip pauses or
     * ends, or while the thumb is dragged; onPlayClick, onPrepared and onStopTrackingTouch restart
     * it. Setting progress fires onProgressChanged, which refreshes the elapsed-time label.
     */
    private void updateSeeker() {
        if (!isSeekerMoving) {
            if (videoView != null) {
                if (videoView.isPlaying()) {
                    seekBar.setProgress(videoView.getCurrentPosition());
                    seekHandler.postDelayed(run, 500);
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Shows the processing overlay; prepareAPIData calls it before building the upload entity.
     */
    private void showProgressAndDisable() {

        rlProgress.setVisibility(View.VISIBLE);



    }

    private void hideProgressAndEnable() {

        rlProgress.setVisibility(View.GONE);
    }

    /**
     * Takes a MINI_KIND frame from the video at path and encodes it as PNG; the quality value has
     * no effect on this lossless format. The result is returned as Base64 text, which under
     * Base64.DEFAULT includes line breaks. When no frame can be decoded, createVideoThumbnail
     * yields null and compress throws, so the method returns null, which prepareAPIData treats as
     * no thumbnail.
     */
    private String getThumbnail(@NonNull String path) {
        try {
            Bitmap thumb = ThumbnailUtils.createVideoThumbnail(path,
                    MediaStore.Images.Thumbnails.MINI_KIND);
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            thumb.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
            byte bytes[] = byteArrayOutputStream.toByteArray();
            return Base64.encodeToString(bytes, Base64.DEFAULT);
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }
        return null;
    }

    /**
     * Shows a custom yes/no dialog that neither back nor a touch outside can dismiss, so only its
     * two buttons close it. The dialog is kept in shareConfirmDialog so the button listeners can
     * dismiss it; yes then hands the current path to prepareAPIData.
     */
    private void showConfirmDialog(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View layout = getLayoutInflater().inflate(R.layout.delete_all_dialog, null);
        TextView dialogText = layout.findViewById(R.id.dialogText);
        TextView noButton = layout.findViewById(R.id.no_button);
        TextView deleteButton = layout.findViewById(R.id.deleteIt);
        noButton.setText(getString(R.string.dialog_no));
        deleteButton.setText(getString(R.string.dialog_yes));
        dialogText.setText(message);
        noButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (shareConfirmDialog != null) {
                    shareConfirmDialog.dismiss();
                }
            }
        });
        deleteButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (shareConfirmDialog != null) {
                    shareConfirmDialog.dismiss();
                }
                prepareAPIData(path);
            }
        });
        builder.setView(layout);
        shareConfirmDialog = builder.create();
        shareConfirmDialog.setCancelable(false);
        shareConfirmDialog.setCanceledOnTouchOutside(false);
        shareConfirmDialog.show();
        // Button colours are applied after show(); a failure here is only logged and the dialog
        // stays usable.
        try {
            deleteButton.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
            noButton.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }
    }

    /**
     * Capture, gallery and submit pause playback first, so the preview stops while the camera, the
     * picker or the confirm dialog takes over.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.capture:
                onPauseClick();
                btnClick();
                break;
            case R.id.btnCancel:
                finish();
                break;
            case R.id.llGallery:
                onPauseClick();
                openGallery();
                break;
            case R.id.submit_video:
                onPauseClick();
                clickToUploadOnServer();
                break;
            case R.id.imgPlay:
                onPlayClick();
                break;
            case R.id.imgPause:
                onPauseClick();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Does nothing until a file is chosen; starting playback also restarts the position polling,
     * which stopped when playback paused.
     */
    private void onPlayClick() {
        if (path != null && !path.isEmpty()) {
            videoView.start();
            imgPlay.setVisibility(View.GONE);
            imgPause.setVisibility(View.VISIBLE);
            updateSeeker();
        }

    }

    /**
     * Pauses only when the view exists but always shows the play icon, so it also resets the
     * controls before the camera, gallery or submit step.
     */
    private void onPauseClick() {
        if(videoView!=null)
        {
            videoView.pause();
        }

        imgPause.setVisibility(View.GONE);
        imgPlay.setVisibility(View.VISIBLE);
    }

    private void btnClick() {
        verifyCameraOpen();
    }



    /**
     * Checks in order that a file is chosen and then that a category is picked; only then is the
     * confirm dialog shown. With no file, the hint matches the mode: audio picker, video picker,
     * or camera recording.
     */
    private void clickToUploadOnServer() {
        if (path != null && !path.isEmpty()) {
            if(categoryName.length()==0)
            {
                Toast.makeText(this, "Please select Category", Toast.LENGTH_SHORT).show();
            }
            else {
                try {
                    showConfirmDialog(getString(R.string.upload_confirm));

                } catch (Exception e) {
                    LogManager.printStackTrace(e);
                }
            }
        } else {
            if (isFromGallery && isAudioFile) {
                Toast.makeText(this, getString(R.string.please_select_an_audio_file), Toast.LENGTH_SHORT).show();
            } else if (isFromGallery) {
                Toast.makeText(this, getString(R.string.please_select_a_video_file), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, getString(R.string.please_record_a_video), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Opens the camera only when UploadRepository reports no upload in progress and the device has
     * camera hardware. From API 23 runtime permissions are checked first; if any is missing,
     * checkPermissions requests them and the camera opens later from onRequestPermissionsResult.
     * Below API 23 permissions are granted at install, so the intent starts directly.
     */
    public void verifyCameraOpen() {
        if (!isMediaInQueue()) {
            if (AppUtils.checkCameraHardware()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (checkPermissions()) {
                        openCameraIntent();
                    }
                } else {
                    openCameraIntent();
                }
            } else {

                Toast.makeText(this, "Camera not available", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, getString(R.string.upload_in_progress), Toast.LENGTH_SHORT).show();

        }
    }

    private boolean isMediaInQueue() {
        return UploadRepository.getInstance().isMediaUploading();
    }

    /**
     * Asks a camera app to record up to 300 seconds (5 * 60) into a new file from AppFileManager.
     * The file is passed as a FileProvider content URI in EXTRA_OUTPUT so the other app can write
     * to it. If getUploadDirectoryPath returns null, the previous mediaFile is kept. When no app
     * handles the intent nothing happens, and errors during setup show their message in a toast.
     */
    private void openCameraIntent() {
        Intent videoIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        videoIntent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 5 * 60);
        if (videoIntent.resolveActivity(getPackageManager()) != null) {
            try {
                // The millisecond timestamp keeps each recording's file name distinct.
                String videoName = "Bata_Video_" + String.valueOf(System.currentTimeMillis()) + ".mp4";
                File mediaFile = AppFileManager.getInstance(this).getUploadDirectoryPath(videoName);
                if (mediaFile != null) {
                    this.mediaFile = mediaFile;
                }
                Uri photoURI = FileProvider.getUriForFile(this,
                        "com.niit.explorebata.generic.file.provider", this.mediaFile);
                videoIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                startActivityForResult(videoIntent, VIDEO_REQUEST);
                Toast.makeText(this, getString(R.string.maximum_duration_of_recording_is_5_minutes), Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();

                LogManager.printStackTrace(e);
            }
        }
    }

    /**
     * Collects only the permissions not yet granted and requests just those. It returns true only
     * when all are already granted, so false means a system prompt is now showing.
     */
    private boolean checkPermissions() {
        List<String> permissionsNeeded = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                permissionsNeeded.add(permission);
            }
        }
        if (!permissionsNeeded.isEmpty()) {
            // The request code must match the check in onRequestPermissionsResult.
            ActivityCompat.requestPermissions(this, permissionsNeeded.toArray(new String[permissionsNeeded.size()]), AppConstant.PermissionRequestCode.REQUEST_PERMISSION_WRITE_EXTERNAL_STORAGE);
            return false;
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Re-reads the current grant state instead of using grantResults. A label goes into the
        // settings dialog only for a permission that is missing with no rationale to show, which
        // after a denial means the user asked not to be asked again. The camera opens only when
        // permissionsList is empty, meaning both permissions are granted. If a permission is
        // missing but a rationale would show, neither branch runs and the user can tap record
        // again.
        if (requestCode == AppConstant.PermissionRequestCode.REQUEST_PERMISSION_WRITE_EXTERNAL_STORAGE) {
            List<String> permissionsNeeded = new ArrayList<>();

            final List<String> permissionsList = new ArrayList<String>();
            StringBuilder message = new StringBuilder();
            String result = "";
            if (!addPermission(permissionsList, Manifest.permission.CAMERA)) {
                permissionsNeeded.add(getString(R.string.camera));
            }
            if (!addPermission(permissionsList, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                permissionsNeeded.add(getString(R.string.storage));
            }
            if (!permissionsNeeded.isEmpty()) {
                // Example: with camera and storage both blocked, the text is the camera label, the
                // and string, a space, the storage label, a space and then the alert text.
                message.append(permissionsNeeded.get(0));
                for (int i = 1; i < permissionsNeeded.size(); i++) {
                    message.append(getString(R.string.and)).append(" ").append(permissionsNeeded.get(i));
                }
                message.append(" ").append(getString(R.string.alert_camera_permission));
                result = message.toString();
                showDialog(result);
            } else if (permissionsList.isEmpty()) openCameraIntent();
        }
    }

    /**
     * Non-cancelable prompt whose yes button opens this app's system settings page; no just closes
     * it.
     */
    public void showDialog(String msg) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setMessage(msg);
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.setPositiveButton(getString(R.string.dialog_yes),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        goToSettings();
                    }
                });
        alertDialogBuilder.setNegativeButton(getString(R.string.dialog_no), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    /**
     * Opens the application details screen for this package. Coming back from it triggers no
     * branch in onActivityResult, so permissions are checked again on the next record tap.
     */
    private void goToSettings() {
        try {
            Intent myAppSettings = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + getPackageName()));
            myAppSettings.addCategory(Intent.CATEGORY_DEFAULT);
            startActivityForResult(myAppSettings, AppConstant.PermissionRequestCode.REQUEST_APP_SETTINGS);
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }
    }

    /**
     * Returns true for a granted permission. For a missing one it appends the permission to
     * permissionsList and returns the rationale flag, so false marks a permission that was denied
     * with no rationale to show.
     */
    private boolean addPermission(List<String> permissionsList, String permission) {
        if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
            permissionsList.add(permission);
            // Check for Rationale Option
            return shouldShowRequestPermissionRationale(permission);
        }
        return true;
    }

    /**
     * Handles three results, each only on RESULT_OK: a camera recording read from mediaFile, a
     * picked video, and a picked audio file. Each accepted file becomes path, shows the play
     * control and loads into videoView with the seek bar reset. Cancelled or rejected results
     * leave the earlier path in place.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == VIDEO_REQUEST && resultCode == RESULT_OK) {
            try {
                path = mediaFile.getAbsolutePath();
                imgAudioFile.setVisibility(View.GONE);
                if (path != null && !path.isEmpty()) {
                    imgPause.setVisibility(View.GONE);
                    imgPlay.setVisibility(View.VISIBLE);
                    videoView.setVideoPath(this.path);
                    // Seeks to 2 ms after loading; the audio branch below skips this seek and
                    // shows imgAudioFile instead.
                    videoView.seekTo(2);
                    seekBar.setProgress(0);
                }
            } catch (Exception e) {
                LogManager.printStackTrace(e);
            }
        } else if (requestCode == AppConstant.StartActivityRequestCode.VIDEO_UPLOAD_REQUEST_CODE && resultCode == RESULT_OK) {
            if (data != null && data.getData() != null) {
                Uri fileUri = data.getData();
                if (fileUri != null) {
                    // Resolves the content URI to a file path through AppFileManager; an empty
                    // result ends handling without a message.
                    String filePath = AppFileManager.getPath(this, fileUri);
                    if (!filePath.isEmpty()) {
                        File file = new File(filePath);
                        String mimeType = AppFileManager.getMimeType(this, fileUri);
                        // The MIME check is a substring test, so any type containing video, such
                        // as video/mp4, passes. The size limit is applied only when the resolved
                        // file exists.
                        if (!mimeType.contains("video")) {
                            Toast.makeText(this, getString(R.string.please_select_a_video_file), Toast.LENGTH_SHORT).show();
                        } else if (file.exists() && file.length() > AppConstant.MAX_FILE_SIZE_VIDEO) {
                            Toast.makeText(this, getString(R.string.max_file_size_allowed_video), Toast.LENGTH_SHORT).show();
                        } else {
                            path = filePath;
                            imgAudioFile.setVisibility(View.GONE);
                            if (path != null && !path.isEmpty()) {
                                imgPause.setVisibility(View.GONE);
                                imgPlay.setVisibility(View.VISIBLE);
                                videoView.setVideoPath(this.path);
                                videoView.seekTo(2);
                                seekBar.setProgress(0);
                            }
                        }
                    }
                }
            }
        }else if (requestCode == AppConstant.StartActivityRequestCode.AUDIO_UPLOAD_REQUEST_CODE && resultCode == RESULT_OK) {
            if (data != null && data.getData() != null) {
                Uri fileUri = data.getData();

                if (fileUri != null) {
                    String filePath = AppFileManager.getPath(this, fileUri);
                    if (!filePath.isEmpty()) {
                        File file = new File(filePath);
                        String mimeType = AppFileManager.getMimeType(this, fileUri);
                        // Same checks as the video branch but against the audio limit; on success
                        // the audio icon is made visible.
                        if (!mimeType.contains("audio")) {
                            Toast.makeText(this, getString(R.string.please_select_an_audio_file), Toast.LENGTH_SHORT).show();
                        } else if (file.exists() && file.length() > AppConstant.MAX_FILE_SIZE_AUDIO) {
                            Toast.makeText(this, getString(R.string.max_file_size_allowed_audio), Toast.LENGTH_SHORT).show();
                        } else {
                            path = filePath;
                            imgAudioFile.setVisibility(View.VISIBLE);
                            if (path != null && !path.isEmpty()) {
                                imgPause.setVisibility(View.GONE);
                                imgPlay.setVisibility(View.VISIBLE);
                                videoView.setVideoPath(this.path);
                                seekBar.setProgress(0);
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Builds the upload record for videoPath and posts it as a MessageEventFileUpload on the
     * default EventBus, then finishes the activity; the upload is carried out by whichever
     * subscriber receives the event. The record gets a random UUID, the category name as title,
     * the trimmed caption as description, and packet number 0 with uploading status. Its size and
     * packet totals are computed from the file.
     */
    private void prepareAPIData(String videoPath) {
        txtProgress.setText(getString(R.string.video_uplode_processing));
        showProgressAndDisable();

        Log.i("Category name",categoryName + " Desc : "+addCaption.getText().toString().trim());



        Toast.makeText(this, categoryName , Toast.LENGTH_SHORT).show();




        mNativeUploadEntity = new UploadEntity();
        try {
            mNativeUploadEntity.setId(UUID.randomUUID().toString());

            mNativeUploadEntity.setTitle(categoryName);
            mNativeUploadEntity.setDes(addCaption.getText().toString().trim());

            mNativeUploadEntity.setType(isAudioFile ? "audio" : "video");
            mNativeUploadEntity.setPacketNo(0);
            mNativeUploadEntity.setUploadedStatus(AppConstant.Upload.STATUS_UPLOADING);
            // tm and timeStamp both hold the current time in whole seconds since the epoch,
            // milliseconds divided by 1000.
            mNativeUploadEntity.setTm(Calendar.getInstance().getTimeInMillis() / 1000);
            mNativeUploadEntity.setTimeStamp(Calendar.getInstance().getTimeInMillis() / 1000);
            mNativeUploadEntity.setTz(TimeZone.getDefault().getDisplayName());
            // File size, total size and packet count are each computed from the same file by the
            // helper classes.
            mNativeUploadEntity.setFileSize(AppFileManager.getInstance(this).getFileSize(new File(videoPath)));
            mNativeUploadEntity.setTotalSize(AppUtils.getFileSize(new File(videoPath)));
            mNativeUploadEntity.setTotalNoOfPackets(AppFileManager.getInstance(this).getTotalPackets(new File(videoPath)));
            mNativeUploadEntity.setSource(sourceType);
            mNativeUploadEntity.setMapId(mapId != null && !mapId.isEmpty() ? mapId : "");

        } catch (Exception e) {
            hideProgressAndEnable();
            LogManager.printStackTrace(e);
        }
        // The thumbnail is attached only when a frame could be extracted, since getThumbnail
        // returns null otherwise.
        String thumb = getThumbnail(videoPath);
        if (thumb != null) {
            mNativeUploadEntity.setImgDefault(thumb);
        }
        if (videoPath != null) {

            mNativeUploadEntity.setFilePath(videoPath);
        }

        // Finishing right after the post leaves all further work to the event's subscriber;
        // nothing here waits for a result.
        EventBus.getDefault().post(new MessageEventFileUpload(mNativeUploadEntity, "axis"));
        finish();
    }

    //** called when the progress bar changed its value **//
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Fires for both user drags and the polling loop's setProgress calls, so the elapsed label
        // follows either source.
        setElapsedTime();
    }

    //** called when user starts dragging the scrubbar's slider **//
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        isSeekerMoving = true;

    }

    //** called when user stops dragging the scrubbar's slider **//
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Seeks the player to where the thumb was dropped, in milliseconds since the bar's range
        // is the clip duration, then resumes polling if the clip is playing.
        isSeekerMoving = false;
        videoView.seekTo(seekBar.getProgress());
        updateSeeker();
    }

    //** returns the total duration of the video **//
    private String getTotalDuration() {
        // Formats the duration as zero-padded mm:ss from whole seconds; for example 125400 ms
        // gives 125 s, shown as 02:05. Minutes are not capped at 59, so 3725 s gives 62:05. A
        // missing view or any exception yields 00:00.
        try {
            if (videoView != null) {
                int currentDuration = videoView.getDuration();
                int second = currentDuration / 1000;
                int min = second / 60;
                int sec = second % 60;
                String minS = String.format(Locale.getDefault(), "%02d", min);
                String secS = String.format(Locale.getDefault(), "%02d", sec);
                return minS + ":" + secS;
            }
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }
        return "00:00";
    }

    //** shows the elapsed duration of the video while its playing **//
    private void setElapsedTime() {

        // Reads the position from the seek bar rather than the player and formats it the same way,
        // so 61999 ms gives 01:01. When the text equals the total duration, the label shows 00:00
        // instead.
        String minS = "00";
        String secS = "00";

        try {
            if (videoView != null) {
                int currentDuration = seekBar.getProgress();
                int second = currentDuration / 1000;
                int min = second / 60;
                int sec = second % 60;
                minS = String.format(Locale.getDefault(), "%02d", min);
                secS = String.format(Locale.getDefault(), "%02d", sec);
                String combinedTime = minS + ":" + secS;
                if (combinedTime.equalsIgnoreCase(getTotalDuration())) {
                    minS = "00";
                    secS = "00";
                }
                tvElapsedDuration.setText(minS + ":" + secS);
            }
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }
    }

    /**
     * Launches a chooser over ACTION_GET_CONTENT for openable files: audio/mpeg in audio gallery
     * mode, otherwise video/mp4. The request code tells onActivityResult which branch validates
     * the result.
     */
    private void openGallery() {
        if (isFromGallery && isAudioFile) {
            Intent getContentIntent = new Intent(Intent.ACTION_GET_CONTENT);
            getContentIntent.addCategory(Intent.CATEGORY_OPENABLE);
            getContentIntent.setType("audio/mpeg");
            Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
            chooserIntent.putExtra(Intent.EXTRA_INTENT, getContentIntent);
            chooserIntent.putExtra(Intent.EXTRA_TITLE, "Audio Chooser");
            startActivityForResult(chooserIntent, AppConstant.StartActivityRequestCode.AUDIO_UPLOAD_REQUEST_CODE);
        } else {
            Intent getContentIntent = new Intent(Intent.ACTION_GET_CONTENT);
            getContentIntent.addCategory(Intent.CATEGORY_OPENABLE);
            getContentIntent.setType("video/mp4");
            Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
            chooserIntent.putExtra(Intent.EXTRA_INTENT, getContentIntent);
            chooserIntent.putExtra(Intent.EXTRA_TITLE, "Video Chooser");
            startActivityForResult(chooserIntent, AppConstant.StartActivityRequestCode.VIDEO_UPLOAD_REQUEST_CODE);
        }
    }

    /**
     * Requests the categories with the token as a query parameter. The call is asynchronous and
     * Retrofit delivers the callback on the Android main thread, so the spinner is updated
     * directly. The log line records only whether a token is present.
     */
    void getCategoryList(String mToken) {
        Log.i("NewToken", "--------->" + (mToken != null && !mToken.isEmpty() ? "present" : "empty"));

        Map<String, String> queryParams = new HashMap<>();
        queryParams.put("token", mToken);
        mApiService = RetrofitConfig.getInstance().getAppSrevice();
        Call<Category> cl = mApiService.getCategoryList(queryParams);
        cl.enqueue(new Callback<Category>() {
            @Override
            public void onResponse(Call<Category> call, Response<Category> response) {
                if (response.body() == null) {
                    // An error status has no body; it is logged like a failed call.
                    Log.e(TAG, response.toString());
                    return;
                }
                Log.d(TAG, "Number of movies received: " + response.body().getData().size());
                dataList = response.body().getData();
                // The placeholder sits at position 0, followed by one category name per item in
                // response order, which keeps position - 1 aligned with dataList.
                List<String> categories = new ArrayList<String>();
                categories.add("Select Category");

                for(int i=0;i<response.body().getData().size();i++)
                {
                    categories.add(response.body().getData().get(i).getCtg());
                }
                ArrayAdapter dataAdapter = new ArrayAdapter<String>(RecordingActivity.this,
                        R.layout.spinner_text_view, categories);
                // Drop down layout style - list view with radio button
                dataAdapter
                        .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

                // attaching data adapter to spinner
                spino.setAdapter(dataAdapter);
            }
            // Network or parsing failures are only logged; categoryName then stays empty, so
            // submit remains blocked on the category check.
            @Override
            public void onFailure(Call<Category> call, Throwable t) {
                Log.e(TAG, t.toString());
            }
        });
    }

    /**
     * Position 0 is the placeholder and changes nothing, so picking it again keeps the earlier
     * category and caption. Any other position p takes dataList item p - 1, for example position 3
     * gives item 2. It copies that item's description into the caption field and its name into
     * categoryName.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if(position!=0)
        {
            addCaption.setText(dataList.get(position-1).getDesc());
            categoryName=dataList.get(position-1).getCtg();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
