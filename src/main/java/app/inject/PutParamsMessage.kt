/*
 * Builds a log line for parameters pushed onto the stack, using their string form.
 */
package app.inject

import org.koin.core.parameter.ParametersHolder as Parameters

internal class PutParamsMessage(val value: Parameters) : () -> String by {
  "| put parameters on stack ${value} "
}
