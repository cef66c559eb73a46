package com.pelvalix.mirroring.casting.tv.sharing.ConnectSdk.service.webos.lgcast.remotecamera.service;

/**
 * <p>
 * This class defines all error that can be happened with a camera service
 */
public enum CameraServiceError {

    /**
     * Generic error is happened.
     */
    ERROR_GENERIC,

    /**
     * Underlying service connection (web socket) was closed by counter party.
     */
    ERROR_CONNECTION_CLOSED,

    /**
     * TV side device shutdown has been requested. Camera sharing service is no longer available.
     */
    ERROR_DEVICE_SHUTDOWN,

    /**
     * The renderer application (LG Cast TV app) has been terminated. Camera sharing service is no longer available.
     */
    ERROR_RENDERER_TERMINATED,

    /**
     * Raised in a way the other errors do not describe. Adding constants before this one shifts
     * its ordinal, which matters wherever ordinals are stored.
     */
    ERROR_STOPPED_BY_NOTIFICATION
}
