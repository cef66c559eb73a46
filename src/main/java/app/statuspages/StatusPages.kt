package app.statuspages

import io.ktor.server.application.createApplicationPlugin as i_2
import io.ktor.server.application.hooks.CallFailed as b_2
import io.ktor.server.application.hooks.ResponseBodyReadyForSend as c_2
import io.ktor.util.AttributeKey as a_2

public val StatusPages = i_2("StatusPages", ::StatusPagesConfig) {
    // This key is used to ensure that status pages exception handler doesn't trigger
    // if we have already triggered the status page code interceptor
    val StatusPagesTriggered = a_2<Unit>("StatusPagesTriggered")

    // Copy handler maps
    val exceptionHandlers = HashMap(pluginConfig.a)
    val statusHandlers = HashMap(pluginConfig.b)

    // Both handlers share one trigger key, so a call gets at most one status page.
    on(c_2, StatusPagesCallHandler(StatusPagesTriggered, statusHandlers))
    on(b_2, StatusPagesExceptionHandler(StatusPagesTriggered, exceptionHandlers))
}
