/*
 * Runs one of two side effects chosen by kind and returns Unit. Kind 0 treats target as a string
 * of short codes and sends a store-coupon navigation event. Any other kind treats target as a
 * PaymentFragment and shows a confirm dialog. That dialog's callback is a DispatchingCallback
 * bound to the same fragment.
 */
package app.product;

import app.delivery.DispatchingCallback;

import app.consent2.DialogBuilder;

import app.navigation.NavigationEvent2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kr.co.quavorix.brandi_app.app.page.payment_act.PaymentFragment;

public final class DispatchAction implements Function0 {

    public final int kind;

    public final Object target;

    public DispatchAction(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The cast is only checked when invoked, so a non-String target throws here rather
                // than at construction.
                String shortCodes = (String) this.target;
                new NavigationEvent2.GoToStoreCouponEvent(shortCodes).send();
                break;
            default:
                // Every non-zero kind reaches this branch, so target must be a PaymentFragment.
                // The dialog is shown on this fragment, and the callback gets kind 2 and the same
                // fragment instance.
                PaymentFragment this_showWebViewUpdateDialog = (PaymentFragment) this.target;
                DialogBuilder.LoginDialogEvents.show(this_showWebViewUpdateDialog,
                        new DialogBuilder.ConfirmDialogParams("\uc624\ub958 \uc548\ub0b4",
                                "\uacb0\uc81c \ud654\uba74\uc774 \uc548\ub098\uc62c \uacbd\uc6b0 Android \uc2dc\uc2a4\ud15c WebView \ubc84\uc804\uc744 \ucd5c\uc2e0\ubc84\uc804\uc73c\ub85c \uc5c5\ub370\uc774\ud2b8 \ud574\uc8fc\uc138\uc694.\n\n\ucd5c\uc2e0\ubc84\uc804\uc5d0\uc11c\ub3c4 \uacb0\uc81c \ud654\uba74\uc774 \uc548\ub098\uc62c \uacbd\uc6b0 \uace0\uac1d\uc13c\ud130\ub85c \uc5f0\ub77d\uc8fc\uc2dc\uba74 \ube60\ub974\uac8c \ud655\uc778\ud574\ub4dc\ub9ac\uaca0\uc2b5\ub2c8\ub2e4.",
                                null, "\uc5c5\ub370\uc774\ud2b8 \ud655\uc778", "\ub2eb\uae30", false, null, null, null,
                                null, 16356),
                        new DispatchingCallback(2, this_showWebViewUpdateDialog));
                break;
        }
        // Both branches fall through to return Unit, so callers get no result from either side
        // effect.
        return Unit.INSTANCE;
    }
}
