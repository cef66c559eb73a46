package com.pelvalix.mirroring.casting.tv.sharing.ConnectSdk.service;

/** A service a device offers; here only its pairing type is named. */
public class DeviceService {
    /** How a service pairs with the phone. */
    public enum PairingType {
        NONE
    }
}
