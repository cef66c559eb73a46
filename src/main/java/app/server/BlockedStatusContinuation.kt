package app.server

import io.ktor.http.HttpStatusCode as x_2
import io.ktor.server.application.ApplicationCall as b_2
import io.ktor.server.response.respondRedirect

/**
 * The status argument is ignored; this always passes "blocked" and false to respondRedirect.
 */
suspend fun BlockedStatusContinuation(context: b_2, status: x_2) {
    context.respondRedirect("blocked", false)
}
