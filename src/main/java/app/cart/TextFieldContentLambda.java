/*
 * Compose content lambda that draws SponsoredInfoRow when Compose invokes it with a Composer. It
 * passes the title, message, dismissable flag and button text captured at construction, then
 * returns Unit.
 */
package app.cart;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class TextFieldContentLambda implements Function2 {

    public final String buttonText;

    public final String message;

    public final String title;
    public final boolean dismissable;

    /**
     * The leading int is not stored. Only the three strings and the flag are kept.
     */
    public TextFieldContentLambda(int value, String text1, String text2, String text3, boolean flag) {
        this.title = text1;
        this.message = text2;
        this.dismissable = flag;
        this.buttonText = text3;
    }

    @Override
    public final Object invoke(Object composer, Object param) {
        // A non-Composer first argument throws ClassCastException. A null second argument makes
        // the getClass check throw NullPointerException.
        Composer ui = (Composer) composer;
        ((Integer) param).getClass();
        // The changed mask always comes from RecomposeScopeImplKt.updateChangedFlags(1), since no flags are stored.
        SponsoredInfoRow.INSTANCE.render(this.title, this.message, this.dismissable, this.buttonText, ui, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
