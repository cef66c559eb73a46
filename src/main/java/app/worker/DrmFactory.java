/*
 * Holds unrelated static helpers and two interface roles, and keeps no instance state, so any
 * method can be called in any order. As a listener event it calls onDrmEvent on each target. As a
 * DRM engine provider it tries a framework-backed engine, and on failure it logs and falls back.
 * The helpers build strings, raise a NullPointerException naming the caller when an int flag is
 * zero, do small integer sums, and translate between small int codes and names.
 */
package app.worker;

import android.util.Log;

import java.util.Hashtable;
import java.util.UUID;

public final class DrmFactory implements support.ListenerGroup.Event, drm.DrmEngine.Provider {

    /**
     * Returns the whole builder text, so earlier content is included; for example, a builder
     * holding "item" with 3 and "]" gives "item3]".
     */
    public static String appendIndexed(StringBuilder builder, int index, String suffix) {
        builder.append(index);
        builder.append(suffix);
        return builder.toString();
    }

    /**
     * Appends the five parts in order; StringBuilder writes a null part as the text "null".
     */
    public static StringBuilder buildMessage(String first, String second, String third, String fourth, String fifth) {
        return new StringBuilder()
                .append(first)
                .append(second)
                .append(third)
                .append(fourth)
                .append(fifth);
    }

    /**
     * A zero value counts as the null case. The first loop skips frames until the first re.i_2
     * frame, and the second skips every consecutive re.i_2 frame, so element is the caller just
     * outside it. The scan needs a re.i_2 frame on the current stack in order to stop.
     */
    public static void checkNonNull(int value, String parameterName) {
        if (value == 0) {
            StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
            String className = re.i_2.class.getName();
            int startIndex = 0;
            while (!stackTrace[startIndex].getClassName().equals(className)) {
                startIndex++;
            }
            while (stackTrace[startIndex].getClassName().equals(className)) {
                startIndex++;
            }

            StackTraceElement element = stackTrace[startIndex];
            String message = buildMessage(
                    "Parameter specified as non-null is null: method ",
                    element.getClassName(),
                    ".",
                    element.getMethodName(),
                    ", parameter "
            )
                    .append(parameterName)
                    .toString();
            NullPointerException e = new NullPointerException(message);
            re.i_2.g(re.i_2.class.getName(), e);
            throw e;
        }
    }

    /**
     * Boxes value and stores it under key, replacing any earlier entry; Hashtable throws
     * NullPointerException for a null key.
     */
    public static void putInteger(int value, Hashtable table, String key) {
        table.put(key, new Integer(value));
    }

    /**
     * The Boolean goes to re.i_2.d with name before it is unboxed; a null that gets past that call
     * throws NullPointerException on unboxing.
     */
    public static boolean getBooleanChecked(values.ValueStore.Reader source, int index, String name) {
        Boolean value = source.getBoolean(index);
        re.i_2.d(value, name);
        return value;
    }

    /**
     * Integer division truncates before d is added: a=3, b=4, c=5, d=1 gives 12/5 = 2, then 3. A c
     * of zero throws ArithmeticException, and a large a*b can overflow int before the division.
     */
    public static int scaleAndAdd(int a, int b, int c, int d) {
        return (a * b) / c + d;
    }

    @Override
    public void accept(Object target) {
        ((EventListener) target).onDrmEvent();
    }

    @Override
    public drm.DrmEngine createDrm(UUID uuid) {
        // Any Exception from the framework engine's constructor is caught, so the method still
        // returns an engine.
        try {
            return new drm.FrameworkDrmEngine(uuid);
        } catch (Exception e) {
            // Any creation failure falls back to the placeholder engine below.
        }

        String uuidText = String.valueOf(uuid);
        // The capacity 53 is the 52-character prefix plus the trailing period, so the builder
        // holds the whole text without growing.
        StringBuilder message = new StringBuilder(uuidText.length() + 53)
                .append("Failed to instantiate a FrameworkMediaDrm for uuid: ")
                .append(uuidText)
                .append(".");
        Log.e("FrameworkMediaDrm", message.toString());
        return new drm.FallbackDrmEngine();
    }

    public DrmFactory() {
    }

    /**
     * All constructor arguments are ignored.
     */
    public DrmFactory(int count, long start, EventListener.EventInfo factory) {}

    public static int sumAll(int first, int second, int third, int fourth) {
        return first + second + third + fourth;
    }

    /**
     * Codes 1 to 3 map to scope names; any other value reaches throw null, which throws
     * NullPointerException.
     */
    public static String scopeName(int value) {
        if (value == 1) {
            return "Singleton";
        }
        if (value == 2) {
            return "Factory";
        }
        if (value == 3) {
            return "Scoped";
        }
        throw null;
    }

    /**
     * Codes other than 1 and 2 return the four-letter text "null", not a null reference.
     */
    public static String phaseName(int value) {
        if (value == 1) {
            return "STARTED";
        }
        if (value != 2) {
            return "null";
        }
        return "FINISHED";
    }

    /**
     * Codes 1 to 5 name registration states; any other value returns the text "null".
     */
    public static String migrationStatus(int value) {
        if (value == 1) {
            return "ATTEMPT_MIGRATION";
        }
        if (value == 2) {
            return "NOT_GENERATED";
        }
        if (value == 3) {
            return "UNREGISTERED";
        }
        if (value == 4) {
            return "REGISTERED";
        }
        if (value != 5) {
            return "null";
        }
        return "REGISTER_ERROR";
    }

    /**
     * Maps each attribute type name to its position, from 1 for UNDECLARED up to 11 for
     * ENUMERATION; for example, "IDREF" returns 4. Matching is exact and case-sensitive, so "id"
     * ends in IllegalArgumentException.
     */
    public static int parseAttributeType(String name) {
        if (name == null) {
            throw new NullPointerException("Name is null");
        }
        if (name.equals("UNDECLARED")) {
            return 1;
        }
        if (name.equals("CDATA")) {
            return 2;
        }
        if (name.equals("ID")) {
            return 3;
        }
        if (name.equals("IDREF")) {
            return 4;
        }
        if (name.equals("IDREFS")) {
            return 5;
        }
        if (name.equals("ENTITY")) {
            return 6;
        }
        if (name.equals("ENTITIES")) {
            return 7;
        }
        if (name.equals("NMTOKEN")) {
            return 8;
        }
        if (name.equals("NMTOKENS")) {
            return 9;
        }
        if (name.equals("NOTATION")) {
            return 10;
        }
        if (name.equals("ENUMERATION")) {
            return 11;
        }
        throw new IllegalArgumentException("No enum constant org.jdom2.AttributeType.".concat(name));
    }
}
