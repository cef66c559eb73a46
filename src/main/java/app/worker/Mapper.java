/*
 * Acts as both a listener event and a Guava Function, with kind picking the branch in each. Kind 0
 * reports onMapped and wraps flags; any other kind reports onMappingFailed and passes media info
 * through.
 */
package app.worker;

public final class Mapper implements support.ListenerGroup.Event, com.google.common.base.Function {
    public final int kind;

    public Mapper(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Object target) {
        switch (this.kind) {
            case 0: {
                EventListener listener = (EventListener) target;
                listener.onMapped();
                return;
            }
            default: {
                EventListener listener = (EventListener) target;
                listener.onMappingFailed();
                return;
            }
        }
    }

    /**
     * Factory and name are ignored; only kind is stored.
     */
    public Mapper(EventListener.EventInfo factory, String name, int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object target) {
        switch (this.kind) {
            case 0:
                support.Flags flags = (support.Flags) target;
                return new EventFlags(flags);
            // The cast only checks the type, and the same object is returned unchanged; a target
            // that is not a MediaInfo throws ClassCastException.
            default:
                media.MediaInfo info = (media.MediaInfo) target;
                return info;
        }
    }
}
