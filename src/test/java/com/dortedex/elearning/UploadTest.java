/*
 * Drives the upload path end to end against the loopback LMS server from TestLms. Each test writes
 * a file of random bytes into the app's upload folder, hands its UploadEntity to an UploadService
 * through onStartCommand, and collects every EventFileUploadStatus the service posts on the
 * default EventBus. The status codes, in order and per entity, are compared with the expected
 * sequences, and the folder the server writes into is read back to check that the bytes arrived
 * whole. setUp provides the server, the Retrofit base URL and the token before each test, and
 * tearDown empties the upload records afterwards.
 */
package com.dortedex.elearning;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.util.Base64;

import com.dortedex.elearning.EventListener.EventFileUploadStatus;
import com.dortedex.elearning.EventListener.MessageEventFileUpload;
import com.dortedex.elearning.bgservices.UploadService;
import com.dortedex.elearning.database.AppDatabase;
import com.dortedex.elearning.database.UploadEntity;
import com.dortedex.elearning.network.ApiService;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import lms.LmsServer;

@RunWith(RobolectricTestRunner.class)
public class UploadTest {
    /**
     * A fresh temporary folder for each test, removed afterwards; setUp takes the server's upload
     * folder from it.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * Filled by onStatus, which may run on whatever thread posts the event, so the list is
     * synchronized and readers copy it under its lock.
     */
    private final List<EventFileUploadStatus> statuses = Collections.synchronizedList(new ArrayList<>());
    private Application app;
    private LmsServer lms;
    /**
     * The folder the server stores uploads in, one file per channel id, which is how the byte
     * comparisons find each upload.
     */
    private File served;

    @Before
    public void setUp() throws IOException {
        app = RuntimeEnvironment.getApplication();
        served = tmp.newFolder();
        // Starts the server on a free port and repoints Retrofit at it, so this must come before
        // anything that calls the API.
        lms = TestLms.start(served);
        // Registration sends this stored token; refusedRegistrationFailsTheFileAndStops clears it,
        // and that ends in codes 0 then 4.
        AppSharedPref.setString(app, "token", "tok");
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        // Unregisters first so that statuses from a service still running cannot land in the list,
        // then removes the upload records the test left in the repository.
        EventBus.getDefault().unregister(this);
        UploadRepository.getInstance().deleteAll();
        lms.stop();
    }

    @Subscribe
    public void onStatus(EventFileUploadStatus status) {
        statuses.add(status);
    }

    @Test
    public void handOffStartsTheUploadServiceOnceWithTheEntity() {
        // The hand-off is made by a live DetailActivity, so one is set up before the message is
        // posted.
        ActivityController<DetailActivity> screen = Robolectric.buildActivity(DetailActivity.class).setup();
        UploadEntity entity = new UploadEntity();
        EventBus.getDefault().post(new MessageEventFileUpload(entity, "axis"));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(UploadService.class.getName(), started.getComponent().getClassName());
        // assertSame passes only if the intent carries the very object that was posted; the next
        // line proves the service was started just once.
        assertSame(entity, started.getParcelableExtra(AppConstant.ExtraBundleKey.VIDEO));
        assertNull(shadowOf(app).getNextStartedService());
        screen.destroy();
    }

    @Test
    public void uploadRegistersSendsPacketsAndCleansUp() throws Exception {
        // At 500,000 bytes a packet, the size resumedUploadSkipsAcknowledgedPackets sends by hand,
        // 1,200,000 bytes make three packets: three 2 codes, then 1 and 4.
        UploadEntity video = video(1_200_000);
        byte[] input = Files.readAllBytes(new File(video.getFilePath()).toPath());
        UploadService service = start(video);
        // Every scenario here ends with a 4 status, so the test waits for it before reading any
        // results.
        TestLms.waitFor(() -> codes().contains("4"));

        assertEquals(Arrays.asList("2", "2", "2", "1", "4"), codes());
        String channelId = video.getChannelId();
        // The server names the stored file by the channel id the service wrote into the entity,
        // and its bytes must equal the input.
        assertArrayEquals(input, Files.readAllBytes(new File(served, channelId).toPath()));
        // After success the record is gone, the local file has been deleted and the service has
        // stopped itself.
        assertNull(UploadRepository.getInstance().isFileExist(channelId));
        assertFalse(new File(video.getFilePath()).exists());
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void queueTakesTwoFilesInTurnAndRefusesAThird() throws Exception {
        // Distinct sizes give distinct file names, because video names each file after its size.
        // 600,000 bytes make two packets (2, 2, 1), 300,000 make one (2, 1, 4), and the third file
        // gets a single 3.
        UploadEntity first = video(600_000);
        UploadEntity second = video(300_000);
        UploadEntity third = video(100_000);
        start(first, second, third);
        TestLms.waitFor(() -> codes().contains("4"));

        assertEquals(Arrays.asList("2", "2", "1"), codesOf(first));
        assertEquals(Arrays.asList("2", "1", "4"), codesOf(second));
        assertEquals(Collections.singletonList("3"), codesOf(third));
        assertTrue(new File(served, second.getChannelId()).exists());
    }

    @Test
    public void resumedUploadSkipsAcknowledgedPackets() throws Exception {
        UploadEntity video = video(1_200_000);
        byte[] input = Files.readAllBytes(new File(video.getFilePath()).toPath());
        ApiService api = RetrofitConfig.getInstance().getAppSrevice();
        Map<String, String> map = new HashMap<>();
        map.put("token", "tok");
        // Registers a channel and sends packet 1, the first 500,000 bytes, straight through the
        // API, then records both on the entity so the service carries on from there.
        String channelId = api.uploadVideoObservable(map).toBlocking().value().getData().getChannelId();
        map.put("channelId", channelId);
        map.put("packetNo", "1");
        map.put("bytes", Base64.encodeToString(Arrays.copyOf(input, 500000), Base64.DEFAULT));
        api.uploadVideoFilePacket(map).toBlocking().first();
        video.setChannelId(channelId);
        video.setPacketNo(1);

        start(video);
        TestLms.waitFor(() -> codes().contains("4"));

        // Only the remaining 700,000 bytes go through the service, as two packets, yet the stored
        // file must hold the whole input.
        assertEquals(Arrays.asList("2", "2", "1", "4"), codes());
        assertArrayEquals(input, Files.readAllBytes(new File(served, channelId).toPath()));
    }

    @Test
    public void fileOver20MbIsCompressedOnceBeforeUpload() throws Exception {
        // One byte over 20 MiB, which is 20,971,521 bytes, so the file takes the compression path.
        UploadEntity video = video(20 * 1024 * 1024 + 1);
        String original = video.getFilePath();
        byte[] input = Files.readAllBytes(new File(original).toPath());
        start(video);
        TestLms.waitFor(() -> codes().contains("4"));

        assertEquals(1, video.getIsCompressed());
        assertNotEquals(original, video.getFilePath());
        assertFalse(new File(original).exists());
        // The second-last code is still 1, and the bytes the server holds must equal the original
        // file's bytes.
        assertEquals("1", codes().get(codes().size() - 2));
        assertArrayEquals(input, Files.readAllBytes(new File(served, video.getChannelId()).toPath()));
    }

    @Test
    public void refusedRegistrationFailsTheFileAndStops() throws Exception {
        AppSharedPref.setString(app, "token", "");
        UploadService service = start(video(100_000));
        TestLms.waitFor(() -> codes().contains("4"));

        assertEquals(Arrays.asList("0", "4"), codes());
        // Nothing reaches the server's folder.
        assertEquals(0, served.list().length);
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void aFileThatCannotBeCompressedFailsAndStops() throws Exception {
        UploadEntity notAVideo = video(20 * 1024 * 1024 + 1);
        // Makes Robolectric's metadata retriever throw for this file's path; the run ends with the
        // same 0 and 4 as a refused registration.
        ShadowMediaMetadataRetriever.addException(DataSource.toDataSource(notAVideo.getFilePath()), new IllegalArgumentException("not a video"));
        UploadService service = start(notAVideo);
        TestLms.waitFor(() -> codes().contains("4"));
        assertEquals(Arrays.asList("0", "4"), codes());
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void noNetworkShowsToastAndStops() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the service posts only 4 and shows the internet toast.
        shadowOf(cm).setActiveNetworkInfo(null);
        start(video(100_000));
        TestLms.waitFor(() -> codes().contains("4"));

        assertEquals(Collections.singletonList("4"), codes());
        assertTrue(ShadowToast.showedToast(app.getString(R.string.please_check_internet)));
    }

    @Test
    public void repositoryKeepsUploadRecordsInTheDatabase() {
        UploadRepository repository = UploadRepository.getInstance();
        UploadEntity entity = new UploadEntity();
        entity.setId("id-1");
        entity.setChannelId("ch-1");
        entity.setUploadedStatus(2);
        repository.saveMediaInfo(entity);

        assertNotNull(repository.isFileExist("id-1"));
        assertEquals("id-1", repository.isFileExist("ch-1").getId());
        assertTrue(repository.isMediaUploading());
        repository.deleteFileById("ch-1");
        assertNull(repository.isFileExist("id-1"));
        assertFalse(repository.isMediaUploading());
        repository.saveMediaInfo(entity);
        repository.deleteAll();
        assertNull(repository.isFileExist("id-1"));
        // The database file name is fixed as bata_db.
        assertEquals("bata_db", AppDatabase.getAppDatabase().getOpenHelper().getDatabaseName());
    }

    private UploadEntity video(int size) throws IOException {
        byte[] bytes = new byte[size];
        // Seeding Random with the size gives the same content on every run for a given size.
        new Random(size).nextBytes(bytes);
        File file = AppFileManager.getInstance(app).getUploadDirectoryPath("video" + size + ".mp4");
        Files.write(file.toPath(), bytes);
        UploadEntity entity = new UploadEntity();
        entity.setId(UUID.randomUUID().toString());
        entity.setTitle("Communication");
        entity.setDes("caption");
        entity.setType("video");
        entity.setUploadedStatus(2);
        entity.setFileSize(size);
        // Total size and packet count are worked out by the app's own helpers from the file just
        // written.
        entity.setTotalSize(AppUtils.getFileSize(file));
        entity.setTotalNoOfPackets(AppFileManager.getInstance(app).getTotalPackets(file));
        entity.setSource("coaching");
        entity.setMapId("");
        entity.setFilePath(file.getPath());
        return entity;
    }

    /** Runs the service with each started intent, as Android would. */
    private UploadService start(UploadEntity... entities) {
        // Only create() runs; onStartCommand is then called by hand for each entity, all with
        // start id 1, as if Android delivered several starts to one running service.
        UploadService service = Robolectric.buildService(UploadService.class).create().get();
        for (UploadEntity entity : entities) {
            service.onStartCommand(new Intent(app, UploadService.class).putExtra("video", entity), 0, 1);
        }
        return service;
    }

    /**
     * Copies the codes in the order they arrived; iterating a synchronized list requires holding
     * its lock by hand.
     */
    private List<String> codes() {
        List<String> codes = new ArrayList<>();
        synchronized (statuses) {
            for (EventFileUploadStatus status : statuses) {
                codes.add(status.getStatus());
            }
        }
        return codes;
    }

    private List<String> codesOf(UploadEntity entity) {
        List<String> codes = new ArrayList<>();
        synchronized (statuses) {
            for (EventFileUploadStatus status : statuses) {
                // Matches by identity, which works only because the service posts the same entity
                // object it was handed.
                if (status.getData() == entity) {
                    codes.add(status.getStatus());
                }
            }
        }
        return codes;
    }
}
