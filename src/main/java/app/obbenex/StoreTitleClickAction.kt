package app.obbenex

import app.mapper.toTitleModel
import app.navigation.StoreEvent
import brandi.response.BookMarkRoute.Seller

/**
 * A store title row's tap (as the store info rows handle theirs): the page-move impression of the
 * store is sent with the row's position and label, then the screen opens the store.
 */
class StoreTitleClickAction(
    private val seller: Seller,
    private val goToStore: GoToStoreReference,
    private val index: Int,
    private val label: String,
) : () -> Unit {
    override fun invoke() {
        val model = seller.toTitleModel()
        model.index = index
        model.label = label
        StoreEvent.SendStoreImpressionEvent(model, "페이지 이동").sendEvent()
        goToStore(seller)
    }
}
