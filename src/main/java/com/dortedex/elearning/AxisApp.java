/*
 * Application subclass that keeps a static reference to itself and, once per process start, sets
 * up logging, Retrofit, the downloader and the crash handler. It also subscribes to the EventBus
 * for MessageEventFileUpload. It turns each such event into a start of UploadService, with the
 * event's data attached as the VIDEO extra.
 */
package com.dortedex.elearning;

import android.app.Application;
import android.content.Intent;

import com.dortedex.elearning.EventListener.MessageEventFileUpload;
import com.dortedex.elearning.bgservices.UploadService;
import com.dortedex.elearning.crashhandlerlib.UCEHandler;
import com.dortedex.elearning.network.RetrofitConfig;
import com.dortedex.elearning.utils.LogManager;
import com.downloader.PRDownloader;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AxisApp extends Application {

    /**
     * Set only in onCreate and null before it. Static helpers such as AppUtils.getDeviceId
     * therefore fail if they are called earlier.
     */
    private static AxisApp _instance;

    public static AxisApp getInstance() {
        return _instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before the setup calls below, so anything they call that uses getInstance()
        // sees this instance.
        _instance = this;
        LogManager.init(this);
        RetrofitConfig.getInstance().initRetrofit();
        PRDownloader.initialize(getApplicationContext());
        // For Crash handler library
        new UCEHandler.Builder(getApplicationContext())
                .setTrackActivitiesEnabled(true)
                .addCommaSeparatedEmailAddresses("comma separated email addresses")
                .build();
        // The app outlives every screen, so it takes the uploads that RecordingActivity posts.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onTerminate() {
        EventBus.getDefault().unregister(this);
        super.onTerminate();
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, whatever thread posted it, so
     * startService always runs there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFileUploadRequested(MessageEventFileUpload messageEventFileUpload) {
        Intent intent = new Intent(this, UploadService.class);
        intent.putExtra(AppConstant.ExtraBundleKey.VIDEO, messageEventFileUpload.getData());
        startService(intent);
    }
}
