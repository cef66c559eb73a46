/*
 * Bundles several unrelated callbacks into one class whose instances carry an integer kind plus
 * two untyped slots, target and payload. Each interface method casts target and payload to the
 * types its role needs, so an instance only works for the callback it was built for, and a
 * mismatched cast throws ClassCastException when that method runs. accept and onNativeAdLoaded
 * also branch on kind, while b, onBillingResult, call and then never read it. Each native-ad
 * branch follows the same order: fill the ad view, swap it into the activity's placeholder, hide
 * and stop the shimmer, then store the ad in AppState.
 */
package app.transport;

import analytics.Analytics;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import b6.n0_2;

import com.android.billingclient.api.Purchase;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.pelvalix.mirroring.casting.tv.sharing.Activities.LanguageActivity;
import com.pelvalix.mirroring.casting.tv.sharing.Activities.MainActivity;
import com.pelvalix.mirroring.casting.tv.sharing.Activities.SupportedDevicesActivity;
import com.pelvalix.mirroring.casting.tv.sharing.AndroidTvRemote.Activities.AndroidStaticListActivity;
import com.pelvalix.mirroring.casting.tv.sharing.IR_Tv_Remote.IrStaticListActivity;
import com.pelvalix.mirroring.casting.tv.sharing.IR_Tv_Remote.MainIR_with_MultipleBrand;
import com.pelvalix.mirroring.casting.tv.sharing.IR_Tv_Remote.MainIR_with_OneBrand;
import com.pelvalix.mirroring.casting.tv.sharing.PremiumScreen.SubscriptionScreenActivity_2;

import billing.BillingResultListener;

import dispatch.DispatchingRunnable;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.Date;
import java.util.Map;
import java.util.Set;

import com.google.common.collect.Ordering;
import n8.m0_2;
import n8.t_2;

import support.ListenerGroup;

import synchronization.SynchronizationGuard;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import rb.AppState;

import z6.r_2;

public final class DispatchingCallback implements SynchronizationGuard.CriticalSection, ListenerGroup.Event, v6.c_2.g_2.a_2, Continuation, NativeAd.OnNativeAdLoadedListener, BillingResultListener {
    /**
     * Picks the branch in accept (1, 2, otherwise) and in onNativeAdLoaded (6 to 11, otherwise);
     * any other value falls into the default branch of whichever method runs.
     */
    public final int kind;
    /**
     * Object the callback acts on; its runtime type depends on the method invoked, for example a
     * LanguageActivity for a kind 6 ad load or an Uploader for call.
     */
    public final Object target;
    /**
     * Second captured value: a NativeAdView, a Ref.ObjectRef, a Purchase, a Map, a String, an r_2
     * or a Task, depending on the role.
     */
    public final Object payload;

    public DispatchingCallback(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void accept(Object obj) {
        // Kind 1 calls r0 and kind 2 calls s0 on the listener; every other kind takes the default
        // branch, which also needs payload to be an r_2.
        switch (this.kind) {
            case 1:
                ((a5.b_2) obj).r0();
                return;
            case 2:
                ((a5.b_2) obj).s0();
                return;
            default:
                r_2 sizeData = (r_2) this.payload;
                a5.b_2 listener = (a5.b_2) obj;
                // The default branch calls N0 and then w0 on the listener, in that order.
                listener.N0();
                int value = sizeData.c;
                listener.w0();
                return;
        }
    }

    @Override
    public final m0_2 b(int i, n0_2 group, int[] supportLevels) {
        v6.c_2.c_3 packages = (v6.c_2.c_3) target;


        Ordering<Integer> ordering = v6.c_2.d;

        t_2.b_2 sharedList = t_2.d;
        t_2.a_2 builder = new t_2.a_2<>();
        // Adds one v6.c_2.f_2 per index from 0 to group.c - 1, pairing each with
        // supportLevels[index] and the String payload; supportLevels needs at least group.c
        // entries or the loop throws ArrayIndexOutOfBoundsException, and with group.c of 0 nothing
        // is added before builder.e() runs.
        for (int index = 0; index < group.c; ++index) {
            builder.c(new v6.c_2.f_2(i, group, index, packages, supportLevels[index], (String) this.payload));
        }
        return builder.e();
    }

    @Override
    public final void onBillingResult(com.android.billingclient.api.c_2 result) {

        SubscriptionScreenActivity_2 subscriptionScreenActivity = (SubscriptionScreenActivity_2) target;

        int i = SubscriptionScreenActivity_2.DEFAULT_STATE;
        subscriptionScreenActivity.getClass();
        // Nothing happens unless the result's field a is 0.
        if (result.a == 0) {
            // Only the first product entry of the purchase is compared against the four package
            // ids.
            String productId = (String) ((Purchase) this.payload).a().get(0);
            if (productId.equals(subscriptionScreenActivity.weeklyPackageId)) {
                subscriptionScreenActivity.paymentHelper.setPremiumSubscription(true);
                AppState.isSubscribed = true;
                Analytics.logEvent(subscriptionScreenActivity, "pro_Weekly_Purhased");
            } else if (productId.equals(subscriptionScreenActivity.monthlyPackageId)) {
                subscriptionScreenActivity.paymentHelper.setPremiumSubscription(true);
                AppState.isSubscribed = true;
                Analytics.logEvent(subscriptionScreenActivity, "pro_Monthly_Purhased");
            } else if (productId.equals(subscriptionScreenActivity.yearlyPackageId)) {
                subscriptionScreenActivity.paymentHelper.setPremiumSubscription(true);
                AppState.isSubscribed = true;
                Analytics.logEvent(subscriptionScreenActivity, "pro_Yearly_Purhased");
            } else if (productId.equals(subscriptionScreenActivity.lifetimePackageId)) {
                // The lifetime id sets the lifetime flag and AppState.isPurchased instead of the
                // subscription flag and AppState.isSubscribed.
                subscriptionScreenActivity.paymentHelper.setPremiumLifeTime(true);
                AppState.isPurchased = true;
                Analytics.logEvent(subscriptionScreenActivity, "pro_LifeTime_Purhased");
            }
            // Runs even when no id matched: a kind 14 DispatchingRunnable is posted to the
            // activity's handler with a 10 ms delay.
            subscriptionScreenActivity.handler.postDelayed(new DispatchingRunnable(subscriptionScreenActivity, 14), 10L);
        }
    }

    @Override
    public final Object call() {

        Uploader worker = (Uploader) target;

        Map<String, Integer> map = (Map<String, Integer>) payload;
        worker.getClass();
        Set<Map.Entry<String, Integer>> set = map.entrySet();
        // Each entry becomes one dropped-event record, with the value as the count, the key as the
        // source and INVALID_PAYLOD as the reason; an empty map records nothing and the method
        // still returns null.
        for (Map.Entry<String, Integer> entry : set) {
            worker.healthStore.recordLogEventDropped(entry.getValue(), r4.c_2.a_2.INVALID_PAYLOD, entry.getKey());
        }
        return null;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        switch (this.kind) {
            case 6:
                LanguageActivity languageActivity = (LanguageActivity)  target;
                NativeAdView nativeAdView = (NativeAdView) this.payload;
                // The view is filled before it is attached, and removeAllViews leaves this ad view
                // as the placeholder's only child.
                languageActivity.populateNativeAd(nativeAd, nativeAdView);
                languageActivity.adPlaceholder.removeAllViews();
                languageActivity.adPlaceholder.addView(nativeAdView);
                languageActivity.shimmerLayout.setVisibility(View.GONE);
                languageActivity.shimmerLayout.stopShimmer();
                // Keeps the loaded ad in a static AppState field, reachable beyond this activity
                // instance.
                AppState.languageNativeAd = nativeAd;
                return;
            case 7:
                MainActivity mainActivity = (MainActivity) target;
                // Unlike kinds 6 and 9 to 11, this payload is a Ref.ObjectRef whose element holds
                // the NativeAdView.
                Ref.ObjectRef adView = (Ref.ObjectRef) this.payload;
                // These Kotlin intrinsic checks throw NullPointerException naming the parameter if
                // the activity, the holder or the ad is null, before any view is touched.
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                Intrinsics.checkNotNullParameter(adView, "$adView");
                Intrinsics.checkNotNullParameter(nativeAd, "nativeAd");
                mainActivity.populateNativeAd(nativeAd, (NativeAdView) adView.element);
                ViewGroup viewGroup = mainActivity.adPlaceholder;
                // adPlaceholder and shimmerLayout are re-read and null-checked before each use, so
                // a null field throws NullPointerException partway through the sequence.
                Intrinsics.checkNotNull(viewGroup);
                viewGroup.removeAllViews();
                ViewGroup parentGroup = mainActivity.adPlaceholder;
                Intrinsics.checkNotNull(parentGroup);
                parentGroup.addView((View) adView.element);
                View view = mainActivity.shimmerLayout;
                Intrinsics.checkNotNull(view);
                view.setVisibility(View.GONE);
                ShimmerFrameLayout shimmerFrameLayout = mainActivity.shimmerLayout;
                Intrinsics.checkNotNull(shimmerFrameLayout);
                shimmerFrameLayout.stopShimmer();
                AppState.mainNativeAd = nativeAd;
                return;
            case 8:
                SupportedDevicesActivity supportedDevicesActivity = (SupportedDevicesActivity) target;
                // Same Ref.ObjectRef payload and steps as kind 7, applied to the supported-devices
                // screen.
                Ref.ObjectRef deviceAdView = (Ref.ObjectRef) this.payload;
                Intrinsics.checkNotNullParameter(supportedDevicesActivity, "this$0");
                Intrinsics.checkNotNullParameter(deviceAdView, "$adView");
                Intrinsics.checkNotNullParameter(nativeAd, "nativeAd");
                supportedDevicesActivity.populateNativeAd(nativeAd, (NativeAdView) deviceAdView.element);
                ViewGroup deviceGroup = supportedDevicesActivity.adPlaceholder;
                Intrinsics.checkNotNull(deviceGroup);
                deviceGroup.removeAllViews();
                ViewGroup deviceParentGroup = supportedDevicesActivity.adPlaceholder;
                Intrinsics.checkNotNull(deviceParentGroup);
                deviceParentGroup.addView((View) deviceAdView.element);
                View deviceShimmerView = supportedDevicesActivity.shimmerLayout;
                Intrinsics.checkNotNull(deviceShimmerView);
                deviceShimmerView.setVisibility(View.GONE);
                ShimmerFrameLayout deviceShimmer = supportedDevicesActivity.shimmerLayout;
                Intrinsics.checkNotNull(deviceShimmer);
                deviceShimmer.stopShimmer();
                AppState.supportedDevicesNativeAd = nativeAd;
                return;
            case 9:
                AndroidStaticListActivity androidStaticActivity = (AndroidStaticListActivity) target;
                NativeAdView androidAdView = (NativeAdView) this.payload;
                int androidState = AndroidStaticListActivity.DEFAULT_STATE;
                androidStaticActivity.populateNativeAd(nativeAd, androidAdView);
                androidStaticActivity.adPlaceholder.removeAllViews();
                androidStaticActivity.adPlaceholder.addView(androidAdView);
                androidStaticActivity.shimmerLayout.setVisibility(View.GONE);
                androidStaticActivity.shimmerLayout.stopShimmer();
                AppState.androidListNativeAd = nativeAd;
                return;
            case 10:
                IrStaticListActivity irStaticListActivity = (IrStaticListActivity) target;
                NativeAdView irListAdView = (NativeAdView) this.payload;
                int irListState = IrStaticListActivity.DEFAULT_STATE;
                irStaticListActivity.populateNativeAd(nativeAd, irListAdView);
                irStaticListActivity.adPlaceholder.removeAllViews();
                irStaticListActivity.adPlaceholder.addView(irListAdView);
                irStaticListActivity.shimmerLayout.setVisibility(View.GONE);
                irStaticListActivity.shimmerLayout.stopShimmer();
                AppState.irListNativeAd = nativeAd;
                return;
            case 11:
                MainIR_with_MultipleBrand irMultipleActivity = (MainIR_with_MultipleBrand) target;
                NativeAdView multipleBrandAdView = (NativeAdView) this.payload;
                int multipleBrandState = MainIR_with_MultipleBrand.DEFAULT_STATE;
                irMultipleActivity.populateNativeAd(nativeAd, multipleBrandAdView);
                irMultipleActivity.adPlaceholder.removeAllViews();
                irMultipleActivity.adPlaceholder.addView(multipleBrandAdView);
                irMultipleActivity.shimmerLayout.setVisibility(View.GONE);
                irMultipleActivity.shimmerLayout.stopShimmer();
                // Kind 11 and the default branch both write AppState.irRemoteNativeAd, so
                // whichever remote screen loads last replaces the other's ad.
                AppState.irRemoteNativeAd = nativeAd;
                return;
            default:
                // Any kind other than 6 to 11, including the kinds used by accept, lands here and
                // expects a MainIR_with_OneBrand target.
                MainIR_with_OneBrand irOneBrandActivity = (MainIR_with_OneBrand) target;
                NativeAdView oneBrandAdView = (NativeAdView) this.payload;
                int oneBrandState = MainIR_with_OneBrand.DEFAULT_STATE;
                irOneBrandActivity.populateNativeAd(nativeAd, oneBrandAdView);
                irOneBrandActivity.adPlaceholder.removeAllViews();
                irOneBrandActivity.adPlaceholder.addView(oneBrandAdView);
                irOneBrandActivity.shimmerLayout.setVisibility(View.GONE);
                irOneBrandActivity.shimmerLayout.stopShimmer();
                AppState.irRemoteNativeAd = nativeAd;
                return;
        }
    }

    @Override
    public final Object then(com.google.android.gms.tasks.Task task) {
        com.google.firebase.remoteconfig.internal.d_2 client = (com.google.firebase.remoteconfig.internal.d_2) target;
        com.google.android.gms.tasks.Task connectionTask = (com.google.android.gms.tasks.Task) payload;

        HttpURLConnection connection = null;
        Integer responseCode = null;

        // The outer catch takes any Throwable, including unchecked ones escaping the finally
        // block, and rethrows it unchanged through rethrow$.
        try {
            try {
                // A failed connection task becomes an IOException so it shares the logging path
                // below; responseCode then stays null.
                if (!connectionTask.isSuccessful()) {
                    throw new IOException(connectionTask.getException());
                }
                // b is set under the client's monitor, and the finally block sets it back to false
                // under the same lock.
                synchronized (client) {
                    client.b = true;
                }
                connection = (HttpURLConnection) connectionTask.getResult();
                responseCode = connection.getResponseCode();

                // Only a 200 response sets c to 8, calls d(0, c_2.f) on o and runs
                // j(connection).c(); other codes go straight to the finally block.
                if (responseCode == 200) {
                    synchronized (client) {
                        client.c = 8;
                    }
                    client.o.d(0, com.google.firebase.remoteconfig.internal.c_2.f);
                    client.j(connection).c();
                }

                // if error occurs
            } catch (IOException e) {
                // Only IOException is logged and absorbed here; the finally block still decides
                // between retry and failure.
                Log.d("FirebaseRemoteConfig", "Exception connecting to real-time RC backend. Retrying the " + "connection...", e);
            } finally {
                // The connection is passed to the static b even when it is still null because the
                // task failed.
                com.google.firebase.remoteconfig.internal.d_2.b(connection);
                synchronized (client) {
                    client.b = false;
                }
                boolean retryable;
                // A null code, meaning no response was read, counts as retryable, and so does any
                // code for which d returns true; only a non-null code that d rejects makes
                // retryable false.
                if (responseCode != null && !com.google.firebase.remoteconfig.internal.d_2.d(responseCode)) {
                    retryable = false;
                } else {
                    retryable = true;
                }
                if (retryable) {
                    // Retryable outcomes call k with a Date taken from n.currentTimeMillis().
                    client.k(new Date(client.n.currentTimeMillis()));
                }
                // This branch is reached only with a non-null code, since a null code is always
                // retryable; a 200 that d rejects skips it and goes to h.
                if (!retryable && responseCode != 200) {
                    String format =
                            String.format(
                                    "Unable to connect to the server. Try again in a few minutes. HTTP status code: %d",
                                    responseCode);
                    // For 403 the generic message is replaced by f applied to the error stream;
                    // connection is non-null here because a code was read from it.
                    if (responseCode == 403) {
                        format = com.google.firebase.remoteconfig.internal.d_2.f(connection.getErrorStream());
                    }
                    // The code and message are wrapped in an fa.i_2 and passed to g, while every
                    // other outcome calls h.
                    fa.i_2 networkFailureStatus = new fa.i_2(responseCode, format, 0);
                    client.g(networkFailureStatus);
                } else {
                    client.h();
                }
            }
        } catch (Throwable undeclared$) {
            throw rethrow$( undeclared$);
        }
        // Returns an already completed task with a null result whenever no exception escaped.
        return Tasks.forResult(null);
    }

    /**
     * The unchecked generic cast lets any Throwable, checked or not, be thrown from a method that
     * declares none; the RuntimeException return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable x0) throws T {
        throw (T)x0;
    }
}
