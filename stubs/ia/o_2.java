// Stand-in for the protobuf-java runtime (renamed "ia" in this app): Descriptors.
// The app builds its file descriptor from an empty descriptor string, so there is no schema to
// read: message descriptors are placeholders, made on request and told apart by their index.
package ia;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public final class o_2 {
    private o_2() {
    }

    /** FileDescriptor */
    public static final class g_2 {
        private final List<a_2> messages = new ArrayList<>();

        /** internalBuildGeneratedFileFrom(descriptorData, dependencies) */
        public static g_2 p(String[] descriptorData, g_2[] dependencies) {
            return new g_2();
        }

        /** getMessageTypes */
        public List<a_2> l() {
            return new AbstractList<a_2>() {
                @Override
                public a_2 get(int index) {
                    synchronized (messages) {
                        while (messages.size() <= index) {
                            messages.add(new a_2(messages.size()));
                        }
                        return messages.get(index);
                    }
                }

                @Override
                public int size() {
                    synchronized (messages) {
                        return messages.size();
                    }
                }
            };
        }
    }

    /** Descriptor (of a message type) */
    public static final class a_2 {
        public final int index;

        a_2(int index) {
            this.index = index;
        }

        @Override
        public int hashCode() {
            return 31 * index + 17;
        }
    }

    /** FieldDescriptor */
    public static final class f_2 {
    }
}
