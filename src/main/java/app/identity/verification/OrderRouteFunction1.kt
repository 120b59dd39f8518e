/*
 * Kind 0 handles a successful certification response for an IdentityVerificationFragment by
 * routing to the next screen according to the enterType argument. Kind 1 returns the captured
 * BdsInputState, kind 2 moves a BaseFragmentPagerAdapter's view pager to a SwitchTab, and every
 * other kind toggles a QaFragment's progress from a Pair's Boolean. In the certification path each
 * branch pops the current destination off the activity's nav controller before pushing the next
 * one, so the verification screen is replaced rather than left underneath, and then shows a fixed
 * snackbar.
 */
package app.identity.verification

import android.os.Parcelable
import app.bundle.BundleWriter
import com.brandicorp.brandi3.R
import kr.co.fenlerex.core.widget.input.BdsInput
import app.page.inquiry.QaFragment
import app.tabs.SwitchTab
import app.base2.NavigationAction
import kr.co.quavorix.brandi_app.app.base.adapter.BaseFragmentPagerAdapter
import kr.co.quavorix.brandi_app.app.page.identity_verification_frag.IdentityVerificationFragment
import kr.co.quavorix.brandi_app.app.page.main_my_page_frag.InvitationFragment
import kr.co.quavorix.brandi_app.app.page.order_frag.OrderFragment
import kr.co.quavorix.design_system.domain.brandi.model.request.CartBodyList
import brandi.response.BookMarkRoute
import brandi.response.DeliveryBeans
import app.model.RootData
import app.util.showFragmentSnackbar

class OrderRouteFunction1(val kind: Int, val target: Any) : (Any?) -> Any? {
    override operator fun invoke(obj: Any?): Any? {
        val currentKind = kind
        val receiver = target
        if (currentKind == 0) {
            val fragment = receiver as IdentityVerificationFragment
            val rootData = obj as RootData?
            fragment.hideProgress()
            // enterType must be present and be an IdentityVerificationFragment.ENTER_TYPE; a
            // missing value makes the cast throw. Ordinal 0 rebuilds an order navigation from
            // individual arguments, 1 forwards all arguments to the order fragment, and any other
            // ordinal opens the invitation screen.
            val serializable = fragment.requireArguments().getSerializable("enterType")
            val ordinal = (serializable as IdentityVerificationFragment.ENTER_TYPE).ordinal
            if (ordinal == 0) {
                // cartBodyList, dataEntity and optionList are required through the non-null
                // assertions. parentId and typePay may be null and are passed on as null.
                val list = fragment.requireArguments().getParcelable<Parcelable>("cartBodyList")!! as CartBodyList
                val string = fragment.requireArguments().getString("parentId")
                val typePay = fragment.requireArguments().getSerializable("typePay") as DeliveryBeans.DataEntity.PayMethod?
                val dataEntity = fragment.requireArguments().getParcelable<Parcelable>("dataEntity")!! as BookMarkRoute.TimerState
                val parcelableArrayList = fragment.requireArguments().getParcelableArrayList<BookMarkRoute.OrderModelGroup.OrderItemData>("optionList")!!
                val activity = fragment.activity
                // Without an activity the pop is skipped, but the push below still runs, so the
                // verification screen stays on the back stack.
                if (activity != null) {
                    val navController = activity.getNavController()
                    navController?.popBackStack()
                }
                fragment.pushFragment(OrderFragment.Companion.createOrderNavigation(list, string, typePay, dataEntity, parcelableArrayList))
                fragment.showFragmentSnackbar("인증이 완료되었습니다.")
                return Unit
            } else if (ordinal == 1) {
                val id = R.id.action_global_orderFragment
                val activity = fragment.activity
                if (activity != null) {
                    val navController = activity.getNavController()
                    navController?.popBackStack()
                }
                val companion = OrderFragment.Companion
                val bundle = fragment.requireArguments()
                // The fragment's own argument bundle goes to the order destination through
                // BundleWriter, so every argument this screen received travels with it.
                val args = BundleWriter(bundle)
                fragment.pushFragment(NavigationAction(id, args))
                fragment.showFragmentSnackbar("인증이 완료되었습니다.")
                return Unit
            } else {
                val activity = fragment.activity
                if (activity != null) {
                    val navController = activity.getNavController()
                    navController?.popBackStack()
                }
                val companion = InvitationFragment.Companion
                // All three navigation parameters are passed as null.
                fragment.pushFragment(InvitationFragment.Companion.navigationAction(null, null, null))
                fragment.showFragmentSnackbar("인증이 완료되었습니다.")
                return Unit
            }
        } else if (currentKind == 1) {
            val state = receiver as BdsInput.BdsInputState
            // The incoming state is only type-checked, and the captured state is returned whatever
            // the argument holds.
            obj as BdsInput.BdsInputState
            return state
        } else if (currentKind != 2) {
            val qaFragment = receiver as QaFragment
            // A first element of true shows progress and false hides it. A first element that is
            // not a Boolean throws.
            if ((obj as Pair<*, *>).first as Boolean) {
                qaFragment.showProgress()
            } else {
                qaFragment.hideProgress()
            }
            return Unit
        } else {
            val adapter = receiver as BaseFragmentPagerAdapter
            val tab = obj as SwitchTab?
            if (tab != null) {
                val viewPager = adapter.viewPager
                if (viewPager != null) {
                    // Animates to the tab position. A null tab or a pager that is not yet attached
                    // leaves the current page unchanged.
                    viewPager.setCurrentItem(tab.tabPosition, true)
                }
            }
            return Unit
        }
    }
}
