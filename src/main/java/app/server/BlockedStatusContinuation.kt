package app.server

import ac.x_2
import e3.u
import hc.b_2

/**
 * The status argument is ignored; this always passes "blocked" and false to u.
 */
suspend fun BlockedStatusContinuation(context: b_2, status: x_2) {
    context.u("blocked", false)
}
