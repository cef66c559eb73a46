/*
 * One callback object that stands in for many unrelated interfaces; the constructor's id, target
 * and argument decide what each callback does, and every interface method casts target and
 * argument to the types it expects. Player and DRM listener events, an event-store check for
 * pending events, per-listener analytics event collection, billing results, uploader batch
 * loading, native ad placement, task continuations and remote-camera error broadcasts each go
 * through their own method. Only accept, onNativeAdLoaded and then look at id, so a caller must
 * pair each id with target and argument objects of the types its branch casts to.
 */
package app.transport;

import analytics.Analytics;

import app.worker.AnalyticsCollector;
import app.worker.EventListener;
import app.worker.MultiCallback;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import billing.BillingResultListener;

import com.android.billingclient.api.Purchase;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.common.util.PlatformVersion;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.pelvalix.mirroring.casting.tv.sharing.Activities.WifiAndIrRemoteActivity;
import com.pelvalix.mirroring.casting.tv.sharing.ConnectSdk.service.capability.RemoteCameraControl;
import com.pelvalix.mirroring.casting.tv.sharing.ConnectSdk.service.webos.lgcast.common.utils.LocalBroadcastEx;
import com.pelvalix.mirroring.casting.tv.sharing.ConnectSdk.service.webos.lgcast.remotecamera.api.RemoteCameraApi;
import com.pelvalix.mirroring.casting.tv.sharing.PremiumScreen.SubscriptionScreenActivity_1;
import com.pelvalix.mirroring.casting.tv.sharing.RokuTvRemote.MainActivityRoku;
import com.pelvalix.mirroring.casting.tv.sharing.RokuTvRemote.RokuStaticListActivity;

import concurrency.TaskExecutor;

import dispatch.DispatchingRunnable;

import java.util.Map;

import support.Flags;
import support.ListenerGroup;

import messaging.BroadcastProcessor;

import persistence.SQLiteEventStore;

import player.PlaybackInfo;
import player.Player;

import queries.QueryFunction;

import runtime.TransportContext;

import rb.AppState;

import synchronization.SynchronizationGuard;

import trackselection.TrackSelectionArray;

public final class MultiCallbackHandler implements SynchronizationGuard.CriticalSection, SQLiteEventStore.Function, ListenerGroup.Event, ListenerGroup.IterationFinishedEvent, Continuation, NativeAd.OnNativeAdLoadedListener, LocalBroadcastEx.BroadcastListener, BillingResultListener {
    /**
     * Picks the branch inside the methods that switch on it; a value no case names falls through
     * to that switch's default.
     */
    public final int id;
    /**
     * Receiver whose type depends on which callback runs, for example an Uploader for call or an
     * SQLiteEventStore for apply.
     */
    public final Object target;
    public final Object argument;

    public MultiCallbackHandler(int i, Object obj, Object obj2) {
        this.id = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override // support.ListenerGroup.Event
    public final void accept(Object obj) {
        // Ids 2, 3 and 4 report tracks changed, keys restored and keys removed; any other id
        // reports a released DRM session.
        switch (this.id) {
            case 2:
                PlaybackInfo playbackInfo = (PlaybackInfo) this.target;
                TrackSelectionArray trackSelectionArray = (TrackSelectionArray) this.argument;
                Player.EventListener eventListener = (Player.EventListener) obj;
                // The listener receives the track groups of the stored playback info together with
                // the stored selection array.
                eventListener.onTracksChanged(playbackInfo.trackGroups, trackSelectionArray);
                return;
            case 3:
                ((EventListener) obj).onDrmKeysRestored();
                return;
            case 4:
                ((EventListener) obj).onDrmKeysRemoved();
                return;
            default:
                ((EventListener) obj).onDrmSessionReleased();
                return;
        }
    }

    @Override // persistence.SQLiteEventStore.Function
    public final Object apply(Object obj) {
        Object result;
        SQLiteEventStore sqliteEventStore = (SQLiteEventStore) this.target;
        TransportContext transportContext = (TransportContext) this.argument;
        // Calling getClass throws NullPointerException straight away if the store is null.
        sqliteEventStore.getClass();
        Long contextId = SQLiteEventStore.getTransportContextId((SQLiteDatabase) obj, transportContext);
        if (contextId == null) {
            result = Boolean.FALSE;
        } else {
            // SELECT 1 with LIMIT 1 stops at the first matching row, so the query only shows
            // whether any event exists for this context and never counts them.
            result = (Boolean) SQLiteEventStore.tryWithCursor(sqliteEventStore.getDb().rawQuery("SELECT 1 FROM events WHERE context_id = ? LIMIT 1", new String[]{contextId.toString()}), new QueryFunction(4));
        }
        return result;
    }

    @Override // support.ListenerGroup.IterationFinishedEvent
    public final void invoke(Object obj, Flags flagSet) {
        AnalyticsCollector analyticsCollector = (AnalyticsCollector) this.target;
        EventListener analyticsListener = (EventListener) obj;
        SparseArray<EventListener.EventInfo> sparseArray = analyticsCollector.eventTimes;
        // The capacity matches the flag count, since exactly one entry is added for each flag.
        SparseArray sparseArray2 = new SparseArray(flagSet.size());
        for (int i = 0; i < flagSet.size(); i++) {
            int flag = flagSet.get(i);
            EventListener.EventInfo eventTime = sparseArray.get(flag);
            // Throws NullPointerException when the collector holds no EventInfo for a flag, so
            // every flag in the set must already have an entry.
            eventTime.getClass();
            sparseArray2.append(flag, eventTime);
        }
        analyticsListener.onEvents();
    }

    @Override // billing.BillingResultListener
    public final void onBillingResult(com.android.billingclient.api.c_2 billingResult) {
        SubscriptionScreenActivity_1 subscriptionScreenActivity = (SubscriptionScreenActivity_1) this.target;
        Purchase purchase = (Purchase) this.argument;
        subscriptionScreenActivity.getClass();
        // The rest runs only when the result's a field is 0; any other value changes no state and
        // posts nothing.
        if (billingResult.a == 0) {
            // The first entry of purchase.a() is checked against the monthly, yearly and lifetime
            // ids in that order; monthly and yearly set the subscription flag, lifetime sets the
            // purchased flag, and an id matching none sets neither.
            if (((String) purchase.a().get(0)).equals(subscriptionScreenActivity.monthlyPackageId)) {
                subscriptionScreenActivity.paymentHelper.setPremiumSubscription(true);
                AppState.isSubscribed = true;
                Analytics.logEvent(subscriptionScreenActivity, "pro_Monthly_Purhased");
            } else if (((String) purchase.a().get(0)).equals(subscriptionScreenActivity.yearlyPackageId)) {
                subscriptionScreenActivity.paymentHelper.setPremiumSubscription(true);
                AppState.isSubscribed = true;
                Analytics.logEvent(subscriptionScreenActivity, "pro_Yearly_Purhased");
            } else if (((String) purchase.a().get(0)).equals(subscriptionScreenActivity.lifetimePackageId)) {
                subscriptionScreenActivity.paymentHelper.setPremiumLifeTime(true);
                AppState.isPurchased = true;
                Analytics.logEvent(subscriptionScreenActivity, "pro_LifeTime_Purhased");
            }
            // Posted 10 ms later with dispatch code 19 whenever the a field is 0, even if no
            // product id matched.
            subscriptionScreenActivity.handler.postDelayed(new DispatchingRunnable(subscriptionScreenActivity, 19), 10L);
        }
    }

    @Override // synchronization.SynchronizationGuard.CriticalSection
    public final Object call() {
        Uploader uploader = (Uploader) this.target;
        TransportContext transportContext = (TransportContext) this.argument;
        return uploader.eventStore.loadBatch(transportContext);
    }

    @Override // com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        // Ids 9 and 12 pick the Wi-Fi and IR remote screen and the Roku main screen; any other id
        // treats target as the Roku list screen. Every branch fills the ad view, puts it in the
        // container, hides the shimmer and keeps the ad in a static AppState field.
        switch (this.id) {
            case 9:
                WifiAndIrRemoteActivity wifiAndIrRemoteActivity = (WifiAndIrRemoteActivity) this.target;
                NativeAdView nativeAdView = (NativeAdView) this.argument;
                wifiAndIrRemoteActivity.populateAdView(nativeAd, nativeAdView);
                ViewGroup viewGroup = wifiAndIrRemoteActivity.adPlaceholder;
                // Clearing first leaves the ad view as the only child of the container, even if an
                // earlier ad was added there.
                viewGroup.removeAllViews();
                viewGroup.addView(nativeAdView);
                ShimmerFrameLayout shimmerFrameLayout = wifiAndIrRemoteActivity.shimmerLayout;
                // Hiding and stopping the shimmer ends the loading placeholder once real ad
                // content is shown.
                shimmerFrameLayout.setVisibility(View.GONE);
                shimmerFrameLayout.stopShimmer();
                AppState.wifiRemoteNativeAd = nativeAd;
                break;
            case 12:
                MainActivityRoku mainActivityRoku = (MainActivityRoku) this.target;
                NativeAdView nativeAdView2 = (NativeAdView) this.argument;
                mainActivityRoku.populateAdView(nativeAd, nativeAdView2);
                mainActivityRoku.adContainer.removeAllViews();
                mainActivityRoku.adContainer.addView(nativeAdView2);
                mainActivityRoku.shimmerLayout.setVisibility(View.GONE);
                mainActivityRoku.shimmerLayout.stopShimmer();
                AppState.rokuMainNativeAd = nativeAd;
                break;
            default:
                RokuStaticListActivity rokuStaticListActivity = (RokuStaticListActivity) this.target;
                NativeAdView nativeAdView3 = (NativeAdView) this.argument;
                rokuStaticListActivity.populateAdView(nativeAd, nativeAdView3);
                rokuStaticListActivity.adContainer.removeAllViews();
                rokuStaticListActivity.adContainer.addView(nativeAdView3);
                rokuStaticListActivity.shimmerLayout.setVisibility(View.GONE);
                rokuStaticListActivity.shimmerLayout.stopShimmer();
                AppState.rokuListNativeAd = nativeAd;
                break;
        }
    }

    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) {
        // Id 7 handles the messaging start result; any other id treats target as the b_2 object
        // and passes the task on to it.
        switch (this.id) {
            case 7:
                Context context = (Context) this.target;
                Intent intent = (Intent) this.argument;
                // On Android O and later, result code 402 falls back to binding the messaging service
                return (PlatformVersion.isAtLeastO() && ((Integer) task.getResult()).intValue() == 402) ? BroadcastProcessor.bindToMessagingService(context, intent).continueWith(new TaskExecutor(2), new MultiCallback(6)) : task;
            default:
                com.google.firebase.remoteconfig.internal.b_2 fetchHandler = (com.google.firebase.remoteconfig.internal.b_2) this.target;
                Map map = (Map) this.argument;
                // Passes 0 together with the incoming task and the argument map, and returns
                // whatever b produces.
                return fetchHandler.b(0L, task, map);
        }
    }

    @Override // LocalBroadcastEx.BroadcastListener
    public final void onReceive(Intent intent) {
        RemoteCameraApi.handleErrorBroadcast((RemoteCameraApi) this.target, (RemoteCameraControl.RemoteCameraErrorListener) this.argument, intent);
    }
}
