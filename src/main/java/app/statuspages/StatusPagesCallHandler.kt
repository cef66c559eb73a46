package app.statuspages

import ac.x_2
import dc.d_2
import hc.b_2
import ic.c_2
import xc.a_2

object StatusPagesCallHandler {
    operator fun invoke(
        StatusPagesTriggered: a_2<Unit>,
        statusHandlers: Map<x_2, suspend b_2.(d_2, x_2) -> Unit>
    ): suspend c_2.a_2.(b_2, d_2) -> Unit =
        { context, content ->
            // Skip if a status page was already triggered for this call
            if (!context.attributes.g(StatusPagesTriggered)) {
                // The status from content wins; the context value is only a fallback.
                val status = content.c() ?: context.c().d()

                if (status != null) {
                    val handler = statusHandlers[status]
                    if (handler != null) {
                        // Marked before running so the exception handler skips this call.
                        context.attributes.f(StatusPagesTriggered, Unit)
                        try {
                            handler(context, content, status)
                        } catch (cause: Throwable) {
                            // Unmarked on failure so the exception handler can still handle the
                            // rethrown cause.
                            context.attributes.d(StatusPagesTriggered)
                            throw cause
                        }
                    }
                }
            }
        }
}
