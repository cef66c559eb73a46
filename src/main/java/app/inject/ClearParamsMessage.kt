/*
 * Supplies a fixed log line for clearing the parameter stack, built only when invoked.
 */
package app.inject

internal object ClearParamsMessage : () -> String by { "| clear parameter stack" }
