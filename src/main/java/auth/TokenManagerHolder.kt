package auth

/**
 * The process-wide TokenManager, created on first use.
 */
object TokenManagerHolder {
    val provider: Lazy<TokenManager> = lazy { TokenManager() }
}
