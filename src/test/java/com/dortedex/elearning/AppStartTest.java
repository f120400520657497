package com.dortedex.elearning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;

import com.dortedex.elearning.crashhandlerlib.UCEHandler;
import com.dortedex.elearning.network.RetrofitConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherOpensTheLmsHomePageInDetailActivity() {
        Application app = RuntimeEnvironment.getApplication();
        assertSame(app, AxisApp.getInstance());
        assertNotNull(RetrofitConfig.getInstance().getAppSrevice());
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof UCEHandler);

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, launch).setup();
        assertTrue(main.get().isFinishing());
        Intent next = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), next.getComponent().getClassName());

        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, next).setup().get();
        WebView webView = detail.findViewById(R.id.webView);
        assertEquals(BuildConfig.BASE_WEB_URL, shadowOf(webView).getLastLoadedUrl());
    }
}
