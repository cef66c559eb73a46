/*
 * Supplies a fixed log line for removing parameters from the stack.
 */
package app.inject

internal object RemoveParamsMessage : () -> String by { "| remove parameters from stack" }
