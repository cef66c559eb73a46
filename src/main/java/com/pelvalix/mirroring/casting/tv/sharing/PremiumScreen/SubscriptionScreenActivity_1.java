/*
 * Shows a plan screen with monthly, yearly and lifetime choices and holds the state that
 * PurchaseAfterAnimationListener and the billing listeners work on. onCreate binds the views and
 * fills subscriptionIds with monthly then yearly, and lifetimeIds with the lifetime id. It also
 * creates billingClient with a PurchaseRestoreListener, calls p with a BillingSetupListener and
 * wires the click listeners, each built on this activity. onResume queries "subs" and "inapp"
 * through billingClient.h each time the screen comes back, and back navigation returns to the
 * screen named by the checkActivity extra.
 */
package com.pelvalix.mirroring.casting.tv.sharing.PremiumScreen;

import analytics.Analytics;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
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

import app.main.handlers.ClickActionListener;

import java.util.ArrayList;

import org.json.JSONObject;

import subscription.BillingSetupListener;
import subscription.PlanBackOrSelectListener;
import subscription.PlanSelectListener;
import subscription.PremiumPrefs;
import subscription.PurchaseQueryListener;
import subscription.PurchaseRestoreListener;

import app.transport.MultiCallbackHandler;

public class SubscriptionScreenActivity_1 extends BaseActivity {
    public ProgressBar loadingProgress;
    public Handler handler;
    /**
     * Same object as this, set in onCreate; launchBillingFlow and PurchaseAfterAnimationListener
     * pass it to billingClient.n.
     */
    public SubscriptionScreenActivity_1 activity;
    public a_2 billingClient;
    public ImageView imgPremiumCross;
    public TextView monthlyPrice;
    public TextView yearlyPrice;
    public TextView lifetimePrice;
    public ConstraintLayout typeLayout;
    public ImageView monthlySelectionImage;
    public ImageView yearlySelectionImage;
    public ImageView lifetimeSelectionImage;

    public PremiumPrefs paymentHelper;
    public Button continueButton;
    public ConstraintLayout yearlyLayout;
    public ConstraintLayout monthlyLayout;
    public ConstraintLayout lifetimeLayout;
    /**
     * Value of the checkActivity extra; onBackPressed calls equals on it, so it must be non-null
     * when back is pressed.
     */
    public String sourceActivity;
    public static final int DEFAULT_STATE = 0;
    public String yearlyPackageId = "premium_yearly_package_id";
    public String monthlyPackageId = "premium_monthly_package_id";
    public String lifetimePackageId = "premium_lifetime_package_id";
    public ArrayList subscriptionIds;
    public ArrayList lifetimeIds;
    public Animation scaleDownAnimation;

    // Selected plan: 0 = monthly, 1 = yearly, 2 = lifetime
    public int selectedIndex = 2;

    /**
     * Created empty in onCreate and filled outside this class; PurchaseAfterAnimationListener
     * reads subscriptionDetails by selectedIndex and lifetimeDetails at 0, so a read before they
     * are filled throws.
     */
    public ArrayList subscriptionDetails;
    public ArrayList lifetimeDetails;

    /**
     * Wraps productDetails in a one-element list of product params, setting the builder's b field
     * from the a field of the first entry in productDetails.h (the step the lifetime path in
     * PurchaseAfterAnimationListener skips). It then hands the built params with activity to
     * billingClient.n. An empty h makes get(0) throw, and the exception reaches the caller.
     */
    public final void launchBillingFlow(d_2 productDetails) {
        b_2.b_3.a_2 paramsBuilder = new b_2.b_3.a_2();
        paramsBuilder.b(productDetails);
        paramsBuilder.b = ((d_2.d_3) productDetails.h.get(0)).a;
        t_2 productDetailsParamsList = t_2.of(paramsBuilder.a());
        b_2.a_2 flowBuilder = new b_2.a_2();
        flowBuilder.a = new ArrayList<>(productDetailsParamsList);
        b_2 billingFlowParams = flowBuilder.a();
        this.billingClient.n(this.activity, billingFlowParams);
    }

    /**
     * Takes the token from the purchase's JSON, preferring "token" and falling back to
     * "purchaseToken" only when "token" is absent. It then sends params holding that token to
     * billingClient.l with a MultiCallbackHandler that carries this activity and the purchase.
     */
    public final void acknowledgePurchase(Purchase purchase) {
        new AcknowledgeParams.Builder();
        JSONObject purchaseJson = purchase.c;
        String purchaseToken = purchaseJson.optString("token", purchaseJson.optString("purchaseToken"));
        if (purchaseToken == null) {
            throw new IllegalArgumentException("Purchase token must be set");
        }
        AcknowledgeParams acknowledgePurchaseParams = new AcknowledgeParams();
        acknowledgePurchaseParams.purchaseToken = purchaseToken;
        billingClient.l(acknowledgePurchaseParams, new MultiCallbackHandler(11, this, purchase));
    }

    @Override
    public final void onBackPressed() {
        // Sources "Choose_tv_type" and "tv_remote_activity" get the default back behaviour; every
        // other value starts a screen and finishes this one, and the media sources pass their own
        // name as fileType.
        if (!this.sourceActivity.equals("Choose_tv_type") && !this.sourceActivity.equals("tv_remote_activity")) {
            if (this.sourceActivity.equals("Images")) {
                Intent intent = new Intent(this, MediaFilesActivity.class);
                intent.putExtra("fileType", "Images");
                startActivity(intent);
                finish();
            } else if (this.sourceActivity.equals("Videos")) {
                Intent intent2 = new Intent(this, MediaFilesActivity.class);
                intent2.putExtra("fileType", "Videos");
                startActivity(intent2);
                finish();
            } else if (this.sourceActivity.equals("Audios")) {
                Intent intent3 = new Intent(this, MediaFilesActivity.class);
                intent3.putExtra("fileType", "Audios");
                startActivity(intent3);
                finish();
            } else if (this.sourceActivity.equals("Games")) {
                startActivity(new Intent(this, GamesManager_Activity.class));
                finish();
            } else if (this.sourceActivity.equals("TVRemote")) {
                startActivity(new Intent(this, WifiAndIrRemoteActivity.class));
                finish();
            } else {
                // Fallback for any unmatched source value: MainActivity is started with flag 65536
                // and this screen is finished.
                startActivity(new Intent(this, MainActivity.class).setFlags(65536));
                finish();
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_premium_screen_1);
        Analytics.logEvent(this, "SubscriptionScreenActivity_1");
        // Lifetime is preselected on every creation, so selectedIndex starts at 2 even if the field
        // default changes.
        this.selectedIndex = 2;
        this.sourceActivity = getIntent().getStringExtra("checkActivity");
        this.scaleDownAnimation = AnimationUtils.loadAnimation(this, R.anim.scale_down);
        this.imgPremiumCross = (ImageView) findViewById(R.id.premiumCross);
        this.monthlySelectionImage = (ImageView) findViewById(R.id.monthlyImgSelection);
        this.yearlySelectionImage = (ImageView) findViewById(R.id.yearlyImgSelection);
        this.lifetimeSelectionImage = (ImageView) findViewById(R.id.lifetimeImgSelection);
        this.continueButton = (Button) findViewById(R.id.animationContinue);
        this.yearlyLayout = (ConstraintLayout) findViewById(R.id.layout_premium_yearly);
        this.lifetimeLayout = (ConstraintLayout) findViewById(R.id.layout_premium_lifetime);
        this.monthlyLayout = (ConstraintLayout) findViewById(R.id.layout_premium_monthly);
        this.yearlyPrice = (TextView) findViewById(R.id.tvYearlyPrice);
        this.lifetimePrice = (TextView) findViewById(R.id.tvlifetimePrice);
        this.monthlyPrice = (TextView) findViewById(R.id.tvMonthlyPrice);
        this.subscriptionIds = new ArrayList();
        this.lifetimeDetails = new ArrayList();
        this.lifetimeIds = new ArrayList();
        this.subscriptionDetails = new ArrayList();
        this.typeLayout = (ConstraintLayout) findViewById(R.id.layoutPremiumType);
        this.loadingProgress = (ProgressBar) findViewById(R.id.loadProducts);
        // Order matters: monthly at 0 and yearly at 1 match selectedIndex values 0 and 1.
        // PurchaseAfterAnimationListener uses those values directly as subscriptionDetails
        // indexes, so that list must keep the same order.
        this.subscriptionIds.add(0, this.monthlyPackageId);
        this.subscriptionIds.add(1, this.yearlyPackageId);
        this.lifetimeIds.add(0, this.lifetimePackageId);
        this.handler = new Handler();
        this.activity = this;
        this.paymentHelper = new PremiumPrefs(this);
        // The listener given to the constructor and the one given to p both receive this activity;
        // the detail lists are created above this point, so they are non-null once billing setup
        // begins.
        this.billingClient = new a_2(this, new PurchaseRestoreListener(this));
        this.billingClient.p(new BillingSetupListener(this));
        // Each listener gets this activity plus an integer passed through unchanged;
        // PlanSelectListener and PlanBackOrSelectListener each serve two views, told apart only by
        // that number.
        this.imgPremiumCross.setOnClickListener(new PlanBackOrSelectListener(this, 0));
        this.monthlyLayout.setOnClickListener(new PlanSelectListener(this, 0));
        this.yearlyLayout.setOnClickListener(new ClickActionListener(this, 3));
        this.lifetimeLayout.setOnClickListener(new PlanBackOrSelectListener(this, 1));
        this.continueButton.setOnClickListener(new PlanSelectListener(this, 1));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every resume, including right after onCreate. "subs" results go to a new
        // PurchaseRestoreListener, the same type the client was built with, and "inapp" results go
        // to a PurchaseQueryListener.
        QueryParams.Builder subsParams = new QueryParams.Builder();
        subsParams.productType = "subs";
        this.billingClient.h(subsParams.build(), new PurchaseRestoreListener(this));
        QueryParams.Builder inappParams = new QueryParams.Builder();
        inappParams.productType = "inapp";
        this.billingClient.h(inappParams.build(), new PurchaseQueryListener(this));
    }

}
