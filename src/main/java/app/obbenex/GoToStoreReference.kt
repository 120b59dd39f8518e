package app.obbenex

import brandi.response.BookMarkRoute.Seller
import app.navigation.NavigationEvent
import app.mapper.toStoreInfo

// Bound reference to the screen's goToStore
class GoToStoreReference (
    private val viewModel: ObbeNexScreen,
) : (Seller) -> Unit {
    /**
     * Converts the seller to store info and posts a GoToStore navigation event.
     */
    override fun invoke(sellerdata: Seller) {

        NavigationEvent.GoToStore(toStoreInfo(sellerdata)).navigate()
        }
}
