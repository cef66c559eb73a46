/*
 * Groups shared values: an integer zero, a one-argument function that always returns true, and a
 * three-argument function that returns Unit.
 */
package app.util

import kotlin.jvm.internal.Lambda

object DefaultValues {
    const val defaultValue: Int = 0

    object AlwaysTrue : Lambda<Any>(1), Function1<Any?, Any> {
        override fun invoke(p1: Any?): Any {
            return true
        }
    }


    object NoOp3 : Lambda<Any>(3), Function3<Any?, Any?, Any?, Any> {
        override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
            return Unit
        }
    }
}
