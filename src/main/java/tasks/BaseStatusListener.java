package tasks;

/** The outcome of a StatusEvents run, delivered on the main thread. */
public abstract class BaseStatusListener {
    public abstract void onSuccess(StatusEvents.StatusEvent event);

    public abstract void onFailure(StatusEvents.StatusEvent event);
}
