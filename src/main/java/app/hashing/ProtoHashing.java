package app.hashing;

import ia.o_2;

/**
 * The start of a generated message's hashCode: the descriptor's hash mixed with the first field number.
 */
public final class ProtoHashing {
    private ProtoHashing() {
    }

    public static int seed(o_2.a_2 descriptor, int base, int multiplier, int field, int fieldMultiplier) {
        return ((base + descriptor.hashCode()) * multiplier + field) * fieldMultiplier;
    }
}
