/*
 * Holds static helpers for describing a RecyclerView, checking an int null flag, integer
 * arithmetic, supplying the main dispatcher factory and naming small int codes. As a listener
 * event it calls onLoaderEvent on each target.
 */
package app.worker;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

public final class LoaderUtils implements support.ListenerGroup.Event {
    /**
     * Adds a summary of the view, its adapter, layout manager and context, led by a space. Each
     * part goes through string conversion, so a missing adapter prints as null, and the full
     * builder text is returned.
     */
    public static String appendViewName(RecyclerView view, StringBuilder builder) {
        builder.append(" " + view + ", adapter:" + view.getAdapter() + ", layout:" + view.getLayoutManager() + ", context:" + view.getContext());
        return builder.toString();
    }

    /**
     * Zero means null: the message is built from name, handed to re.i_2.g and then thrown.
     */
    public static void checkNotNull(int value, String name) {
        if (value == 0) {
            NullPointerException e = new NullPointerException(name + " must not be null");
            re.i_2.g(re.i_2.class.getName(), e);
            throw e;
        }
    }

    @Override
    public void accept(Object target) {
        ((EventListener) target).onLoaderEvent();
    }

    public LoaderUtils(EventListener.EventInfo factory, int count, long start, long end) {}

    /**
     * Example: 1, 2, 3, 4, 5 gives ((1+2)*3+4)*5 = 65; int overflow wraps silently.
     */
    public static int combine(int first, int second, int third, int fourth, int fifth) {
        return ((first + second) * third + fourth) * fifth;
    }

    public static Iterator loadServices() {
        try {
            // Always yields exactly one factory, an AndroidDispatcherFactory.
            return Arrays.asList(new kotlinx.coroutines.internal.MainDispatcherFactory[]{new kotlinx.coroutines.android.AndroidDispatcherFactory()}).iterator();
        } catch (Throwable throwable) {
            // Any throwable from building the list is rethrown as the ServiceConfigurationError
            // type that service loading uses.
            throw new ServiceConfigurationError(throwable.getMessage(), throwable);
        }
    }

    public static String modeName(int value) {
        if (value == 1) {
            return "MERGE";
        }
        if (value == 2) {
            return "ADD";
        }
        if (value == 3) {
            return "SUBTRACT";
        }
        if (value == 4) {
            return "INTERSECT";
        }
        // Values outside 1 to 5 return the text "null", not a null reference.
        if (value != 5) {
            return "null";
        }
        return "EXCLUDE_INTERSECTIONS";
    }

    public static String stateName(int value) {
        if (value == 1) {
            return "IDLE";
        }
        if (value == 2) {
            return "QUEUING";
        }
        if (value == 3) {
            return "QUEUED";
        }
        // Values outside 1 to 4 return the text "null".
        if (value != 4) {
            return "null";
        }
        return "RUNNING";
    }
}
