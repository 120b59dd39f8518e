package ui.motion;

import android.view.ViewConfiguration;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.platform.CompositionLocalsKt;

public final class FlingBehaviors {
    public static final float SCROLL_FRICTION = ViewConfiguration.getScrollFriction();

    public static final a0.a0_2 rememberFlingBehavior(Composer composer) {
        composer.startReplaceableGroup(904445851);
        androidx.compose.ui.unit.Density density = (androidx.compose.ui.unit.Density) composer.consume(CompositionLocalsKt.getLocalDensity());
        composer.startReplaceableGroup(1157296644);
        // A new behavior is built only when density changes or nothing is remembered yet.
        // Otherwise the remembered one is reused.
        boolean changed = composer.changed(density.getDensity());
        Object it = composer.rememberedValue();
        if (changed || it == Composer.Companion.getEmpty()) {
            FlingCalculatorHolder holder = new FlingCalculatorHolder(density);
            it = new a0.b0_2<>(holder);
            composer.updateRememberedValue(it);
        }
        composer.endReplaceableGroup();
        a0.a0_2 flingBehavior = (a0.a0_2) it;
        composer.endReplaceableGroup();
        return flingBehavior;
    }
}
