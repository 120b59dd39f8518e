/*
 * Loads admin texts into the today tab: run sends fixed version and type params to
 * viewModel.loader.getTexts, passes the result through viewModel.filteredFlow and hands
 * GetTextsCollector.collect to e. On success the collector saves the delivery and service-center
 * texts to the texts table. It then rebuilds the delay banner and popup state from the same
 * response.
 */
package app.product.tab

import app.listing.query.SearchQueryBuilder
import app.model.Result
import bq.e
import brandi.response.BannerData
import kr.co.quavorix.design_system.domain.brandi.model.request.TextsData

internal class GetTextsContinuation(private val viewModel: TodayViewModel) {
    suspend fun run() {
        val params =
            SearchQueryBuilder()
                .apply {
                    putParam(key = "version", value = "2107")
                    putParam(key = "type", value = "admin")
                }.params
        val results = viewModel.loader.getTexts(params)
        val filteredResults = viewModel.filteredFlow(results)
        filteredResults.e(GetTextsCollector(viewModel)::collect)
    }

    internal class GetTextsCollector(
        private val viewModel: TodayViewModel,
    ) {
        suspend fun collect(it: Result<TextsData>) {
            val state = viewModel.todayState
            when (it) {
                is Result.Success -> {
                    val texts = it.data
                    // Both values are null when the success carries no data, and then nothing is
                    // saved below.
                    val todayDeliveryInfo = texts?.data?.today_delivery
                    val serviceCenter = texts?.data?.service_center
                    viewModel.database().textsTable().apply {
                        if (todayDeliveryInfo != null) saveTodayDelivery(todayDeliveryInfo)
                        if (serviceCenter != null) saveServiceCenter(serviceCenter)
                    }

                    // Copies the banner currently in state and swaps only its image for the thin
                    // delay banner from this response; when todayDeliveryInfo is null the image
                    // becomes null while id, title, link and times are kept.
                    val bannerImage =
                        state.todayDelayBanners
                            .resolveValue(scope = viewModel)
                            .let { banner ->
                                val imgUrl = todayDeliveryInfo?.delay_compensation_thin_banner_img
                                BannerData(
                                    id = banner.id,
                                    image = imgUrl,
                                    title = banner.title,
                                    subtitle = banner.subtitle,
                                    name = banner.name,
                                    link_url = banner.link_url,
                                    start_time = banner.start_time,
                                    end_time = banner.end_time,
                                )
                            }
                    viewModel.updateState(state.deliveryInfoPopupImage) { todayDeliveryInfo }
                    viewModel.updateState(state.todayDelayBanners) { bannerImage }
                    // True only for a non-null, non-empty URL: an empty string still replaces the
                    // banner image but hides the banner.
                    viewModel.updateState(state.isVisibleTodayDelayBanner) {
                        !todayDeliveryInfo?.delay_compensation_thin_banner_img.isNullOrEmpty()
                    }
                }

                is Result.Error -> {
                    // On error only the popup image is cleared; the banner and its visibility keep
                    // their previous values.
                    viewModel.updateState(prop = state.deliveryInfoPopupImage) { null }
                }
            }
        }
    }
}
