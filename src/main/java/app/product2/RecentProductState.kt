package app.product2

import app.base.ui.PagerScreenState
import app.base.ui.SavedValueState
import kr.co.quavorix.design_system.domain.brandi.model.response.ProductItemDataSection1

/**
 * With an empty productList, ProductListContent emits no items.
 */
data class State(
    val productList: SavedValueState<List<ProductItemDataSection1.DataEntity>>,
) : PagerScreenState
