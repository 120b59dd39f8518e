package app.di

import app.common.compose.RefundSuccessViewModel
import brandi.response.BookMarkRoute
import brandi.response.DeliveryDetailUiState
import brandi.response.RefundResponseData
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ParamViewModelFactory : Function2<Scope, ParametersHolder, RefundSuccessViewModel> {
  override fun invoke(scope: Scope, holder: ParametersHolder): RefundSuccessViewModel {
    val id = holder.get<String>()
    val route = holder.get<BookMarkRoute.Seller>()
    val item = holder.get<RefundResponseData>()
    val content = holder.get<DeliveryDetailUiState.FieldStyle.FieldColors>()
    // Arguments go in constructor order (id, content, route, item), not in the order they were
    // read above.
    return RefundSuccessViewModel(id, content, route, item)
  }
}
