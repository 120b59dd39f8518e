/*
 * Builds dialog-opening events that screens send through a Koin-injected NavigationEventHandler as
 * global events. Each subclass carries what its dialog needs, often a listener that receives a
 * result Bundle; the object subclasses carry nothing. A caller creates an event and calls dispatch
 * or sendEvent, and both pass the instance itself to sendGlobalEvent. A few plain classes write
 * their own equals, hashCode and toString, so instances compare by type or by dataModel and print
 * fixed null fields.
 */
package app.navigation

import android.os.Bundle
import analytics.payback.NavItem
import app.attendance2.StateOrBundleAction
import app.popup.BdsModalPopupDialog
import app.consent2.DialogBuilder
import app.dialog.BottomInfoDialog
import app.dialog.PopupImageDialogFragment
import app.dialog.TitleDialog
import app.dialog.TitlePopupImageDialog
import app.home3.SwitchedResultAction
import app.main.tracking.PushChannel
import app.navigation2.NavigationEventHandler
import app.ui.action.MiscResultFunction
import app.ui.widgets.NotificationPermissionResult
import brandi.response.BookmarkFolderData
import brandi.response.OrderRequestCancelData
import folder.editor.FolderEditorTarget
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Being sealed, every subclass is declared here, so a when over DialogEvent can cover all cases
 * without an else branch.
 */
sealed class DialogEvent : KoinComponent {

    /**
     * The inject delegate is lazy, so the handler is looked up in Koin on the first dispatch, not
     * when the event is built; an event can therefore be created before Koin starts but fails if
     * dispatched then.
     */
    private val eventHandler by inject<NavigationEventHandler>()

    /**
     * Passes the concrete subclass instance, so the handler can pick the dialog by its type and
     * read its fields.
     */
    fun dispatch() {
        eventHandler.sendGlobalEvent(this)
    }

    /** Sends the event, as the other navigation events' sendEvent does. */
    fun sendEvent() = dispatch()

    /**
     * Both texts and the listener may be null, and whatever receives the event has to handle a
     * missing one.
     */
    data class GoToDeliveryWarningDialogEvent(
        val contentTop: String?,
        val contentSubText: String?,
        val fragmentResultListener: ((Bundle) -> Unit)?
    ) : DialogEvent()

    /**
     * As a data class, equality includes the listener lambda and uses that lambda's own equals, so
     * equal params with different lambda instances may not make equal events.
     */
    data class GoToTwoButtonDialogEvent(
        val dataModel: DialogBuilder.ConfirmDialogParams,
        val twoButtonDialogListener: (requestKey: Bundle) -> Unit
    ) : DialogEvent()

    class GoToTwoButtonBottomDialogEvent : DialogEvent() {
        // Any two instances are equal, as if the class were an object, and 0 as the hash keeps
        // HashSet and HashMap lookups consistent with that.
        override fun equals(other: Any?): Boolean =
            this === other || other is GoToTwoButtonBottomDialogEvent

        // This event carries no data, so a constant keeps the hash consistent with equals.
        override fun hashCode(): Int = 0

        // The printed fields do not exist on this class; the text is fixed.
        override fun toString(): String =
            "GoToTwoButtonBottomDialogEvent(dataModel=null, twoButtonDialogListener=null)"
    }

    // bank
    data class GoToBankDialogEvent(
        val banks: ArrayList<OrderRequestCancelData.DataBean.BanksBean>,
        val selectedBankId: String?,
        val bankDialogListener: (Bundle) -> Unit
    ) : DialogEvent()

    // folder
    data class GoToFolderBottomSheetDialogEvent(
        val folderData: BookmarkFolderData
    ) : DialogEvent()

    /**
     * beforeTrackerType is an analytics NavItem passed along with the dialog request.
     */
    data class GoToFolderEditorBottomDialogEvent(
        val folderEditorType: FolderEditorTarget,
        val beforeTrackerType: NavItem,
        val resultListener: (Bundle) -> Unit
    ) : DialogEvent()

    // push
    data class GoToPushAgreeBottomSheetDialogEvent(
        val pushType: PushChannel,
        val isVisibleMarketingOn: Boolean,
        val activityRequestCode: Int,
        val resultListener: (Bundle) -> Unit
    ) : DialogEvent()

    data class GoToPushAgreeDialogEvent(
        val resultListener: NotificationPermissionResult
    ) : DialogEvent()

    // pop-up
    data class GoToPopupImageDialogEvent(
        val dataModel: PopupImageDialogFragment.PopupImageDataModel
    ) : DialogEvent()

    data class GoToTitlePopupImageDialogEvent(
        val dataModel: TitlePopupImageDialog.TitlePopupImageData,
        val titlePopupImageDialogListener: ((Bundle) -> Unit)?
    ) : DialogEvent()

    // info
    data class GoToInfoDialogEvent(
        val dataModel: BottomInfoDialog.InfoDialogData,
        val resultListener: StateOrBundleAction
    ) : DialogEvent()

    // title
    class GoToTitleDialogEvent(
        val dataModel: TitleDialog.TitleData
    ) : DialogEvent() {
        /**
         * Only dataModel decides equality. If dataModel hashes to 2, the hash is 62, the same as
         * 31 × 2 + 0 for a null second field.
         */
        override fun equals(other: Any?): Boolean =
            this === other || (other is GoToTitleDialogEvent && dataModel == other.dataModel)

        // The title dialog listener is never carried, so it hashes as null.
        override fun hashCode(): Int = dataModel.hashCode() * 31

        override fun toString(): String =
            "GoToTitleDialogEvent(dataModel=$dataModel, titleDialogListener=null)"
    }

    //  FastPay 할부
    data class GoToFastPayInstallmentBottomSheetDialogEvent(
        val installmentFreeMonths: List<Int>,
        val selectedPosition: Int,
        val clickListener: SwitchedResultAction
    ) : DialogEvent()

    // OrderCoupon change alert dialog
    class GoToOrderCouponChangeAlertDialogEvent : DialogEvent() {
        /**
         * Every instance equals every other, and the constant hash keeps that consistent.
         */
        override fun equals(other: Any?): Boolean =
            this === other || other is GoToOrderCouponChangeAlertDialogEvent

        // This event carries no data, so a constant keeps the hash consistent with equals.
        override fun hashCode(): Int = 0

        override fun toString(): String =
            "GoToOrderCouponChangeAlertDialogEvent(dataModel=null, clickListener=null)"
    }

    data class GoToReviewModifyBottomSheetDialogEvent(
        val clickListener: MiscResultFunction
    ) : DialogEvent()

    /**
     * reviewId may be null, so the click listener cannot count on an id being present.
     */
    data class GoToReviewReportBottomSheetDialogEvent(
        val reviewId: String?,
        val clickListener: (Bundle) -> Unit
    ) : DialogEvent()

    // bds
    data class GoToBdsModalPopupDialogEvent(
        val dialog: BdsModalPopupDialog
    ) : DialogEvent()

    data class GoToPersonalCustomsCodeGenGuideBottomSheetEvent(
        val personalCustomsCodeGenGuideDialogListener: (Bundle) -> Unit,
    ) : DialogEvent()

    class GoToOrderTermsBottomSheetDialogEvent : DialogEvent() {
        /**
         * Every instance equals every other, matching the constant hash below.
         */
        override fun equals(other: Any?): Boolean =
            this === other || other is GoToOrderTermsBottomSheetDialogEvent

        override fun hashCode(): Int = 0

        /**
         * thirdPartyOrderUrl appears only in this fixed text; the class holds no such value.
         */
        override fun toString(): String =
            "GoToOrderTermsBottomSheetDialogEvent(thirdPartyOrderUrl=null)"
    }

    /**
     * Unlike most listeners here, this one receives a String along with the result Bundle.
     */
    data class GoToCouponBenefitDialogEvent(
        val couponBenefitDialogListener: (String, Bundle) -> Unit,
    ) : DialogEvent()

    /**
     * The objects below carry no data; each is a single instance, compared by identity.
     */
    object GoToOrderDialogEvent : DialogEvent()

    object GoToPointDialogEvent : DialogEvent()

    object GoToPushAgreeCompleteDialogEvent : DialogEvent()

    object GoToPushAgreeConfirmDialogEvent : DialogEvent()

    object GoToPushSettingDialogEvent : DialogEvent()

    /** The order's delivery-info popup; its image comes from the stored app preferences. */
    object GoToDeliveryInfoPopupDialogEvent : DialogEvent()

    object GoToPhoneAdviceDialogEvent : DialogEvent()

    object GoToBookmarkFilterDialogEvent : DialogEvent()

    /** Opens the system notification settings when notifications are off (request code 3000). */
    object GoToNotificationSettingEvent : DialogEvent()

    /** As GoToNotificationSettingEvent for push settings (request code 3001). */
    object GoToPushNotificationSettingEvent : DialogEvent()

    /** App-link dialogs of the linked week event and of fast pay. */
    object WeekEventDialog : DialogEvent()

    /**
     * Like WeekEventDialog, this carries nothing, and sending it is only a signal.
     */
    object FastPayDialog : DialogEvent()
}
