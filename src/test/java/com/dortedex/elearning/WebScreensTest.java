/*
 * Checks the web screens by opening them through the same AppUtils calls the app itself uses.
 * Before each test a plain Activity opens DetailActivity on PAGE with the cookie string a=1. route
 * feeds a link to that screen's WebViewClient and returns whatever it started, so tests read the
 * routing from the started Intent, from the WebView shadow's last loaded URL or evaluated script,
 * and from the main looper's clock. Upload results arrive as EventBus posts. The PDF test replaces
 * the platform renderer with FakePdfRenderer, a two-page document that counts its renders.
 */
package com.dortedex.elearning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.pdf.PdfRenderer;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.dortedex.elearning.EventListener.EventFileUploadStatus;
import com.dortedex.elearning.database.UploadEntity;
import com.dortedex.elearning.utils.AppSharedPref;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.Collections;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class WebScreensTest {
    /**
     * The test's own page address; the links it routes are built on the same host.
     */
    private static final String PAGE = "https://client.lms.example/course";
    private Application app;
    private Activity caller;
    private ActivityController<DetailActivity> controller;
    private DetailActivity detail;
    private WebView webView;

    @Before
    public void openDetail() {
        app = RuntimeEnvironment.getApplication();
        // A plain Activity stands in as the caller, so the detail intent is the one AppUtils
        // builds, extras included.
        caller = Robolectric.buildActivity(Activity.class).setup().get();
        AppUtils.openDetailWebWindow(caller, PAGE, "a=1");
        controller = Robolectric.buildActivity(DetailActivity.class, shadowOf(caller).getNextStartedActivity()).setup();
        detail = controller.get();
        webView = detail.findViewById(R.id.webView);
    }

    @After
    public void closeDetail() {
        controller.destroy();
    }

    @Test
    public void detailRoutesEachKindOfLink() {
        // Opening the screen loads PAGE itself.
        assertEquals(PAGE, shadowOf(webView).getLastLoadedUrl());

        // A privacy-policy link opens the helper screen with the cookies the detail screen was
        // given (a=1) and a slide-down entry animation.
        Intent helper = route(AppConstant.WebConstURLClickChecks.PRIVACY_POLICY_URL);
        assertEquals(OtherHelperUrlOpenActivity.class.getName(), helper.getComponent().getClassName());
        assertEquals("a=1", helper.getStringExtra(AppConstant.IntentExtrasKey.COOKIES));
        assertEquals(R.anim.slide_down, shadowOf(detail).getPendingTransitionEnterAnimationResourceId());

        // A link carrying Assedere=1 opens another DetailActivity.
        Intent question = route("https://client.lms.example/q.php?Assedere=1");
        assertEquals(DetailActivity.class.getName(), question.getComponent().getClassName());

        // A pyp_record link with mToken opens the recording screen and stores the token value
        // under the token key.
        Intent recording = route("https://client.lms.example/pyp_record?mToken=abc");
        assertEquals(RecordingActivity.class.getName(), recording.getComponent().getClassName());
        assertEquals("abc", AppSharedPref.getString(app, "token", ""));

        // A meeting link is handed to the system as ACTION_VIEW on the same URL.
        Intent meeting = route("https://zoom.us/j/123");
        assertEquals(Intent.ACTION_VIEW, meeting.getAction());
        assertEquals("https://zoom.us/j/123", meeting.getDataString());

        // Any other link is still claimed, but it loads in this WebView with the progress bar
        // showing; route returns null because nothing was started.
        assertNull(route("https://client.lms.example/next"));
        assertEquals("https://client.lms.example/next", shadowOf(webView).getLastLoadedUrl());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.progressBar).getVisibility());

        // Once the page at that URL finishes, the bar hides and the next helper link carries the
        // CookieManager's cookie for it, session=42, instead of a=1.
        CookieManager.getInstance().setCookie("https://client.lms.example/next", "session=42");
        shadowOf(webView).getWebViewClient().onPageFinished(webView, "https://client.lms.example/next");
        assertEquals(View.GONE, detail.findViewById(R.id.progressBar).getVisibility());
        assertEquals("session=42", route(AppConstant.WebConstURLClickChecks.NIIT_BOTTOM)
                .getStringExtra(AppConstant.IntentExtrasKey.COOKIES));

        // The home button finishes the screen.
        detail.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(detail.isFinishing());
    }

    @Test
    public void firstMatchingBranchWinsAndTokenIsKeptWithoutOne() {
        // The privacy-policy branch wins over Assedere=1, and the recording branch wins over a URL
        // that also mentions zoom.
        Intent helper = route(AppConstant.WebConstURLClickChecks.PRIVACY_POLICY_URL + "?Assedere=1");
        assertEquals(OtherHelperUrlOpenActivity.class.getName(), helper.getComponent().getClassName());
        Intent recording = route("https://client.lms.example/pyp_record?mToken=abc&from=zoom");
        assertEquals(RecordingActivity.class.getName(), recording.getComponent().getClassName());

        // Without mToken the link still opens the recording screen and leaves the stored token at
        // abc.
        Intent again = route("https://client.lms.example/pyp_record");
        assertEquals(RecordingActivity.class.getName(), again.getComponent().getClassName());
        assertEquals("abc", AppSharedPref.getString(app, "token", ""));
    }

    @Test
    public void meetingLinkWithNoBrowserDoesNotCrash() {
        // With checkActivities on, starting an intent that nothing can handle throws
        // ActivityNotFoundException; the screen must survive that and start nothing.
        shadowOf(app).checkActivities(true);
        assertNull(route("https://teams.microsoft.com/l/meetup"));
        assertFalse(detail.isFinishing());
    }

    @Test
    public void finishedUploadReloadsThePageAndTellsIt12sLater() {
        AppSharedPref.setString(app, "token", "tok");
        UploadEntity uploaded = new UploadEntity();
        uploaded.setChannelId("ch7");
        // A PROGRESS status causes no reload.
        EventBus.getDefault().post(new EventFileUploadStatus(uploaded, AppConstant.UploadFileStatus.PROGRESS));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, shadowOf(webView).getReloadInvocations());

        // SUCCESS reloads the page at once; the script call with the channel id and the stored
        // token runs 12 seconds later, so at 11 seconds nothing has been evaluated yet.
        EventBus.getDefault().post(new EventFileUploadStatus(uploaded, AppConstant.UploadFileStatus.SUCCESS));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, shadowOf(webView).getReloadInvocations());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertNull(shadowOf(webView).getLastEvaluatedJavascript());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("recordedVideoAppend(\"ch7\",\"tok\")", shadowOf(webView).getLastEvaluatedJavascript());
    }

    @Test
    public void finishedUploadWithoutTokenOnlyReloads() {
        UploadEntity uploaded = new UploadEntity();
        uploaded.setChannelId("ch7");
        EventBus.getDefault().post(new EventFileUploadStatus(uploaded, AppConstant.UploadFileStatus.SUCCESS));
        // 13 seconds covers the 12-second delay, yet without a token there is one reload, no
        // script, and the bar is hidden.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(13));
        assertEquals(1, shadowOf(webView).getReloadInvocations());
        assertNull(shadowOf(webView).getLastEvaluatedJavascript());
        assertEquals(View.GONE, detail.findViewById(R.id.progressBar).getVisibility());
    }

    @Test
    public void helperPageShowsItsUrlWithTheCookies() {
        // Cookies given to the helper screen are set in CookieManager for its URL.
        String url = AppConstant.WebConstURLClickChecks.PRIVACY_POLICY_URL;
        AppUtils.openOtherHelperUrlWebWindow(caller, url, "a=1; b=2");
        OtherHelperUrlOpenActivity helper = Robolectric.buildActivity(OtherHelperUrlOpenActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        // The helper's WebView is found as the first child of its content frame.
        assertEquals(url, shadowOf(contentOf(helper, WebView.class)).getLastLoadedUrl());
        assertEquals("a=1; b=2", CookieManager.getInstance().getCookie(url));

        // With null cookies the helper still loads the URL.
        AppUtils.openOtherHelperUrlWebWindow(caller, "https://www.vendor.example/", null);
        OtherHelperUrlOpenActivity plain = Robolectric.buildActivity(OtherHelperUrlOpenActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        assertEquals("https://www.vendor.example/", shadowOf(contentOf(plain, WebView.class)).getLastLoadedUrl());
        plain.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(plain.isFinishing());
    }

    /**
     * Uses FakePdfRenderer and FakePage for this test only.
     */
    @Test
    @Config(shadows = {FakePdfRenderer.class, FakePdfRenderer.FakePage.class})
    public void pdfScreenShowsOneImageAPage() {
        // The path is resolved from the working folder; the fake renderer reports two pages
        // whatever the file holds.
        String path = new File("src/test/resources/two-pages.pdf").getAbsolutePath();
        AppUtils.openPDFWebView(caller, path);
        PDFActivity pdf = Robolectric.buildActivity(PDFActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
        assertFalse(pdf.isFinishing());
        // The content is a ScrollView holding a LinearLayout with one ImageView per page, and both
        // pages were rendered.
        LinearLayout pages = (LinearLayout) contentOf(pdf, ScrollView.class).getChildAt(0);
        assertEquals(2, pages.getChildCount());
        assertTrue(pages.getChildAt(1) instanceof ImageView);
        assertEquals(2, FakePdfRenderer.rendered);

        // An empty path starts nothing; a path to a missing file starts PDFActivity, which
        // finishes at once.
        AppUtils.openPDFWebView(caller, "");
        assertNull(shadowOf(caller).getNextStartedActivity());
        AppUtils.openPDFWebView(caller, path + ".missing");
        PDFActivity missing = Robolectric.buildActivity(PDFActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
        assertTrue(missing.isFinishing());
    }

    /** Clicks a link in DetailActivity's page; returns the screen it started, if any. */
    private Intent route(String url) {
        // Sends a main-frame GET made with a user gesture; the assertion requires the client to
        // claim every link, including those it loads itself.
        WebViewClient client = shadowOf(webView).getWebViewClient();
        assertTrue(client.shouldOverrideUrlLoading(webView, new WebResourceRequest() {
            public Uri getUrl() {
                return Uri.parse(url);
            }

            public boolean isForMainFrame() {
                return true;
            }

            public boolean isRedirect() {
                return false;
            }

            public boolean hasGesture() {
                return true;
            }

            public String getMethod() {
                return "GET";
            }

            public Map<String, String> getRequestHeaders() {
                return Collections.emptyMap();
            }
        }));
        // Started screens are read from detail's shadow, since the client starts them from that
        // activity.
        return shadowOf(detail).getNextStartedActivity();
    }

    private static <T extends View> T contentOf(Activity activity, Class<T> type) {
        // Takes the first child of the content frame and casts it, throwing ClassCastException if
        // it is another kind of view.
        return type.cast(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }

    /** The platform's PDF renderer, which Robolectric lacks: a document of two pages. */
    @Implements(PdfRenderer.class)
    public static class FakePdfRenderer {
        /**
         * Static so the test can read it after the screen is built; each new renderer resets it,
         * so it counts only the last renderer's pages.
         */
        static int rendered;
        /**
         * The real PdfRenderer behind this shadow, handed to each page that openPage builds.
         */
        @RealObject
        private PdfRenderer renderer;

        private ParcelFileDescriptor input;

        @Implementation
        protected void __constructor__(ParcelFileDescriptor input) {
            // Kept so that close can close the same descriptor.
            this.input = input;
            rendered = 0;
        }

        @Implementation
        protected int getPageCount() {
            return 2;
        }

        @Implementation
        protected PdfRenderer.Page openPage(int index) {
            // Builds a real Page through its (PdfRenderer, int) constructor, which FakePage turns
            // into a no-op, so no native code runs.
            return ReflectionHelpers.callConstructor(PdfRenderer.Page.class,
                    ClassParameter.from(PdfRenderer.class, renderer), ClassParameter.from(int.class, index));
        }

        @Implementation
        protected void close() throws IOException {
            input.close();
        }

        @Implements(PdfRenderer.Page.class)
        public static class FakePage {
            @Implementation
            protected void __constructor__(PdfRenderer renderer, int index) {
            }

            @Implementation
            protected int getWidth() {
                // Each page reports a fixed 200 by 300 size; render draws nothing and only counts
                // the calls.
                return 200;
            }

            @Implementation
            protected int getHeight() {
                return 300;
            }

            @Implementation
            protected void render(Bitmap destination, Rect destClip, Matrix transform, int renderMode) {
                rendered++;
            }

            @Implementation
            protected void close() {
            }
        }
    }
}
