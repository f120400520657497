package com.dortedex.elearning;

import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.CookieManager;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows a helper page (LinkedIn, partner, vendor, privacy) with the cookies of the page that
 * opened it.
 */
public class OtherHelperUrlOpenActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        setContentView(webView);
        String url = getIntent().getStringExtra(AppConstant.IntentExtrasKey.DETAIL_PAGE_BASE_URL);
        String cookies = getIntent().getStringExtra(AppConstant.IntentExtrasKey.COOKIES);
        if (cookies != null) {
            // CookieManager takes one cookie a call; the page's cookies come joined by "; ".
            for (String cookie : cookies.split(";")) {
                CookieManager.getInstance().setCookie(url, cookie.trim());
            }
        }
        webView.loadUrl(url);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
