/*
 * Composable lambda that draws the owner screen's EmptyContent. When the flags masked with 11
 * equal 2 and the composer is skipping, it skips the group instead.
 */
package app.base.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import runtime.Composer;

public final class ContentWrapper implements Function2 {
    public final BaseComposeScreen owner;

    public ContentWrapper(BaseComposeScreen owner) {

        this.owner = owner;
    }

    @Override
    public final Object invoke(Object composer, Object p2) {

        if ((((Number) p2).intValue() & 11) == 2 && ((Composer) composer).isSkipping()) {
            ((Composer) composer).skipToGroupEnd();
        } else {
            this.owner.EmptyContent((Composer) composer);
        }

        return Unit.INSTANCE;
    }
}
