/*
 * Runs one upload attempt for a transport context. It first runs an event-store step under the
 * guard, then checks the active network and either uploads now or schedules the next attempt
 * through a RetryCallback. A SynchronizationException schedules attempt plus one directly, and the
 * callback runs in finally, so it fires after success, an offline retry or an error alike.
 */
package app.transport;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import ime.commit.CallbackRouter;

import persistence.EventStore;

import runtime.TransportContext;

import synchronization.SynchronizationException;
import synchronization.SynchronizationGuard;

public final class UploadRetryRunnable implements Runnable {
    public final Uploader uploader;
    public final TransportContext transportContext;
    public final int attemptNumber;
    public final Runnable callback;

    @Override // java.lang.Runnable
    public final void run() {
        Uploader uploader = this.uploader;
        TransportContext transportContext = this.transportContext;
        int attemptNumber = this.attemptNumber;
        Runnable callback = this.callback;
        // Throws NullPointerException at once when uploader is null, before any store or network
        // work.
        uploader.getClass();
        try {
            SynchronizationGuard guard = uploader.guard;
            EventStore eventStore = uploader.eventStore;
            eventStore.getClass();
            // This runs before the connectivity check, so the store step happens even when the
            // device is offline.
            guard.runCriticalSection(new CallbackRouter(eventStore, 2));
            NetworkInfo activeNetworkInfo = ((ConnectivityManager) uploader.context.getSystemService("connectivity")).getActiveNetworkInfo();
            // A missing active network counts as offline, the same as one that is not connected.
            boolean z = activeNetworkInfo != null && activeNetworkInfo.isConnected();
            if (!z) {
                // Offline: schedule the next attempt instead of uploading now
                uploader.guard.runCriticalSection(new RetryCallback(attemptNumber, uploader, transportContext));
            } else {
                uploader.upload(transportContext, attemptNumber);
            }
        } catch (SynchronizationException e) {
            // Scheduled directly rather than under the guard; for example, a failed attempt 1
            // schedules attempt 2.
            uploader.workScheduler.schedule(transportContext, attemptNumber + 1);
        } finally {
            callback.run();
        }
    }

    public UploadRetryRunnable(Uploader uploader, TransportContext transportContext, int attemptNumber, Runnable callback) {
        this.uploader = uploader;
        this.transportContext = transportContext;
        this.attemptNumber = attemptNumber;
        this.callback = callback;
    }
}
