/*
 * Holds static tests and names for small int mode codes and a presized StringBuilder helper. As a
 * listener event it reports a mode change as two ordered calls.
 */
package app.worker;

import player.Playback;

public final class ModeHelper implements support.ListenerGroup.Event {
    /**
     * Capacity only presizes the builder; longer text still fits because StringBuilder grows.
     */
    public static StringBuilder buildDescription(int capacity, String first, String second, String third, String fourth) {
        return new StringBuilder(capacity)
                .append(first)
                .append(second)
                .append(third)
                .append(fourth);
    }

    @Override
    public void accept(Object target) {
        // The order is fixed: onModeChanging always runs before onModeChanged on the same
        // listener.
        EventListener listener = (EventListener) target;
        listener.onModeChanging();
        listener.onModeChanged();
    }

    /**
     * All constructor arguments are ignored.
     */
    public ModeHelper(int capacity, Playback.Position first, Playback.Position second, EventListener.EventInfo factory) {}

    /**
     * Codes 2 and 4 give true, and 1 and 3 give false. Together with isSecondary, which is true
     * for 3 and 4, the four codes cover every pair of the two flags; for example, 4 is both. Other
     * values reach throw null, a NullPointerException.
     */
    public static boolean isPrimary(int mode) {
        if (mode != 1) {
            if (mode != 2) {
                if (mode == 3) {
                    return false;
                }
                if (mode != 4) {
                    throw null;
                }
                return true;
            }
            return true;
        }
        return false;
    }

    /**
     * Codes 1 and 2 give false and 3 and 4 give true; any other value throws NullPointerException.
     */
    public static boolean isSecondary(int mode) {
        if (mode == 1) {
            return false;
        }
        if (mode == 2) {
            return false;
        }
        if (mode == 3) {
            return true;
        }
        if (mode != 4) {
            throw null;
        }
        return true;
    }

    /**
     * Only 1 and 2 are valid; anything else throws NullPointerException. describeDirection differs
     * here: it returns the text "null".
     */
    public static String describeType(int mode) {
        if (mode == 1) {
            return "BASE";
        }
        if (mode != 2) {
            throw null;
        }
        return "REALTIME";
    }

    public static String describeDirection(int mode) {
        if (mode == 1) {
            return "INVARIANT";
        }
        if (mode == 2) {
            return "IN";
        }
        if (mode != 3) {
            return "null";
        }
        return "OUT";
    }
}
