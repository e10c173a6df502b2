/*
 * Outcomes of connecting to the player service; InitCallback.onInitFailure receives one of these
 * together with the holder whose initialization failed.
 */
package app.player.api;

/**
 * Статус сервиса.
 */
public enum ServiceStatus {
    SUCCESS,
    INTERNAL_ERROR,
    UNKNOWN_ERROR,
    SERVICE_MISSING,
    SERVICE_VERSION_UPDATE_REQUIRED,
    SERVICE_DISABLED,
    SERVICE_INVALID,
    ERROR_CONNECTING_TO_SERVICE,
    CLIENT_LIBRARY_UPDATE_REQUIRED,
    NETWORK_ERROR,
    DEVELOPER_KEY_INVALID,
    INVALID_APPLICATION_SIGNATURE
}
