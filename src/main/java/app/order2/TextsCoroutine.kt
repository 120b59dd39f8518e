/*
 * Fetches admin texts for the order screen, caches today-delivery and service-center settings in
 * app preferences, and exposes the delivery info popup image through textsLiveData. A successful
 * load then launches OrdersTemporaryFetcher with the product and delivery parameters held by the
 * view model. An error clears the image.
 */
package app.order2

import app.model.Result
import app.data.DatabaseRepository
import kotlinx.coroutines.flow.collectLatest
import kr.co.quavorix.brandi_app.app.page.order_frag.OrderViewModel
import kr.co.quavorix.brandi_app.app.page.order_frag.OrdersTemporaryFetcher
import kr.co.quavorix.design_system.domain.brandi.model.request.TextsData
import app.listing.query.SearchQueryBuilder
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import org.koin.core.component.get

class TextsCoroutine(val viewModel: OrderViewModel) {

  suspend fun invoke() {
    val builder = SearchQueryBuilder().apply {
      putParam("version", "2107")
      putParam("type", "admin")
    }

    viewModel.filteredFlow(viewModel.catchFlow(viewModel.requestFactory.getTexts(builder.params)))
      .collectLatest { result: Any? -> TextsCollector(viewModel).emit(result as Result<*>) }
  }

  class TextsCollector(val viewModel: OrderViewModel) {

    suspend fun emit(result: Result<*>) {
      val livedata = viewModel.textsLiveData
      if (result is Result.Success<*>) {
        val texts = result.data as TextsData?

        val todayDelivery = texts?.data?.today_delivery
        val serviceCenter = texts?.data?.service_center

        val db = viewModel.get<DatabaseRepository>().appPreferences
        todayDelivery?.let(db::saveTodayDelivery)
        serviceCenter?.let(db::saveServiceCenter)

        // A missing today_delivery or image leaves the value null, the same as the error branch.
        livedata.setValue(todayDelivery?.delivery_info_popup_img)

        val bundle = SearchQueryBuilder().apply {
          putParam("type", viewModel.type)
          putParam("product-id", viewModel.productId)
          // qty and deliveryCode are added only when non-null, so an absent value omits the key
          // rather than sending it empty.
          viewModel.qty?.let { putParam("qty", it) }
          viewModel.deliveryCode?.let { putParam("delivery-code", it) }
        }

        // Launched in the view model's scope with the default context and start mode
        viewModel.viewModelScope.launch { OrdersTemporaryFetcher(viewModel, bundle).fetch() }
      } else if (result is Result.Error) {
        livedata.setValue(null)
      }
    }
  }
}
