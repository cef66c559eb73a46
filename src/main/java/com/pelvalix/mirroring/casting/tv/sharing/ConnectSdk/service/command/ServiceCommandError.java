package com.pelvalix.mirroring.casting.tv.sharing.ConnectSdk.service.command;

/** An error reported by discovery or by a device service. */
public class ServiceCommandError extends Exception {
    public ServiceCommandError(String message, Throwable cause) {
        super(message, cause);
    }
}
