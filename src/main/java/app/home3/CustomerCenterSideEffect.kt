package app.home3

import app.base.ui.Tagged

/**
 * One-off effects of the customer center screen.
 */
sealed class CustomerCenterSideEffect : Tagged {
    /**
     * Opens a chat channel or the dialer, by the position of type; dialNumber is the tel: URI the
     * dialer opens with (empty for the chat channels).
     */
    data class StartActivityEffect(
        val type: DialType,
        val dialNumber: String,
    ) : CustomerCenterSideEffect()

    object OpenDeliveryList : CustomerCenterSideEffect()

    object ShowDelayCompensationPopup : CustomerCenterSideEffect()
}
