package app.wire;

import codec.MessageCodec;

import java.util.ArrayList;
import java.util.Objects;

public final class PairingMessages extends MessageCodec{
  public final byte[] buildEncodingMessage() {
    final PairingProto.PairingMessage.Builder mensagemProtobuf = PairingProto.PairingMessage.newBuilder();
    final PairingProto.SymbolSpec.Builder symbolSpecBuilder = PairingProto.SymbolSpec.DEFAULT_INSTANCE.a();
    symbolSpecBuilder.symbolType = PairingProto.SymbolSpec.EncodingType.ENCODING_TYPE_HEXADECIMAL.a();
    symbolSpecBuilder.Q();
    symbolSpecBuilder.symbolLength = 6;
    symbolSpecBuilder.Q();
    final PairingProto.SymbolSpec especificaoSimbolo = symbolSpecBuilder.build();
    final PairingProto.Encodings.Builder encodingsBuilder = PairingProto.Encodings.DEFAULT_INSTANCE.a();
    encodingsBuilder.preferredRole = PairingProto.RoleType.ROLE_TYPE_INPUT.a();
    encodingsBuilder.Q();
    // make the list mutable before the first add
    if ((encodingsBuilder.bitField & 1) == 0) {
      encodingsBuilder.inputEncodings = new ArrayList<>(encodingsBuilder.inputEncodings);
      encodingsBuilder.bitField |= 1;
    }
    encodingsBuilder.inputEncodings.add(especificaoSimbolo);
    encodingsBuilder.Q();
    final PairingProto.Encodings encoding = encodingsBuilder.j();
    if (!encoding.b()) {
      throw ia.a_2.a_3.B(encoding);
    }
    mensagemProtobuf.encodings = encoding;
    mensagemProtobuf.Q();
    mensagemProtobuf.setStatusOk();
    mensagemProtobuf.protocolVersion = 2;
    mensagemProtobuf.Q();
    final PairingProto.PairingMessage mensagem = mensagemProtobuf.build();

    return frame(mensagem.E());
  }
  public final byte[] buildClientNameMessage(String clientName, String serviceName) {
    final PairingProto.PairingMessage.Builder mensagemProtobuf = PairingProto.PairingMessage.newBuilder();
    final PairingProto.ServiceInfo.Builder serviceInfoBuilder = PairingProto.ServiceInfo.DEFAULT_INSTANCE.a();
    Objects.requireNonNull(clientName);
    serviceInfoBuilder.clientName = clientName;
    serviceInfoBuilder.Q();
    Objects.requireNonNull(serviceName);
    serviceInfoBuilder.serviceName = serviceName;
    serviceInfoBuilder.Q();
    final PairingProto.ServiceInfo serviceInfo = serviceInfoBuilder.j();
    if (!serviceInfo.b()) {
      throw ia.a_2.a_3.B(serviceInfo);
    }
    mensagemProtobuf.serviceInfo = serviceInfo;
    mensagemProtobuf.Q();
    mensagemProtobuf.setStatusOk();
    mensagemProtobuf.protocolVersion = 2;
    mensagemProtobuf.Q();
    final PairingProto.PairingMessage mensagem = mensagemProtobuf.build();
    return frame(mensagem.E());
  }
  public final byte[] buildSecretMessage() {
    final PairingProto.PairingMessage.Builder mensagemProtobuf = PairingProto.PairingMessage.newBuilder();
    final PairingProto.SymbolSpec.Builder symbolSpecBuilder = PairingProto.SymbolSpec.DEFAULT_INSTANCE.a();
    symbolSpecBuilder.symbolType = PairingProto.SymbolSpec.EncodingType.ENCODING_TYPE_HEXADECIMAL.a();
    symbolSpecBuilder.Q();
    symbolSpecBuilder.symbolLength = 6;
    symbolSpecBuilder.Q();
    final PairingProto.SymbolSpec especificaoSimbolo = symbolSpecBuilder.build();
    PairingProto.ClientRole.Builder clientRoleBuilder = PairingProto.ClientRole.DEFAULT_INSTANCE.a();
    clientRoleBuilder.roleType = PairingProto.RoleType.ROLE_TYPE_INPUT.a();
    clientRoleBuilder.Q();
    clientRoleBuilder.symbolSpec = especificaoSimbolo;
    clientRoleBuilder.Q();
    PairingProto.ClientRole clientRole = clientRoleBuilder.j();
    if (!clientRole.b()) {
      throw ia.a_2.a_3.B(clientRole);
    }
    mensagemProtobuf.clientRole = clientRole;
    mensagemProtobuf.Q();
    mensagemProtobuf.setStatusOk();
    mensagemProtobuf.protocolVersion = 2;
    mensagemProtobuf.Q();
    final PairingProto.PairingMessage mensagem = mensagemProtobuf.build();

    return frame(mensagem.E());
  }
}
