/*
 * Runs one of four deferred actions as a no-argument function, picked by kind and applied to
 * target cast to the type that kind needs. Kind 0 returns the pager's current page and kind 1 a
 * lazy list's total item count. Kind 2 opens a web screen from a fragment, and any other kind
 * works on a delivery-address list fragment; both of these return Unit.
 */
package app.ui.widgets

import com.brandicorp.brandi3.R
import androidx.fragment.app.Fragment
import app.consent2.DialogBuilder
import app.delivery.order.EmptyBundleHandler
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.PagerState
import kr.co.quavorix.brandi_app.app.page.order_delivery_frag.DeliveryChangeListFragment
import kr.co.quavorix.brandi_app.app.page.order_delivery_frag.DeliveryWriteFragment
import kr.co.quavorix.brandi_app.app.page.web_act.WebActivity
import app.bundle.BundleWriter

/**
 * target must match kind, because a mismatched type throws ClassCastException when the action is
 * invoked.
 */
class DeferredAction(private val kind: Int, private val target: Any) : () -> Any {
    override fun invoke(): Any = when (kind) {
        1 -> (target as LazyListState).layoutInfo.totalItemsCount
        2 -> (target as Fragment).run {
            // A detached fragment has a null context, so nothing starts.
            context?.run {
                startActivity(
                    WebActivity.newIntent(
                        this,
                        WebActivity.settings.prefs.getString(
                            "privacy_date_of_birth_url",
                            ""
                        )!!, "개인정보수집 및 이용에 대한 안내"
                    )
                )
            }
            Unit
        }

        0 -> (target as PagerState).currentPage
        else -> (target as DeliveryChangeListFragment).let {
            // Exactly five saved addresses shows the limit dialog instead of the add form; any
            // other count, including six, goes on to navigation.
            if (it.deliveryCount == 5) {
                DialogBuilder.show(
                    it,
                    DialogBuilder.ConfirmDialogParams(
                        "",
                        "배송지 입력 가능갯수는 최대 5개입니다.",
                        null,
                        "확인"
                    ),
                    EmptyBundleHandler()
                )
            } else {
                // A null activity skips navigation with no message.
                it.activity?.run {
                    val type = DeliveryWriteFragment.Type.ADD_NORMAL
                    val isInternationalShipping = it.viewModel.isInternationalShipping
                    val builder = BundleWriter()
                    builder.putSerializable("type", type)
                    val bundle = builder.bundle
                    bundle.putString("entryPath", "변경하기>배송지추가 클릭")
                    bundle.putBoolean("isInternationalShipping", isInternationalShipping)
                    getNavController()?.navigate(R.id.action_global_deliveryWriteFragment, builder.bundle, null)
                }
            }
            Unit
        }
    }
}
