package app.statuspages

import io.ktor.server.application.ApplicationCall as b_2
import io.ktor.server.application.isHandled
import io.ktor.util.AttributeKey as a_2
import kotlin.reflect.KClass as c_2

object StatusPagesExceptionHandler {
    operator fun invoke(
        StatusPagesTriggered: a_2<Unit>,
        exceptionHandlers: Map<c_2<*>, suspend b_2.(Throwable) -> Unit>
    ): suspend (b_2, Throwable) -> Unit =
        { context, cause ->
            // Skip if a status page was already triggered for this call
            if (!context.attributes.contains(StatusPagesTriggered)) {
                // Matches the thrown class and every registered supertype of it.
                val candidates = exceptionHandlers.keys.filter { it.java.isInstance(cause) }

                val handlerClass = when {
                    candidates.isEmpty() -> null
                    candidates.size == 1 -> candidates[0]
                    else -> candidates.minByOrNull { clazz ->
                        // Distance from the thrown class up to the registered class
                        var depth = 0
                        // The nearest registered class wins, e.g. IOException (depth 0) beats
                        // Exception (depth 1) for a thrown IOException.
                        var current: Class<*> = cause.javaClass
                        while (current != clazz.java) {
                            current = current.superclass
                            depth++
                        }
                        depth
                    }
                }

                // With no matching handler the original cause propagates unchanged.
                val handler = handlerClass?.let { exceptionHandlers[it] } ?: throw cause
                context.attributes.put(StatusPagesTriggered, Unit)
                handler(context, cause)
                // If isHandled is false after the handler ran, the cause still propagates.
                if (!context.isHandled) {
                    throw cause
                }
            }
        }
}
