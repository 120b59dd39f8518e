/*
 * Re-runs one of two effect composables as a recompose lambda. Kind 0 calls handleEffects on a
 * delivery list screen, and any other kind calls TodayDeliveryEffect on a home screen. Both
 * branches pass the same fixed flags value, and the receiver must be the screen type its kind
 * casts to.
 */
package app.delivery;

import app.home.HomeScreen;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import runtime.ChangedFlags;
import runtime.Composer;

import app.base.ui.BaseComposeScreen;

public final class ScreenEffectRunner implements Function2 {
    public final int kind;
    public final BaseComposeScreen receiver;

    /**
     * The changed value is accepted but not kept; the constructor order is receiver, changed,
     * kind.
     */
    public ScreenEffectRunner(BaseComposeScreen baseComposeScreen, int changed, int kind) {
        this.kind = kind;
        this.receiver = baseComposeScreen;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            default: {
                HomeScreen homeScreen = (HomeScreen)this.receiver;
                Composer composer = (Composer)composerArg;
                ((Integer)changedArg).getClass();
                int flags = ChangedFlags.forValue(9);
                homeScreen.TodayDeliveryEffect(composer, flags);
                return Unit.INSTANCE;
            }
            case 0: 
        }
        DeliveryListScreen deliveryListScreen = (DeliveryListScreen)this.receiver;
        Composer composer = (Composer)composerArg;
        ((Integer)changedArg).getClass();
        int flags = ChangedFlags.forValue(9);
        deliveryListScreen.handleEffects(composer, flags);
        return Unit.INSTANCE;
    }
}
