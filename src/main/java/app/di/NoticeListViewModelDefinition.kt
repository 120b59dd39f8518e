/*
 * Builds a NoticeListViewModel from the ShopApi held by the scope and ignores any parameters
 * passed by the caller.
 */
package app.di

import api2.ShopApi
import app.notice3.NoticeListViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class NoticeListViewModelDefinition : (Scope, ParametersHolder) -> NoticeListViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): NoticeListViewModel {
        val shopApi = scope.get<ShopApi>()
        return NoticeListViewModel(shopApi)
    }
}
