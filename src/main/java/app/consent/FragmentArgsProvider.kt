/*
 * Wraps fragment argument lookups and a category load as function objects, so they can be handed
 * to lazy delegates or used to build injection parameters. Each invoke reads the fragment's
 * arguments when it is called, and requireArguments throws if none were set.
 */
package app.consent

import android.os.Parcelable
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import app.callbacks3.FilterAction
import app.callbacks3.FilterCategory
import app.callbacks3.FilterScreen
import kr.co.quavorix.brandi_app.app.page.refund.exchange.ExchangeRefundFragment
import brandi.response.QnAListDataWithTotalCount.DataBean.InquiryTypesData

internal class FragmentArgsProvider(
    private val fragment: QaTypeBottomSheet,
) : () -> ArrayList<InquiryTypesData> {
    /**
     * This is an unchecked cast: a missing key gives null, and casting null to the non-null list
     * type throws.
     */
    override fun invoke(): ArrayList<InquiryTypesData> =
        fragment.requireArguments().getSerializable("qnaTypeList")
            as ArrayList<InquiryTypesData>
}

internal class FilterCategoryLoader(
    private val screen: FilterScreen,
) : () -> Unit {
    override fun invoke() {
        // Sends one Load action per category, in the fixed order root, style, age.
        for (category in listOf(FilterCategory.RootCategory, FilterCategory.Style, FilterCategory.Age)) {
            screen.viewModel.sendAction(FilterAction.CategoryAction.Load(category))
        }
    }
}

internal class ExchangeRefundArgsProvider(
    private val fragment: ExchangeRefundFragment,
) : () -> ParametersHolder {
    override fun invoke(): ParametersHolder {
        // A missing auth key becomes an empty string, while the three Parcelable entries are
        // passed as they are and may be null. The receiver gets the parameters in this order.
        val authKey = fragment.requireArguments().getString("g_auth_key")
        return parametersOf(
            authKey ?: "",
            fragment.requireArguments().getParcelable<Parcelable>("orderDetailData"),
            fragment.requireArguments().getParcelable<Parcelable>("sellerEntity"),
            fragment.requireArguments().getParcelableArrayList<Parcelable>("reasonList"),
        )
    }
}
