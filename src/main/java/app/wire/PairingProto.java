/*
 * Models the messages of a pairing exchange and converts them to and from a tagged binary form.
 * PairingMessage carries a protocol version, a raw Status number, a request number and up to seven
 * optional submessages, and SymbolSpec sits inside ClientRole and in both lists of Encodings. Each
 * message class has a Builder: mergeFrom folds another message into it, j() copies its fields onto
 * a new message, and build() adds the b() check. Reading starts at PairingMessage.PARSER, which
 * dispatches on each tag and reads every submessage by passing that type's PARSER to the input.
 * n() writes fields in ascending number order and d() sizes exactly what n() writes, both skipping
 * zero, empty and absent values. The outer class's descriptor and accessor statics are filled once
 * when it loads and are shared by every message and builder through T(), I() and g().
 */
package app.wire;

import app.hashing.ProtoHashing;
import app.worker.LoaderUtils;
import app.worker.TextTintHelper;

import ia.a1_2;
import ia.d0_2;
import ia.d0_2$a;
import ia.d1_2;
import ia.e2_2;
import ia.f0_2;
import ia.g0_2;
import ia.n1_2;
import ia.o_2;
import ia.s_2;
import ia.x0_2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PairingProto {
    /**
     * Assigned inside the initializer of serviceInfoDescriptor just below, which runs before the
     * static block, so descriptor is already set when that block reads descriptor.l() for the
     * other eight message descriptors.
     */
    public static o_2.g_2 descriptor;
    // Each message descriptor of the file is followed by its reflective field accessor table.
    public static final o_2.a_2 serviceInfoDescriptor = (o_2.a_2) (descriptor = o_2.g_2.p(new String[]{""},
            new o_2.g_2[0])).l().get(0);
    public static final d0_2.f_2 serviceInfoFieldAccessors;
    public static final o_2.a_2 serverNameDescriptor;
    public static final d0_2.f_2 serverNameFieldAccessors;
    public static final o_2.a_2 symbolSpecDescriptor;
    public static final d0_2.f_2 symbolSpecFieldAccessors;
    public static final o_2.a_2 encodingsDescriptor;
    public static final d0_2.f_2 encodingsFieldAccessors;
    public static final o_2.a_2 clientRoleDescriptor;
    public static final d0_2.f_2 clientRoleFieldAccessors;
    public static final o_2.a_2 pairingRequestDescriptor;
    public static final d0_2.f_2 pairingRequestFieldAccessors;
    public static final o_2.a_2 secretDescriptor;
    public static final d0_2.f_2 secretFieldAccessors;
    public static final o_2.a_2 secretAckDescriptor;
    public static final d0_2.f_2 secretAckFieldAccessors;
    public static final o_2.a_2 pairingMessageDescriptor;
    public static final d0_2.f_2 pairingMessageFieldAccessors;

    static {
        // Static initializers run in text order, so this block starts after serviceInfoDescriptor
        // exists. Each later descriptor is taken from descriptor.l() by position, 1 through 8, so
        // that list's order decides which message class is paired with which descriptor and table.
        // Moving an entry would hand a class another message's descriptor.
        String[] serviceInfoFields = {"ClientName", "ServiceName"};
        serviceInfoFieldAccessors = new d0_2.f_2(serviceInfoDescriptor, serviceInfoFields);
        serverNameDescriptor = (o_2.a_2) descriptor.l().get(1);
        String[] serverNameFields = {"ServerName"};
        serverNameFieldAccessors = new d0_2.f_2(serverNameDescriptor, serverNameFields);
        symbolSpecDescriptor = (o_2.a_2) descriptor.l().get(2);
        String[] symbolSpecFields = {"Type", "SymbolLength"};
        symbolSpecFieldAccessors = new d0_2.f_2(symbolSpecDescriptor, symbolSpecFields);
        encodingsDescriptor = (o_2.a_2) descriptor.l().get(3);
        String[] encodingsFields = {"InputEncodings", "OutputEncodings", "PreferredRole"};
        encodingsFieldAccessors = new d0_2.f_2(encodingsDescriptor, encodingsFields);
        clientRoleDescriptor = (o_2.a_2) descriptor.l().get(4);
        String[] clientRoleFields = {"Encoding", "ClientRole"};
        clientRoleFieldAccessors = new d0_2.f_2(clientRoleDescriptor, clientRoleFields);
        pairingRequestDescriptor = (o_2.a_2) descriptor.l().get(5);
        // PairingRequest has no fields, so its table gets an empty name array. It is still built
        // because PairingRequest.T() and its Builder's I() return it like every other class does.
        String[] pairingRequestFields = new String[0];
        pairingRequestFieldAccessors = new d0_2.f_2(pairingRequestDescriptor, pairingRequestFields);
        secretDescriptor = (o_2.a_2) descriptor.l().get(6);
        String[] secretFields = {"Secret"};
        secretFieldAccessors = new d0_2.f_2(secretDescriptor, secretFields);
        secretAckDescriptor = (o_2.a_2) descriptor.l().get(7);
        String[] secretAckFields = {"Secret"};
        secretAckFieldAccessors = new d0_2.f_2(secretAckDescriptor, secretAckFields);
        pairingMessageDescriptor = (o_2.a_2) descriptor.l().get(8);
        // Ten names, the same count as the fields PairingMessage reads and writes: three ints and
        // seven submessages.
        String[] pairingMessageFields = {"ProtocolVersion", "Status", "RequestCase", "PairingRequest", "PairingRequestAck",
                "PairingOption", "PairingConfiguration", "PairingConfigurationAck", "PairingSecret", "PairingSecretAck"};
        pairingMessageFieldAccessors = new d0_2.f_2(pairingMessageDescriptor, pairingMessageFields);
    }

    /**
     * Envelope of the exchange. A null submessage field means the field is absent. The getters
     * substitute that type's defaultInstance, so callers reading values never get null, while code
     * that must tell absent from empty checks the field itself.
     */
    public static final class PairingMessage extends d0_2 implements d1_2 {
        /**
         * Shared empty message returned by c() and c_5(). a() and Builder.mergeFrom compare
         * against it by reference to skip work, so it must never be changed through its public
         * fields.
         */
        public static final PairingMessage defaultInstance = new PairingMessage();
        /**
         * Decodes one PairingMessage from an ia.h_2 input. The registry is checked and then only
         * passed on to the nested parsers of the submessages.
         */
        public static final ia.c_2 PARSER = new ia.c_2() {
            @Override
            public final Object b(ia.h_2 input, s_2 registry) {
                try {
                    PairingMessage message = new PairingMessage();
                    // Makes a null registry fail at once with NullPointerException, before any
                    // input is read.
                    registry.getClass();
                    e2_2 emptyUnknownFields = e2_2.d;
                    // Fields the switch does not recognise are collected here and attached to the
                    // message as q_2 at the end, whether parsing succeeds or fails.
                    e2_2.a_2 unknownFields = new e2_2.a_2();
                    try {
                        try {
                            if (false) {
                                throw (g0_2) null;
                            }
                            boolean done = false;
                            // Reads tags until one is 0 or an unrecognised tag cannot be consumed.
                            // A field may occur more than once: a later int replaces the earlier
                            // one, and a later submessage is merged into the earlier one.
                            while (!done) {
                                // A tag is the field number shifted left by three plus the wire type.
                                int tag = input.y();
                                // Worked tags: 8 is field 1 with wire type 0, 16 is field 2 and 24
                                // is field 3, all varints; 82 is 10 << 3 | 2, and 90, 162, 242,
                                // 250, 322 and 330 are fields 11, 20, 30, 31, 40 and 41, all
                                // length-delimited submessages.
                                switch (tag) {
                                    // A tag of 0 ends the message; it is not a valid field.
                                    case 0:
                                        done = true;
                                        break;
                                    case 8:
                                        message.protocolVersion_ = input.n();
                                        break;
                                    case 16:
                                        // The raw number is kept even when Status.forNumber has no
                                        // constant for it, so an unlisted code such as 300 is
                                        // written back unchanged.
                                        message.status_ = input.i();
                                        break;
                                    case 24:
                                        message.requestCase_ = input.n();
                                        break;
                                    // A second occurrence of field 10 is merged into the value
                                    // already read: the old value seeds a builder, the new one is
                                    // parsed, and the merge result becomes the field. For example,
                                    // a first occurrence with only a client name and a second with
                                    // only a service name leave both names set.
                                    case 82: {
                                        ServiceInfo.Builder builder = null;
                                        if (message.serviceInfo_ != null) {
                                            builder = message.serviceInfo_.a();
                                        }
                                        // The freshly parsed value is stored first; when there was
                                        // no earlier value this is already the final result and
                                        // the merge below is skipped.
                                        ServiceInfo parsed = message.serviceInfo_ = (ServiceInfo) input.p(ServiceInfo.PARSER, registry);
                                        if (builder != null) {
                                            builder.mergeFrom(parsed);
                                            message.serviceInfo_ = builder.j();
                                        }
                                        break;
                                    }
                                    // Field 11 follows the same merge-on-repeat rule, so a
                                    // repeated ServerName keeps the last non-empty name.
                                    case 90: {
                                        ServerName.Builder builder = null;
                                        if (message.serverName_ != null) {
                                            builder = message.serverName_.a();
                                        }
                                        ServerName parsed = message.serverName_ = (ServerName) input.p(ServerName.PARSER, registry);
                                        if (builder != null) {
                                            builder.mergeFrom(parsed);
                                            message.serverName_ = builder.j();
                                        }
                                        break;
                                    }
                                    // Field 20 merges too; because Encodings.Builder.mergeFrom
                                    // appends lists, the input and output lists of repeated
                                    // occurrences are concatenated, not replaced.
                                    case 162: {
                                        Encodings.Builder builder = null;
                                        if (message.encodings_ != null) {
                                            builder = message.encodings_.a();
                                        }
                                        Encodings parsed = message.encodings_ = (Encodings) input.p(Encodings.PARSER, registry);
                                        if (builder != null) {
                                            builder.mergeFrom(parsed);
                                            message.encodings_ = builder.j();
                                        }
                                        break;
                                    }
                                    // Field 30 merges recursively, including the SymbolSpec nested
                                    // inside ClientRole.
                                    case 242: {
                                        ClientRole.Builder builder = null;
                                        if (message.clientRole_ != null) {
                                            builder = message.clientRole_.a();
                                        }
                                        ClientRole parsed = message.clientRole_ = (ClientRole) input.p(ClientRole.PARSER, registry);
                                        if (builder != null) {
                                            builder.mergeFrom(parsed);
                                            message.clientRole_ = builder.j();
                                        }
                                        break;
                                    }
                                    // Field 31 follows the same rule, but the merged value is made
                                    // with the PairingRequest constructor plus builder.N() instead
                                    // of j(). PairingRequest.Builder.j() is declared to return
                                    // x0_2, and these two steps repeat its body while keeping the
                                    // PairingRequest type.
                                    case 250: {
                                        PairingRequest.Builder builder = null;
                                        if (message.pairingRequest_ != null) {
                                            builder = message.pairingRequest_.a();
                                        }
                                        PairingRequest parsed = message.pairingRequest_ = (PairingRequest) input.p(PairingRequest.PARSER, registry);
                                        if (builder != null) {
                                            builder.mergeFrom(parsed);
                                            PairingRequest built = new PairingRequest(builder);
                                            builder.N();
                                            message.pairingRequest_ = built;
                                        }
                                        break;
                                    }
                                    // Field 40 merges the secret; a later non-empty value replaces
                                    // the earlier one.
                                    case 322: {
                                        Secret.Builder builder = null;
                                        if (message.secret_ != null) {
                                            builder = message.secret_.a();
                                        }
                                        Secret parsed = message.secret_ = (Secret) input.p(Secret.PARSER, registry);
                                        if (builder != null) {
                                            builder.mergeFrom(parsed);
                                            message.secret_ = builder.j();
                                        }
                                        break;
                                    }
                                    // Field 41 is handled the same way as field 40, with SecretAck
                                    // in place of Secret.
                                    case 330: {
                                        SecretAck.Builder builder = null;
                                        if (message.secretAck_ != null) {
                                            builder = message.secretAck_.a();
                                        }
                                        SecretAck parsed = message.secretAck_ = (SecretAck) input.p(SecretAck.PARSER, registry);
                                        if (builder != null) {
                                            builder.mergeFrom(parsed);
                                            message.secretAck_ = builder.j();
                                        }
                                        break;
                                    }
                                    // Any other tag, including a known field number with an
                                    // unexpected wire type such as 10 (field 1 as
                                    // length-delimited), goes to the unknown-field set. A false
                                    // result from t stops parsing.
                                    default:
                                        if (!unknownFields.t(tag, input)) {
                                            done = true;
                                        }
                                        break;
                                }
                            }
                        } catch (g0_2 e) {
                            // Attaches the partly filled message to the exception, so
                            // Builder.mergeFromStream can recover the fields read before the
                            // failure.
                            e.c = message;
                            throw e;
                        } catch (IOException e) {
                            // Plain I/O errors are wrapped in g0_2 carrying the same partial
                            // message, so both kinds of failure reach callers with the fields read
                            // so far.
                            g0_2 wrapped = new g0_2(e);
                            wrapped.c = message;
                            throw wrapped;
                        }
                    } catch (Throwable t) {
                        // Runs on any failure so the partial message also carries the unknown
                        // fields read up to that point; the success path makes the same assignment
                        // just below.
                        message.q_2 = unknownFields.build();
                        throw t;
                    }
                    message.q_2 = unknownFields.build();
                    return message;
                } catch (Throwable undeclared) {
                    // b declares no checked exceptions, so sneakyThrow is what lets g0_2 and
                    // IOException leave it unchanged instead of being wrapped again.
                    throw sneakyThrow(undeclared);
                }
            }

            // Rethrows a checked exception without declaring it.
            private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        };
        /**
         * Field 3, a plain int. 0 is its default: it is neither written, sized nor merged.
         */
        public int requestCase_;
        public ServiceInfo serviceInfo_;
        public ServerName serverName_;
        public Encodings encodings_;
        public ClientRole clientRole_;
        public PairingRequest pairingRequest_;
        public Secret secret_;
        public SecretAck secretAck_;
        /**
         * Field 1; 0 means unset and is skipped on write.
         */
        public int protocolVersion_;
        /**
         * -1 until b() is first called, after which b() stores 1. Nothing in this class stores 0.
         */
        public byte memoizedIsInitialized = -1;
        /**
         * Field 2, the raw Status number rather than the enum, so codes without a constant
         * survive. 0 is the number of Status.UNKNOWN and is skipped on write.
         */
        public int status_;

        /**
         * Used by Builder.j(), which copies the builder's field values onto the new object after
         * this constructor returns.
         */
        public PairingMessage(d0_2.b_2 builder) {
            super(builder);
        }

        /**
         * defaultInstance.a() takes its first branch, so this always returns a fresh empty
         * Builder.
         */
        public static Builder newBuilder() {
            return defaultInstance.a();
        }

        /**
         * Returns the shared static table after handing it this class and its Builder through c.
         * Builder.I() does the same with the same pair, so the two must be edited together.
         */
        @Override
        public final d0_2.f_2 T() {
            d0_2.f_2 table = pairingMessageFieldAccessors;
            table.c(PairingMessage.class, Builder.class);
            return table;
        }

        /**
         * Creates a Builder bound to the given parent through the Builder(d0_2$a) constructor,
         * unlike a() and e(), which use the no-argument one.
         */
        @Override
        public final x0_2.a_2 V(d0_2$a parent) {
            return new Builder(parent);
        }

        /**
         * Returns ClientRole.defaultInstance when field 30 is absent, so callers can read values
         * without a null check. To tell an absent field from a present but empty one, test
         * clientRole_ directly.
         */
        public final ClientRole getClientRole() {
            ClientRole clientRole = this.clientRole_;
            return clientRole == null ? ClientRole.defaultInstance : clientRole;
        }

        /**
         * Same absent-means-default rule for field 31. Since PairingRequest has no fields, a
         * present value differs from the default only through its unknown fields.
         */
        public final PairingRequest getPairingRequest() {
            PairingRequest pairingRequest = this.pairingRequest_;
            return pairingRequest == null ? PairingRequest.defaultInstance : pairingRequest;
        }

        /**
         * Returns Encodings.defaultInstance, whose two lists are empty and whose preferred role is
         * 0, when field 20 is absent.
         */
        public final Encodings getEncodings() {
            Encodings encodings = this.encodings_;
            return encodings == null ? Encodings.defaultInstance : encodings;
        }

        /**
         * Field 10 falls back to ServiceInfo.defaultInstance, whose two names are the
         * constructor's initial values.
         */
        public final ServiceInfo getServiceInfo() {
            ServiceInfo serviceInfo = this.serviceInfo_;
            return serviceInfo == null ? ServiceInfo.defaultInstance : serviceInfo;
        }

        /**
         * With no required fields there is nothing to check: the first call stores 1 and returns
         * true, and later calls read the stored byte.
         */
        @Override
        public final boolean b() {
            byte initialized = this.memoizedIsInitialized;
            if (initialized == 1) {
                return true;
            }
            if (initialized == 0) {
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Field 11 falls back to ServerName.defaultInstance when absent.
         */
        public final ServerName getServerName() {
            ServerName serverName = this.serverName_;
            return serverName == null ? ServerName.defaultInstance : serverName;
        }

        /**
         * Both c() and c_5() return the shared empty instance under two different signatures.
         */
        @Override
        public final x0_2 c() {
            return defaultInstance;
        }

        /**
         * Field 40 falls back to Secret.defaultInstance, whose value is ia.g_2.d.
         */
        public final Secret getSecret() {
            Secret secret = this.secret_;
            return secret == null ? Secret.defaultInstance : secret;
        }

        /**
         * Computes the encoded size once and caches it in d, where -1 means not yet computed.
         * Nothing here resets d, so changing a public field after the first call leaves the
         * earlier size in place.
         */
        @Override
        public final int d() {
            int size = d;
            if (size != -1) {
                return size;
            }
            // Each test below mirrors one in n(): a field adds to the size exactly when n() writes
            // it. Changing one side alone would make the reported size differ from the bytes
            // written.
            int total = 0;
            int protocolVersion = this.protocolVersion_;
            if (protocolVersion != 0) {
                total = 0 + ia.i_2.u(1, protocolVersion);
            }
            // Status.UNKNOWN.a() is 0 and cannot throw, because only UNRECOGNIZED throws in a();
            // so status 0 is skipped, as in n().
            if (status_ != Status.UNKNOWN.a()) {
                total += ia.i_2.p(2, status_);
            }
            int requestCase = requestCase_;
            if (requestCase != 0) {
                total += ia.i_2.u(3, requestCase);
            }
            // A submessage counts whenever its field is non-null, even if the submessage is itself
            // empty, so an explicitly set empty ServiceInfo still adds to the size.
            if (serviceInfo_ != null) {
                total += ia.i_2.y(10, getServiceInfo());
            }
            if (serverName_ != null) {
                total += ia.i_2.y(11, getServerName());
            }
            if (encodings_ != null) {
                total += ia.i_2.y(20, getEncodings());
            }
            if (clientRole_ != null) {
                total += ia.i_2.y(30, getClientRole());
            }
            if (pairingRequest_ != null) {
                total += ia.i_2.y(31, getPairingRequest());
            }
            if (secret_ != null) {
                total += ia.i_2.y(40, getSecret());
            }
            if (secretAck_ != null) {
                total += ia.i_2.y(41, getSecretAck());
            }
            // Unknown fields in q_2 are added last, matching n(), which writes them after every
            // known field.
            return d = q_2.d() + total;
        }

        /**
         * Field 41 falls back to SecretAck.defaultInstance when absent.
         */
        public final SecretAck getSecretAck() {
            SecretAck secretAck = this.secretAck_;
            return secretAck == null ? SecretAck.defaultInstance : secretAck;
        }

        /**
         * Unlike a(), which copies this message into the builder, e() returns a fresh empty
         * builder.
         */
        @Override
        public final x0_2.a_2 e() {
            return newBuilder();
        }

        /**
         * Compares the three ints, then each submessage by presence first and content second, then
         * the unknown fields. A null field and a field holding the default instance are therefore
         * unequal.
         */
        @Override
        public final boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            // Any other type falls back to the superclass's comparison.
            if (!(obj instanceof PairingMessage)) {
                return super.equals(obj);
            }
            PairingMessage other = (PairingMessage) obj;
            if (protocolVersion_ != other.protocolVersion_) {
                return false;
            }
            if (status_ != other.status_) {
                return false;
            }
            if (requestCase_ != other.requestCase_) {
                return false;
            }
            if ((serviceInfo_ != null) != (other.serviceInfo_ != null)) {
                return false;
            }
            if (serviceInfo_ != null && !getServiceInfo().equals(other.getServiceInfo())) {
                return false;
            }
            if ((serverName_ != null) != (other.serverName_ != null)) {
                return false;
            }
            if (serverName_ != null && !getServerName().equals(other.getServerName())) {
                return false;
            }
            if ((encodings_ != null) != (other.encodings_ != null)) {
                return false;
            }
            if (encodings_ != null && !getEncodings().equals(other.getEncodings())) {
                return false;
            }
            if ((clientRole_ != null) != (other.clientRole_ != null)) {
                return false;
            }
            if (clientRole_ != null && !getClientRole().equals(other.getClientRole())) {
                return false;
            }
            if ((pairingRequest_ != null) != (other.pairingRequest_ != null)) {
                return false;
            }
            if (pairingRequest_ != null && !getPairingRequest().equals(other.getPairingRequest())) {
                return false;
            }
            if ((secret_ != null) != (other.secret_ != null)) {
                return false;
            }
            if (secret_ != null && !getSecret().equals(other.getSecret())) {
                return false;
            }
            if ((secretAck_ != null) != (other.secretAck_ != null)) {
                return false;
            }
            if (secretAck_ != null && !getSecretAck().equals(other.getSecretAck())) {
                return false;
            }
            if (!q_2.equals(other.q_2)) {
                return false;
            }
            return true;
        }

        /**
         * The default instance yields a bare builder. Any other message is copied in through
         * mergeFrom, which carries over its non-zero ints and non-null submessages, the latter by
         * reference rather than as copies.
         */
        @Override
        public final Builder a() {
            Builder builder;
            if (this == defaultInstance) {
                builder = new Builder();
            } else {
                builder = new Builder();
                builder.mergeFrom(this);
            }
            return builder;
        }

        /**
         * Cached in c, where 0 means not computed, so a result that happens to be 0 is recomputed
         * on every call.
         */
        @Override
        public final int hashCode() {
            int cached = c;
            if (cached != 0) {
                return cached;
            }
            o_2.a_2 descriptorForType = pairingMessageDescriptor;
            // Starts from a seed for the descriptor, folds in fields 1 and 2 through
            // LoaderUtils.combine and adds field 3.
            int hash = LoaderUtils.combine(LoaderUtils.combine(ProtoHashing.seed(descriptorForType, 779, 37, 1, 53),
                    protocolVersion_, 37, 2, 53), status_, 37, 3, 53) + requestCase_;
            // Only present submessages are mixed in, each with its own field number, in the same
            // order n() writes them; this matches equals, which treats absence as a difference.
            if (serviceInfo_ != null) {
                hash = TextTintHelper.mixField(hash, 37, 10, 53) + getServiceInfo().hashCode();
            }
            if (serverName_ != null) {
                hash = TextTintHelper.mixField(hash, 37, 11, 53) + getServerName().hashCode();
            }
            if (encodings_ != null) {
                hash = TextTintHelper.mixField(hash, 37, 20, 53) + getEncodings().hashCode();
            }
            if (clientRole_ != null) {
                hash = TextTintHelper.mixField(hash, 37, 30, 53) + getClientRole().hashCode();
            }
            if (pairingRequest_ != null) {
                hash = TextTintHelper.mixField(hash, 37, 31, 53) + getPairingRequest().hashCode();
            }
            if (secret_ != null) {
                hash = TextTintHelper.mixField(hash, 37, 40, 53) + getSecret().hashCode();
            }
            if (secretAck_ != null) {
                hash = TextTintHelper.mixField(hash, 37, 41, 53) + getSecretAck().hashCode();
            }
            // Unknown fields are included because equals compares them too.
            return c = q_2.hashCode() + hash * 29;
        }

        /**
         * Returns the unknown-field set that the parser built and n() writes last.
         */
        @Override
        public final e2_2 l() {
            return q_2;
        }

        /**
         * Writes fields in ascending number order, 1, 2, 3, 10, 11, 20, 30, 31, 40, 41, skipping
         * zero ints and null submessages, then the unknown fields. The skip rules must stay the
         * same as in d().
         */
        @Override
        public final void n(ia.i_2 output) {
            int protocolVersion = this.protocolVersion_;
            if (protocolVersion != 0) {
                output.T(1, protocolVersion);
            }
            if (status_ != Status.UNKNOWN.a()) {
                output.T(2, status_);
            }
            int requestCase = requestCase_;
            if (requestCase != 0) {
                output.T(3, requestCase);
            }
            if (serviceInfo_ != null) {
                output.V(10, getServiceInfo());
            }
            if (serverName_ != null) {
                output.V(11, getServerName());
            }
            if (encodings_ != null) {
                output.V(20, getEncodings());
            }
            if (clientRole_ != null) {
                output.V(30, getClientRole());
            }
            if (pairingRequest_ != null) {
                output.V(31, getPairingRequest());
            }
            if (secret_ != null) {
                output.V(40, getSecret());
            }
            if (secretAck_ != null) {
                output.V(41, getSecretAck());
            }
            q_2.n(output);
        }

        /**
         * The parser returned here is the one d0_2's machinery and Builder.mergeFromStream use to
         * read this type.
         */
        @Override
        public final n1_2<PairingMessage> q() {
            return PARSER;
        }

        @Override
        public final a1_2 c_5() {
            return defaultInstance;
        }

        /**
         * Used for the default instance and by the parser. Every submessage field starts null,
         * which all getters read as absent, and status_ starts at 0, the number of Status.UNKNOWN.
         */
        public PairingMessage() {
            status_ = 0;
        }

        /**
         * Mutable counterpart holding the same ten fields. Values are set through the public
         * fields or setStatusOk, gathered with mergeFrom, and copied onto a new PairingMessage by
         * j().
         */
        public static final class Builder extends d0_2.b_2 implements d1_2 {
            public int requestCase_;
            public ServiceInfo serviceInfo_;
            public ServerName serverName_;
            public Encodings encodings_;
            public ClientRole clientRole_;
            public PairingRequest pairingRequest_;
            public Secret secret_;
            public SecretAck secretAck_;
            public int protocolVersion_;
            public int status_ = 0;

            /**
             * Starts with every field at its default: ints 0 and submessages null.
             */
            public Builder() {
                PairingMessage defaults = PairingMessage.defaultInstance;
            }

            /**
             * A PairingMessage goes through the typed mergeFrom below; any other message type is
             * left to the superclass's v_3.
             */
            @Override
            public final x0_2.a_2 A(x0_2 other) {
                if (other instanceof PairingMessage) {
                    mergeFrom((PairingMessage) other);
                } else {
                    super.v_3(other);
                }
                return this;
            }

            /**
             * Forwards to the superclass and returns this so calls can be chained; i() reaches the
             * same superclass call.
             */
            @Override
            public final d0_2.b_2 D_2(o_2.f_2 field, Object value) {
                super.D_2(field, value);
                return this;
            }

            /**
             * E_2, clone and r_3 all return super.E_2() cast to this Builder type.
             */
            @Override
            public final d0_2.b_2 E_2() {
                return (Builder) super.E_2();
            }

            /**
             * Returns the same static table as PairingMessage.T(), after handing it the same class
             * pair.
             */
            @Override
            public final d0_2.f_2 I() {
                d0_2.f_2 table = pairingMessageFieldAccessors;
                table.c(PairingMessage.class, Builder.class);
                return table;
            }

            /**
             * Passes the set to the superclass's J and returns this, as mergeFrom does for the
             * other message's unknown fields.
             */
            @Override
            public final d0_2.b_2 J(e2_2 unknownFields) {
                super.J(unknownFields);
                return this;
            }

            /**
             * Replaces the inherited x outright with the given set and then calls Q(), whereas J
             * and y hand the set to the superclass's J.
             */
            @Override
            public final x0_2.a_2 P(e2_2 unknownFields) {
                this.x = unknownFields;
                Q();
                return this;
            }

            /**
             * Forwards to the superclass's S_2; k() is the other name for D_2 and i() for this
             * one.
             */
            @Override
            public final d0_2.b_2 S_2(o_2.f_2 field, Object value) {
                super.S_2(field, value);
                return this;
            }

            /**
             * Same body as P under the other return type: x is replaced and Q() is called.
             */
            @Override
            public final d0_2.b_2 T_2(e2_2 unknownFields) {
                this.x = unknownFields;
                Q();
                return this;
            }

            /**
             * j() followed by the b() check; code that calls j() directly skips that check.
             */
            @Override
            public final PairingMessage build() {
                PairingMessage message = j();
                if (!message.b()) {
                    throw ia.a_2.a_3.B(message);
                }
                return message;
            }

            /**
             * Copies all ten fields, null submessages included, by reference onto a new
             * PairingMessage and then calls N().
             */
            @Override
            public final PairingMessage j() {
                PairingMessage message = new PairingMessage(this);
                message.protocolVersion_ = protocolVersion_;
                message.status_ = status_;
                message.requestCase_ = requestCase_;
                message.serviceInfo_ = serviceInfo_;
                message.serverName_ = serverName_;
                message.encodings_ = encodings_;
                message.clientRole_ = clientRole_;
                message.pairingRequest_ = pairingRequest_;
                message.secret_ = secret_;
                message.secretAck_ = secretAck_;
                N();
                return message;
            }

            /**
             * Merging the default instance changes nothing. Otherwise each non-zero int of other
             * overwrites this builder's value and a zero leaves it alone, so a merge never resets
             * a field to 0. Example: builder protocolVersion 2, status 200 merged with
             * protocolVersion 0, status 400 ends with 2 and 400.
             */
            public final void mergeFrom(PairingMessage other) {
                if (other == PairingMessage.defaultInstance) {
                    return;
                }
                int protocolVersion = other.protocolVersion_;
                if (protocolVersion != 0) {
                    this.protocolVersion_ = protocolVersion;
                    Q();
                }
                int status = other.status_;
                if (status != 0) {
                    status_ = status;
                    Q();
                }
                int requestCase = other.requestCase_;
                if (requestCase != 0) {
                    requestCase_ = requestCase;
                    Q();
                }
                // A present incoming submessage fills an empty slot by reference; when this
                // builder already holds one, the two are merged through a fresh builder, current
                // first and incoming second, so incoming non-zero values win.
                if (other.serviceInfo_ != null) {
                    ServiceInfo incoming = other.getServiceInfo();
                    ServiceInfo current = serviceInfo_;
                    if (current != null) {
                        // The fresh builder starts from the default instance, so neither existing
                        // submessage object is modified by the merge.
                        ServiceInfo.Builder builder = ServiceInfo.defaultInstance.a();
                        builder.mergeFrom(current);
                        builder.mergeFrom(incoming);
                        serviceInfo_ = builder.j();
                    } else {
                        serviceInfo_ = incoming;
                    }
                    Q();
                }
                // Field 11 merges the same way; with two ServerNames the incoming name wins only
                // when it is not empty.
                if (other.serverName_ != null) {
                    ServerName incoming = other.getServerName();
                    ServerName current = this.serverName_;
                    if (current != null) {
                        ServerName.Builder builder = ServerName.defaultInstance.a();
                        builder.mergeFrom(current);
                        builder.mergeFrom(incoming);
                        this.serverName_ = builder.j();
                    } else {
                        this.serverName_ = incoming;
                    }
                    Q();
                }
                // For Encodings the nested merge appends the incoming lists after the current
                // ones.
                if (other.encodings_ != null) {
                    Encodings incoming = other.getEncodings();
                    Encodings current = this.encodings_;
                    if (current != null) {
                        Encodings.Builder builder = Encodings.defaultInstance.a();
                        builder.mergeFrom(current);
                        builder.mergeFrom(incoming);
                        this.encodings_ = builder.j();
                    } else {
                        this.encodings_ = incoming;
                    }
                    Q();
                }
                // ClientRole merges recursively, so its SymbolSpec is merged field by field rather
                // than replaced.
                if (other.clientRole_ != null) {
                    ClientRole incoming = other.getClientRole();
                    ClientRole current = this.clientRole_;
                    if (current != null) {
                        ClientRole.Builder builder = ClientRole.defaultInstance.a();
                        builder.mergeFrom(current);
                        builder.mergeFrom(incoming);
                        this.clientRole_ = builder.j();
                    } else {
                        this.clientRole_ = incoming;
                    }
                    Q();
                }
                if (other.pairingRequest_ != null) {
                    PairingRequest incoming = other.getPairingRequest();
                    PairingRequest current = this.pairingRequest_;
                    if (current != null) {
                        // The merged PairingRequest is made with the constructor plus N(), as in
                        // the parser's field-31 case, because that builder's j() is typed as x0_2.
                        PairingRequest.Builder builder = PairingRequest.defaultInstance.a();
                        builder.mergeFrom(current);
                        builder.mergeFrom(incoming);
                        PairingRequest built = new PairingRequest(builder);
                        builder.N();
                        this.pairingRequest_ = built;
                    } else {
                        this.pairingRequest_ = incoming;
                    }
                    Q();
                }
                // For Secret, the nested merge keeps the current value unless the incoming one is
                // a different object from ia.g_2.d.
                if (other.secret_ != null) {
                    Secret incoming = other.getSecret();
                    Secret current = this.secret_;
                    if (current != null) {
                        Secret.Builder builder = Secret.defaultInstance.a();
                        builder.mergeFrom(current);
                        builder.mergeFrom(incoming);
                        this.secret_ = builder.j();
                    } else {
                        this.secret_ = incoming;
                    }
                    Q();
                }
                // SecretAck merges by the same rule as Secret.
                if (other.secretAck_ != null) {
                    SecretAck incoming = other.getSecretAck();
                    SecretAck current = this.secretAck_;
                    if (current != null) {
                        SecretAck.Builder builder = SecretAck.defaultInstance.a();
                        builder.mergeFrom(current);
                        builder.mergeFrom(incoming);
                        this.secretAck_ = builder.j();
                    } else {
                        this.secretAck_ = incoming;
                    }
                    Q();
                }
                // Unknown fields of other are handed to the superclass last, and Q() follows every
                // change made above.
                super.J(other.q_2);
                Q();
            }

            /**
             * Parses a whole PairingMessage with PARSER and merges it into this builder. On a
             * parse failure, the partial message attached to the exception is merged first, so
             * fields read before the error are kept, and the exception from e.f() is then
             * rethrown.
             */
            public final void mergeFromStream(ia.h_2 input, s_2 registry) {
                try {
                    PairingMessage partial = null;
                    PairingMessage parsed;
                    try {
                        try {
                            if (false) {
                                throw (g0_2) null;
                            }
                            parsed = (PairingMessage) PairingMessage.PARSER.b(input, registry);
                        } catch (g0_2 e) {
                            partial = (PairingMessage) e.c;
                            // The outer catch below receives this rethrown exception and merges
                            // partial before letting it leave.
                            throw e.f();
                        }
                    } catch (Throwable t) {
                        if (partial != null) {
                            mergeFrom(partial);
                        }
                        throw t;
                    }
                    // Reached only after a complete parse. Because this is a merge, values already
                    // in the builder survive wherever the stream leaves a field at 0 or absent.
                    mergeFrom(parsed);
                } catch (Throwable undeclared) {
                    throw sneakyThrow(undeclared);
                }
            }

            /**
             * Stores 200, the number of Status.STATUS_OK, and calls Q(). No other status has a
             * setter, so other codes are written to status_ directly.
             */
            public final void setStatusOk() {
                status_ = Status.STATUS_OK.a();
                Q();
            }

            /**
             * c() and c_5() both return PairingMessage.defaultInstance.
             */
            @Override
            public final x0_2 c() {
                return PairingMessage.defaultInstance;
            }

            @Override
            public final Object clone() {
                return (Builder) super.E_2();
            }

            /**
             * g() returns the descriptor filled in the outer static block.
             */
            @Override
            public final o_2.a_2 g() {
                return pairingMessageDescriptor;
            }

            /**
             * Forwards to the superclass's S_2, like the S_2 override above.
             */
            @Override
            public final x0_2.a_2 i(o_2.f_2 field, Object value) {
                super.S_2(field, value);
                return this;
            }

            /**
             * Forwards to the superclass's D_2, like the D_2 override above.
             */
            @Override
            public final x0_2.a_2 k(o_2.f_2 field, Object value) {
                super.D_2(field, value);
                return this;
            }

            @Override
            public final ia.a_2.a_3 r_3() {
                return (Builder) super.E_2();
            }

            /**
             * u_4 and x both read from an input through mergeFromStream and return this.
             */
            @Override
            public final ia.a_2.a_3 u_4(ia.h_2 input, s_2 registry) {
                mergeFromStream(input, registry);
                return this;
            }

            /**
             * Same dispatch as A: a PairingMessage takes the typed merge, anything else the
             * superclass path.
             */
            @Override
            public final ia.a_2.a_3 v_3(x0_2 other) {
                if (other instanceof PairingMessage) {
                    mergeFrom((PairingMessage) other);
                } else {
                    super.v_3(other);
                }
                return this;
            }

            @Override
            public final a1_2.a_2 x(ia.h_2 input, s_2 registry) {
                mergeFromStream(input, registry);
                return this;
            }

            /**
             * Hands the set to the superclass's J without calling Q() here.
             */
            @Override
            public final void y(e2_2 unknownFields) {
                super.J(unknownFields);
            }

            @Override
            public final a1_2 c_5() {
                return PairingMessage.defaultInstance;
            }

            /**
             * Used by PairingMessage.V(parent); the parent goes to the superclass constructor.
             */
            public Builder(d0_2$a parent) {
                super(parent);
                PairingMessage defaults = PairingMessage.defaultInstance;
            }

            /**
             * A builder always reports itself ready, since no field is required.
             */
            @Override
            public final boolean b() {
                return true;
            }

            // Rethrows a checked exception without declaring it.
            private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }

        /**
         * Wire numbers for PairingMessage field 2. 0 is the default that is skipped on write, and
         * 200 is what setStatusOk stores. UNRECOGNIZED holds -1 and cannot report a number.
         */
        public enum Status implements f0_2.a_2 {
            UNKNOWN(0),
            STATUS_OK(200),
            STATUS_ERROR(400),
            STATUS_BAD_CONFIGURATION(401),
            STATUS_BAD_SECRET(402),
            UNRECOGNIZED(-1);

            public final int number;

            static {
                values();
            }

            Status(int number) {
                this.number = number;
            }

            /**
             * Maps a wire number back to its constant: -1 gives UNRECOGNIZED, and any unlisted
             * number, such as 300, gives null, so callers must handle null.
             */
            public static Status forNumber(int value) {
                switch (value) {
                    case -1:
                        return UNRECOGNIZED;
                    case 0:
                        return UNKNOWN;
                    case 200:
                        return STATUS_OK;
                    case 400:
                        return STATUS_ERROR;
                    case 401:
                        return STATUS_BAD_CONFIGURATION;
                    case 402:
                        return STATUS_BAD_SECRET;
                    default:
                        return null;
                }
            }

            /**
             * Returns the wire number but throws IllegalArgumentException for UNRECOGNIZED; the
             * serializers here only call it on UNKNOWN and STATUS_OK, which never throw.
             */
            @Override
            public final int a() {
                if (this == UNRECOGNIZED) {
                    throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
                }
                return number;
            }
        }
    }

    /**
     * One bytes value as field 1, laid out the same way as Secret, with its own descriptor, table
     * and parser.
     */
    public static final class SecretAck extends d0_2 implements d1_2 {
        /**
         * Compared by reference in a() and Builder.mergeFrom to skip work.
         */
        public static final SecretAck defaultInstance = new SecretAck();
        public static final SingleFieldParser PARSER = new SingleFieldParser();
        public byte memoizedIsInitialized = -1;
        /**
         * Starts as ia.g_2.d in the no-argument constructor and in the Builder; d(), n(), equals
         * and hashCode call methods on it, so it must not be null.
         */
        public ia.g_2 secret_;

        /**
         * Used by Builder.j(), which assigns secret_ after this constructor returns.
         */
        public SecretAck(d0_2.b_2 builder) {
            super(builder);
        }

        /**
         * Returns the shared secretAck table after handing it this class and its Builder, as
         * Builder.I() does.
         */
        @Override
        public final d0_2.f_2 T() {
            d0_2.f_2 table = secretAckFieldAccessors;
            table.c(SecretAck.class, Builder.class);
            return table;
        }

        @Override
        public final x0_2.a_2 V(d0_2$a parent) {
            return new Builder(parent);
        }

        /**
         * The default instance yields a bare builder; any other message is copied in through
         * mergeFrom.
         */
        @Override
        public final Builder a() {
            Builder builder;
            if (this == defaultInstance) {
                builder = new Builder();
            } else {
                builder = new Builder();
                builder.mergeFrom(this);
            }
            return builder;
        }

        /**
         * No required field exists, so the first call stores 1 and every call returns true.
         */
        @Override
        public final boolean b() {
            byte initialized = this.memoizedIsInitialized;
            if (initialized == 1) {
                return true;
            }
            if (initialized == 0) {
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public final x0_2 c() {
            return defaultInstance;
        }

        /**
         * The value adds to the size only when isEmpty() is false; the unknown-field size is added
         * and the sum cached in d.
         */
        @Override
        public final int d() {
            int size = d;
            if (size != -1) {
                return size;
            }
            int total = !secret_.isEmpty() ? 0 + ia.i_2.m(1, secret_) : 0;
            return d = q_2.d() + total;
        }

        @Override
        public final x0_2.a_2 e() {
            return defaultInstance.a();
        }

        /**
         * Equal when the bytes are equal and the unknown fields are equal; a non-SecretAck falls
         * back to the superclass.
         */
        @Override
        public final boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof SecretAck)) {
                return super.equals(obj);
            }
            SecretAck other = (SecretAck) obj;
            if (!secret_.equals(other.secret_)) {
                return false;
            }
            if (!q_2.equals(other.q_2)) {
                return false;
            }
            return true;
        }

        /**
         * Seeds from the descriptor for field 1, adds the bytes' hash, scales by 29 and adds the
         * unknown fields' hash; cached in c, with 0 meaning not computed.
         */
        @Override
        public final int hashCode() {
            int cached = c;
            if (cached != 0) {
                return cached;
            }
            int seed = ProtoHashing.seed(secretAckDescriptor, 779, 37, 1, 53);
            int hash = (secret_.hashCode() + seed) * 29;
            return c = q_2.hashCode() + hash;
        }

        @Override
        public final e2_2 l() {
            return q_2;
        }

        /**
         * Writes field 1 only when non-empty, matching the test in d().
         */
        @Override
        public final void n(ia.i_2 output) {
            if (!secret_.isEmpty()) {
                output.N(1, secret_);
            }
            q_2.n(output);
        }

        @Override
        public final n1_2<SecretAck> q() {
            return PARSER;
        }

        @Override
        public final a1_2 c_5() {
            return defaultInstance;
        }

        /**
         * The default and the parser start from ia.g_2.d.
         */
        public SecretAck() {
            secret_ = ia.g_2.d;
        }

        /**
         * Holds the single value until j() copies it onto a new SecretAck.
         */
        public static final class Builder extends d0_2.b_2 implements d1_2 {
            public ia.g_2 secret_ = ia.g_2.d;

            public Builder() {
                SecretAck defaults = SecretAck.defaultInstance;
            }

            @Override
            public final x0_2.a_2 A(x0_2 other) {
                if (other instanceof SecretAck) {
                    mergeFrom((SecretAck) other);
                } else {
                    super.v_3(other);
                }
                return this;
            }

            @Override
            public final d0_2.b_2 D_2(o_2.f_2 field, Object value) {
                super.D_2(field, value);
                return this;
            }

            @Override
            public final d0_2.b_2 E_2() {
                return (Builder) super.E_2();
            }

            @Override
            public final d0_2.f_2 I() {
                d0_2.f_2 table = secretAckFieldAccessors;
                table.c(SecretAck.class, Builder.class);
                return table;
            }

            @Override
            public final d0_2.b_2 J(e2_2 unknownFields) {
                super.J(unknownFields);
                return this;
            }

            /**
             * Replaces x outright and calls Q(), unlike J, which goes through the superclass.
             */
            @Override
            public final x0_2.a_2 P(e2_2 unknownFields) {
                this.x = unknownFields;
                Q();
                return this;
            }

            @Override
            public final d0_2.b_2 S_2(o_2.f_2 field, Object value) {
                super.S_2(field, value);
                return this;
            }

            @Override
            public final d0_2.b_2 T_2(e2_2 unknownFields) {
                this.x = unknownFields;
                Q();
                return this;
            }

            /**
             * Copies the value by reference onto a new SecretAck, then calls N().
             */
            @Override
            public final SecretAck j() {
                SecretAck message = new SecretAck(this);
                message.secret_ = secret_;
                N();
                return message;
            }

            /**
             * Copies other's value only when it is not the very object ia.g_2.d; the test is by
             * reference. getClass() throws NullPointerException for a null value before anything
             * is assigned.
             */
            public final void mergeFrom(SecretAck other) {
                if (other == SecretAck.defaultInstance) {
                    return;
                }
                ia.g_2 secret = other.secret_;
                if (secret != ia.g_2.d) {
                    secret.getClass();
                    secret_ = secret;
                    Q();
                }
                super.J(other.q_2);
                Q();
            }

            /**
             * Same recovery scheme as PairingMessage.Builder: a partial message from a failed
             * parse is merged before the exception propagates.
             */
            public final void mergeFromStream(ia.h_2 input, s_2 registry) {
                try {
                    SecretAck partial = null;
                    SecretAck parsed;
                    try {
                        try {
                            if (false) {
                                throw (g0_2) null;
                            }
                            parsed = (SecretAck) SecretAck.PARSER.b(input, registry);
                        } catch (g0_2 e) {
                            partial = (SecretAck) e.c;
                            throw e.f();
                        }
                    } catch (Throwable t) {
                        if (partial != null) {
                            mergeFrom(partial);
                        }
                        throw t;
                    }
                    mergeFrom(parsed);
                } catch (Throwable undeclared) {
                    throw sneakyThrow(undeclared);
                }
            }

            /**
             * j() plus the b() check.
             */
            @Override
            public final x0_2 build() {
                SecretAck message = j();
                if (!message.b()) {
                    throw ia.a_2.a_3.B(message);
                }
                return message;
            }

            @Override
            public final x0_2 c() {
                return SecretAck.defaultInstance;
            }

            /**
             * clone, E_2 and r_3 return super.E_2() cast to this Builder.
             */
            @Override
            public final Object clone() {
                return (Builder) super.E_2();
            }

            @Override
            public final o_2.a_2 g() {
                return secretAckDescriptor;
            }

            @Override
            public final x0_2.a_2 i(o_2.f_2 field, Object value) {
                super.S_2(field, value);
                return this;
            }

            @Override
            public final x0_2.a_2 k(o_2.f_2 field, Object value) {
                super.D_2(field, value);
                return this;
            }

            @Override
            public final ia.a_2.a_3 r_3() {
                return (Builder) super.E_2();
            }

            /**
             * Both stream entry points, u_4 and x, run mergeFromStream and return this.
             */
            @Override
            public final ia.a_2.a_3 u_4(ia.h_2 input, s_2 registry) {
                mergeFromStream(input, registry);
                return this;
            }

            /**
             * SecretAck goes to the typed merge; other types go to the superclass.
             */
            @Override
            public final ia.a_2.a_3 v_3(x0_2 other) {
                if (other instanceof SecretAck) {
                    mergeFrom((SecretAck) other);
                } else {
                    super.v_3(other);
                }
                return this;
            }

            @Override
            public final a1_2.a_2 x(ia.h_2 input, s_2 registry) {
                mergeFromStream(input, registry);
                return this;
            }

            @Override
            public final void y(e2_2 unknownFields) {
                super.J(unknownFields);
            }

            @Override
            public final a1_2 c_5() {
                return SecretAck.defaultInstance;
            }

            public Builder(d0_2$a parent) {
                super(parent);
                SecretAck defaults = SecretAck.defaultInstance;
            }

            /**
             * Always true, since no field is required.
             */
            @Override
            public final boolean b() {
                return true;
            }

            // Rethrows a checked exception without declaring it.
            private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }
    }

    /**
     * Same shape as SecretAck: one bytes value as field 1, with size, write, equality and hash all
     * keyed on it.
     */
    public static final class Secret extends d0_2 implements d1_2 {
        public static final Secret defaultInstance = new Secret();
        public static final SingleValueParser PARSER = new SingleValueParser();
        public byte memoizedIsInitialized = -1;
        /**
         * Starts as ia.g_2.d in both constructors; the methods below call isEmpty, equals and
         * hashCode on it and need it non-null.
         */
        public ia.g_2 secret_;

        public Secret(d0_2.b_2 builder) {
            super(builder);
        }

        @Override
        public final d0_2.f_2 T() {
            d0_2.f_2 table = secretFieldAccessors;
            table.c(Secret.class, Builder.class);
            return table;
        }

        @Override
        public final x0_2.a_2 V(d0_2$a parent) {
            return new Builder(parent);
        }

        /**
         * A default instance yields a bare builder; any other Secret is copied in by mergeFrom.
         */
        @Override
        public final Builder a() {
            Builder builder;
            if (this == defaultInstance) {
                builder = new Builder();
            } else {
                builder = new Builder();
                builder.mergeFrom(this);
            }
            return builder;
        }

        /**
         * The first call stores 1 and returns true; no check can fail.
         */
        @Override
        public final boolean b() {
            byte initialized = this.memoizedIsInitialized;
            if (initialized == 1) {
                return true;
            }
            if (initialized == 0) {
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public final x0_2 c() {
            return defaultInstance;
        }

        /**
         * Adds field 1 only when the value is not empty, then the unknown fields, and caches the
         * total in d.
         */
        @Override
        public final int d() {
            int size = d;
            if (size != -1) {
                return size;
            }
            int total = !secret_.isEmpty() ? 0 + ia.i_2.m(1, secret_) : 0;
            return d = q_2.d() + total;
        }

        @Override
        public final x0_2.a_2 e() {
            return defaultInstance.a();
        }

        /**
         * Equality needs both the bytes and the unknown fields to match.
         */
        @Override
        public final boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Secret)) {
                return super.equals(obj);
            }
            Secret other = (Secret) obj;
            if (!secret_.equals(other.secret_)) {
                return false;
            }
            if (!q_2.equals(other.q_2)) {
                return false;
            }
            return true;
        }

        /**
         * Same formula as SecretAck but seeded from secretDescriptor, so the two types hash apart
         * even with equal bytes.
         */
        @Override
        public final int hashCode() {
            int cached = c;
            if (cached != 0) {
                return cached;
            }
            int seed = ProtoHashing.seed(secretDescriptor, 779, 37, 1, 53);
            int hash = (secret_.hashCode() + seed) * 29;
            return c = q_2.hashCode() + hash;
        }

        @Override
        public final e2_2 l() {
            return q_2;
        }

        /**
         * Field 1 is written only when non-empty, as d() assumes.
         */
        @Override
        public final void n(ia.i_2 output) {
            if (!secret_.isEmpty()) {
                output.N(1, secret_);
            }
            q_2.n(output);
        }

        @Override
        public final n1_2<Secret> q() {
            return PARSER;
        }

        @Override
        public final a1_2 c_5() {
            return defaultInstance;
        }

        /**
         * Both the default instance and parsed messages start from ia.g_2.d.
         */
        public Secret() {
            secret_ = ia.g_2.d;
        }

        /**
         * Holds the single value; j() copies it onto a new Secret.
         */
        public static final class Builder extends d0_2.b_2 implements d1_2 {
            public ia.g_2 secret_ = ia.g_2.d;

            public Builder() {
                Secret defaults = Secret.defaultInstance;
            }

            @Override
            public final x0_2.a_2 A(x0_2 other) {
                if (other instanceof Secret) {
                    mergeFrom((Secret) other);
                } else {
                    super.v_3(other);
                }
                return this;
            }

            @Override
            public final d0_2.b_2 D_2(o_2.f_2 field, Object value) {
                super.D_2(field, value);
                return this;
            }

            @Override
            public final d0_2.b_2 E_2() {
                return (Builder) super.E_2();
            }

            @Override
            public final d0_2.f_2 I() {
                d0_2.f_2 table = secretFieldAccessors;
                table.c(Secret.class, Builder.class);
                return table;
            }

            @Override
            public final d0_2.b_2 J(e2_2 unknownFields) {
                super.J(unknownFields);
                return this;
            }

            /**
             * Writes the set straight into x and calls Q().
             */
            @Override
            public final x0_2.a_2 P(e2_2 unknownFields) {
                this.x = unknownFields;
                Q();
                return this;
            }

            @Override
            public final d0_2.b_2 S_2(o_2.f_2 field, Object value) {
                super.S_2(field, value);
                return this;
            }

            @Override
            public final d0_2.b_2 T_2(e2_2 unknownFields) {
                this.x = unknownFields;
                Q();
                return this;
            }

            /**
             * Copies the value by reference onto a new Secret and calls N().
             */
            @Override
            public final Secret j() {
                Secret message = new Secret(this);
                message.secret_ = secret_;
                N();
                return message;
            }

            /**
             * Takes other's value only when it is a different object from ia.g_2.d; the getClass()
             * call makes a null value fail before assignment.
             */
            public final void mergeFrom(Secret other) {
                if (other == Secret.defaultInstance) {
                    return;
                }
                ia.g_2 secret = other.secret_;
                if (secret != ia.g_2.d) {
                    secret.getClass();
                    secret_ = secret;
                    Q();
                }
                super.J(other.q_2);
                Q();
            }

            /**
             * Merges the partial result of a failed parse before rethrowing, as in the other
             * builders.
             */
            public final void mergeFromStream(ia.h_2 input, s_2 registry) {
                try {
                    Secret partial = null;
                    Secret parsed;
                    try {
                        try {
                            if (false) {
                                throw (g0_2) null;
                            }
                            parsed = (Secret) Secret.PARSER.b(input, registry);
                        } catch (g0_2 e) {
                            partial = (Secret) e.c;
                            throw e.f();
                        }
                    } catch (Throwable t) {
                        if (partial != null) {
                            mergeFrom(partial);
                        }
                        throw t;
                    }
                    mergeFrom(parsed);
                } catch (Throwable undeclared) {
                    throw sneakyThrow(undeclared);
                }
            }

            /**
             * j() followed by the b() check.
             */
            @Override
            public final x0_2 build() {
                Secret message = j();
                if (!message.b()) {
                    throw ia.a_2.a_3.B(message);
                }
                return message;
            }

            @Override
            public final x0_2 c() {
                return Secret.defaultInstance;
            }

            @Override
            public final Object clone() {
                return (Builder) super.E_2();
            }

            @Override
            public final o_2.a_2 g() {
                return secretDescriptor;
            }

            @Override
            public final x0_2.a_2 i(o_2.f_2 field, Object value) {
                super.S_2(field, value);
                return this;
            }

            @Override
            public final x0_2.a_2 k(o_2.f_2 field, Object value) {
                super.D_2(field, value);
                return this;
            }

            @Override
            public final ia.a_2.a_3 r_3() {
                return (Builder) super.E_2();
            }

            @Override
            public final ia.a_2.a_3 u_4(ia.h_2 input, s_2 registry) {
                mergeFromStream(input, registry);
                return this;
            }

            /**
             * Secret takes the typed merge; anything else takes the superclass path.
             */
            @Override
            public final ia.a_2.a_3 v_3(x0_2 other) {
                if (other instanceof Secret) {
                    mergeFrom((Secret) other);
                } else {
                    super.v_3(other);
                }
                return this;
            }

            @Override
            public final a1_2.a_2 x(ia.h_2 input, s_2 registry) {
                mergeFromStream(input, registry);
                return this;
            }

            @Override
            public final void y(e2_2 unknownFields) {
                super.J(unknownFields);
            }

            @Override
            public final a1_2 c_5() {
                return Secret.defaultInstance;
            }

            public Builder(d0_2$a parent) {
                super(parent);
                Secret defaults = Secret.defaultInstance;
            }

            /**
             * No field is required, so this is always true.
             */
            @Override
            public final boolean b() {
                return true;
            }

            // Rethrows a checked exception without declaring it.
            private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }
    }

    /**
     * Has no fields of its own; everything it carries arrives as unknown fields in q_2.
     */
    public static final class PairingRequest extends d0_2 implements d1_2 {
        /**
         * Compared by reference in a() and Builder.mergeFrom.
         */
        public static final PairingRequest defaultInstance = new PairingRequest();
        public static final EmptyMessageParser PARSER = new EmptyMessageParser();
        public byte memoizedIsInitialized = -1;

        public PairingRequest(d0_2.b_2 builder) {
            super(builder);
        }

        @Override
        public final d0_2.f_2 T() {
            d0_2.f_2 table = pairingRequestFieldAccessors;
            table.c(PairingRequest.class, Builder.class);
            return table;
        }

        @Override
        public final x0_2.a_2 V(d0_2$a parent) {
            return new Builder(parent);
        }

        /**
         * The default instance yields a bare builder; any other message has its unknown fields
         * merged in.
         */
        @Override
        public final Builder a() {
            Builder builder;
            if (this == defaultInstance) {
                builder = new Builder();
            } else {
                builder = new Builder();
                builder.mergeFrom(this);
            }
            return builder;
        }

        /**
         * Always ends by returning true, since the code here never stores 0.
         */
        @Override
        public final boolean b() {
            byte initialized = this.memoizedIsInitialized;
            if (initialized == 1) {
                return true;
            }
            if (initialized == 0) {
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public final x0_2 c() {
            return defaultInstance;
        }

        /**
         * With no known fields the size is the unknown-field size alone, cached in d.
         */
        @Override
        public final int d() {
            int size = d;
            if (size != -1) {
                return size;
            }
            return d = q_2.d() + 0;
        }

        @Override
        public final x0_2.a_2 e() {
            return defaultInstance.a();
        }

        /**
         * Two PairingRequests are equal exactly when their unknown-field sets are.
         */
        @Override
        public final boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof PairingRequest)) {
                return super.equals(obj);
            }
            PairingRequest other = (PairingRequest) obj;
            if (!q_2.equals(other.q_2)) {
                return false;
            }
            return true;
        }

        /**
         * Worked form: (descriptor hash + 779) * 29 + unknown-field hash; with no fields there is
         * no seed call or field mixing.
         */
        @Override
        public final int hashCode() {
            int cached = c;
            if (cached != 0) {
                return cached;
            }
            int hash = (pairingRequestDescriptor.hashCode() + 779) * 29;
            return c = q_2.hashCode() + hash;
        }

        @Override
        public final e2_2 l() {
            return q_2;
        }

        /**
         * Only the unknown fields are written.
         */
        @Override
        public final void n(ia.i_2 output) {
            q_2.n(output);
        }

        @Override
        public final n1_2<PairingRequest> q() {
            return PARSER;
        }

        @Override
        public final a1_2 c_5() {
            return defaultInstance;
        }

        /**
         * Nothing to initialise, since the class has no fields.
         */
        public PairingRequest() {}

        /**
         * Carries only unknown fields, handed to the superclass by mergeFrom, J and y.
         */
        public static final class Builder extends d0_2.b_2 implements d1_2 {
            public Builder() {
                PairingRequest defaults = PairingRequest.defaultInstance;
            }

            @Override
            public final x0_2.a_2 A(x0_2 other) {
                if (other instanceof PairingRequest) {
                    mergeFrom((PairingRequest) other);
                } else {
                    super.v_3(other);
                }
                return this;
            }

            @Override
            public final d0_2.b_2 D_2(o_2.f_2 field, Object value) {
                super.D_2(field, value);
                return this;
            }

            @Override
            public final d0_2.b_2 E_2() {
                return (Builder) super.E_2();
            }

            @Override
            public final d0_2.f_2 I() {
                d0_2.f_2 table = pairingRequestFieldAccessors;
                table.c(PairingRequest.class, Builder.class);
                return table;
            }

            @Override
            public final d0_2.b_2 J(e2_2 unknownFields) {
                super.J(unknownFields);
                return this;
            }

            /**
             * Replaces x outright and calls Q(), unlike J and y.
             */
            @Override
            public final x0_2.a_2 P(e2_2 unknownFields) {
                this.x = unknownFields;
                Q();
                return this;
            }

            @Override
            public final d0_2.b_2 S_2(o_2.f_2 field, Object value) {
                super.S_2(field, value);
                return this;
            }

            @Override
            public final d0_2.b_2 T_2(e2_2 unknownFields) {
                this.x = unknownFields;
                Q();
                return this;
            }

            /**
             * Merging the default changes nothing; otherwise only other's unknown fields are
             * handed to the superclass.
             */
            public final void mergeFrom(PairingRequest other) {
                if (other == PairingRequest.defaultInstance) {
                    return;
                }
                super.J(other.q_2);
                Q();
            }

            /**
             * Recovers the partial result of a failed parse before rethrowing, as the other
             * builders do.
             */
            public final void mergeFromStream(ia.h_2 input, s_2 registry) {
                try {
                    PairingRequest partial = null;
                    PairingRequest parsed;
                    try {
                        try {
                            if (false) {
                                throw (g0_2) null;
                            }
                            parsed = (PairingRequest) PairingRequest.PARSER.b(input, registry);
                        } catch (g0_2 e) {
                            partial = (PairingRequest) e.c;
                            throw e.f();
                        }
                    } catch (Throwable t) {
                        if (partial != null) {
                            mergeFrom(partial);
                        }
                        throw t;
                    }
                    mergeFrom(parsed);
                } catch (Throwable undeclared) {
                    throw sneakyThrow(undeclared);
                }
            }

            /**
             * Builds inline rather than via j() because j() here is declared to return x0_2; the
             * steps are the same constructor plus N(), followed by the b() check.
             */
            @Override
            public final x0_2 build() {
                PairingRequest message = new PairingRequest(this);
                N();
                if (!message.b()) {
                    throw ia.a_2.a_3.B(message);
                }
                return message;
            }

            @Override
            public final x0_2 c() {
                return PairingRequest.defaultInstance;
            }

            @Override
            public final Object clone() {
                return (Builder) super.E_2();
            }

            @Override
            public final o_2.a_2 g() {
                return pairingRequestDescriptor;
            }

            @Override
            public final x0_2.a_2 i(o_2.f_2 field, Object value) {
                super.S_2(field, value);
                return this;
            }

            /**
             * Typed as x0_2, which is why callers needing a PairingRequest use the constructor
             * plus N() directly.
             */
            @Override
            public final x0_2 j() {
                PairingRequest message = new PairingRequest(this);
                N();
                return message;
            }

            @Override
            public final x0_2.a_2 k(o_2.f_2 field, Object value) {
                super.D_2(field, value);
                return this;
            }

            @Override
            public final ia.a_2.a_3 r_3() {
                return (Builder) super.E_2();
            }

            @Override
            public final ia.a_2.a_3 u_4(ia.h_2 input, s_2 registry) {
                mergeFromStream(input, registry);
                return this;
            }

            @Override
            public final ia.a_2.a_3 v_3(x0_2 other) {
                if (other instanceof PairingRequest) {
                    mergeFrom((PairingRequest) other);
                } else {
                    super.v_3(other);
                }
                return this;
            }

            @Override
            public final a1_2.a_2 x(ia.h_2 input, s_2 registry) {
                mergeFromStream(input, registry);
                return this;
            }

            @Override
            public final void y(e2_2 unknownFields) {
                super.J(unknownFields);
            }

            @Override
            public final a1_2 c_5() {
                return PairingRequest.defaultInstance;
            }

            public Builder(d0_2$a parent) {
                super(parent);
                PairingRequest defaults = PairingRequest.defaultInstance;
            }

            /**
             * Always true; there are no required fields.
             */
            @Override
            public final boolean b() {
                return true;
            }

            // Rethrows a checked exception without declaring it.
            private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }
    }

    /**
     * Pairs an optional SymbolSpec as field 1 with a RoleType number as field 2.
     */
    public static final class ClientRole extends d0_2 implements d1_2 {
        public static final ClientRole defaultInstance = new ClientRole();
        public static final ReferenceMessageParser PARSER = new ReferenceMessageParser();
        /**
         * Null means absent; getSymbolSpec substitutes SymbolSpec.defaultInstance.
         */
        public SymbolSpec symbolSpec_;
        public byte memoizedIsInitialized = -1;
        /**
         * Raw RoleType number; 0 is ROLE_TYPE_UNKNOWN and is skipped on write.
         */
        public int roleType_;

        /**
         * Used by Builder.j(), which copies both fields afterwards.
         */
        public ClientRole(d0_2.b_2 builder) {
            super(builder);
        }

        @Override
        public final d0_2.f_2 T() {
            d0_2.f_2 table = clientRoleFieldAccessors;
            table.c(ClientRole.class, Builder.class);
            return table;
        }

        @Override
        public final x0_2.a_2 V(d0_2$a parent) {
            return new Builder(parent);
        }

        /**
         * Returns the default SymbolSpec when field 1 is absent, so readers need no null check.
         */
        public final SymbolSpec getSymbolSpec() {
            SymbolSpec symbolSpec = this.symbolSpec_;
            return symbolSpec == null ? SymbolSpec.defaultInstance : symbolSpec;
        }

        /**
         * The default instance yields a bare builder; any other ClientRole is copied in, its
         * SymbolSpec by reference.
         */
        @Override
        public final Builder a() {
            Builder builder;
            if (this == defaultInstance) {
                builder = new Builder();
            } else {
                builder = new Builder();
                builder.mergeFrom(this);
            }
            return builder;
        }

        @Override
        public final boolean b() {
            byte initialized = memoizedIsInitialized;
            if (initialized == 1) {
                return true;
            }
            if (initialized == 0) {
                return false;
            }
            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public final x0_2 c() {
            return defaultInstance;
        }

        /**
         * Field 1 counts when non-null, field 2 when it differs from 0, the number of
         * ROLE_TYPE_UNKNOWN. Example: no SymbolSpec and roleType_ 1 add only field 2 before the
         * unknown fields.
         */
        @Override
        public final int d() {
            int size = d;
            if (size != -1) {
                return size;
            }
            int total = 0;
            if (symbolSpec_ != null) {
                total = 0 + ia.i_2.y(1, getSymbolSpec());
            }
            int withRole = roleType_ != RoleType.ROLE_TYPE_UNKNOWN.a() ? total + ia.i_2.p(2, roleType_) : total;
            return d = q_2.d() + withRole;
        }

        @Override
        public final x0_2.a_2 e() {
            return defaultInstance.a();
        }

        /**
         * A missing SymbolSpec and a default one compare unequal because presence is checked
         * first.
         */
        @Override
        public final boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof ClientRole)) {
                return super.equals(obj);
            }
            ClientRole other = (ClientRole) obj;
            if ((symbolSpec_ != null) != (other.symbolSpec_ != null)) {
                return false;
            }
            if (symbolSpec_ != null && !getSymbolSpec().equals(other.getSymbolSpec())) {
                return false;
            }
            if (roleType_ != other.roleType_) {
                return false;
            }
            if (!q_2.equals(other.q_2)) {
                return false;
            }
            return true;
        }

        /**
         * Starts from the descriptor hash plus 779 directly, mixes field 1 only when present, and
         * always mixes field 2, even at 0.
         */
        @Override
        public final int hashCode() {
            int cached = c;
            if (cached != 0) {
                return cached;
            }
            int hash = clientRoleDescriptor.hashCode() + 779;
            if (symbolSpec_ != null) {
                hash = TextTintHelper.mixField(hash, 37, 1, 53) + getSymbolSpec().hashCode();
            }
            hash = (TextTintHelper.mixField(hash, 37, 2, 53) + roleType_) * 29;
            return c = q_2.hashCode() + hash;
        }

        @Override
        public final e2_2 l() {
            return q_2;
        }

        /**
         * Writes field 1, then field 2 when non-zero, then the unknown fields, under the same
         * tests as d().
         */
        @Override
        public final void n(ia.i_2 output) {
            if (symbolSpec_ != null) {
                output.V(1, getSymbolSpec());
            }
            if (roleType_ != RoleType.ROLE_TYPE_UNKNOWN.a()) {
                output.T(2, roleType_);
            }
            q_2.n(output);
        }

        @Override
        public final n1_2<ClientRole> q() {
            return PARSER;
        }

        @Override
        public final a1_2 c_5() {
            return defaultInstance;
        }

        /**
         * Starts with no SymbolSpec and role 0.
         */
        public ClientRole() {
            roleType_ = 0;
        }

        /**
         * Holds a SymbolSpec reference and a role number until j() copies them.
         */
        public static final class Builder extends d0_2.b_2 implements d1_2 {
            public SymbolSpec symbolSpec_;
            public int roleType_ = 0;

            public Builder() {
                ClientRole defaults = ClientRole.defaultInstance;
            }

            @Override
            public final x0_2.a_2 A(x0_2 other) {
                if (other instanceof ClientRole) {
                    mergeFrom((ClientRole) other);
                } else {
                    super.v_3(other);
                }
                return this;
            }

            @Override
            public final d0_2.b_2 D_2(o_2.f_2 field, Object value) {
                super.D_2(field, value);
                return this;
            }

            @Override
            public final d0_2.b_2 E_2() {
                return (Builder) super.E_2();
            }

            @Override
            public final d0_2.f_2 I() {
                d0_2.f_2 table = clientRoleFieldAccessors;
                table.c(ClientRole.class, Builder.class);
                return table;
            }

            @Override
            public final d0_2.b_2 J(e2_2 unknownFields) {
                super.J(unknownFields);
                return this;
            }

            @Override
            public final x0_2.a_2 P(e2_2 unknownFields) {
                this.x = unknownFields;
                Q();
                return this;
            }

            @Override
            public final d0_2.b_2 S_2(o_2.f_2 field, Object value) {
                super.S_2(field, value);
                return this;
            }

            @Override
            public final d0_2.b_2 T_2(e2_2 unknownFields) {
                this.x = unknownFields;
                Q();
                return this;
            }

            /**
             * Copies both fields by reference onto a new ClientRole and calls N().
             */
            @Override
            public final ClientRole j() {
                ClientRole message = new ClientRole(this);
                message.symbolSpec_ = symbolSpec_;
                message.roleType_ = roleType_;
                N();
                return message;
            }

            /**
             * Worked example: a builder holding SymbolSpec{type 2, length 0} and role 0, merged
             * with ClientRole{SymbolSpec{type 0, length 6}, role 2}, ends with SymbolSpec{2, 6}
             * and role 2.
             */
            public final void mergeFrom(ClientRole other) {
                if (other == ClientRole.defaultInstance) {
                    return;
                }
                if (other.symbolSpec_ != null) {
                    SymbolSpec incoming = other.getSymbolSpec();
                    SymbolSpec current = this.symbolSpec_;
                    if (current != null) {
                        SymbolSpec.Builder builder = SymbolSpec.defaultInstance.a();
                        builder.mergeFrom(current);
                        builder.mergeFrom(incoming);
                        this.symbolSpec_ = builder.j();
                    } else {
                        this.symbolSpec_ = incoming;
                    }
                    Q();
                }
                // A zero role in other leaves this builder's role alone.
                int roleType = other.roleType_;
                if (roleType != 0) {
                    roleType_ = roleType;
                    Q();
                }
                super.J(other.q_2);
                Q();
            }

            /**
             * Same partial-merge recovery as the other builders.
             */
            public final void mergeFromStream(ia.h_2 input, s_2 registry) {
                try {
                    ClientRole partial = null;
                    ClientRole parsed;
                    try {
                        try {
                            if (false) {
                                throw (g0_2) null;
                            }
                            parsed = (ClientRole) ClientRole.PARSER.b(input, registry);
                        } catch (g0_2 e) {
                            partial = (ClientRole) e.c;
                            throw e.f();
                        }
                    } catch (Throwable t) {
                        if (partial != null) {
                            mergeFrom(partial);
                        }
                        throw t;
                    }
                    mergeFrom(parsed);
                } catch (Throwable undeclared) {
                    throw sneakyThrow(undeclared);
                }
            }

            /**
             * j() plus the b() check.
             */
            @Override
            public final x0_2 build() {
                ClientRole message = j();
                if (!message.b()) {
                    throw ia.a_2.a_3.B(message);
                }
                return message;
            }

            @Override
            public final x0_2 c() {
                return ClientRole.defaultInstance;
            }

            @Override
            public final Object clone() {
                return (Builder) super.E_2();
            }

            @Override
            public final o_2.a_2 g() {
                return clientRoleDescriptor;
            }

            @Override
            public final x0_2.a_2 i(o_2.f_2 field, Object value) {
                super.S_2(field, value);
                return this;
            }

            @Override
            public final x0_2.a_2 k(o_2.f_2 field, Object value) {
                super.D_2(field, value);
                return this;
            }

            @Override
            public final ia.a_2.a_3 r_3() {
                return (Builder) super.E_2();
            }

            @Override
            public final ia.a_2.a_3 u_4(ia.h_2 input, s_2 registry) {
                mergeFromStream(input, registry);
                return this;
            }

            /**
             * ClientRole takes the typed merge; other types take the superclass path.
             */
            @Override
            public final ia.a_2.a_3 v_3(x0_2 other) {
                if (other instanceof ClientRole) {
                    mergeFrom((ClientRole) other);
                } else {
                    super.v_3(other);
                }
                return this;
            }

            @Override
            public final a1_2.a_2 x(ia.h_2 input, s_2 registry) {
                mergeFromStream(input, registry);
                return this;
            }

            @Override
            public final void y(e2_2 unknownFields) {
                super.J(unknownFields);
            }

            @Override
            public final a1_2 c_5() {
                return ClientRole.defaultInstance;
            }

            public Builder(d0_2$a parent) {
                super(parent);
                ClientRole defaults = ClientRole.defaultInstance;
            }

            /**
             * No required field, so always true.
             */
            @Override
            public final boolean b() {
                return true;
            }

            // Rethrows a checked exception without declaring it.
            private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }
    }

    /**
     * Two lists of SymbolSpec, input as field 1 and output as field 2, plus a preferred RoleType
     * number as field 3. A list writes one field entry per element.
     */
    public static final class Encodings extends d0_2 implements d1_2 {
        public static final Encodings defaultInstance = new Encodings();
        public static final RepeatedMessageParser PARSER = new RepeatedMessageParser();
        public byte memoizedIsInitialized = -1;
        /**
         * Never null from the constructor or from j(), which both assign a list object.
         */
        public List<SymbolSpec> inputEncodings_;
        public List<SymbolSpec> outputEncodings_;
        /**
         * Raw RoleType number; 0 is skipped on write.
         */
        public int preferredRole_;

        public Encodings(d0_2.b_2 builder) {
            super(builder);
        }

        @Override
        public final d0_2.f_2 T() {
            d0_2.f_2 table = encodingsFieldAccessors;
            table.c(Encodings.class, Builder.class);
            return table;
        }

        @Override
        public final x0_2.a_2 V(d0_2$a parent) {
            return new Builder(parent);
        }

        /**
         * The default instance yields a bare builder; any other message is copied in, its lists
         * adopted by reference.
         */
        @Override
        public final Builder a() {
            Builder builder;
            if (this == defaultInstance) {
                builder = new Builder();
            } else {
                builder = new Builder();
                builder.mergeFrom(this);
            }
            return builder;
        }

        /**
         * Always returns true in the end; the elements themselves are not checked.
         */
        @Override
        public final boolean b() {
            byte initialized = memoizedIsInitialized;
            if (initialized == 1) {
                return true;
            }
            if (initialized == 0) {
                return false;
            }
            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public final x0_2 c() {
            return defaultInstance;
        }

        /**
         * Sizes each element as its own entry, then the role, then the unknown fields, caching the
         * sum in d.
         */
        @Override
        public final int d() {
            int size = d;
            if (size != -1) {
                return size;
            }
            int total = 0;
            // Example: two input specs and one output spec add three entries before field 3 is
            // considered.
            for (int i = 0; i < inputEncodings_.size(); i++) {
                total += ia.i_2.y(1, inputEncodings_.get(i));
            }
            for (int i = 0; i < outputEncodings_.size(); i++) {
                total += ia.i_2.y(2, outputEncodings_.get(i));
            }
            // The role counts only when it differs from 0, the number of ROLE_TYPE_UNKNOWN.
            int withRole = preferredRole_ != RoleType.ROLE_TYPE_UNKNOWN.a() ? total + ia.i_2.p(3, preferredRole_) : total;
            return d = q_2.d() + withRole;
        }

        @Override
        public final x0_2.a_2 e() {
            return defaultInstance.a();
        }

        /**
         * List equality depends on element order, so the same specs in another order compare
         * unequal.
         */
        @Override
        public final boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Encodings)) {
                return super.equals(obj);
            }
            Encodings other = (Encodings) obj;
            if (!inputEncodings_.equals(other.inputEncodings_)) {
                return false;
            }
            if (!outputEncodings_.equals(other.outputEncodings_)) {
                return false;
            }
            if (preferredRole_ != other.preferredRole_) {
                return false;
            }
            if (!q_2.equals(other.q_2)) {
                return false;
            }
            return true;
        }

        /**
         * Each list is mixed in only when non-empty, while field 3 is always mixed; cached in c
         * with 0 meaning not computed.
         */
        @Override
        public final int hashCode() {
            int cached = c;
            if (cached != 0) {
                return cached;
            }
            int hash = encodingsDescriptor.hashCode() + 779;
            if (inputEncodings_.size() > 0) {
                hash = TextTintHelper.mixField(hash, 37, 1, 53) + inputEncodings_.hashCode();
            }
            if (outputEncodings_.size() > 0) {
                hash = TextTintHelper.mixField(hash, 37, 2, 53) + outputEncodings_.hashCode();
            }
            hash = (TextTintHelper.mixField(hash, 37, 3, 53) + preferredRole_) * 29;
            return c = q_2.hashCode() + hash;
        }

        @Override
        public final e2_2 l() {
            return q_2;
        }

        /**
         * Writes all input elements, then all output elements, then the role, then the unknown
         * fields, under the same tests as d().
         */
        @Override
        public final void n(ia.i_2 output) {
            for (int i = 0; i < inputEncodings_.size(); i++) {
                output.V(1, inputEncodings_.get(i));
            }
            for (int i = 0; i < outputEncodings_.size(); i++) {
                output.V(2, outputEncodings_.get(i));
            }
            if (preferredRole_ != RoleType.ROLE_TYPE_UNKNOWN.a()) {
                output.T(3, preferredRole_);
            }
            q_2.n(output);
        }

        @Override
        public final n1_2<Encodings> q() {
            return PARSER;
        }

        @Override
        public final a1_2 c_5() {
            return defaultInstance;
        }

        /**
         * Both lists start as Collections.emptyList(), so readers never see null.
         */
        public Encodings() {
            inputEncodings_ = Collections.emptyList();
            outputEncodings_ = Collections.emptyList();
            preferredRole_ = 0;
        }

        /**
         * Merges lists without copying when it can, tracked by bitField0_.
         */
        public static final class Builder extends d0_2.b_2 implements d1_2 {
            // Bit 1: inputEncodings_ is a private mutable copy; bit 2: the same for outputEncodings_.
            public int bitField0_;
            /**
             * Starts as the shared empty list and is replaced, not appended to, until this builder
             * owns a copy.
             */
            public List<SymbolSpec> inputEncodings_ = Collections.emptyList();
            public List<SymbolSpec> outputEncodings_ = Collections.emptyList();
            /**
             * Raw RoleType number; a non-zero value in a merged message overwrites it.
             */
            public int preferredRole_ = 0;

            public Builder() {
                Encodings defaults = Encodings.defaultInstance;
            }

            @Override
            public final x0_2.a_2 A(x0_2 other) {
                if (other instanceof Encodings) {
                    mergeFrom((Encodings) other);
                } else {
                    super.v_3(other);
                }
                return this;
            }

            @Override
            public final d0_2.b_2 D_2(o_2.f_2 field, Object value) {
                super.D_2(field, value);
                return this;
            }

            @Override
            public final d0_2.b_2 E_2() {
                return (Builder) super.E_2();
            }

            @Override
            public final d0_2.f_2 I() {
                d0_2.f_2 table = encodingsFieldAccessors;
                table.c(Encodings.class, Builder.class);
                return table;
            }

            @Override
            public final d0_2.b_2 J(e2_2 unknownFields) {
                super.J(unknownFields);
                return this;
            }

            @Override
            public final x0_2.a_2 P(e2_2 unknownFields) {
                this.x = unknownFields;
                Q();
                return this;
            }

            @Override
            public final d0_2.b_2 S_2(o_2.f_2 field, Object value) {
                super.S_2(field, value);
                return this;
            }

            @Override
            public final d0_2.b_2 T_2(e2_2 unknownFields) {
                this.x = unknownFields;
                Q();
                return this;
            }

            /**
             * Before handing a list over, a list this builder owns is wrapped as unmodifiable and
             * its bit cleared. A later mergeFrom then copies again instead of appending into a
             * list the built message now holds.
             */
            @Override
            public final Encodings j() {
                Encodings message = new Encodings(this);
                if ((bitField0_ & 1) != 0) {
                    inputEncodings_ = Collections.unmodifiableList(inputEncodings_);
                    bitField0_ &= ~1;
                }
                message.inputEncodings_ = inputEncodings_;
                // Same handover for the output list under bit 2.
                if ((bitField0_ & 2) != 0) {
                    outputEncodings_ = Collections.unmodifiableList(outputEncodings_);
                    bitField0_ &= ~2;
                }
                message.outputEncodings_ = outputEncodings_;
                message.preferredRole_ = preferredRole_;
                N();
                return message;
            }

            /**
             * Lists are appended rather than overwritten. Worked example: an empty builder merged
             * with A (2 input specs) adopts A's list by reference with bit 1 clear; merging B (1
             * spec) then copies the 2 into a new ArrayList, sets bit 1 and appends, leaving 3
             * entries and A untouched.
             */
            public final void mergeFrom(Encodings other) {
                if (other == Encodings.defaultInstance) {
                    return;
                }
                if (!other.inputEncodings_.isEmpty()) {
                    // An empty current list is replaced by other's list without a copy; the bit is
                    // cleared because the list still belongs to other.
                    if (inputEncodings_.isEmpty()) {
                        inputEncodings_ = other.inputEncodings_;
                        bitField0_ &= ~1;
                    } else {
                        // Copies once before the first append, so the list being extended is never
                        // one shared with another message.
                        if ((bitField0_ & 1) == 0) {
                            inputEncodings_ = new ArrayList<>(inputEncodings_);
                            bitField0_ |= 1;
                        }
                        inputEncodings_.addAll(other.inputEncodings_);
                    }
                    Q();
                }
                if (!other.outputEncodings_.isEmpty()) {
                    if (outputEncodings_.isEmpty()) {
                        outputEncodings_ = other.outputEncodings_;
                        bitField0_ &= ~2;
                    } else {
                        if ((bitField0_ & 2) == 0) {
                            outputEncodings_ = new ArrayList<>(outputEncodings_);
                            bitField0_ |= 2;
                        }
                        outputEncodings_.addAll(other.outputEncodings_);
                    }
                    Q();
                }
                // A non-zero role in other overwrites this builder's role; 0 leaves it alone.
                int preferredRole = other.preferredRole_;
                if (preferredRole != 0) {
                    preferredRole_ = preferredRole;
                    Q();
                }
                // Unknown fields go to the superclass last, then Q() is called.
                super.J(other.q_2);
                Q();
            }

            /**
             * Merges the partial result of a failed parse before rethrowing, so list entries read
             * before the error are kept.
             */
            public final void mergeFromStream(ia.h_2 input, s_2 registry) {
                try {
                    Encodings partial = null;
                    Encodings parsed;
                    try {
                        try {
                            if (false) {
                                throw (g0_2) null;
                            }
                            parsed = (Encodings) Encodings.PARSER.b(input, registry);
                        } catch (g0_2 e) {
                            partial = (Encodings) e.c;
                            throw e.f();
                        }
                    } catch (Throwable t) {
                        if (partial != null) {
                            mergeFrom(partial);
                        }
                        throw t;
                    }
                    mergeFrom(parsed);
                } catch (Throwable undeclared) {
                    throw sneakyThrow(undeclared);
                }
            }

            /**
             * j() plus the b() check.
             */
            @Override
            public final x0_2 build() {
                Encodings message = j();
                if (!message.b()) {
                    throw ia.a_2.a_3.B(message);
                }
                return message;
            }

            @Override
            public final x0_2 c() {
                return Encodings.defaultInstance;
            }

            @Override
            public final Object clone() {
                return (Builder) super.E_2();
            }

            @Override
            public final o_2.a_2 g() {
                return encodingsDescriptor;
            }

            @Override
            public final x0_2.a_2 i(o_2.f_2 field, Object value) {
                super.S_2(field, value);
                return this;
            }

            @Override
            public final x0_2.a_2 k(o_2.f_2 field, Object value) {
                super.D_2(field, value);
                return this;
            }

            @Override
            public final ia.a_2.a_3 r_3() {
                return (Builder) super.E_2();
            }

            @Override
            public final ia.a_2.a_3 u_4(ia.h_2 input, s_2 registry) {
                mergeFromStream(input, registry);
                return this;
            }

            @Override
            public final ia.a_2.a_3 v_3(x0_2 other) {
                if (other instanceof Encodings) {
                    mergeFrom((Encodings) other);
                } else {
                    super.v_3(other);
                }
                return this;
            }

            @Override
            public final a1_2.a_2 x(ia.h_2 input, s_2 registry) {
                mergeFromStream(input, registry);
                return this;
            }

            @Override
            public final void y(e2_2 unknownFields) {
                super.J(unknownFields);
            }

            @Override
            public final a1_2 c_5() {
                return Encodings.defaultInstance;
            }

            public Builder(d0_2$a parent) {
                super(parent);
                Encodings defaults = Encodings.defaultInstance;
            }

            /**
             * No required field, so always true.
             */
            @Override
            public final boolean b() {
                return true;
            }

            // Rethrows a checked exception without declaring it.
            private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }
    }

    /**
     * An EncodingType number as field 1 and a symbol length as field 2; both are 0 in the default.
     */
    public static final class SymbolSpec extends d0_2 implements d1_2 {
        public static final SymbolSpec defaultInstance = new SymbolSpec();
        public static final IntPairParser PARSER = new IntPairParser();
        /**
         * Field 2; 0 means unset and is skipped on write.
         */
        public int symbolLength_;
        public byte memoizedIsInitialized = -1;
        /**
         * Raw EncodingType number; 0 is ENCODING_TYPE_UNKNOWN.
         */
        public int symbolType_;

        public SymbolSpec(d0_2.b_2 builder) {
            super(builder);
        }

        @Override
        public final d0_2.f_2 T() {
            d0_2.f_2 table = symbolSpecFieldAccessors;
            table.c(SymbolSpec.class, Builder.class);
            return table;
        }

        @Override
        public final x0_2.a_2 V(d0_2$a parent) {
            return new Builder(parent);
        }

        /**
         * The default instance yields a bare builder; any other SymbolSpec copies its two non-zero
         * values in.
         */
        @Override
        public final Builder a() {
            Builder builder;
            if (this == defaultInstance) {
                builder = new Builder();
            } else {
                builder = new Builder();
                builder.mergeFrom(this);
            }
            return builder;
        }

        @Override
        public final boolean b() {
            byte initialized = memoizedIsInitialized;
            if (initialized == 1) {
                return true;
            }
            if (initialized == 0) {
                return false;
            }
            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public final x0_2 c() {
            return defaultInstance;
        }

        /**
         * Example: type 3 and length 0 add only field 1; type 0 and length 6 add only field 2; the
         * unknown fields come on top and the sum is cached in d.
         */
        @Override
        public final int d() {
            int size = d;
            if (size != -1) {
                return size;
            }
            int total = 0;
            if (symbolType_ != EncodingType.ENCODING_TYPE_UNKNOWN.a()) {
                total = 0 + ia.i_2.p(1, symbolType_);
            }
            int symbolLength = this.symbolLength_;
            int withLength = symbolLength != 0 ? total + ia.i_2.G(2, symbolLength) : total;
            return d = q_2.d() + withLength;
        }

        @Override
        public final x0_2.a_2 e() {
            return defaultInstance.a();
        }

        /**
         * Equal when both numbers and the unknown fields match.
         */
        @Override
        public final boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof SymbolSpec)) {
                return super.equals(obj);
            }
            SymbolSpec other = (SymbolSpec) obj;
            if (symbolType_ != other.symbolType_) {
                return false;
            }
            if (symbolLength_ != other.symbolLength_) {
                return false;
            }
            if (!q_2.equals(other.q_2)) {
                return false;
            }
            return true;
        }

        /**
         * Seeds from the descriptor, combines in the type, adds the length, scales by 29 and adds
         * the unknown fields' hash; cached in c.
         */
        @Override
        public final int hashCode() {
            int cached = c;
            if (cached != 0) {
                return cached;
            }
            int hash = (LoaderUtils.combine(ProtoHashing.seed(symbolSpecDescriptor, 779, 37, 1, 53), symbolType_, 37, 2, 53)
                    + symbolLength_) * 29;
            return c = q_2.hashCode() + hash;
        }

        @Override
        public final e2_2 l() {
            return q_2;
        }

        /**
         * Writes field 1 when its number is not ENCODING_TYPE_UNKNOWN's 0, and field 2 when
         * non-zero, then the unknown fields, matching d().
         */
        @Override
        public final void n(ia.i_2 output) {
            if (symbolType_ != EncodingType.ENCODING_TYPE_UNKNOWN.a()) {
                output.T(1, symbolType_);
            }
            int symbolLength = this.symbolLength_;
            if (symbolLength != 0) {
                output.d0(2, symbolLength);
            }
            q_2.n(output);
        }

        @Override
        public final n1_2<SymbolSpec> q() {
            return PARSER;
        }

        @Override
        public final a1_2 c_5() {
            return defaultInstance;
        }

        /**
         * Starts with type 0; the length is 0 by Java default.
         */
        public SymbolSpec() {
            symbolType_ = 0;
        }

        /**
         * Holds the two numbers until j() copies them.
         */
        public static final class Builder extends d0_2.b_2 implements d1_2 {
            public int symbolLength_;
            public int symbolType_ = 0;

            public Builder() {
                SymbolSpec defaults = SymbolSpec.defaultInstance;
            }

            @Override
            public final x0_2.a_2 A(x0_2 other) {
                if (other instanceof SymbolSpec) {
                    mergeFrom((SymbolSpec) other);
                } else {
                    super.v_3(other);
                }
                return this;
            }

            @Override
            public final d0_2.b_2 D_2(o_2.f_2 field, Object value) {
                super.D_2(field, value);
                return this;
            }

            @Override
            public final d0_2.b_2 E_2() {
                return (Builder) super.E_2();
            }

            @Override
            public final d0_2.f_2 I() {
                d0_2.f_2 table = symbolSpecFieldAccessors;
                table.c(SymbolSpec.class, Builder.class);
                return table;
            }

            @Override
            public final d0_2.b_2 J(e2_2 unknownFields) {
                super.J(unknownFields);
                return this;
            }

            @Override
            public final x0_2.a_2 P(e2_2 unknownFields) {
                this.x = unknownFields;
                Q();
                return this;
            }

            @Override
            public final d0_2.b_2 S_2(o_2.f_2 field, Object value) {
                super.S_2(field, value);
                return this;
            }

            @Override
            public final d0_2.b_2 T_2(e2_2 unknownFields) {
                this.x = unknownFields;
                Q();
                return this;
            }

            /**
             * j() followed by the b() check.
             */
            @Override
            public final SymbolSpec build() {
                SymbolSpec message = j();
                if (!message.b()) {
                    throw ia.a_2.a_3.B(message);
                }
                return message;
            }

            /**
             * Copies both numbers onto a new SymbolSpec and calls N().
             */
            @Override
            public final SymbolSpec j() {
                SymbolSpec message = new SymbolSpec(this);
                message.symbolType_ = symbolType_;
                message.symbolLength_ = symbolLength_;
                N();
                return message;
            }

            /**
             * Each non-zero value of other overwrites this builder's value. Example: builder {type
             * 2, length 0} merged with {type 0, length 6} gives {2, 6}; merging {0, 0} afterwards
             * changes nothing.
             */
            public final void mergeFrom(SymbolSpec other) {
                if (other == SymbolSpec.defaultInstance) {
                    return;
                }
                int symbolType = other.symbolType_;
                if (symbolType != 0) {
                    this.symbolType_ = symbolType;
                    Q();
                }
                int symbolLength = other.symbolLength_;
                if (symbolLength != 0) {
                    symbolLength_ = symbolLength;
                    Q();
                }
                super.J(other.q_2);
                Q();
            }

            /**
             * Same partial-merge recovery as the other builders.
             */
            public final void mergeFromStream(ia.h_2 input, s_2 registry) {
                try {
                    SymbolSpec partial = null;
                    SymbolSpec parsed;
                    try {
                        try {
                            if (false) {
                                throw (g0_2) null;
                            }
                            parsed = (SymbolSpec) SymbolSpec.PARSER.b(input, registry);
                        } catch (g0_2 e) {
                            partial = (SymbolSpec) e.c;
                            throw e.f();
                        }
                    } catch (Throwable t) {
                        if (partial != null) {
                            mergeFrom(partial);
                        }
                        throw t;
                    }
                    mergeFrom(parsed);
                } catch (Throwable undeclared) {
                    throw sneakyThrow(undeclared);
                }
            }

            @Override
            public final x0_2 c() {
                return SymbolSpec.defaultInstance;
            }

            @Override
            public final Object clone() {
                return (Builder) super.E_2();
            }

            @Override
            public final o_2.a_2 g() {
                return symbolSpecDescriptor;
            }

            @Override
            public final x0_2.a_2 i(o_2.f_2 field, Object value) {
                super.S_2(field, value);
                return this;
            }

            @Override
            public final x0_2.a_2 k(o_2.f_2 field, Object value) {
                super.D_2(field, value);
                return this;
            }

            @Override
            public final ia.a_2.a_3 r_3() {
                return (Builder) super.E_2();
            }

            @Override
            public final ia.a_2.a_3 u_4(ia.h_2 input, s_2 registry) {
                mergeFromStream(input, registry);
                return this;
            }

            @Override
            public final ia.a_2.a_3 v_3(x0_2 other) {
                if (other instanceof SymbolSpec) {
                    mergeFrom((SymbolSpec) other);
                } else {
                    super.v_3(other);
                }
                return this;
            }

            @Override
            public final a1_2.a_2 x(ia.h_2 input, s_2 registry) {
                mergeFromStream(input, registry);
                return this;
            }

            @Override
            public final void y(e2_2 unknownFields) {
                super.J(unknownFields);
            }

            @Override
            public final a1_2 c_5() {
                return SymbolSpec.defaultInstance;
            }

            public Builder(d0_2$a parent) {
                super(parent);
                SymbolSpec defaults = SymbolSpec.defaultInstance;
            }

            /**
             * No required field, so always true.
             */
            @Override
            public final boolean b() {
                return true;
            }

            // Rethrows a checked exception without declaring it.
            private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }

        /**
         * Numbers for SymbolSpec field 1, with UNRECOGNIZED at -1. Unlike Status it has no
         * forNumber lookup.
         */
        public enum EncodingType implements f0_2.a_2 {
            ENCODING_TYPE_UNKNOWN(0),
            ENCODING_TYPE_ALPHANUMERIC(1),
            ENCODING_TYPE_NUMERIC(2),
            ENCODING_TYPE_HEXADECIMAL(3),
            ENCODING_TYPE_QRCODE(4),
            UNRECOGNIZED(-1);

            public final int number;

            static {
                values();
            }

            EncodingType(int number) {
                this.number = number;
            }

            /**
             * Throws IllegalArgumentException for UNRECOGNIZED; SymbolSpec only calls it on
             * ENCODING_TYPE_UNKNOWN, which returns 0.
             */
            @Override
            public final int a() {
                if (this == UNRECOGNIZED) {
                    throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
                }
                return number;
            }
        }
    }

    /**
     * A single text value as field 1.
     */
    public static final class ServerName extends d0_2 implements d1_2 {
        public static final ServerName defaultInstance = new ServerName();
        public static final SingleBytesParser PARSER = new SingleBytesParser();
        public byte memoizedIsInitialized = -1;
        // Holds either a String or its UTF-8 bytes, whichever was needed last.
        public volatile Object serverName_;

        public ServerName(d0_2.b_2 builder) {
            super(builder);
        }

        @Override
        public final d0_2.f_2 T() {
            d0_2.f_2 table = serverNameFieldAccessors;
            table.c(ServerName.class, Builder.class);
            return table;
        }

        @Override
        public final x0_2.a_2 V(d0_2$a parent) {
            return new Builder(parent);
        }

        /**
         * When the field holds an ia.g_2 it is converted with x(), the String is stored back and
         * returned, so later calls skip the conversion. A String is returned as it is.
         */
        public final String getServerName() {
            Object name = this.serverName_;
            if (name instanceof String) {
                return (String) name;
            }
            String text = ((ia.g_2) name).x();
            this.serverName_ = text;
            return text;
        }

        /**
         * The default instance yields a bare builder; any other ServerName copies its name in when
         * it is not empty.
         */
        @Override
        public final Builder a() {
            Builder builder;
            if (this == defaultInstance) {
                builder = new Builder();
            } else {
                builder = new Builder();
                builder.mergeFrom(this);
            }
            return builder;
        }

        @Override
        public final boolean b() {
            byte initialized = this.memoizedIsInitialized;
            if (initialized == 1) {
                return true;
            }
            if (initialized == 0) {
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public final x0_2 c() {
            return defaultInstance;
        }

        /**
         * A String is converted with ia.g_2.j and stored back, so n() can reuse the same bytes.
         * The emptiness test runs on the converted form, and the result is cached in d.
         */
        @Override
        public final int d() {
            int size = d;
            if (size != -1) {
                return size;
            }
            int total = 0;
            Object name = this.serverName_;
            ia.g_2 bytes;
            if (name instanceof String) {
                bytes = ia.g_2.j((String) name);
                this.serverName_ = bytes;
            } else {
                bytes = (ia.g_2) name;
            }
            int withName = !bytes.isEmpty() ? 0 + d0_2.N(1, this.serverName_) : total;
            return d = q_2.d() + withName;
        }

        @Override
        public final x0_2.a_2 e() {
            return defaultInstance.a();
        }

        /**
         * Compares through the getters, so one side holding a String and the other an ia.g_2 still
         * compare by text; the call may convert either field as a side effect.
         */
        @Override
        public final boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof ServerName)) {
                return super.equals(obj);
            }
            ServerName other = (ServerName) obj;
            if (!getServerName().equals(other.getServerName())) {
                return false;
            }
            if (!q_2.equals(other.q_2)) {
                return false;
            }
            return true;
        }

        /**
         * Hashes the text from the getter, so the stored form does not change the result.
         */
        @Override
        public final int hashCode() {
            int cached = c;
            if (cached != 0) {
                return cached;
            }
            int seed = ProtoHashing.seed(serverNameDescriptor, 779, 37, 1, 53);
            int hash = (getServerName().hashCode() + seed) * 29;
            return c = q_2.hashCode() + hash;
        }

        @Override
        public final e2_2 l() {
            return q_2;
        }

        /**
         * Converts a String to ia.g_2 and stores it, like d(), then writes field 1 only when it is
         * not empty.
         */
        @Override
        public final void n(ia.i_2 output) {
            Object name = this.serverName_;
            ia.g_2 bytes;
            if (name instanceof String) {
                bytes = ia.g_2.j((String) name);
                this.serverName_ = bytes;
            } else {
                bytes = (ia.g_2) name;
            }
            if (!bytes.isEmpty()) {
                d0_2.W(output, 1, this.serverName_);
            }
            q_2.n(output);
        }

        @Override
        public final n1_2<ServerName> q() {
            return PARSER;
        }

        @Override
        public final a1_2 c_5() {
            return defaultInstance;
        }

        /**
         * Starts as a String, so the getter's first branch applies until d() or n() converts it.
         */
        public ServerName() {
            serverName_ = "";
        }

        /**
         * Holds the name in whichever form the merged message had.
         */
        public static final class Builder extends d0_2.b_2 implements d1_2 {
            /**
             * Copied as-is onto the new message by j().
             */
            public Object serverName_ = "";

            public Builder() {
                ServerName defaults = ServerName.defaultInstance;
            }

            @Override
            public final x0_2.a_2 A(x0_2 other) {
                if (other instanceof ServerName) {
                    mergeFrom((ServerName) other);
                } else {
                    super.v_3(other);
                }
                return this;
            }

            @Override
            public final d0_2.b_2 D_2(o_2.f_2 field, Object value) {
                super.D_2(field, value);
                return this;
            }

            @Override
            public final d0_2.b_2 E_2() {
                return (Builder) super.E_2();
            }

            @Override
            public final d0_2.f_2 I() {
                d0_2.f_2 table = serverNameFieldAccessors;
                table.c(ServerName.class, Builder.class);
                return table;
            }

            @Override
            public final d0_2.b_2 J(e2_2 unknownFields) {
                super.J(unknownFields);
                return this;
            }

            @Override
            public final x0_2.a_2 P(e2_2 unknownFields) {
                this.x = unknownFields;
                Q();
                return this;
            }

            @Override
            public final d0_2.b_2 S_2(o_2.f_2 field, Object value) {
                super.S_2(field, value);
                return this;
            }

            @Override
            public final d0_2.b_2 T_2(e2_2 unknownFields) {
                this.x = unknownFields;
                Q();
                return this;
            }

            /**
             * Copies the name object by reference, in whatever form it has, and calls N().
             */
            @Override
            public final ServerName j() {
                ServerName message = new ServerName(this);
                message.serverName_ = serverName_;
                N();
                return message;
            }

            /**
             * A non-empty name in other replaces this one. The emptiness check runs the getter,
             * which leaves the String form in other's field, so the object copied right after is
             * normally that String.
             */
            public final void mergeFrom(ServerName other) {
                if (other == ServerName.defaultInstance) {
                    return;
                }
                if (!other.getServerName().isEmpty()) {
                    serverName_ = other.serverName_;
                    Q();
                }
                super.J(other.q_2);
                Q();
            }

            /**
             * Recovers a partial parse result before rethrowing.
             */
            public final void mergeFromStream(ia.h_2 input, s_2 registry) {
                try {
                    ServerName partial = null;
                    ServerName parsed;
                    try {
                        try {
                            if (false) {
                                throw (g0_2) null;
                            }
                            parsed = (ServerName) ServerName.PARSER.b(input, registry);
                        } catch (g0_2 e) {
                            partial = (ServerName) e.c;
                            throw e.f();
                        }
                    } catch (Throwable t) {
                        if (partial != null) {
                            mergeFrom(partial);
                        }
                        throw t;
                    }
                    mergeFrom(parsed);
                } catch (Throwable undeclared) {
                    throw sneakyThrow(undeclared);
                }
            }

            /**
             * j() followed by the b() check.
             */
            @Override
            public final x0_2 build() {
                ServerName message = j();
                if (!message.b()) {
                    throw ia.a_2.a_3.B(message);
                }
                return message;
            }

            @Override
            public final x0_2 c() {
                return ServerName.defaultInstance;
            }

            @Override
            public final Object clone() {
                return (Builder) super.E_2();
            }

            @Override
            public final o_2.a_2 g() {
                return serverNameDescriptor;
            }

            @Override
            public final x0_2.a_2 i(o_2.f_2 field, Object value) {
                super.S_2(field, value);
                return this;
            }

            @Override
            public final x0_2.a_2 k(o_2.f_2 field, Object value) {
                super.D_2(field, value);
                return this;
            }

            @Override
            public final ia.a_2.a_3 r_3() {
                return (Builder) super.E_2();
            }

            @Override
            public final ia.a_2.a_3 u_4(ia.h_2 input, s_2 registry) {
                mergeFromStream(input, registry);
                return this;
            }

            @Override
            public final ia.a_2.a_3 v_3(x0_2 other) {
                if (other instanceof ServerName) {
                    mergeFrom((ServerName) other);
                } else {
                    super.v_3(other);
                }
                return this;
            }

            @Override
            public final a1_2.a_2 x(ia.h_2 input, s_2 registry) {
                mergeFromStream(input, registry);
                return this;
            }

            @Override
            public final void y(e2_2 unknownFields) {
                super.J(unknownFields);
            }

            @Override
            public final a1_2 c_5() {
                return ServerName.defaultInstance;
            }

            public Builder(d0_2$a parent) {
                super(parent);
                ServerName defaults = ServerName.defaultInstance;
            }

            @Override
            public final boolean b() {
                return true;
            }

            // Rethrows a checked exception without declaring it.
            private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }
    }

    /**
     * Two text values, clientName as field 1 and serviceName as field 2, each stored as a String
     * or an ia.g_2.
     */
    public static final class ServiceInfo extends d0_2 implements d1_2 {
        public static final ServiceInfo defaultInstance = new ServiceInfo();
        public static final TextPairParser PARSER = new TextPairParser();
        public byte memoizedIsInitialized = -1;
        // Both hold either a String or its UTF-8 bytes, whichever was needed last.
        public volatile Object serviceName_;
        public volatile Object clientName_;

        public ServiceInfo(d0_2.b_2 builder) {
            super(builder);
        }

        @Override
        public final d0_2.f_2 T() {
            d0_2.f_2 table = serviceInfoFieldAccessors;
            table.c(ServiceInfo.class, Builder.class);
            return table;
        }

        @Override
        public final x0_2.a_2 V(d0_2$a parent) {
            return new Builder(parent);
        }

        /**
         * Converts a stored ia.g_2 with x(), stores the String back and returns it; a String is
         * returned directly.
         */
        public final String getServiceName() {
            Object name = this.serviceName_;
            if (name instanceof String) {
                return (String) name;
            }
            String text = ((ia.g_2) name).x();
            this.serviceName_ = text;
            return text;
        }

        /**
         * Same lazy conversion as getServiceName, for field 1.
         */
        public final String getClientName() {
            Object name = this.clientName_;
            if (name instanceof String) {
                return (String) name;
            }
            String text = ((ia.g_2) name).x();
            this.clientName_ = text;
            return text;
        }

        /**
         * The default instance yields a bare builder; any other ServiceInfo copies its non-empty
         * names in.
         */
        @Override
        public final Builder a() {
            Builder builder;
            if (this == defaultInstance) {
                builder = new Builder();
            } else {
                builder = new Builder();
                builder.mergeFrom(this);
            }
            return builder;
        }

        @Override
        public final boolean b() {
            byte initialized = memoizedIsInitialized;
            if (initialized == 1) {
                return true;
            }
            if (initialized == 0) {
                return false;
            }
            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public final x0_2 c() {
            return defaultInstance;
        }

        /**
         * Sizes field 1 (the client name) before field 2 (the service name). Each String is
         * converted with ia.g_2.j and stored back, so n() reuses the converted form.
         */
        @Override
        public final int d() {
            int size = d;
            if (size != -1) {
                return size;
            }
            int total = 0;
            Object clientName = this.clientName_;
            ia.g_2 clientBytes;
            if (clientName instanceof String) {
                clientBytes = ia.g_2.j((String) clientName);
                this.clientName_ = clientBytes;
            } else {
                clientBytes = (ia.g_2) clientName;
            }
            if (!clientBytes.isEmpty()) {
                total = 0 + d0_2.N(1, this.clientName_);
            }
            // Field 2 gets the same conversion and counts only when not empty.
            Object serviceName = this.serviceName_;
            ia.g_2 serviceBytes;
            if (serviceName instanceof String) {
                serviceBytes = ia.g_2.j((String) serviceName);
                this.serviceName_ = serviceBytes;
            } else {
                serviceBytes = (ia.g_2) serviceName;
            }
            int withService = !serviceBytes.isEmpty() ? total + d0_2.N(2, this.serviceName_) : total;
            return d = q_2.d() + withService;
        }

        @Override
        public final x0_2.a_2 e() {
            return defaultInstance.a();
        }

        /**
         * Compares the service name, then the client name, then the unknown fields, all as text
         * through the getters.
         */
        @Override
        public final boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof ServiceInfo)) {
                return super.equals(obj);
            }
            ServiceInfo other = (ServiceInfo) obj;
            if (!getServiceName().equals(other.getServiceName())) {
                return false;
            }
            if (!getClientName().equals(other.getClientName())) {
                return false;
            }
            if (!q_2.equals(other.q_2)) {
                return false;
            }
            return true;
        }

        /**
         * Cached in c, with 0 meaning not computed.
         */
        @Override
        public final int hashCode() {
            int cached = c;
            if (cached != 0) {
                return cached;
            }
            int seed = ProtoHashing.seed(serviceInfoDescriptor, 779, 37, 2, 53);
            // Worked form: with seed s, h = ((serviceName hash + s) * 37 + 1) * 53, and the result
            // is (clientName hash + h) * 29 + unknown-field hash. The service name is folded in
            // before the client name, although n() writes the client name first.
            int hash = ((getServiceName().hashCode() + seed) * 37 + 1) * 53;
            int total = (getClientName().hashCode() + hash) * 29;
            return c = q_2.hashCode() + total;
        }

        @Override
        public final e2_2 l() {
            return q_2;
        }

        /**
         * Converts and writes field 1, then field 2, each only when not empty, then the unknown
         * fields, matching d().
         */
        @Override
        public final void n(ia.i_2 output) {
            Object clientName = this.clientName_;
            ia.g_2 clientBytes;
            if (clientName instanceof String) {
                clientBytes = ia.g_2.j((String) clientName);
                this.clientName_ = clientBytes;
            } else {
                clientBytes = (ia.g_2) clientName;
            }
            if (!clientBytes.isEmpty()) {
                d0_2.W(output, 1, this.clientName_);
            }
            Object serviceName = this.serviceName_;
            ia.g_2 serviceBytes;
            if (serviceName instanceof String) {
                serviceBytes = ia.g_2.j((String) serviceName);
                this.serviceName_ = serviceBytes;
            } else {
                serviceBytes = (ia.g_2) serviceName;
            }
            if (!serviceBytes.isEmpty()) {
                d0_2.W(output, 2, this.serviceName_);
            }
            q_2.n(output);
        }

        @Override
        public final n1_2<ServiceInfo> q() {
            return PARSER;
        }

        @Override
        public final a1_2 c_5() {
            return defaultInstance;
        }

        /**
         * Both names start as Strings, so the getters return them without conversion until d() or
         * n() runs.
         */
        public ServiceInfo() {
            serviceName_ = "";
            clientName_ = "";
        }

        /**
         * Holds both names in whichever form they were merged in; j() copies them by reference.
         */
        public static final class Builder extends d0_2.b_2 implements d1_2 {
            public Object serviceName_ = "";
            public Object clientName_ = "";

            public Builder() {
                ServiceInfo defaults = ServiceInfo.defaultInstance;
            }

            @Override
            public final x0_2.a_2 A(x0_2 other) {
                if (other instanceof ServiceInfo) {
                    mergeFrom((ServiceInfo) other);
                } else {
                    super.v_3(other);
                }
                return this;
            }

            @Override
            public final d0_2.b_2 D_2(o_2.f_2 field, Object value) {
                super.D_2(field, value);
                return this;
            }

            @Override
            public final d0_2.b_2 E_2() {
                return (Builder) super.E_2();
            }

            @Override
            public final d0_2.f_2 I() {
                d0_2.f_2 table = serviceInfoFieldAccessors;
                table.c(ServiceInfo.class, Builder.class);
                return table;
            }

            @Override
            public final d0_2.b_2 J(e2_2 unknownFields) {
                super.J(unknownFields);
                return this;
            }

            @Override
            public final x0_2.a_2 P(e2_2 unknownFields) {
                this.x = unknownFields;
                Q();
                return this;
            }

            @Override
            public final d0_2.b_2 S_2(o_2.f_2 field, Object value) {
                super.S_2(field, value);
                return this;
            }

            @Override
            public final d0_2.b_2 T_2(e2_2 unknownFields) {
                this.x = unknownFields;
                Q();
                return this;
            }

            /**
             * Copies both name objects onto a new ServiceInfo and calls N().
             */
            @Override
            public final ServiceInfo j() {
                ServiceInfo message = new ServiceInfo(this);
                message.serviceName_ = serviceName_;
                message.clientName_ = clientName_;
                N();
                return message;
            }

            /**
             * Each non-empty name in other replaces this builder's name; an empty one leaves it.
             * Example: builder {service "a", client "b"} merged with {service "", client "c"}
             * keeps "a" and takes "c".
             */
            public final void mergeFrom(ServiceInfo other) {
                if (other == ServiceInfo.defaultInstance) {
                    return;
                }
                if (!other.getServiceName().isEmpty()) {
                    serviceName_ = other.serviceName_;
                    Q();
                }
                if (!other.getClientName().isEmpty()) {
                    clientName_ = other.clientName_;
                    Q();
                }
                super.J(other.q_2);
                Q();
            }

            /**
             * Merges a partial parse result before rethrowing, as the other builders do.
             */
            public final void mergeFromStream(ia.h_2 input, s_2 registry) {
                try {
                    ServiceInfo partial = null;
                    ServiceInfo parsed;
                    try {
                        try {
                            if (false) {
                                throw (g0_2) null;
                            }
                            parsed = (ServiceInfo) ServiceInfo.PARSER.b(input, registry);
                        } catch (g0_2 e) {
                            partial = (ServiceInfo) e.c;
                            throw e.f();
                        }
                    } catch (Throwable t) {
                        if (partial != null) {
                            mergeFrom(partial);
                        }
                        throw t;
                    }
                    mergeFrom(parsed);
                } catch (Throwable undeclared) {
                    throw sneakyThrow(undeclared);
                }
            }

            /**
             * j() plus the b() check.
             */
            @Override
            public final x0_2 build() {
                ServiceInfo message = j();
                if (!message.b()) {
                    throw ia.a_2.a_3.B(message);
                }
                return message;
            }

            @Override
            public final x0_2 c() {
                return ServiceInfo.defaultInstance;
            }

            @Override
            public final Object clone() {
                return (Builder) super.E_2();
            }

            @Override
            public final o_2.a_2 g() {
                return serviceInfoDescriptor;
            }

            @Override
            public final x0_2.a_2 i(o_2.f_2 field, Object value) {
                super.S_2(field, value);
                return this;
            }

            @Override
            public final x0_2.a_2 k(o_2.f_2 field, Object value) {
                super.D_2(field, value);
                return this;
            }

            @Override
            public final ia.a_2.a_3 r_3() {
                return (Builder) super.E_2();
            }

            @Override
            public final ia.a_2.a_3 u_4(ia.h_2 input, s_2 registry) {
                mergeFromStream(input, registry);
                return this;
            }

            @Override
            public final ia.a_2.a_3 v_3(x0_2 other) {
                if (other instanceof ServiceInfo) {
                    mergeFrom((ServiceInfo) other);
                } else {
                    super.v_3(other);
                }
                return this;
            }

            @Override
            public final a1_2.a_2 x(ia.h_2 input, s_2 registry) {
                mergeFromStream(input, registry);
                return this;
            }

            @Override
            public final void y(e2_2 unknownFields) {
                super.J(unknownFields);
            }

            @Override
            public final a1_2 c_5() {
                return ServiceInfo.defaultInstance;
            }

            public Builder(d0_2$a parent) {
                super(parent);
                ServiceInfo defaults = ServiceInfo.defaultInstance;
            }

            /**
             * No required field, so always true.
             */
            @Override
            public final boolean b() {
                return true;
            }

            // Rethrows a checked exception without declaring it.
            private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }
    }

    /**
     * Numbers for ClientRole field 2 and Encodings field 3. 0 is the default both skip on write,
     * and UNRECOGNIZED holds -1 and cannot report a number.
     */
    public enum RoleType implements f0_2.a_2 {
        ROLE_TYPE_UNKNOWN(0),
        ROLE_TYPE_INPUT(1),
        ROLE_TYPE_OUTPUT(2),
        UNRECOGNIZED(-1);

        public final int number;

        static {
            values();
        }

        RoleType(int number) {
            this.number = number;
        }

        /**
         * Throws IllegalArgumentException for UNRECOGNIZED; the serializers only call it on
         * ROLE_TYPE_UNKNOWN, which returns 0.
         */
        @Override
        public final int a() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return number;
        }
    }
}
