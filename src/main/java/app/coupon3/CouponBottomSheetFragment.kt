package app.coupon3

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import app.base.ui.BaseBindingBottomSheet
import app.dialog.filter.FilterEventHandler
import kr.co.quavorix.brandi_app.databinding.FragmentDummyBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * The coupon sheet of one order product (OrderFragment.showProductCouponSheet). Its arguments are
 * the product ("productsBean") and the order's coupon map ("useCouponMap"). A chosen coupon, or
 * null for none, goes back under the request key with the product (FilterEventHandler kind 1), and
 * the sheet closes.
 */
class CouponBottomSheetFragment : BaseBindingBottomSheet<FragmentDummyBinding, CouponSelectViewModel>(
    FragmentDummyBinding::inflate,
) {
    override val viewModel: CouponSelectViewModel by viewModel {
        val args = requireArguments()
        parametersOf(args.getParcelable<Parcelable>("productsBean"), args.getSerializable("useCouponMap"))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val onSelect = FilterEventHandler(1, this)
        val sheet = CouponSelectSheet(viewModel, { coupon -> onSelect(coupon) }, ::dismiss)
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { sheet.Content() }
        }
    }
}
