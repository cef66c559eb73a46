package com.pelvalix.mirroring.casting.tv.sharing.internals;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

import app.wire.PairingProto;

/** The pairing messages' hashCode folds their fields through LoaderUtils.combine and TextTintHelper.mixField. */
public class PairingMessageHashTest {

    private static PairingProto.PairingMessage message(int protocolVersion, boolean ok, byte[] secret) {
        PairingProto.PairingMessage.Builder builder = PairingProto.PairingMessage.newBuilder();
        builder.protocolVersion_ = protocolVersion;
        if (ok) {
            builder.setStatusOk();
        }
        if (secret != null) {
            PairingProto.Secret.Builder secretBuilder = PairingProto.Secret.defaultInstance.a();
            secretBuilder.secret_ = ia.g_2.i(0, secret.length, secret);
            builder.secret_ = secretBuilder.j();
        }
        return builder.build();
    }

    @Test
    public void aMessageReadBackFromItsBytesHashesLikeTheOneSent() throws Exception {
        for (int version : new int[]{2, Integer.MAX_VALUE}) {
            PairingProto.PairingMessage sent = message(version, true, new byte[]{1, 2, 3});
            PairingProto.PairingMessage read = (PairingProto.PairingMessage) PairingProto.PairingMessage.PARSER.d(sent.E());
            assertEquals(sent, read);
            assertEquals(sent.hashCode(), read.hashCode());
        }
    }

    @Test
    public void messagesThatDifferInAFieldHashDifferently() {
        int okWithSecret = message(2, true, new byte[]{1, 2, 3}).hashCode();
        assertNotEquals(okWithSecret, message(2, false, new byte[]{1, 2, 3}).hashCode());
        assertNotEquals(okWithSecret, message(1, true, new byte[]{1, 2, 3}).hashCode());
        assertNotEquals(okWithSecret, message(2, true, null).hashCode());
        assertNotEquals(okWithSecret, message(2, true, new byte[]{1, 2, 4}).hashCode());
    }
}
