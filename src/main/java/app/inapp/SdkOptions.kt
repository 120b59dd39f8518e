package app.inapp

/** Settings of the SDK that the app may change before or after initializing it. */
class SdkOptions {
    /** Where a notification's web URL opens; the SDK's web view unless the app chooses otherwise. */
    @Volatile
    @JvmField
    var openMode: NotificationOpenMode = NotificationOpenMode.INTERNAL_WEBVIEW
}
