package app.server

import kotlinx.coroutines.CoroutineScope as d0_2

/**
 * The d0_2 receiver is unused; only the server's runner job is touched: cancelling it makes the runner
 * start the server again.
 */
fun RestartServerAction(server: Uz_AppStateMachineImpl): suspend d0_2.() -> Unit = {
    server.serverRunner.job().cancel()
}
