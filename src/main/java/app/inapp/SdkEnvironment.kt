package app.inapp

/**
 * The CRM server the SDK talks to. HttpClient picks the host by ordinal, so the order matters.
 */
enum class SdkEnvironment(val value: String) {
    LOCAL("local"),
    DEV("dev"),
    STG("stg"),
    PROD("prod"),
}
