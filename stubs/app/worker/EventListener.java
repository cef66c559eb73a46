// Stand-in for ExoPlayer's AnalyticsListener (com.google.android.exoplayer2.analytics.AnalyticsListener),
// with the event methods the copied callbacks call (no-argument forms) and EventTime as EventInfo.
// The copies also name it app.worker.AnalyticsListener: this is the one class (a5.b_2 keeps the shrunk methods).
package app.worker;

public interface EventListener {
    /** The time and position an event refers to (AnalyticsListener.EventTime). */
    final class EventInfo {
    }

    void onDrmEvent();
    void onCreated();
    void onStarted();
    void onStopped();
    void onLoaderEvent();
    void onMapped();
    void onMappingFailed();
    void onModeChanging();
    void onModeChanged();
    void onCallbackReceived();
    void onCallbackFailed();
    void onFirstReady();
    void onFirstDone();
    void onSecondReady();
    void onSecondDone();
    void onPhaseStarted();
    void onPhaseResumed();
    void onPhasePaused();
    void onPhaseEnded();
    void onProviderRegistered();
    void onSequenceOpened();
    void onSequenceStarted();
    void onSequenceUpdated();
    void onSequenceReopened();
    void onSequenceRestarted();
    void onStateEntered();
    void onStateChanged();
    void onStateExited();
    void onStepStarted();
    void onStepFinished();
    // called through the name AnalyticsListener
    void onDrmKeysRestored();
    void onDrmKeysRemoved();
    void onDrmSessionReleased();
    void onEvents();
    void onDrmKeysLoaded();
}
