package com.dortedex.elearning;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;

import com.dortedex.elearning.model.Category;
import com.dortedex.elearning.network.NetworkManager;
import com.dortedex.elearning.network.RetrofitConfig;
import com.dortedex.elearning.network.WebServiceCallBack;
import com.dortedex.elearning.utils.AppSharedPref;
import com.dortedex.elearning.utils.LogManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import lms.LmsServer;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
public class CrashAndHelpersTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void crashIsWrittenDownOfferedByEmailAndHandedOn() throws Exception {
        TestLms.forgetFileProviderRoots();
        Thread.UncaughtExceptionHandler installed = Thread.getDefaultUncaughtExceptionHandler();
        List<Throwable> handedOn = new ArrayList<>();
        ReflectionHelpers.setField(installed, "previousHandler", (Thread.UncaughtExceptionHandler) (t, e) -> handedOn.add(e));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ActivityController<DetailActivity> detail = Robolectric.buildActivity(DetailActivity.class,
                shadowOf(main).getNextStartedActivity()).setup();

        RuntimeException crash = new RuntimeException("boom");
        installed.uncaughtException(Thread.currentThread(), crash);

        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertTrue((chooser.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, email.getAction());
        assertArrayEquals(new String[]{"comma separated email addresses"}, email.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertTrue((email.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        Uri report = email.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.dortedex.elearning.crashhandlerlib.provider", report.getAuthority());
        String text;
        try (InputStream in = app.getContentResolver().openInputStream(report)) {
            text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        assertTrue(text.contains("java.lang.RuntimeException: boom"));
        assertTrue(text.contains("MainActivity created"));
        assertTrue(text.contains("DetailActivity resumed"));
        assertEquals(Collections.singletonList(crash), handedOn);
        detail.destroy();
    }

    @Test
    public void savedTokenDecidesLoggedIn() {
        AppSharedPref.setString(app, "token", "abc");
        assertTrue(AppSharedPref.isLoggedIn(app));
        AppSharedPref.clearPreference(app);
        assertFalse(AppSharedPref.isLoggedIn(app));
        AppSharedPref.setString(app, "token", "");
        assertFalse(AppSharedPref.isLoggedIn(app));
    }

    @Test
    public void networkNeedsAContextAndAnActiveNetwork() {
        assertTrue(NetworkManager.isNetworkAvailable(app));
        assertFalse(NetworkManager.isNetworkAvailable(null));
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertFalse(NetworkManager.isNetworkAvailable(app));
    }

    @Test
    public void fileSizeIsShownInBinaryUnitsAndFilesAreDeleted() throws Exception {
        assertEquals("1023 B", AppUtils.getFileSize(sized(1023)));
        assertEquals("1 MB", AppUtils.getFileSize(sized(1_572_864)));
        assertEquals(" ", AppUtils.getFileSize(null));

        File file = sized(10);
        assertTrue(AppUtils.deleteFileIfExist(file.getPath()));
        assertFalse(file.exists());
        assertFalse(AppUtils.deleteFileIfExist(file.getPath()));
        assertFalse(AppUtils.deleteFileIfExist(null));
    }

    @Test
    public void diskLogWritesOnlyAfterInitAndStackTracesReachTheLog() throws Exception {
        File folder = app.getExternalFilesDir(null);
        ReflectionHelpers.setStaticField(LogManager.class, "sExternalStorageDirectory", null);
        LogManager.diskLog("Before", "nothing");
        assertFalse(new File(folder, "debug.log").exists());

        LogManager.init(app);
        LogManager.diskLog("Upload", "started");
        LogManager.diskLog("Upload", "slow", LogManager.ErrorType.WARNING);
        assertEquals("Upload: started\n", new String(Files.readAllBytes(new File(folder, "debug.log").toPath())));
        assertEquals("Upload: slow\n", new String(Files.readAllBytes(new File(folder, "warnings.log").toPath())));

        LogManager.printStackTrace(new IllegalStateException("bad state"));
        assertTrue(ShadowLog.getLogsForTag("LogManager").get(0).msg.startsWith("java.lang.IllegalStateException bad state"));
    }

    @Test
    public void webServiceCallBackHandsEachResultToItsListenerOnce() throws Exception {
        LmsServer lms = TestLms.start(tmp.newFolder());
        AtomicInteger responses = new AtomicInteger();
        AtomicInteger failures = new AtomicInteger();
        Callback<Category> listener = new Callback<Category>() {
            public void onResponse(Call<Category> call, Response<Category> response) {
                responses.incrementAndGet();
            }

            public void onFailure(Call<Category> call, Throwable t) {
                failures.incrementAndGet();
            }
        };
        new WebServiceCallBack<Category>().call(RetrofitConfig.getInstance().getAppSrevice()
                .getCategoryList(Collections.singletonMap("token", "tok")), listener);
        TestLms.waitFor(() -> responses.get() == 1);
        lms.stop();
        new WebServiceCallBack<Category>().call(RetrofitConfig.getInstance().getAppSrevice()
                .getCategoryList(Collections.singletonMap("token", "tok")), listener);
        TestLms.waitFor(() -> failures.get() == 1);
        assertEquals(1, responses.get());
    }

    private File sized(long size) throws Exception {
        File file = tmp.newFile();
        try (RandomAccessFile data = new RandomAccessFile(file, "rw")) {
            data.setLength(size);
        }
        return file;
    }
}
