/*
 * Builds a NoticeDetailViewModel from an Int notice id and a ShopApi, both resolved from the
 * scope; the caller's parameters are not read.
 */
package app.di

import api2.ShopApi
import app.mapping.NoticeDetailViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class NoticeDetailViewModelDefinition : (Scope, ParametersHolder) -> NoticeDetailViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): NoticeDetailViewModel {
        val noticeId = scope.get<Int>()
        val shopApi = scope.get<ShopApi>()
        return NoticeDetailViewModel(noticeId, shopApi)
    }
}
