package ui.motion;

import d2.w2_2;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.SnapshotStateKt;
import app.ui.compose.ComposeJavaBridges;
import androidx.compose.animation.core.Transition;

public final class SharedBoundsModifierFactory implements AnimatedModifier {
    public final Transition<StoreDetailViewModel> transitionState;
    public final MutableIntState offsetState;

    public SharedBoundsModifierFactory(Transition<StoreDetailViewModel> transitionState) {
        this.transitionState = transitionState;
        // Created once per factory, so the offset starting at 0L persists across applyModifier
        // calls.
        this.offsetState = SnapshotStateKt.mutableStateOf(ComposeJavaBridges.intSize(0L), SnapshotStateKt.structuralEqualityPolicy());
    }

    @Override
    public final androidx.compose.ui.Modifier applyModifier(
            androidx.compose.ui.Modifier modifier,
            ScrollableNodeHolder scrollable,
            ModifierNodeHolder node) {
        return androidx.compose.ui.c_2.a(
                modifier,
                w2_2.a_6,
                new SharedBoundsModifierBuilder(this, scrollable, node));
    }
}
