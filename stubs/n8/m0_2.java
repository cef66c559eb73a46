package n8;

import java.util.List;

/** Stand-in for the list type ExoPlayer's track-info factories return (an immutable list). */
public interface m0_2<E> extends List<E> {
}
