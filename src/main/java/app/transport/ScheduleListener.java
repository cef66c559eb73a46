/*
 * Two callbacks report the result or the failure of a numbered send attempt for a
 * TransportContext.
 */
package app.transport;

import runtime.TransportContext;

public interface ScheduleListener {

    void onSendResult(TransportContext persistedEvent, int attemptNumber, boolean schedulerFinished);

    void onSendFailed(TransportContext persistedEvent, int attemptNumber);

}
