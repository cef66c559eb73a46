package app.inject

import model.NamedValue
import params.Parameters
import types.Target

/**
 * Captures every resolve argument so that each invocation runs a fresh resolution.
 */
internal class DeferredResolve(
    val resolver: Resolver,
    val key: NamedValue,
    val target: Target<*>,
    val provider: () -> Parameters
) : () -> Any? {
  // resolution is postponed until the lambda is invoked
  override fun invoke(): Any? = resolver.resolve(provider, target, key)
}
