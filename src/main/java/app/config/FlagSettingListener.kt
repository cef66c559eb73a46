package app.config

import kotlin.jvm.internal.Ref

import of.c0

import xf.n_2

import eg.b_2

import lf.a_2

/**
 * Sets the shared flag when the visited class id equals [c0.b]; visits no arguments.
 */
class FlagSettingListener(val settings: Ref.BooleanRef) : n_2.c_2 {
    override fun b(scope: b_2, request: a_2): n_2.a_2? {
        // The flag is only ever set to true here, never cleared, so one match sticks.
        if (scope == c0.b) {
            settings.element = true
        }

        return null
    }

    override fun a() {
        // nothing to do
    }
}
