package app.server

import hh.d0_2

/**
 * The d0_2 receiver is unused; only the server's runner job is touched.
 */
fun RestartServerAction(server: Uz_AppStateMachineImpl): suspend d0_2.() -> Unit = {
    server.serverRunner.job().F()
}
