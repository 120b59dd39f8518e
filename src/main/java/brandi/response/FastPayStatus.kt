package brandi.response

import kotlinx.serialization.Serializable

/**
 * Whether a fast pay method can be used now; a disabled one is shown but cannot be chosen.
 */
@Serializable
enum class FastPayStatus {
    ENABLED,
    DISABLED
}
