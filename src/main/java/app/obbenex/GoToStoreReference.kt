package app.obbenex

import brandi.response.BookMarkRoute.Seller
import app.navigation.StoreEvent
import app.mapper.toTitleModel

// Bound reference to the screen's goToStore
class GoToStoreReference (
    private val viewModel: ObbeNexScreen,
) : (Seller) -> Unit {
    /**
     * Converts the seller to its store model and posts the go-to-store event.
     */
    override fun invoke(sellerdata: Seller) {

        StoreEvent.GoToStoreAmplitudeEvent(sellerdata.toTitleModel()).sendEvent()
        }
}
