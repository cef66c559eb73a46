package app.inject

import model.NamedValue
import naming.nameOf
import types.Target

/**
 * The text is only produced when the lambda is invoked, never earlier.
 */
internal class LookupOtherScopesMessage(val target: Target<*>, val key: NamedValue) : () -> String by {
  "- lookup? t:'${target.nameOf()}' - q:'${key}' look in other scopes"
}
