/*
 * Builds a QAWriteViewModel from the ShopApi resolved from the scope and a QAWriteProductData,
 * which the caller must pass as a parameter.
 */
package app.di

import api2.ShopApi
import app.consent.QAWriteProductData
import kr.co.quavorix.brandi_app.app.page.product_frag.qa_write.QAWriteViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class QaWriteViewModelDefinition : (Scope, ParametersHolder) -> QAWriteViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): QAWriteViewModel {
        val productData = parameters.get<QAWriteProductData>()
        val shopApi = scope.get<ShopApi>()
        return QAWriteViewModel(productData, shopApi)
    }
}
