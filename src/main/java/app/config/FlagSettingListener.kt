package app.config

import kotlin.jvm.internal.Ref

import kotlin.reflect.jvm.internal.impl.load.java.JvmAbi as c0

import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass as n_2

import kotlin.reflect.jvm.internal.impl.name.ClassId as b_2

import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement as a_2

/**
 * Sets the shared flag when the visited class id equals [c0.REPEATABLE_ANNOTATION_CONTAINER_META_ANNOTATION]; visits no arguments.
 */
class FlagSettingListener(val settings: Ref.BooleanRef) : n_2.AnnotationVisitor {
    override fun visitAnnotation(scope: b_2, request: a_2): n_2.AnnotationArgumentVisitor? {
        // The flag is only ever set to true here, never cleared, so one match sticks.
        if (scope == c0.INSTANCE.getREPEATABLE_ANNOTATION_CONTAINER_META_ANNOTATION()) {
            settings.element = true
        }

        return null
    }

    override fun visitEnd() {
        // nothing to do
    }
}
