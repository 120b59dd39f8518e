package app.product2

import app.base.ui.PagerScreenEvent
import kr.co.quavorix.design_system.domain.brandi.model.response.ProductItemDataSection1

sealed class RecentProductEvent : PagerScreenEvent {
    sealed class ProductEvent : RecentProductEvent() {
        /**
         * Carries the whole entity, though the view model uses only its id.
         */
        data class DeleteProduct(val product: ProductItemDataSection1.DataEntity) : ProductEvent()
        /**
         * Holds no data, so one shared instance serves.
         */
        object ReloadEvent : ProductEvent()
    }
}
