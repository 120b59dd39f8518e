package app.config

/**
 * Koin singleton that tells screens which service they run under.
 */
class ServiceConfig(val serviceType: ServiceType)
