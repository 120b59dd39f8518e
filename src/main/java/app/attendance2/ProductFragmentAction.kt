/*
 * Runs one of two actions chosen by kind, and ignores its input in both. Kind 0 returns target as
 * a RewardType. Any other kind treats target as a ProductFragment2: it renders the product and, if
 * product data is loaded, sets up the option summary. It can then reopen the option sheet from the
 * fragment arguments, open the coupon page once, and go to QA writing. Finally it marks the load
 * state true and returns Unit.
 */
package app.attendance2

import android.os.Parcelable
import app.consent.QAWriteProductData
import app.navigation.NavigationEvent2
import kr.co.quavorix.brandi_app.app.page.product_epoxy_frag.ProductFragment2
import kr.co.quavorix.brandi_app.app.page.product_epoxy_frag.ProductViewModel
import kr.co.quavorix.brandi_app.app.page.product_epoxy_frag.options.ProductOptionViewModel
import brandi.response.FastPayDataMapper
import brandi.response.BookMarkRoute

class ProductFragmentAction(
    private val kind: Int,
    private val target: Any,
) : Function1<Any?, Any> {
    override fun invoke(input: Any?): Any {
        return when (kind) {
            0 -> {
                // Throws if target is not a RewardType.
                val rewardType = target as RewardType
                rewardType
            }
            else -> {
                val fragment = target as ProductFragment2
                fragment.renderProduct()

                // A null value skips the whole block below, including updateLoadState.
                val value = fragment.viewModel.productData.value

                value?.let { item ->
                    fragment.optionViewModel.productSummary = FastPayDataMapper.toSummary(item)
                    // A null optionType falls back to "N", and valueOf throws if the name matches
                    // no filter type.
                    fragment.optionViewModel.optionFilterType = ProductOptionViewModel.OptionFilterType.valueOf(
                        fragment.optionViewModel.productSummary?.optionType ?: "N"
                    )
                    // A missing flag counts as false, so the selections, today filter and option
                    // sheet are left untouched.
                    if (fragment.requireArguments().getBoolean("isExistOptionDialog", false)) {
                        val optionViewModel = fragment.optionViewModel
                        val selectedOptionList = fragment.requireArguments()
                            .getParcelableArrayList<BookMarkRoute.OrderModelGroup.OrderItemData>("selectedOptionList")

                        // The saved selections are appended to what the list already holds, and
                        // then the same list is posted to the live data.
                        optionViewModel.selectedOptions.also { optionList ->
                            selectedOptionList?.let { list ->
                                optionList.addAll(list)
                            }
                            optionViewModel.selectedOptionsLiveData.value = optionList
                        }

                        fragment.optionViewModel.isTodayFilter =
                            fragment.requireArguments().getBoolean("isTodayFilter", false)

                        // The sheet is shown only after the selections and the today filter are in
                        // place.
                        fragment.showOptionSheet(item)
                    }
                    if (fragment.viewModel.shouldOpenCouponDown) {
                        // The flag is cleared before opening, so the coupon page opens once per
                        // time the flag is set.
                        fragment.viewModel.shouldOpenCouponDown = false
                        fragment.openCouponDownPage()
                    }


                    if (fragment.viewModel.entryType == ProductViewModel.EntryType.QA_WRITE) {
                        item.productId?.let {
                            val defPriceData = item.productName
                            val rawData = item.productImageThumbnailUrl
                            // Navigation to QA writing needs the product's id, name and thumbnail
                            // all non-null; otherwise it is silently skipped.
                            if (defPriceData != null && rawData != null) {
                                NavigationEvent2.GoToQAWriteEvent(
                                    QAWriteProductData(
                                        it,
                                        defPriceData,
                                        rawData,
                                    )
                                ).navigate()
                            }
                        }
                    }

                    // Reached only when product data was non-null, after any navigation above.
                    fragment.viewModel.updateLoadState(true)
                }
                Unit
            }
        }
    }
}
