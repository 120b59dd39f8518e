package config

/**
 * App-wide settings resolved from Koin. argsKey prefixes the app's broadcast actions, such as
 * "<argsKey>_ACTIVITY_FINISH".
 */
class ConfigHolder(val argsKey: String)
