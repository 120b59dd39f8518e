/*
 * Routes one-argument callbacks from three screens through a single class. The constructor picks
 * the owner class, method name and JVM signature from kind, and invoke casts the argument and the
 * bound receiver to match. Kind 0 forwards a SubReasonData to the exchange/refund view model. Kind
 * 1 shows a confirmation dialog before a bookmark folder is removed, and kind 2 sends a select-all
 * flag to the sold-out edit view model. Kind must match the receiver's type, or the casts in
 * invoke throw ClassCastException.
 */
package app.refund2

import app.bookmark.main.BookmarkResultHandler
import app.consent2.DialogBuilder
import app.navigation.DialogEvent
import app.order.compose.ProductSelectionEvent
import app.order.compose.SoldOutEditScreen
import brandi.response.SubReasonData
import kotlin.jvm.internal.FunctionReferenceImpl
import kr.co.quavorix.brandi_app.app.page.main_bookmark_frag.MainBookmarkScreen
import kr.co.quavorix.brandi_app.app.page.refund.exchange.ExchangeRefundAction
import kr.co.quavorix.brandi_app.app.page.refund.exchange.ExchangeRefundScreen

// One function reference class shared by three bound methods, chosen by kind.
class MultiEventRef(val kind: Int, boundReceiver: Any?) : FunctionReferenceImpl(
    1,
    boundReceiver,
    when (kind) {
        /**
         * Kinds 1 and 2 name their own screens; every other kind, including 0, reports
         * ExchangeRefundScreen.
         */
        1 -> MainBookmarkScreen::class.java
        2 -> SoldOutEditScreen::class.java
        else -> ExchangeRefundScreen::class.java
    },
    when (kind) {
        1 -> "deleteFolder"
        2 -> "sendAllSelectEvent"
        else -> "updateSelectSubReasonData"
    },
    when (kind) {
        // These are JVM descriptors: a String argument for kind 1, a boolean for kind 2 and a
        // SubReasonData otherwise, each returning void.
        1 -> "deleteFolder(Ljava/lang/String;)V"
        2 -> "sendAllSelectEvent(Z)V"
        else -> "updateSelectSubReasonData(Lkr/co/quavorix/design_system/domain/brandi/model/response/SubReasonData;)V"
    },
    0
), Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val subReasonData = value as SubReasonData
                val screen = receiver as ExchangeRefundScreen
                screen.viewModel.sendEvent(ExchangeRefundAction.InputAction.SelectSubReasonData(subReasonData))
            }
            1 -> {
                // For kind 1 the value is the folder tag, and it must be a String.
                val tag = value as String
                val screen = receiver as MainBookmarkScreen
                // The two-button dialog has a fixed message and two fixed button labels, and
                // BookmarkResultHandler is given the screen and the tag as its result handler.
                DialogEvent.GoToTwoButtonDialogEvent(
                    DialogBuilder.ProductRemovalConfirmDialog(
                        null,
                        "\ud3f4\ub354\uc5d0 \ub2f4\uae34 \uc0c1\ud488 \ubaa8\ub450 \ucc1c \ud574\uc81c\ub429\ub2c8\ub2e4.\n\uc815\ub9d0 \uc9c0\uc6b0\uc2e4\ub798\uc694?",
                        null,
                        "\uc9c0\uc6b0\uae30",
                        "\uc544\ub2c8\uc694"
                    ),
                    BookmarkResultHandler(screen, tag)
                ).dispatch()
            }
            else -> {
                // This branch is reached for kind 2 and for any kind other than 0 or 1, and the
                // value must be a Boolean.
                val isChecked = value as Boolean
                val screen = receiver as SoldOutEditScreen
                screen.viewModel.sendEvent(ProductSelectionEvent.SelectionEvent.SelectAll(isChecked))
            }
        }
    }
}
