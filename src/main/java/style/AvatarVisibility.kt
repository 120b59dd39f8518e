package style

/**
 * Whether BdsAvatar shows its edit badge. value is the integer the attribute holds; a missing
 * attribute reads 1 (VISIBLE).
 */
enum class AvatarVisibility(val value: Int) {
    GONE(0),
    VISIBLE(1),
}
