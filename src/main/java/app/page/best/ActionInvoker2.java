/*
 * Routes a two-argument composable callback to one of two screen render methods, picked by the
 * kind fixed at construction. The stored screen and content are cast to the types that kind needs,
 * and the composer is forwarded along with e2_2.a(65). The result is always Unit.
 */
package app.page.best;

import app.base.ui.BaseComposeScreen;
import app.home.mileage.PaybackInfoScreen;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import u0.e2_2;
import u0.k_2;

public final class ActionInvoker2 implements Function2 {
    public final int kind;
    public final BaseComposeScreen $this_BaseCommandTemplate;
    public final Object $content;

    /**
     * The third argument is ignored; only i2 becomes the kind.
     */
    public ActionInvoker2(BaseComposeScreen screen, Object content, int i, int i2) {
        this.kind = i2;
        this.$this_BaseCommandTemplate = screen;
        this.$content = content;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Object obj3 = this.$content;
        BaseComposeScreen obj4 = this.$this_BaseCommandTemplate;
        // Kind 0 needs a CategoryPage with a g0.l0_2 content, and every other kind needs a
        // PaybackInfoScreen with a Function0, or the cast throws ClassCastException.
        switch (i) {
            case 0:
                CategoryPage categoryPage = (CategoryPage) obj4;
                g0.l0_2 scope = (g0.l0_2) obj3;
                // The second argument is unboxed only as a type check; its value reaches neither
                // render call, and a null throws NullPointerException.
                k_2 composer = (k_2) obj;
                ((Integer) obj2).intValue();
                categoryPage.renderEffects(scope, composer, e2_2.a(65));
                return Unit.INSTANCE;
            default:
                PaybackInfoScreen paybackInfoScreen = (PaybackInfoScreen) obj4;
                Function0 onDismiss = (Function0) obj3;
                k_2 composer2 = (k_2) obj;
                ((Integer) obj2).intValue();
                paybackInfoScreen.InfoDialog(onDismiss, composer2, e2_2.a(65));
                return Unit.INSTANCE;
        }
    }
}
