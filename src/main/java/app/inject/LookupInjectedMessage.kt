/*
 * Builds a debug line, only when invoked, naming the target's full class name and qualifier for
 * lookup in injected parameters.
 */
package app.inject

import org.koin.core.qualifier.Qualifier as NamedValue
import org.koin.ext.getFullName as nameOf
import kotlin.reflect.KClass as Target

internal class LookupInjectedMessage(val target: Target<*>, val key: NamedValue) : () -> String by {
  "- lookup? t:'${target.nameOf()}' - q:'${key}' look in injected parameters"
}
