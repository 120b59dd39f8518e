package app.model

/**
 * What a screen shows when it has nothing to list: a message, and the icon above it (0 for none).
 */
data class EmptyState(
    val message: String,
    val iconRes: Int = 0,
) {
    /** The same message and icon as the list screens' no-item data. */
    fun toNoItemHolderData(): NoItemHolderData = NoItemHolderData(title = message, image = iconRes)
}
