package com.dortedex.elearning;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The launcher: opens the LMS home page in DetailActivity and closes.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.openDetailWebWindow(this, BuildConfig.BASE_WEB_URL, null);
        finish();
    }
}
