package app.transport;

import o4.s_2;

/**
 * Reports send outcomes for a persisted event with its attempt number.
 */
public interface ScheduleListener {

    void onSendResult(s_2 persistedEvent, int attemptNumber, boolean schedulerFinished);

    void onSendFailed(s_2 persistedEvent, int attemptNumber);

}
