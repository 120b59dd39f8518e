/*
 * Bundles several unrelated zero-argument actions into one callable whose branch is picked by
 * defaultNumber, with receiver cast to the type that branch expects. Selector 0 reports a
 * non-result to a change-password screen's listener and finishes it, 1 reads a Compose float
 * state, 2 logs banner click and impression tracking, and any other value opens a share sheet for
 * the current product. The secondary constructor fixes the selector at 2 for banner data. A
 * receiver of the wrong type for the chosen selector fails at the cast.
 */
package app.passwordpage

import analytics.payback.NavItem
import androidx.core.os.bundleOf
import app.dialog.BottomSheetFragment
import app.navigation.BannerEvent
import app.status.ClickTracker
import brandi.response.BannerData
import kr.co.quavorix.brandi_app.app.page.password_act.ChangePasswordScreen
import kr.co.quavorix.brandi_app.app.page.product_epoxy_frag.ProductFragment2
import kr.co.quavorix.brandi_app.app.page.product_epoxy_frag.ShareDialogListener
import androidx.compose.runtime.State

class ActionThunk(val defaultNumber: Int, val receiver: Any): Function0<Any> {
    constructor(bannerInfo: BannerData): this(2, receiver = bannerInfo) { val clickTracker = ClickTracker.NORMAL }
    override fun invoke(): Any {
        return when(defaultNumber) {
            0 -> {
                val deliveryWriteFragment = receiver as ChangePasswordScreen
                deliveryWriteFragment.listener.apply {
                    // onResult runs before onFinish, so the listener receives the bundle with
                    // isResult false before the finish call.
                    val bundle = bundleOf(Pair("isResult", false))
                    onResult(bundle)
                    onFinish()
                }
                return Unit
            }
            1 -> {
                return (receiver as State<Float>).value
            }
            2 -> {
                val bannerInfo = receiver as BannerData
                val clickTracker = ClickTracker.BELT
                // Both tracking events are skipped when link is null; a null banner type is sent
                // as an empty string.
                if (!arrayOf<Any?>(bannerInfo.link).contains(null)) {
                    BannerEvent.GoToBannerLinkEvent(bannerInfo.type.orEmpty(), bannerInfo.link, clickTracker, 1).track()
                    BannerEvent.SendImpressionBannerEvent(
                        bannerData = bannerInfo,
                        type = clickTracker,
                        index = 1,
                        actionType = "페이지 이동",
                        zoningName = "띠배너",
                        trackerType = NavItem.CartDetail
                    ).track()
                }
                Unit
            }
            else -> {
                val productFragment = receiver as ProductFragment2
                val modelGroup = productFragment.viewModel.productState.value
                // No dialog opens if the product state or its product id is null.
                modelGroup?.productId?.apply {
                    val dialog = BottomSheetFragment()
                    dialog.listener = ShareDialogListener(dialog, productFragment, this)
                    productFragment.showDialogFragment(dialog)
                }
                Unit
            }
        }
    }
}
