package com.dortedex.elearning;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.core.content.FileProvider;

import com.dortedex.elearning.network.RetrofitConfig;

import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.util.Map;
import java.util.function.BooleanSupplier;

import lms.LmsServer;

/** Test helper: the LMS stand-in on the loopback address for one test, and the host's state between tests. */
final class TestLms {

    private TestLms() {
    }

    /** Starts a server of the test's own on the loopback address and points the app at it through lms.base.url. */
    static LmsServer start(File uploadFolder) throws IOException {
        LmsServer lms = new LmsServer(0, new File("stubs/lms/categories.json"), uploadFolder);
        String host = InetAddress.getLoopbackAddress().getHostAddress();
        System.setProperty("lms.base.url", "http://" + host + ":" + lms.getPort() + "/PYP/api/");
        RetrofitConfig.getInstance().initRetrofit();
        return lms;
    }

    /**
     * FileProvider keeps the roots it found in a static map; each Robolectric test has a new data
     * folder, so a test that shares files forgets the roots of the one before.
     */
    static void forgetFileProviderRoots() {
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
    }

    /** Runs the main looper until the condition holds; fails after 30 s. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
