package app.statuspages

import hc.i_2
import hc.p_2
import ic.b_2
import ic.c_2
import xc.a_2

public val StatusPages = i_2("StatusPages", ::StatusPagesConfig) {
    // This key is used to ensure that status pages exception handler doesn't trigger
    // if we have already triggered the status page code interceptor
    val StatusPagesTriggered = a_2<Unit>("StatusPagesTriggered")

    // Copy handler maps
    val exceptionHandlers = HashMap(a().a)
    val statusHandlers = HashMap(a().b)

    // Both handlers share one trigger key, so a call gets at most one status page.
    f.add(p_2(c_2.a, StatusPagesCallHandler(StatusPagesTriggered, statusHandlers)))
    f.add(p_2(b_2.a, StatusPagesExceptionHandler(StatusPagesTriggered, exceptionHandlers)))
}
