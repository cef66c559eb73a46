/*
 * Wraps a Koin lookup of one class and qualifier as a no-argument function; every invocation calls
 * get again, with fresh parameters taken from the provider.
 */
package app.inject

import org.koin.core.qualifier.Qualifier as NamedValue
import org.koin.core.scope.Scope as Resolver
import org.koin.core.parameter.ParametersHolder as Parameters
import kotlin.reflect.KClass as Target

internal class DeferredResolve(
    val resolver: Resolver,
    val key: NamedValue,
    val target: Target<*>,
    val provider: () -> Parameters
) : () -> Any? {
  // resolution is postponed until the lambda is invoked
  override fun invoke(): Any? = resolver.get(target, key, provider)
}
