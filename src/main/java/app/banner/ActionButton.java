/*
 * Replays a DeliveryTimer composition: the five values captured at construction are passed back to
 * DeliveryTimerComposable.DeliveryTimer, together with the Composer given as the first argument,
 * and Unit is returned.
 */
package app.banner;

import app.home.AgreementMenuClickAdapter;
import app.home.HidePopupTimerAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import runtime.ChangedFlags;
import runtime.Composer;

public final class ActionButton implements Function2 {
    public final androidx.compose.ui.e_2 label;
    public final String modifier;
    public final String title;
    public final AgreementMenuClickAdapter onClick;
    public final HidePopupTimerAction style;

    public ActionButton(androidx.compose.ui.e_2 label, String modifier, String title,
            AgreementMenuClickAdapter onClick, HidePopupTimerAction style, int changed) {
        super();
        this.label = label;
        this.modifier = modifier;
        this.title = title;
        this.onClick = onClick;
        this.style = style;
    }

    @Override
    public final Object invoke(Object a1, Object a2) {
        // The first argument must be a Composer, or this cast throws a ClassCastException. The
        // change flags passed on are always updateChangedFlags(1).
        Composer composer = (Composer) a1;
        DeliveryTimerComposable.DeliveryTimer(this.label, this.modifier, this.title, this.onClick, this.style, composer,
                ChangedFlags.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
