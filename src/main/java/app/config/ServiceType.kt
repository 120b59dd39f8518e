package app.config

/**
 * The service this build of the app runs as.
 */
enum class ServiceType {
    BRNADI,
    HIVER,
    SOEUL,
}
