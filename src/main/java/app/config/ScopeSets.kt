package app.config

import a4.d_2

import eg.b_2

import of.d0_2

object ScopeSets {
    /**
     * LinkedHashSet keeps the listed order and drops any duplicate ids.
     */
    val scopes = d_2.W(
        arrayOf(
            of.d0_2.a,
            of.d0_2.h,
            of.d0_2.i,
            of.d0_2.c,
            of.d0_2.d,
            of.d0_2.f,
        )
    )
        .mapTo(LinkedHashSet()) { b_2.l(it) }
    val scope: b_2 = b_2.l(of.d0_2.g)
}
