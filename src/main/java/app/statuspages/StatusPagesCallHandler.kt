/*
 * Builds the hook run when a response body is ready to send: it picks a handler by status and
 * marks the call, so that neither hook fires again.
 */
package app.statuspages

import io.ktor.http.HttpStatusCode as x_2
import io.ktor.http.content.OutgoingContent as d_2
import io.ktor.server.application.ApplicationCall as b_2
import io.ktor.server.application.hooks.ResponseBodyReadyForSend as c_2
import io.ktor.util.AttributeKey as a_2

object StatusPagesCallHandler {
    operator fun invoke(
        StatusPagesTriggered: a_2<Unit>,
        statusHandlers: Map<x_2, suspend b_2.(d_2, x_2) -> Unit>
    ): suspend c_2.Context.(b_2, d_2) -> Unit =
        { context, content ->
            // Skip if a status page was already triggered for this call
            if (!context.attributes.contains(StatusPagesTriggered)) {
                // The content's own status wins, and the call's response status is used only when
                // the content has none.
                val status = content.status ?: context.response.status()

                if (status != null) {
                    val handler = statusHandlers[status]
                    if (handler != null) {
                        // The marker is set before the handler runs, so a response the handler
                        // sends does not reenter this hook.
                        context.attributes.put(StatusPagesTriggered, Unit)
                        try {
                            handler(context, content, status)
                        } catch (cause: Throwable) {
                            // Clearing the marker on failure lets the exception hook, which skips
                            // marked calls, still handle the thrown cause.
                            context.attributes.remove(StatusPagesTriggered)
                            throw cause
                        }
                    }
                }
            }
        }
}
