package app.inject

import model.NamedValue
import naming.nameOf
import types.Target

/**
 * The string is built lazily, so unused messages cost no formatting.
 */
internal class LookupScopeSourceMessage(val target: Target<*>, val key: NamedValue) : () -> String by {
  "- lookup? t:'${target.nameOf()}' - q:'${key}' look at scope source"
}
