/*
 * Reads BdsAvatar.ZERO_VALUE into a local, calls getClass() on the captured avatar (which throws
 * NullPointerException if it is null), and returns Unit.
 */
package app.ui.view;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kr.co.fenlerex.core.widget.BdsAvatar;

public final class AvatarInitializer implements Function0 {
    public final BdsAvatar avatar;

    public AvatarInitializer(BdsAvatar bdsAvatar) {
        this.avatar = bdsAvatar;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int zeroValue = BdsAvatar.ZERO_VALUE;
        this.avatar.getClass();
        return Unit.INSTANCE;
    }
}
