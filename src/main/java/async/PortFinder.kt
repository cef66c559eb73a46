package async

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

object PortFinder {
    /** The port setting's current value. */
    suspend fun awaitPort(port: Flow<Int>): Int = port.first()
}
