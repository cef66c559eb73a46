/*
 * Builds the three setup messages the pairing client sends before the code is entered. Each method
 * fills one sub-message through its builder and sets it on a fresh PairingMessage with status OK
 * and protocol version 2. It then returns the serialized message passed through the inherited
 * frame. The encoding and client-role messages both describe a hexadecimal code of 6 symbols with
 * the input role; the service-info message carries the client and service names.
 */
package app.wire;

import codec.MessageCodec;

import java.util.ArrayList;
import java.util.Objects;

public final class PairingMessages extends MessageCodec{
  /**
   * Offers one input encoding and asks for the input role; its symbol spec is built the same way
   * as the one in buildSecretMessage.
   */
  public final byte[] buildEncodingMessage() {
    final PairingProto.PairingMessage.Builder mensagemProtobuf = PairingProto.PairingMessage.newBuilder();
    final PairingProto.SymbolSpec.Builder symbolSpecBuilder = PairingProto.SymbolSpec.defaultInstance.a();
    symbolSpecBuilder.symbolType_ = PairingProto.SymbolSpec.EncodingType.ENCODING_TYPE_HEXADECIMAL.a();
    symbolSpecBuilder.Q();
    symbolSpecBuilder.symbolLength_ = 6;
    symbolSpecBuilder.Q();
    final PairingProto.SymbolSpec especificaoSimbolo = symbolSpecBuilder.build();
    final PairingProto.Encodings.Builder encodingsBuilder = PairingProto.Encodings.defaultInstance.a();
    encodingsBuilder.preferredRole_ = PairingProto.RoleType.ROLE_TYPE_INPUT.a();
    encodingsBuilder.Q();
    // make the list mutable before the first add
    if ((encodingsBuilder.bitField0_ & 1) == 0) {
      encodingsBuilder.inputEncodings_ = new ArrayList<>(encodingsBuilder.inputEncodings_);
      encodingsBuilder.bitField0_ |= 1;
    }
    encodingsBuilder.inputEncodings_.add(especificaoSimbolo);
    encodingsBuilder.Q();
    final PairingProto.Encodings encoding = encodingsBuilder.j();
    if (!encoding.b()) {
      throw ia.a_2.a_3.B(encoding);
    }
    mensagemProtobuf.encodings_ = encoding;
    mensagemProtobuf.Q();
    mensagemProtobuf.setStatusOk();
    mensagemProtobuf.protocolVersion_ = 2;
    mensagemProtobuf.Q();
    final PairingProto.PairingMessage mensagem = mensagemProtobuf.build();

    return frame(mensagem.E());
  }
  /**
   * Both names must be non-null; a null throws NullPointerException before the message is built.
   * PairingClient passes appName and serviceId from RemoteConfig.
   */
  public final byte[] buildClientNameMessage(String clientName, String serviceName) {
    final PairingProto.PairingMessage.Builder mensagemProtobuf = PairingProto.PairingMessage.newBuilder();
    final PairingProto.ServiceInfo.Builder serviceInfoBuilder = PairingProto.ServiceInfo.defaultInstance.a();
    Objects.requireNonNull(clientName);
    serviceInfoBuilder.clientName_ = clientName;
    serviceInfoBuilder.Q();
    Objects.requireNonNull(serviceName);
    serviceInfoBuilder.serviceName_ = serviceName;
    serviceInfoBuilder.Q();
    final PairingProto.ServiceInfo serviceInfo = serviceInfoBuilder.j();
    if (!serviceInfo.b()) {
      throw ia.a_2.a_3.B(serviceInfo);
    }
    mensagemProtobuf.serviceInfo_ = serviceInfo;
    mensagemProtobuf.Q();
    mensagemProtobuf.setStatusOk();
    mensagemProtobuf.protocolVersion_ = 2;
    mensagemProtobuf.Q();
    final PairingProto.PairingMessage mensagem = mensagemProtobuf.build();
    return frame(mensagem.E());
  }
  /**
   * Sets clientRole_, not a secret: the input role with the same 6-symbol hexadecimal spec.
   * PairingClient writes it third, just before asking for the PIN.
   */
  public final byte[] buildSecretMessage() {
    final PairingProto.PairingMessage.Builder mensagemProtobuf = PairingProto.PairingMessage.newBuilder();
    final PairingProto.SymbolSpec.Builder symbolSpecBuilder = PairingProto.SymbolSpec.defaultInstance.a();
    symbolSpecBuilder.symbolType_ = PairingProto.SymbolSpec.EncodingType.ENCODING_TYPE_HEXADECIMAL.a();
    symbolSpecBuilder.Q();
    symbolSpecBuilder.symbolLength_ = 6;
    symbolSpecBuilder.Q();
    final PairingProto.SymbolSpec especificaoSimbolo = symbolSpecBuilder.build();
    PairingProto.ClientRole.Builder clientRoleBuilder = PairingProto.ClientRole.defaultInstance.a();
    clientRoleBuilder.roleType_ = PairingProto.RoleType.ROLE_TYPE_INPUT.a();
    clientRoleBuilder.Q();
    clientRoleBuilder.symbolSpec_ = especificaoSimbolo;
    clientRoleBuilder.Q();
    PairingProto.ClientRole clientRole = clientRoleBuilder.j();
    if (!clientRole.b()) {
      throw ia.a_2.a_3.B(clientRole);
    }
    mensagemProtobuf.clientRole_ = clientRole;
    mensagemProtobuf.Q();
    mensagemProtobuf.setStatusOk();
    mensagemProtobuf.protocolVersion_ = 2;
    mensagemProtobuf.Q();
    final PairingProto.PairingMessage mensagem = mensagemProtobuf.build();

    return frame(mensagem.E());
  }
}
