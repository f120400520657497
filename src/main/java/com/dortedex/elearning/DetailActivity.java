/*
 * Shows one web page in a WebView, taken from the intent's URL, and routes each clicked link. Some
 * links open new screens through AppUtils, meeting links go to an external app, and the rest load
 * in place. The cookie string received is replaced after every finished page with CookieManager's
 * cookies for that URL and handed on to child screens. Between onCreate and onDestroy the activity
 * listens on the EventBus for upload status. On success it reloads the page and, after a delay,
 * calls a page JavaScript function with the upload's channel id and the token saved from a
 * recording link.
 */
package com.dortedex.elearning;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.dortedex.elearning.EventListener.EventFileUploadStatus;
import com.dortedex.elearning.database.UploadEntity;
import com.dortedex.elearning.utils.AppSharedPref;
import com.dortedex.elearning.utils.LogManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class DetailActivity extends AppCompatActivity {
    private WebView webView;
    private String baseUrl;
    private ProgressBar mProgress;
    private String cookies;
    private static final String TAG ="DetailActivity" ;
    /**
     * Created on the main thread in onCreate, so its delayed JavaScript call runs there. onDestroy
     * clears any call still pending.
     */
    private final Handler handler=new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        // Paired with the unregister in onDestroy. From here on, upload status events can reach
        // this screen.
        EventBus.getDefault().register(this);
        // Must run before setWebViewListeners, because that method loads baseUrl.
        getIntentExtras(getIntent());
        webView = findViewById(R.id.webView);
        mProgress = findViewById(R.id.progressBar);
        setWebViewSetting();
        setWebViewListeners();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId()==android.R.id.home)
            finish();
        return super.onOptionsItemSelected(item);
    }

    private void getIntentExtras(Intent intent) {
        if (intent != null) {
            baseUrl = intent.getStringExtra(AppConstant.IntentExtrasKey.DETAIL_PAGE_BASE_URL);
            // May be null. It is forwarded unchanged until the first page finishes and
            // onPageFinished replaces it.
            cookies = intent.getStringExtra(AppConstant.IntentExtrasKey.COOKIES);
        }
    }

    private void setWebViewSetting() {
        webView.getSettings().setAppCacheEnabled(true);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        // Blocks http resources on https pages.
        webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        webView.setInitialScale(1);
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.setScrollbarFadingEnabled(false);
        webView.setDrawingCacheEnabled(true);
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // The API appeared in level 26. Passing true drops the raised renderer priority while the
        // WebView is not visible.
        if(Build.VERSION.SDK_INT>=26){
            webView.setRendererPriorityPolicy(WebView.RENDERER_PRIORITY_IMPORTANT, true);
        }
    }

    private void setWebViewListeners() {
        mProgress.setVisibility(View.VISIBLE);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // The checks run in a fixed order: footer links first, then QUESTION_CLICK, then
                // the recording button, then meetings. A URL matching two substrings takes the
                // first branch, so any link containing "zoom" goes to the external browser unless
                // an earlier check matched.
                if (request.getUrl().toString().contains(AppConstant.WebConstURLClickChecks.LINKED_IN_BOTTOM)||
                        request.getUrl().toString().contains(AppConstant.WebConstURLClickChecks.IFBI_BOTTOM)||
                request.getUrl().toString().contains(AppConstant.WebConstURLClickChecks.NIIT_BOTTOM)||
                request.getUrl().toString().contains(AppConstant.WebConstURLClickChecks.PRIVACY_POLICY_URL)) {
                AppUtils.openOtherHelperUrlWebWindow(DetailActivity.this, request.getUrl().toString(), cookies);
                }
                else if (request.getUrl().toString().contains(AppConstant.WebConstURLClickChecks.QUESTION_CLICK)) {
                    // Opens another DetailActivity on top of this one, so question pages stack and
                    // Back returns through them.
                    AppUtils.openDetailWebWindow(DetailActivity.this, request.getUrl().toString(), cookies);
                } else if (request.getUrl().toString().contains(AppConstant.WebConstURLClickChecks.NEW_TAKE_BUTTON_URL)) {
                    if(request!=null && request.getUrl()!=null) {
                        Uri uri = Uri.parse(request.getUrl().toString());
                        // The mToken query parameter is stored under the shared preference
                        // "token", which onFileUploadStatusReceved later reads. A missing or empty
                        // value leaves any earlier token in place.
                        String currToken = uri.getQueryParameter("mToken");
                        if (currToken != null && !currToken.isEmpty()) {
                            AppSharedPref.setString(DetailActivity.this, "token", currToken);

                        }
                    }
                    // The recording screen opens whether or not a token was found.
                    AppUtils.openRecordingScreen(DetailActivity.this);
                } else if (request.getUrl().toString().contains(AppConstant.WebConstURLClickChecks.GO_TO_MEETING_URL) ||
                        request.getUrl().toString().contains(AppConstant.WebConstURLClickChecks.ZOOM_URL) ||
                        request.getUrl().toString().contains(AppConstant.WebConstURLClickChecks.MICROSOFT_MEETING_URL)) {
                    openExternalBrowser(request.getUrl().toString());
                } else {
                    mProgress.setVisibility(View.VISIBLE);
                    webView.loadUrl(request.getUrl().toString());
                }

                // Returning true for every URL stops the WebView from navigating on its own, which
                // is why the last branch calls loadUrl itself.
                return true;
            }


            @Override
            public void onPageStarted(WebView view, String url, Bitmap icon) {
                mProgress.setVisibility(View.VISIBLE);

                super.onPageStarted(view, url, icon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                CookieManager cookieManager = CookieManager.getInstance();
                String cookie = cookieManager.getCookie(url);
                // Cookies are replaced, possibly with null, by those stored for the page that just
                // finished. Links opened afterwards carry these newer cookies.
                cookies = cookie;
                mProgress.setVisibility(View.GONE);
                super.onPageFinished(view, url);
            }
        });
        // Each override only calls super, so JavaScript alerts, prompts and confirms get the
        // default WebChromeClient handling.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }

            @Override
            public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
                return super.onJsPrompt(view, url, message, defaultValue, result);
            }

            @Override
            public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
                return super.onJsConfirm(view, url, message, result);
            }
        });

        // When the URL extra is missing nothing loads and onPageFinished never fires, so the
        // progress bar made visible above stays on screen.
        if (baseUrl != null && !baseUrl.isEmpty()) {
            Log.i("NewUrl", "-----------> " + baseUrl);
            webView.loadUrl(baseUrl);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFileUploadStatusReceved(EventFileUploadStatus eventFileUploadStatus) {
        String status = eventFileUploadStatus.getStatus();
        if (status != null && !status.isEmpty()) {
            switch (status) {
                case AppConstant.UploadFileStatus.SUCCESS:
                    LogManager.d(TAG,"completed");
                    UploadEntity uploadEntity = eventFileUploadStatus.getData();
                    if (uploadEntity != null) {
                        try{
                            webView.reload();
                            mProgress.setVisibility(View.VISIBLE);
                            // reload keeps the current URL, so this test fails only if no page was
                            // ever loaded. In that case the progress bar is hidden without a
                            // JavaScript call.
                            if(webView!=null && webView.getUrl()!=null && !webView.getUrl().isEmpty()) {
                                String channelId = uploadEntity.getChannelId();
                                // This token is the one saved from a recording link click. The
                                // default "" skips the JavaScript call and hides the progress bar.
                                String token= AppSharedPref.getString(DetailActivity.this,"token","");
                                if (channelId != null && !channelId.isEmpty() && token!=null && !token.isEmpty()) {
                                    updateWebForFileUploadComplete(channelId,token);
                                } else {
                                    mProgress.setVisibility(View.GONE);
                                }
                            }else{
                                mProgress.setVisibility(View.GONE);

                            }

                        }catch (Exception e)
                        {
                            mProgress.setVisibility(View.GONE);
                            LogManager.printStackTrace(e);
                        }

                    }
                    break;


            }

        }
    }

    /**
     * The script is posted 12000 ms (12 seconds) later, after the reload started by the caller.
     * Its callback hides the progress bar whatever value the script returns.
     */
    private void updateWebForFileUploadComplete(String channelid, String token) {
        try{
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Values are quoted as JS string literals so they cannot break out of the call
                    webView.evaluateJavascript("recordedVideoAppend(" + JSONObject.quote(channelid) + "," + JSONObject.quote(token) + ")", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String s) {
                            LogManager.d(TAG,"onReceiveValue>>");
                            mProgress.setVisibility(View.GONE);
                        }
                    });
                    LogManager.d(TAG,"post delay>>");
                }
            }, 12000);
        }catch (Exception e)
        {
            LogManager.printStackTrace(e);
        }
    }

    @Override
    protected void onDestroy() {
        // Drops a pending JavaScript call so it does not run against this WebView after the screen
        // is gone.
        handler.removeCallbacksAndMessages(null);
        // Without this the bus would keep a reference to the finished activity and go on
        // delivering events to it.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * ACTION_VIEW lets the system choose the app for the link. If no app can handle it,
     * startActivity throws, and the exception is caught and logged.
     */
    private void openExternalBrowser(String url) {
        try {
            if (url != null && !url.isEmpty()) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                startActivity(intent);
            }
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }
    }

}
