package app.home3

/**
 * What the customer center's consult buttons open. The screen picks the action by position: the
 * first two open the two chat channels, GOTO_DIAL opens the dialer with the given number.
 */
enum class DialType {
    GOTO_CHAT,
    GOTO_CHAT_SUB,
    GOTO_DIAL,
}
