/*
 * Click action chosen by kind. Kind 0 opens the terms web page from an OrderMemberAgreeFragment
 * and dismisses it. Any other kind toggles an OrdererTitleHolder through its listener. The target
 * must match the kind, or the cast fails.
 */
package app.dialog;

import android.content.Context;

import app.dialog.filter.OrderToggleLambda;
import app.epoxy.OrdererTitleHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kr.co.quavorix.brandi_app.app.page.web_act.WebActivity;

public final class DialogClickAction implements Function0 {
    public final int kind;
    public final Object target;

    public DialogClickAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                OrderMemberAgreeFragment fragment = (OrderMemberAgreeFragment) this.target;
                Context context = fragment.getContext();
                if (context != null) {
                    // termsIntent needs the context cast to BaseActivity, so a fragment attached
                    // to any other kind of context fails here with ClassCastException.
                    context.startActivity(WebActivity.Companion.termsIntent((app.base2.BaseActivity) context));
                }
                // Dismiss runs even when context is null and no page opens.
                fragment.dismiss();
                return Unit.INSTANCE;
            default:
                OrdererTitleHolder holder = (OrdererTitleHolder) this.target;
                OrderToggleLambda listener = holder.getListener();
                if (listener != null) {
                    // The listener receives the opposite of the current state; for example,
                    // enabled true passes false. With no listener, the click does nothing.
                    listener.invoke(!holder.getEnabled());
                }
                return Unit.INSTANCE;
        }
    }
}
