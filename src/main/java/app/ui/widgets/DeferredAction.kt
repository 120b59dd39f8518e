package app.ui.widgets

import com.brandicorp.brandi3.R
import common.AlertPopup
import common.BaseComponent
import deliverylist.DeliveryListActions
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.PagerState
import kr.co.quavorix.brandi_app.app.page.order_delivery_frag.DeliveryChangeListFragment
import kr.co.quavorix.brandi_app.app.page.order_delivery_frag.DeliveryWriteFragment
import kr.co.quavorix.brandi_app.app.page.web_act.WebActivity
import navigation.BundleBuilder

/**
 * kind picks the action and the type that target must have. A target of any other type throws
 * ClassCastException. Any kind besides 0, 1 and 2 expects a DeliveryChangeListFragment.
 */
class DeferredAction(private val kind: Int, private val target: Any) : () -> Any {
    override fun invoke(): Any = when (kind) {
        1 -> (target as LazyListState).j().c()
        2 -> (target as BaseComponent).run {
            context?.run {
                startActivity(
                    WebActivity.newIntent(
                        this,
                        dependencies().preferences().appSettings().sharedPreferences.getString(
                            "privacy_date_of_birth_url",
                            ""
                        )!!, "개인정보수집 및 이용에 대한 안내"
                    )
                )
            }
            // Every branch must return a value because invoke returns Any.
            Unit
        }

        0 -> (target as PagerState).j()
        else -> (target as DeliveryChangeListFragment).let {
            // Only a count of exactly five shows the limit alert. Any other count opens the
            // add-address form.
            if (it.deliveryCount == 5) {
                AlertPopup.show(
                    it,
                    AlertPopup.Content(
                        "",
                        "배송지 입력 가능갯수는 최대 5개입니다.",
                        null,
                        "확인"
                    ),
                    DeliveryListActions(1)
                )
            } else {
                it.activity?.run {
                    val type = DeliveryWriteFragment.Type.ADD_NORMAL
                    val isInternationalShipping = it.viewModel.isInternationalShipping
                    val builder = BundleBuilder()
                    builder.add("type", type)
                    val bundle = builder.bundle
                    // entryPath and isInternationalShipping are added beside "type" before
                    // navigating.
                    bundle.putString("entryPath", "변경하기>배송지추가 클릭")
                    bundle.putBoolean("isInternationalShipping", isInternationalShipping)
                    getNavController()?.navigate(R.id.action_global_deliveryWriteFragment, builder.bundle, null)
                }
            }
            Unit
        }
    }
}
