/*
 * Routes coupon-shop and pay events to their screens on the given activity, passing event fields
 * as bundle arguments to global nav actions. Several branches check activity.isGuest() first:
 * members navigate, while guests get a posted UiEvent instead, either a sign-up popup or a toast.
 * The coupon order branch checks the phone-verification state from the injected CashReceiptData
 * and shows a two-button confirm dialog rather than the order screen when the user is
 * unauthorized. The offerwall branch builds a tracking JSON object from DatabaseRepository's
 * filterDataSource and hands it, with the activity, to requestOfferwall through an
 * OfferwallResultCallback.
 */
package app.navigation2

import app.base2.BaseActivity
import app.bundle.BundleWriter
import app.consent2.DialogBuilder
import app.data.CashReceiptData
import app.data.DatabaseRepository
import app.delivery.BundleResultCallback
import app.delivery.OfferwallResultCallback
import app.navigation.DialogEvent
import app.navigation.PbNavigationEvent
import app.navigation.UiEvent
import com.brandicorp.brandi3.R
import com.google.gson.JsonObject
import androidx.navigation.NavOptions
import kr.co.quavorix.brandi_app.RootApplication
import org.koin.core.component.inject

/**
 * Handles PbNavigationEvent for the shared event handler base. It holds only the lazily injected
 * cash receipt data.
 */
class PbEventRouter(
    application: RootApplication
) : AbsGlobalEventHandler<PbNavigationEvent>(application) {

    /**
     * Resolved by Koin on first access, which happens only in the coupon order branch.
     */
    private val cashReceiptData: CashReceiptData by inject()

    override fun handleEvent(activity: BaseActivity<*>?, event: PbNavigationEvent) {
        // A null activity ends handling for every event type, including those that would only post
        // a toast or popup.
        activity ?: return

        when (event) {
            is PbNavigationEvent.PbSplashEvent -> {
                val args = BundleWriter()
                // The seller id is passed as-is, so a null pbSellerId is stored as a null-valued
                // key.
                args.bundle.putString("pbSellerId", event.pbSellerId)
                activity.getNavController()?.navigate(R.id.action_global_pbSplashFragment, args.bundle, null)
            }

            is PbNavigationEvent.PbPaymentEvent -> {
                val args = BundleWriter()
                args.bundle.putString("orderId", event.orderId)
                activity.getNavController()?.navigate(R.id.action_global_pbPaymentFragment, args.bundle, null)
            }

            is PbNavigationEvent.OfferwallEvent -> {
                // Offerwall is for members only. Guests get a toast and no request is made.
                if (activity.isGuest().not()) {
                    val db by inject<DatabaseRepository>()

                    // user_id, persist_uuid and authorization are added only when non-null, so
                    // they are left out rather than sent as null. session_id, platform, an empty
                    // x_session_id and is_guest are always written.
                    val trackDataMap = JsonObject().apply {
                        addProperty(
                            "event_type",
                            "기획전/이벤트 상세 - 상품 노출"
                        )
                        db.filterDataSource.userId?.let {
                            addProperty("user_id", it)
                        }
                        addProperty("session_id", db.filterDataSource.sessionId)
                        addProperty("platform", "AOS")
                        addProperty("x_session_id", "")
                        db.filterDataSource.persistUuid?.let {
                            addProperty("persist_uuid", it)
                        }
                        db.filterDataSource.authorization?.let {
                            addProperty("authorization", it)
                        }
                        addProperty("is_guest", db.filterDataSource.isGuest())
                    }
                    // The callback receives the tracking map, the constant 1 and the activity. The
                    // offerwall response is handled there, not in this router.
                    db.filterDataSource.requestOfferwall(OfferwallResultCallback(trackDataMap, 1, activity))
                } else {
                    UiEvent.ShowToastEvent("비회원 x", "", null).postEvent()
                }
            }
            // 쿠폰샵
            is PbNavigationEvent.PbHomeEvent -> {
                // Coupon shop home, coupon detail and the back event show the sign-up popup to
                // guests instead of navigating.
                if (activity.isGuest().not()) {
                    val args = BundleWriter()
                    args.bundle.putBoolean("isCloseCouponBookPage", true)
                    activity.getNavController()?.navigate(R.id.action_global_pbCouponShopMainFragment, args.bundle, null)
                } else {
                    UiEvent.ShowSignUpPopupEvent(null).postEvent()
                }
            }

            is PbNavigationEvent.PdCouponShopListEvent -> {
                // No guest check here, unlike the coupon shop home and coupon detail branches, so
                // guests can open a brand's coupon list.
                val args = BundleWriter()
                args.bundle.putString("brandId", event.brandId)
                args.bundle.putString("brandName", event.brandName)
                args.bundle.putBoolean("isCloseCouponBookPage", true)
                activity.getNavController()?.navigate(R.id.action_global_pbCouponListFragment, args.bundle, null)
            }

            is PbNavigationEvent.PbCouponDetailEvent -> {

                if (activity.isGuest().not()) {
                    val args = BundleWriter()
                    args.bundle.putString("couponId", event.couponId)
                    args.bundle.putBoolean("isCloseCouponBookPage", true)
                    activity.getNavController()?.navigate(R.id.action_global_pbCouponDetailFragment, args.bundle, null)
                } else {
                    UiEvent.ShowSignUpPopupEvent(null).postEvent()
                }
            }

            is PbNavigationEvent.PbCouponOrderEvent -> {
                // Only the UNAUTHORIZED state is blocked. Every other state goes straight to the
                // order screen.
                val userState = cashReceiptData.getUserState()
                if (userState == CashReceiptData.UserState.UNAUTHORIZED) {
                    val dialogParams = DialogBuilder.ConfirmDialogParams(
                        null,
                        "휴대폰번호 인증이 필요한 서비스 입니다. 휴대폰번호 인증해 주세요.",
                        null,
                        "확인",
                        "취소",
                        true
                    )
                    // The confirm dialog is sent with dispatch(), not postEvent. Button results go
                    // to BundleResultCallback(1), and no navigation happens in this branch.
                    DialogEvent.GoToTwoButtonDialogEvent(
                        dialogParams,
                        twoButtonDialogListener = BundleResultCallback(1)
                    ).dispatch()
                } else {
                    val args = BundleWriter()
                    // The product goes in as a Parcelable via the BundleWriter helper, and qty is
                    // stored as an int next to it in the same bundle.
                    args.putParcelable("prodDataBean", event.prodDataBean)
                    args.bundle.putInt("qty", event.qty)
                    activity.getNavController()?.navigate(R.id.action_global_pbOrderFragment, args.bundle, null)
                }
            }

            is PbNavigationEvent.PbCouponOrderCompleteEvent -> {
                val args = BundleWriter()
                // orderNo is stored under the key orderId, the same key the payment branch uses
                // for its orderId.
                args.bundle.putString("orderId", event.orderNo)
                activity.getNavController()?.navigate(R.id.action_global_pbOrderCompleteFragment, args.bundle, null)
            }

            is PbNavigationEvent.PbBackEvent -> {
                if (activity.isGuest().not()) {
                    // Despite being a back event, this navigates forward to the money screen with
                    // an empty bundle.
                    activity.getNavController()?.navigate(R.id.action_global_pbMoneyFragment, BundleWriter().bundle, null)
                } else {
                    UiEvent.ShowSignUpPopupEvent(null).postEvent()
                }
            }

            is PbNavigationEvent.PbPendingMileagesEvent -> {
                val args = BundleWriter()
                // Passes the total pendingMileage as an int and the individual entries as a
                // Parcelable list.
                args.bundle.putInt("pendingMileage", event.pendingMileage)
                args.putParcelableList("pendingMileages", event.pendingMileages)
                activity.getNavController()?.navigate(R.id.action_global_pbPendingMileageFragment, args.bundle, null)
            }

            is PbNavigationEvent.PbPaymentListEvent -> {
                // The only branch that forwards NavOptions supplied by the event. All the others
                // pass null or build their own.
                activity.getNavController()?.navigate(R.id.action_global_pbPaymentListFragment, BundleWriter().bundle, event.navOptions)
            }

            is PbNavigationEvent.PbProductWebEvent -> {
                // Seller info and activation data are passed as two separate Parcelables.
                val args = BundleWriter()
                args.putParcelable("pbSellerInfoData", event.pbSellerInfoData)
                args.putParcelable("pbSellersActivationData", event.pbSellersActivationData)
                // pops up to the splash screen (inclusive) and fades in/out
                val navOptions = NavOptions.Builder()
                    .setLaunchSingleTop(false)
                    .setRestoreState(false)
                    .setPopUpTo(R.id.pbSplashFragment, true, false)
                    .setEnterAnim(R.anim.fade_in)
                    .setExitAnim(R.anim.fade_out)
                    .setPopEnterAnim(0)
                    .setPopExitAnim(R.anim.exit)
                    .build()
                // Because popUpTo is inclusive and saveState is false, the splash and the screens
                // above it leave the back stack without saved state. Back from the product web
                // page therefore does not return to the splash, and it plays the exit animation
                // with no pop-enter animation.
                activity.getNavController()?.navigate(R.id.action_global_productWebFragment, args.bundle, navOptions)
            }
        }


    }

}
