package app.inject

import model.NamedValue
import naming.nameOf
import types.Target

/**
 * Target name and key are formatted only when the message is requested.
 */
internal class LookupInjectedMessage(val target: Target<*>, val key: NamedValue) : () -> String by {
  "- lookup? t:'${target.nameOf()}' - q:'${key}' look in injected parameters"
}
