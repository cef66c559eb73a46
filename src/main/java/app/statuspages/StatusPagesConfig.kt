/*
 * Collects the status-code and exception handlers, which the plugin copies into its own maps when
 * it is installed.
 */
package app.statuspages

import io.ktor.http.HttpStatusCode as x_2
import io.ktor.http.content.OutgoingContent as d_2
import io.ktor.server.application.ApplicationCall as b_2
import kotlin.reflect.KClass as c_2

public class StatusPagesConfig {
    // status code -> handler
    public val b = mutableMapOf<x_2, suspend b_2.(d_2, x_2) -> Unit>()

    // exception class -> handler
    public val a = mutableMapOf<c_2<*>, suspend b_2.(Throwable) -> Unit>()

    public fun status(vararg statusCode: x_2, handler: suspend b_2.(x_2) -> Unit) {
        for (status in statusCode) {
            // One wrapper is stored per given code, and it ignores the outgoing content;
            // registering the same code again replaces the earlier handler.
            b[status] = { _, status -> handler(this, status) }
        }
    }
}
