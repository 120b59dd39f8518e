package app.di

import api2.ShopApi
import app.compose.PhotoReviewDetailViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Takes no caller parameters. The ShopApi comes from the scope.
 */
class PhotoReviewDetailViewModelFactory : (Scope, ParametersHolder) -> PhotoReviewDetailViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): PhotoReviewDetailViewModel {
        val shopApi = scope.get<ShopApi>()
        return PhotoReviewDetailViewModel(shopApi)
    }
}
