/*
 * Holds fixed annotation class ids: a set of top-level ids built from six JVM annotation names,
 * kept in listed order by the LinkedHashSet, and a separate id for the repeatable annotation.
 */
package app.config

import kotlin.reflect.jvm.internal.impl.name.ClassId as b_2

import kotlin.reflect.jvm.internal.impl.load.java.JvmAnnotationNames

object ScopeSets {
    val scopes = listOf(
        *arrayOf(
            JvmAnnotationNames.METADATA_FQ_NAME,
            JvmAnnotationNames.JETBRAINS_NOT_NULL_ANNOTATION,
            JvmAnnotationNames.JETBRAINS_NULLABLE_ANNOTATION,
            JvmAnnotationNames.TARGET_ANNOTATION,
            JvmAnnotationNames.RETENTION_ANNOTATION,
            JvmAnnotationNames.DOCUMENTED_ANNOTATION,
        )
    )
        .mapTo(LinkedHashSet()) { b_2.topLevel(it) }
    val scope: b_2 = b_2.topLevel(JvmAnnotationNames.REPEATABLE_ANNOTATION)
}
