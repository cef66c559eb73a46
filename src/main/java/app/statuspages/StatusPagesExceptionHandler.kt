package app.statuspages

import hc.b_2
import xc.a_2
import xe.c_2

object StatusPagesExceptionHandler {
    operator fun invoke(
        StatusPagesTriggered: a_2<Unit>,
        exceptionHandlers: Map<c_2<*>, suspend b_2.(Throwable) -> Unit>
    ): suspend (b_2, Throwable) -> Unit =
        { context, cause ->
            // Skip if a status page was already triggered for this call
            if (!context.attributes.g(StatusPagesTriggered)) {
                // Matches the thrown class and every registered supertype of it.
                val candidates = exceptionHandlers.keys.filter { a4.d_2.I(it).isInstance(cause) }

                val handlerClass = when {
                    candidates.isEmpty() -> null
                    candidates.size == 1 -> candidates[0]
                    else -> candidates.minByOrNull { clazz ->
                        // Distance from the thrown class up to the registered class
                        var depth = 0
                        // The nearest registered class wins, e.g. IOException (depth 0) beats
                        // Exception (depth 1) for a thrown IOException.
                        var current: Class<*> = cause.javaClass
                        while (current != a4.d_2.I(clazz)) {
                            current = current.superclass
                            depth++
                        }
                        depth
                    }
                }

                // With no matching handler the original cause propagates unchanged.
                val handler = handlerClass?.let { exceptionHandlers[it] } ?: throw cause
                context.attributes.f(StatusPagesTriggered, Unit)
                handler(context, cause)
                // If hc.c_2.b is false after the handler ran, the cause still propagates.
                if (!hc.c_2.b(context)) {
                    throw cause
                }
            }
        }
}
