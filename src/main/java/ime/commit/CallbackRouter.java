/*
 * Routes many unrelated callbacks through one class: each callback interface it implements is
 * served by a method that casts `target` to the type that callback needs and acts on it. `invoke`
 * and `call` each have several bodies and pick one by `kind`; the other methods have a single body
 * and ignore `kind`. An instance therefore only works for the callback whose expected `target`
 * type (and, for `invoke` or `call`, whose `kind`) it was built with; any other pairing fails at
 * the cast.
 */
package ime.commit;

import android.content.ClipData;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputContentInfo;

import app.transport.RuntimeComponents;
import app.transport.Uploader;

import billing.ProductDetailsCallback;

import callbacks.ErrorDispatcher;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.pelvalix.mirroring.casting.tv.sharing.ConnectSdk.service.capability.RemoteCameraControl;
import com.pelvalix.mirroring.casting.tv.sharing.ConnectSdk.service.webos.lgcast.common.utils.LocalBroadcastEx;
import com.pelvalix.mirroring.casting.tv.sharing.ConnectSdk.service.webos.lgcast.remotecamera.api.RemoteCameraApi;
import com.pelvalix.mirroring.casting.tv.sharing.PremiumScreen.SubscriptionScreenActivity_2;

import compat.ContentPayload;
import compat.ViewSupport;

import deferred.DeferredValue;
import deferred.EmptyValue;
import deferred.ValueHandler;

import runtime.TransportContext;

import events.ListenerRegistry;
import events.ValueConsumer;

import executors.SharedExecutors;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledFuture;

import player.MediaPlayerApi;
import player.PlaybackReport;
import player.PlayerCore;

import provider.PendingValue;

import render.RenderInfo;

import persistence.EventStore;

import store.MetricsStore;

import synchronization.SynchronizationGuard;

import tasks.PostedTask;

import topics.TopicSyncer;

public final class CallbackRouter
        implements CommitHandler,
                SynchronizationGuard.CriticalSection,
                ListenerRegistry.Event,
                ValueConsumer,
                DeferredValue,
                Continuation,
                OnSuccessListener,
                OnCompleteListener,
                LocalBroadcastEx.BroadcastListener,
                ProductDetailsCallback {
    // Selects which of the shared callback bodies this instance runs where a method has several.
    public final int kind;
    /**
     * Receiver of every callback body; its runtime type must match the cast in whichever method is
     * used.
     */
    public final Object target;

    public CallbackRouter(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void invoke(Object obj) {
        // Kind 6 reports the player state, kind 7 a playback report, and any other kind render
        // info. For example, `new CallbackRouter(report, 7).invoke(listener)` calls
        // `listener.onReportReceived(report)`.
        switch (this.kind) {
            case 6:
                ((MediaPlayerApi.Listener) obj).onStateChanged(((PlayerCore.InternalListener) this.target).this$0.state);
                return;
            case 7:
                ((MediaPlayerApi.Listener) obj).onReportReceived((PlaybackReport) this.target);
                return;
            default:
                ((MediaPlayerApi.Listener) obj).onRenderInfoChanged((RenderInfo) this.target);
                return;
        }
    }

    /**
     * Forwards `target` to the listener as the error, whatever `kind` is.
     */
    @Override
    public final void accept(Object obj) {
        ((ErrorDispatcher.Listener) obj).onError((Exception) this.target);
    }

    /**
     * Converts content committed by an input method into a payload for the `View` held in
     * `target`. It returns true only when the receive call returns null; otherwise the caller
     * falls back to its own handling.
     */
    public final boolean commitInputContent(InputContentHolder inputContentHolder, int i, Bundle bundle) {
        View view = (View) this.target;
        // Bit 1 asks for read permission on the committed content URI.
        if (Build.VERSION.SDK_INT >= 25 && (i & 1) != 0) {
            try {
                inputContentHolder.content.requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                // A failed permission request ends the commit with false, so the wrapping
                // connection falls back to the default handling.
                return false;
            }
            InputContentInfo inputContentInfo = (InputContentInfo) inputContentHolder.content.unwrap();
            if (bundle == null) {
                bundle = new Bundle();
            } else {
                // The extras are copied, so adding the content info below never changes the bundle
                // the caller passed in.
                bundle = new Bundle(bundle);
            }
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", inputContentInfo);
        }
        // The clip holds one item, the content URI, labelled with the content's description.
        ClipData clipData = new ClipData(inputContentHolder.content.getDescription(), new ClipData.Item(inputContentHolder.content.getContentUri()));
        // API 31 and later use the platform-backed builder; older levels use the legacy one.
        ContentPayload.Builder builder = Build.VERSION.SDK_INT >= 31 ? new ContentPayload.PlatformBuilder(clipData, 2) : new ContentPayload.LegacyBuilder(clipData, 2);
        builder.setLinkUri(inputContentHolder.content.getLinkUri());
        builder.setExtras(bundle);
        return ViewSupport.performReceiveContent(view, builder.build()) == null;
    }

    @Override // synchronization.SynchronizationGuard.CriticalSection
    public final Object call() {
        // Kind 2 cleans up the event store, kind 3 resets the uploader's health store, kind 4
        // loads metrics, and any other kind treats `target` as `RuntimeComponents`. Kinds 3 and
        // default return null.
        switch (this.kind) {
            case 2:
                return ((EventStore) this.target).cleanUp();
            case 3:
                Uploader transportUploader = (Uploader) this.target;
                transportUploader.healthStore.reset();
                return null;
            case 4:
                return ((MetricsStore) this.target).loadMetrics();
            default:
                RuntimeComponents runtimeComponents = (RuntimeComponents) this.target;
                for (TransportContext deliveryContext : runtimeComponents.store.loadActiveContexts()) {
                    // Each context the store reports as active is passed to the scheduler's
                    // send-failure handler with the value 1.
                    runtimeComponents.scheduler.onSendFailed(deliveryContext, 1);
                }
                return null;
        }
    }

    @Override // billing.ProductDetailsCallback
    public final void onProductDetailsResponse(ArrayList arrayList) {
        SubscriptionScreenActivity_2 subscriptionScreenActivity_2 = (SubscriptionScreenActivity_2) this.target;
        int i = SubscriptionScreenActivity_2.DEFAULT_STATE;
        // An empty response changes nothing, so the existing details stay. A non-empty one clears
        // them at once and posts a task to the activity's handler with a 10 ms delay.
        if (arrayList.size() > 0) {
            subscriptionScreenActivity_2.subscriptionDetails.clear();
            subscriptionScreenActivity_2.handler.postDelayed(new PostedTask(11, subscriptionScreenActivity_2, arrayList), 10);
        }
    }

    @Override // deferred.DeferredValue
    public final void addListener(ValueHandler valueHandler) {
        PendingValue pendingValue = (PendingValue) this.target;
        // The `EmptyValue` check and the forwarding run under one lock on `pendingValue`, so both
        // see the same delegate as far as other code locking that object is concerned.
        synchronized (pendingValue) {
            if (pendingValue.delegate instanceof EmptyValue) {
                // While the delegate is still empty, the handler is also kept in `handlers`. It is
                // then passed to the current delegate in every case.
                pendingValue.handlers.add(valueHandler);
            }
            pendingValue.delegate.addListener(valueHandler);
        }
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(Task task) {
        ((ScheduledFuture) this.target).cancel(false);
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(Object obj) {
        FirebaseMessaging firebaseMessaging = (FirebaseMessaging) this.target;
        TopicSyncer topicSyncer = (TopicSyncer) obj;
        com.google.firebase.messaging.a_2 sharedConfig = FirebaseMessaging.l;
        FirebaseMessaging.a_2 autoInit = firebaseMessaging.g;
        boolean autoInitEnabled;
        synchronized (autoInit) {
            autoInit.a();
            Boolean storedFlag = autoInit.c;
            // A stored flag takes precedence; only when it is null is the fallback value read.
            autoInitEnabled = storedFlag != null ? storedFlag.booleanValue() : autoInit.this$0.a.g();
        }
        // A sync is scheduled only when auto-init is enabled, the store has a next operation, and
        // no sync is already running.
        if (autoInitEnabled && topicSyncer.store.nextOperation() != null) {
            boolean syncRunning;
            // `syncRunning` is read under the syncer's own lock, then acted on outside it.
            synchronized (topicSyncer) {
                syncRunning = topicSyncer.syncRunning;
            }
            if (!syncRunning) {
                topicSyncer.scheduleSync(0);
            }
        }
    }

    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) {
        CountDownLatch countDownLatch = (CountDownLatch) this.target;
        ExecutorService executorService = SharedExecutors.executor;
        // Releases one waiter's count whatever the task's outcome, then returns null as the
        // continuation result.
        countDownLatch.countDown();
        return null;
    }

    @Override // com.pelvalix.mirroring.casting.tv.sharing.ConnectSdk.service.webos.lgcast.common.utils.LocalBroadcastEx.BroadcastListener
    public final void onReceive(Intent intent) {
        // Hands the intent, together with the listener held in `target`, to the remote camera
        // handler.
        RemoteCameraApi.handleBroadcast((RemoteCameraControl.RemoteCameraPlayingListener) this.target, intent);
    }
}
