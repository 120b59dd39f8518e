package kr.co.quavorix.brandi_app.app.page.main_my_page_frag.compose

import app.model.Result
import kotlinx.coroutines.flow.FlowCollector
import brandi.response.AlarmNotification
import brandi.response.ReviewIsAvailableData
import app.listing.query.SearchQueryBuilder
import app.model.message

class ProductsReviewsJob (
    private val viewModel: MyPageViewModel,
    private val item: AlarmNotification.MyAlarmData,
    private val requestParams : SearchQueryBuilder
){

    suspend fun run() {
        viewModel.filteredFlow(
            viewModel.catchFlow(
                viewModel.dependency.getProductsReviewsIsAvailable(
                    item.product?.productId,
                    requestParams.params
                )
            )
        ).collect(object : FlowCollector<Result<*>> {
            override suspend fun emit(value: Result<*>) {
                when (value) {
                    is Result.Success<*> -> {
                        val reviewStatus = (value.data as ReviewIsAvailableData?)?.data
                        if (reviewStatus != null && reviewStatus.isAvailable) {
                            viewModel.sendEffectDeferred {
                                NotificationEffect.Navigation.GoToReviewWrite(item)
                            }
                        } else {
                            val title = reviewStatus?.availableReason?.title
                            val content = reviewStatus?.availableReason?.text
                            viewModel.sendEffectDeferred {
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
