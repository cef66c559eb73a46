/*
 * Shows a plan screen with monthly, yearly and lifetime layouts and, on some back presses, a
 * weekly offer dialog. onCreate fills subscriptionIds with the weekly, monthly and yearly ids at 0
 * to 2, and lifetimeIds with the lifetime id. It also creates billingClient with a
 * PurchaseUpdateListener, calls p with a ProductsBillingListener and wires click listeners built
 * on this activity. onResume re-enables the plan layouts and queries "subs" and "inapp" purchases.
 * launchBillingFlow and acknowledgePurchase turn product details or a purchase into params for
 * billingClient, and the dialog's claim button is the only reader of subscriptionDetails in this
 * class.
 */
package com.pelvalix.mirroring.casting.tv.sharing.PremiumScreen;

import analytics.Analytics;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import base.BaseActivity;

import billing.AcknowledgeParams;
import billing.QueryParams;

import n8.t_2;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.a_2;
import com.android.billingclient.api.b_2;
import com.android.billingclient.api.d_2;
import com.pelvalix.mirroring.casting.tv.sharing.Activities.MainActivity;
import com.pelvalix.mirroring.casting.tv.sharing.Activities.WifiAndIrRemoteActivity;
import com.pelvalix.mirroring.casting.tv.sharing.R;
import com.pelvalix.mirroring.casting.tv.sharing.ScreenMirroring.GamesManager_Activity;
import com.pelvalix.mirroring.casting.tv.sharing.ScreenMirroring.MediaFilesActivity;

import app.feedback.ClickHandler;

import app.main.handlers.ScreenClickListener;

import java.util.ArrayList;

import org.json.JSONObject;

import subscription.LifetimePlanClickListener;
import subscription.PremiumPrefs;
import subscription.ProductsBillingListener;
import subscription.PurchaseUpdateListener;

import app.transport.DispatchingCallback;

public class SubscriptionScreenActivity_2 extends BaseActivity {
    public static final int DEFAULT_STATE = 0;

    // Fields
    public String sourceActivity;
    /**
     * The weekly id sits at index 0 of subscriptionIds, ahead of monthly and yearly, and the
     * weekly dialog's claim button reads subscriptionDetails at index 0.
     */
    public String weeklyPackageId = "premium_weekly_package_id";
    public String monthlyPackageId = "premium_monthly_package_id";
    public String yearlyPackageId = "premium_yearly_package_id";
    public String lifetimePackageId = "premium_lifetime_package_id";
    /**
     * Text placed in the weekly dialog's price view each time the dialog is built.
     */
    public String defaultPrice = "----";

    public ArrayList subscriptionIds;
    public ArrayList lifetimeIds;

    // Billing & Views
    public ProgressBar loadingProgress;
    public SubscriptionScreenActivity_2 activity;
    public a_2 billingClient;

    public ImageView closeButton, monthlySelectionImage,
            yearlySelectionImage, lifetimeSelectionImage;

    public ConstraintLayout monthlyLayout,
            yearlyLayout, lifetimeLayout, typeLayout;

    public TextView monthlyPrice, yearlyPrice, lifetimePrice;

    public PremiumPrefs paymentHelper;

    public ArrayList subscriptionDetails;
    public ArrayList extraDetails;



    public Handler handler;
    /**
     * Most recent dialog built by showWeeklyDialog; it stays null until the first call, which is
     * why onStop checks it before dismissing.
     */
    public Dialog weeklyDialog;

    @Override
    public final void onBackPressed() {
        // Back from "Choose_tv_type" or "SplashActivity" shows the weekly dialog and keeps this
        // screen open, and the dialog's handlers decide where to go next. "WebMirroring",
        // "tv_remote_activity" and "Drawer" just finish. Media sources reopen MediaFilesActivity
        // with their name as fileType, and any unmatched value opens MainActivity.
        if(sourceActivity.equals("Choose_tv_type")){
            showWeeklyDialog();
        }else if (sourceActivity.equals("WebMirroring") || sourceActivity.equals("tv_remote_activity") || sourceActivity.equals("Drawer")) {
            finish();
        } else if (sourceActivity.equals("Images")) {
            Intent intent = new Intent(SubscriptionScreenActivity_2.this, MediaFilesActivity.class);
            intent.putExtra("fileType", "Images");
            startActivity(intent);
            finish();
        } else if (sourceActivity.equals("Videos")) {
            Intent intent = new Intent(SubscriptionScreenActivity_2.this, MediaFilesActivity.class);
            intent.putExtra("fileType", "Videos");
            startActivity(intent);
            finish();
        } else if (sourceActivity.equals("Audios")) {
            Intent intent = new Intent(SubscriptionScreenActivity_2.this, MediaFilesActivity.class);
            intent.putExtra("fileType", "Audios");
            startActivity(intent);
            finish();
        } else if (sourceActivity.equals("Games")) {
            startActivity(new Intent(SubscriptionScreenActivity_2.this, GamesManager_Activity.class));
            finish();
        } else if (sourceActivity.equals("SplashActivity")) {
            showWeeklyDialog();
        } else if (sourceActivity.equals("TVRemote")) {
            startActivity(new Intent(SubscriptionScreenActivity_2.this, WifiAndIrRemoteActivity.class));
            finish();
        } else {
            startActivity(new Intent(SubscriptionScreenActivity_2.this, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION));
            finish();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_premium_screen_2);

        Analytics.logEvent(this, "SubscriptionScreenActivity_2");

        // Read once here; onBackPressed and both dialog handlers call equals on it, so it must be
        // non-null by then.
        sourceActivity = getIntent().getStringExtra("checkActivity");

        AnimationUtils.loadAnimation(this, R.anim.scale_down);

        // Map views to variables
        closeButton = (ImageView) findViewById(R.id.premiumCross);
        monthlySelectionImage = (ImageView) findViewById(R.id.monthlyImgSelection);
        yearlySelectionImage = (ImageView) findViewById(R.id.yearlyImgSelection);
        lifetimeSelectionImage = (ImageView) findViewById(R.id.lifetimeImgSelection);


        yearlyLayout = (ConstraintLayout) findViewById(R.id.layout_premium_yearly);
        lifetimeLayout = (ConstraintLayout) findViewById(R.id.layout_premium_lifetime);
        monthlyLayout = (ConstraintLayout) findViewById(R.id.layout_premium_monthly);



        yearlyPrice = (TextView) findViewById(R.id.tvYearlyPrice);
        monthlyPrice = (TextView) findViewById(R.id.tvMonthlyPrice);
        lifetimePrice = (TextView) findViewById(R.id.tvlifetimePrice);


        subscriptionIds = new ArrayList();
        extraDetails = new ArrayList();
        lifetimeIds = new ArrayList();
        subscriptionDetails = new ArrayList();

        typeLayout = (ConstraintLayout) findViewById(R.id.layoutPremiumType);


        loadingProgress = (ProgressBar) findViewById(R.id.loadProducts);

        // Add package IDs to subscription list
        subscriptionIds.add(0, weeklyPackageId);
        subscriptionIds.add(1, monthlyPackageId);
        subscriptionIds.add(2, yearlyPackageId);

        // Add lifetime package ID to list
        lifetimeIds.add(0, lifetimePackageId);

        handler = new Handler();
        activity = this;

        // Initialize payment helper
        paymentHelper = new PremiumPrefs(this);

        // Initialize Google Play Billing client
        billingClient = new a_2(this, new PurchaseUpdateListener(this));
        // The id and detail lists already exist before this call, so they are non-null once
        // billing setup starts; both billing listeners receive this activity.
        billingClient.p(new ProductsBillingListener(this));

        // Set click listeners
        closeButton.setOnClickListener(new LifetimePlanClickListener(this, 0));
        monthlyLayout.setOnClickListener(new ClickHandler(this, 1));
        yearlyLayout.setOnClickListener(new ScreenClickListener(this, 4));
        lifetimeLayout.setOnClickListener(new LifetimePlanClickListener(this, 1));
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Set again on every resume, including the first, so all three plan layouts accept taps
        // whenever the screen returns.
        monthlyLayout.setClickable(true);
        yearlyLayout.setClickable(true);
        lifetimeLayout.setClickable(true);

        // Query subscriptions
        QueryParams.Builder subsParams = new QueryParams.Builder();
        subsParams.productType = "subs";
        // Both product types are queried on every resume, and both results go to
        // PurchaseUpdateListener.
        billingClient.h(subsParams.build(), new PurchaseUpdateListener(this));

        QueryParams.Builder inappParams = new QueryParams.Builder();
        inappParams.productType = "inapp";
        billingClient.h(inappParams.build(), new PurchaseUpdateListener(this));
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Dismisses the last dialog from showWeeklyDialog if it is still up, so it does not
        // outlast the screen's visible period; the next qualifying back press builds a fresh one.
        Dialog dialog = weeklyDialog;
        if (dialog != null && dialog.isShowing()) {
            weeklyDialog.dismiss();
        }
    }

    /**
     * Works as in SubscriptionScreenActivity_1: it builds a one-element params list with b taken
     * from the a field of the first productDetails.h entry and passes it, with activity, to
     * billingClient.n. An empty h throws from get(0) to the caller, and the claim button catches
     * it.
     */
    public final void launchBillingFlow(d_2 productDetails) {
        b_2.b_3.a_2 paramsBuilder = new b_2.b_3.a_2();
        paramsBuilder.b(productDetails);
        paramsBuilder.b = ((d_2.d_3) productDetails.h.get(0)).a;
        t_2 productDetailsParamsList = t_2.of(paramsBuilder.a());

        b_2.a_2 flowBuilder = new b_2.a_2();
        flowBuilder.a = new ArrayList<>(productDetailsParamsList);
        b_2 billingFlowParams = flowBuilder.a();

        billingClient.n(activity, billingFlowParams);
    }

    /**
     * Prefers the "token" key in the purchase JSON and falls back to "purchaseToken", then sends
     * params with that token to billingClient.l along with a DispatchingCallback holding this
     * activity and the purchase.
     */
    public final void acknowledgePurchase(Purchase purchase) {
        String purchaseToken;
        new AcknowledgeParams.Builder();
        JSONObject purchaseJson = purchase.c;
        purchaseToken = purchaseJson.optString("token", purchaseJson.optString("purchaseToken"));
        if (purchaseToken != null) {
            AcknowledgeParams acknowledgeParams = new AcknowledgeParams();
            acknowledgeParams.purchaseToken = purchaseToken;
            billingClient.l(acknowledgeParams, new DispatchingCallback(13, this, purchase));
            return;
        }
        throw new IllegalArgumentException("Purchase token must be set");
    }

    public final void showWeeklyDialog() {
        // Each call builds a new Dialog and stores it in weeklyDialog, so onStop only ever sees
        // the latest one.
        Dialog dialog = weeklyDialog = new Dialog(this);
        try {
            // Wrapped so that a failure to set the transparent background is printed while the
            // dialog is still built and shown.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Must come before setContentView, because Android rejects window feature requests once
        // content has been added.
        weeklyDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        weeklyDialog.setCancelable(true);
        weeklyDialog.setContentView(R.layout.weeklypopup_dialog);
        ((TextView) weeklyDialog.findViewById(R.id.weeklyCross)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                weeklyDialog.dismiss();
                // Closing from the splash route opens MainActivity before finishing; from any
                // other source, such as "Choose_tv_type", the screen just finishes.
                if (sourceActivity.equals("SplashActivity")) {
                    startActivity(new Intent(SubscriptionScreenActivity_2.this, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION));
                    finish();
                } else {
                    finish();
                }
            }
        });
        ((TextView) weeklyDialog.findViewById(R.id.tvweeklyPrice)).setText(defaultPrice);

        ((TextView) weeklyDialog.findViewById(R.id.btnClaimNow)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Expects the weekly product's details first in subscriptionDetails; if the
                    // list is still empty, the exception is printed and the dialog stays open.
                    launchBillingFlow((d_2) subscriptionDetails.get(0));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Cancelling the dialog, for example with back, ends the same way as the close button, so
        // leaving the offer by either route also leaves this screen.
        weeklyDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                weeklyDialog.dismiss();
                if (sourceActivity.equals("SplashActivity")) {
                    startActivity(new Intent(SubscriptionScreenActivity_2.this, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION));
                    finish();
                } else {
                    finish();
                }
            }
        });

        weeklyDialog.show();
    }
}
