package kr.co.quavorix.brandi_app.app.page.main_my_page_frag.compose

import app.model.Result
import kotlinx.coroutines.flow.FlowCollector
import brandi.response.AlarmNotification
import model.ReviewAvailability
import app.listing.query.SearchQueryBuilder
import screen.ScreenStateHandler
import app.model.message

class ProductsReviewsJob (
    private val viewModel: MyPageViewModel,
    private val item: AlarmNotification.MyAlarmData,
    private val requestParams : SearchQueryBuilder
){

    suspend fun run() {
        viewModel.toResultFlow(
            ScreenStateHandler.withLoading(
                viewModel.dependency.productsReviews(
                    productDetailURL = item.product?.name,
                    queryParams = requestParams.params
                ),
                viewModel
            )
        ).collect(object : FlowCollector<Result<ReviewAvailability>> {
            override suspend fun emit(value: Result<ReviewAvailability>) {
                when (value) {
                    is Result.Success -> {
                        val reviewStatus = value.data?.reviewStatus
                        if (reviewStatus != null && reviewStatus.isAvailable) {
                            viewModel.routeEvent {
                                NotificationEffect.Navigation.GoToReviewWrite(item)
                            }
                        } else {
                            val title = reviewStatus?.message?.title
                            val content = reviewStatus?.message?.content
                            viewModel.routeEvent {
                                NotificationEffect.Dialog2.ShowTwoButtonDialog(title, content)
                            }
                        }
                    }

                    is Result.Error -> {
                        viewModel.sendEffect(NotificationEffect.ShowToast(value.message))
                    }
                }
            }
        })
    }
}
