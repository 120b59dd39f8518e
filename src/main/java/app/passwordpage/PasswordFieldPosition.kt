package app.passwordpage

/**
 * Which of the three password inputs a field, event or warning belongs to.
 */
enum class PasswordFieldPosition {
    CURRENT_PASSWORD,
    NEW_PASSWORD,
    CONFIRM_PASSWORD,
}
