package com.dortedex.elearning;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Base64;
import android.view.View;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import com.dortedex.elearning.EventListener.MessageEventFileUpload;
import com.dortedex.elearning.database.UploadEntity;
import com.dortedex.elearning.network.RetrofitConfig;
import com.dortedex.elearning.repository.UploadRepository;
import com.dortedex.elearning.utils.AppFileManager;
import com.dortedex.elearning.utils.AppSharedPref;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.InetAddress;
import java.net.InetSocketAddress;

import com.sun.net.httpserver.HttpServer;

import lms.LmsServer;

@RunWith(RobolectricTestRunner.class)
public class RecordingActivityTest {
    private static final String AUTHORITY = "com.niit.explorebata.generic.file.provider";
    private static final String[] PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private Application app;
    private LmsServer lms;
    private MessageEventFileUpload handedOff;

    @Before
    public void setUp() throws IOException {
        app = RuntimeEnvironment.getApplication();
        TestLms.forgetFileProviderRoots();
        lms = TestLms.start(tmp.newFolder());
        AppSharedPref.setString(app, "token", "tok");
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "com.example.camera.Record";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_VIDEO_CAPTURE), camera);
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        lms.stop();
    }

    @Subscribe
    public void onHandOff(MessageEventFileUpload event) {
        handedOff = event;
    }

    @Test
    public void categoriesFillTheSpinnerAndChoosingOneFillsTheCaption() throws Exception {
        RecordingActivity activity = withCategories();
        Spinner spinner = activity.findViewById(R.id.coursesspinner);
        assertEquals(4, spinner.getAdapter().getCount());
        assertEquals("Select Category", spinner.getAdapter().getItem(0));
        assertEquals("Communication", spinner.getAdapter().getItem(1));

        spinner.setSelection(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("A walk through the features of our newest product", text(activity, R.id.addCaption));
    }

    @Test
    public void serverDownLeavesTheScreenUsable() throws Exception {
        lms.stop();
        RecordingActivity activity = Robolectric.buildActivity(RecordingActivity.class).setup().get();
        TestLms.waitFor(() -> ShadowLog.getLogsForTag(RecordingActivity.TAG).stream().anyMatch(log -> log.type == android.util.Log.ERROR));
        assertNull(((Spinner) activity.findViewById(R.id.coursesspinner)).getAdapter());
        activity.findViewById(R.id.submit_video).performClick();
        assertEquals(app.getString(R.string.please_record_a_video), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anErrorStatusForTheCategoriesLeavesTheScreenUsable() throws Exception {
        HttpServer failing = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        failing.createContext("/", exchange -> {
            exchange.sendResponseHeaders(503, -1);
            exchange.close();
        });
        failing.start();
        System.setProperty("lms.base.url", "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + failing.getAddress().getPort() + "/PYP/api/");
        RetrofitConfig.getInstance().initRetrofit();
        try {
            RecordingActivity activity = Robolectric.buildActivity(RecordingActivity.class).setup().get();
            TestLms.waitFor(() -> ShadowLog.getLogsForTag(RecordingActivity.TAG).stream().anyMatch(log -> log.msg.contains("code=503")));
            assertNull(((Spinner) activity.findViewById(R.id.coursesspinner)).getAdapter());
            assertFalse(activity.isFinishing());
        } finally {
            failing.stop(0);
        }
    }

    @Test
    public void withoutATokenTheRefusedCategoriesLeaveOnlyThePlaceholder() throws Exception {
        AppSharedPref.clearPreference(app);
        RecordingActivity activity = withCategories();
        assertEquals(1, ((Spinner) activity.findViewById(R.id.coursesspinner)).getAdapter().getCount());
        activity.findViewById(R.id.submit_video).performClick();
        assertEquals(app.getString(R.string.please_record_a_video), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void captureRecordsIntoTheUploadFolderAndPreviewsIt() throws Exception {
        shadowOf(app).grantPermissions(PERMISSIONS);
        RecordingActivity activity = Robolectric.buildActivity(RecordingActivity.class).setup().get();
        activity.findViewById(R.id.capture).performClick();
        Intent camera = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, camera.getAction());
        assertEquals(300, camera.getIntExtra(MediaStore.EXTRA_DURATION_LIMIT, 0));
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals(AUTHORITY, output.getAuthority());

        try (OutputStream out = app.getContentResolver().openOutputStream(output)) {
            out.write(new byte[]{1, 2, 3});
        }
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, null);
        File recorded = new File(shadowOf((VideoView) activity.findViewById(R.id.videoView)).getVideoPath());
        assertEquals(new File(app.getFilesDir(), "uploads"), recorded.getParentFile());
        assertEquals(3, recorded.length());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.imgPlay).getVisibility());
    }

    @Test
    public void captureIsRefusedWhileUploadingOrWithoutCamera() {
        shadowOf(app).grantPermissions(PERMISSIONS);
        UploadEntity uploading = new UploadEntity();
        uploading.setId("busy");
        uploading.setUploadedStatus(AppConstant.Upload.STATUS_UPLOADING);
        UploadRepository.getInstance().saveMediaInfo(uploading);
        RecordingActivity activity = Robolectric.buildActivity(RecordingActivity.class).setup().get();
        activity.findViewById(R.id.capture).performClick();
        assertEquals(app.getString(R.string.upload_in_progress), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivityForResult());

        UploadRepository.getInstance().deleteAll();
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, false);
        activity.findViewById(R.id.capture).performClick();
        assertEquals("Camera not available", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }

    @Test
    public void missingPermissionsAreAskedForThenLeadToSettingsOrTheCamera() {
        RecordingActivity activity = Robolectric.buildActivity(RecordingActivity.class).setup().get();
        activity.findViewById(R.id.capture).performClick();
        assertEquals(101, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertArrayEquals(PERMISSIONS, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        shadowOf(activity).getNextStartedActivityForResult();

        int[] denied = {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED};
        activity.onRequestPermissionsResult(101, PERMISSIONS, denied);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Camera and Storage " + app.getString(R.string.alert_camera_permission),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent settings = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + app.getPackageName(), settings.getDataString());

        shadowOf(app).grantPermissions(PERMISSIONS);
        int[] granted = {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED};
        activity.onRequestPermissionsResult(101, PERMISSIONS, granted);
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
    }

    @Test
    public void pickedFilesAreCheckedForTypeAndSize() throws Exception {
        RecordingActivity activity = Robolectric.buildActivity(RecordingActivity.class).setup().get();
        VideoView videoView = activity.findViewById(R.id.videoView);

        pick(activity, 1000, "big.mp4", 11_000_000);
        assertEquals(app.getString(R.string.max_file_size_allowed_video), ShadowToast.getTextOfLatestToast());
        pick(activity, 1000, "song.mp3", 1_000_000);
        assertEquals(app.getString(R.string.please_select_a_video_file), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(videoView).getVideoPath());

        File video = pick(activity, 1000, "clip.mp4", 1_000_000);
        assertEquals(video.length(), new File(shadowOf(videoView).getVideoPath()).length());
        assertEquals(View.GONE, activity.findViewById(R.id.imgAudioFile).getVisibility());

        pick(activity, 1001, "long.mp3", 6_000_000);
        assertEquals(app.getString(R.string.max_file_size_allowed_audio), ShadowToast.getTextOfLatestToast());
        pick(activity, 1001, "song.mp3", 1_000_000);
        assertTrue(shadowOf(videoView).getVideoPath().endsWith("song.mp3"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.imgAudioFile).getVisibility());
    }

    @Test
    public void previewPlaysPausesSeeksAndRewinds() throws Exception {
        RecordingActivity activity = Robolectric.buildActivity(RecordingActivity.class).setup().get();
        pick(activity, 1000, "clip.mp4", 1000);
        VideoView videoView = activity.findViewById(R.id.videoView);
        ShadowVideoView player = shadowOf(videoView);
        SeekBar seekBar = activity.findViewById(R.id.playerSeekBar);

        activity.findViewById(R.id.imgPlay).performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.imgPlay).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.imgPause).getVisibility());
        assertTrue(videoView.isPlaying());
        activity.findViewById(R.id.imgPause).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.imgPlay).getVisibility());
        assertFalse(videoView.isPlaying());

        player.setDuration(125_400);
        player.getOnPreparedListener().onPrepared(null);
        assertEquals(125_400, seekBar.getMax());
        assertEquals("02:05", text(activity, R.id.tvTotalDuration));

        activity.onStartTrackingTouch(seekBar);
        seekBar.setProgress(61_000);
        activity.onStopTrackingTouch(seekBar);
        assertEquals(61_000, videoView.getCurrentPosition());
        assertEquals("01:01", text(activity, R.id.tvElapsedDuration));

        activity.findViewById(R.id.imgPlay).performClick();
        player.getOnCompletionListener().onCompletion(null);
        assertEquals(0, videoView.getCurrentPosition());
        assertEquals(0, seekBar.getProgress());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.imgPlay).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.imgPause).getVisibility());
    }

    @Test
    public void submitNeedsAVideoAndACategoryThenConfirmsAndHandsOff() throws Exception {
        RecordingActivity activity = withCategories();
        View submit = activity.findViewById(R.id.submit_video);
        submit.performClick();
        assertEquals(app.getString(R.string.please_record_a_video), ShadowToast.getTextOfLatestToast());

        File video = pick(activity, 1000, "clip.mp4", 1_200_000);
        String path = new File(app.getCacheDir(), "clip.mp4").getAbsolutePath();
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "320");
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "240");
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, "4000");
        ShadowMediaMetadataRetriever.addFrame(path, 2_000_000, Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888));
        submit.performClick();
        assertEquals("Please select Category", ShadowToast.getTextOfLatestToast());

        ((Spinner) activity.findViewById(R.id.coursesspinner)).setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        submit.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.upload_confirm), ((TextView) dialog.findViewById(R.id.dialogText)).getText().toString());
        dialog.findViewById(R.id.no_button).performClick();
        assertFalse(dialog.isShowing());
        assertNull(handedOff);
        assertFalse(activity.isFinishing());

        submit.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.deleteIt).performClick();
        UploadEntity entity = handedOff.getData();
        assertEquals("Communication", entity.getTitle());
        assertEquals("How I explain an idea to a customer in two minutes", entity.getDes());
        assertEquals("video", entity.getType());
        assertEquals(0, entity.getPacketNo());
        assertEquals(2, entity.getUploadedStatus());
        assertEquals(1_200_000, entity.getFileSize());
        assertEquals(3, entity.getTotalNoOfPackets());
        byte[] thumbnail = Base64.decode(entity.getImgDefault(), Base64.DEFAULT);
        assertEquals(320, BitmapFactory.decodeByteArray(thumbnail, 0, thumbnail.length).getWidth());
        assertEquals(video.length(), new File(entity.getFilePath()).length());
        assertTrue(activity.isFinishing());
    }

    private RecordingActivity withCategories() throws InterruptedException {
        RecordingActivity activity = Robolectric.buildActivity(RecordingActivity.class).setup().get();
        Spinner spinner = activity.findViewById(R.id.coursesspinner);
        TestLms.waitFor(() -> spinner.getAdapter() != null);
        return activity;
    }

    /** Answers a gallery request with a content Uri of a new file of that name and size. */
    private File pick(RecordingActivity activity, int requestCode, String name, int size) throws IOException {
        File file = AppFileManager.getInstance(app).getUploadDirectoryPath(name);
        try (RandomAccessFile data = new RandomAccessFile(file, "rw")) {
            data.setLength(size);
        }
        Uri uri = FileProvider.getUriForFile(app, AUTHORITY, file);
        activity.onActivityResult(requestCode, Activity.RESULT_OK, new Intent().setData(uri));
        return file;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
