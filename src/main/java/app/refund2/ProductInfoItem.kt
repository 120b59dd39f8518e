/*
 * Adapts an optional product bean into a lazy-list row that shows ProductInfoContent.
 */
package app.refund2

import androidx.compose.runtime.Composable
import androidx.compose.foundation.lazy.LazyItemScope
import kr.co.quavorix.design_system.domain.brandi.model.request.TextsData
import app.category3.ProductInfoContent

class ProductInfoItem(val product: TextsData.DataEntity.ServiceCenterBean.ProductBean?): ComposableAdapter {
    @Composable
    override fun LazyItemScope.Content() {
        val bean = product
        // A null product renders nothing, leaving the row empty.
        if (bean!=null) {
            ProductInfoContent(bean, false)
        }
    }
}
