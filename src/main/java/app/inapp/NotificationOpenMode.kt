package app.inapp

/** Where a notification's web URL (http or https) opens when no app screen handles it. */
enum class NotificationOpenMode {
    /** In the SDK's own web view screen. */
    INTERNAL_WEBVIEW,

    /** In the device's browser. */
    external_browser,
}
