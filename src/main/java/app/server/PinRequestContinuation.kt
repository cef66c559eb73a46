package app.server

import ac.x_2
import e3.u
import hc.b_2

/**
 * The status argument is ignored; this always passes "pinrequest" and false to u.
 */
suspend fun PinRequestContinuation(context: b_2, status: x_2) {
    context.u("pinrequest", false)
}
