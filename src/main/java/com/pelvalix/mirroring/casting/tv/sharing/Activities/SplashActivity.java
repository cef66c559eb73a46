package com.pelvalix.mirroring.casting.tv.sharing.Activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.main.handlers.ClickActionListener;

import com.pelvalix.mirroring.casting.tv.sharing.R;

import base.BaseActivity;

import common.ActivityHelper;
import rb.AppState;

public class SplashActivity extends BaseActivity {

    public ConstraintLayout splashButton;
    public ActivityHelper lifecycleHelper = new ActivityHelper(SplashActivity.this);
    public TextView privacyPolicyText;
    public ImageView ihaveReadCheck;
    /**
     * Starts true and flips on every tap of the check image.
     */
    public Boolean ihaveRead = true;


    @SuppressLint("MissingInflatedId")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the window uses the splash theme.
        setTheme(R.style.splash_theme);
        super.onCreate(savedInstanceState);
        lifecycleHelper.applyLanguage(lifecycleHelper.getLanguage());
        setContentView(R.layout.activity_splash);


        // Both flags are reset on every creation, so a recreated splash starts as not completed.
        AppState.splashCompleted = false;
        ihaveRead = true;
        AppState.splashStarted = true;

        TextView titleText = findViewById(R.id.aaasaasa);

        splashButton = findViewById(R.id.splasBtn);
        privacyPolicyText = findViewById(R.id.textPrivacyPolicy);
        ihaveReadCheck = findViewById(R.id.imageIhaveRead);

        ConstraintLayout layoutIhaveRead = findViewById(R.id.layoutIhaveRead);


        // The three localized strings are wrapped in font tags and rendered through Html.fromHtml.
        // The outer two share one colour and the middle one is white.
        String resultingString = "<font color=#F68623>" + getString(R.string.ScreenMirroring) + "</font> <font color=#ffffff>" + getString(R.string.allowsyoutoprojectthecontentto) + "</font> <font color=#F68623>" + getString(R.string.TVscreen) + "</font>";
        titleText.setText(Html.fromHtml(resultingString));

        privacyPolicyText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ACTION_VIEW throws when no installed app can open the link; the exception is
                // caught and printed, so the tap then does nothing.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://privacy-policy.example/")));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        ihaveReadCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The drawable and the flag are changed together so the image always matches
                // ihaveRead.
                if (!ihaveRead) {
                    ihaveReadCheck.setImageResource(R.drawable.checked_on);
                    ihaveRead = true;
                } else {
                    ihaveReadCheck.setImageResource(R.drawable.checked_off);
                    ihaveRead = false;
                }
            }
        });

        // The 0 passed here selects the listener's action for this button.
        splashButton.setOnClickListener(new ClickActionListener(this, 0));
    }
}
