// Stand-in for the list type ExoPlayer's track-info factories return (an immutable list).
package n8;

import java.util.List;

public interface m0_2<E> extends List<E> {
}
