package app.async

import java.util.concurrent.CompletableFuture as CompletionState
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Deferred

private class CompletionHandler(
    val state: CompletionState<Any?>,
    val deferred: Deferred<Any?>
) : (Throwable?) -> Unit {
  override fun invoke(e: Throwable?) {
    // A null cause means the deferred finished normally, which getCompleted requires.
    if (e != null) {
      if (e is CancellationException) {
        // cancellation only cancels the future, it is not propagated as an exception
        state.cancel(false)

      } else {
        // but unexpected exceptions are propagated
        state.completeExceptionally(e)

      }

    } else {
      // also complete the future when deferred is complete
      val value = deferred.getCompleted()
      // Forwards the completed value unchanged, including null.
      state.complete(value)

    }
  } //fun
} //class
