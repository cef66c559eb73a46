package app.server

/**
 * With allowed false, or loopback true on a loopback address, every interface passes.
 */
fun InterfaceFilter(loopback: Boolean, allowed: Boolean, filters: InterfaceNamePatterns): NetInterface.() -> Boolean = {
    // Accepted unless the pattern check applies and no name pattern matches
    !((!loopback || !host.isLoopbackAddress) && allowed) ||
            filters.primaryPatterns.any { it.matches(name) } ||
            filters.secondaryPatterns.any { it.matches(name) }
}
