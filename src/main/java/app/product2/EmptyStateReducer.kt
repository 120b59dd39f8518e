package app.product2

import kr.co.quavorix.design_system.domain.brandi.model.response.ProductItemDataSection1

/**
 * Ignores the current list and always yields an empty one.
 */
class EmptyStateReducer : (List<ProductItemDataSection1.DataEntity>) -> List<ProductItemDataSection1.DataEntity> {
    override fun invoke(p1: List<ProductItemDataSection1.DataEntity>): List<ProductItemDataSection1.DataEntity> {
        return emptyList()
    }
}
