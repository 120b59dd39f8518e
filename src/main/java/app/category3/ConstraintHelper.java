package app.category3;

import c2.e_2$a_2$a;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.internal.Intrinsics;

public final class ConstraintHelper {

    /**
     * Applies measurePolicy, then state, through the given composers in this order, and always
     * returns the same value.
     */
    public static e_2$a_2$a resolveTransitionSpec(Composer composer,
                                                  a2.l0_2 measurePolicy,
                                                  Composer composer2,
                                                  CompositionLocalMap state) {
        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), measurePolicy)) {
            composer.updateRememberedValue(measurePolicy);
            composer.apply(measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
        }
        if (composer2.getInserting() || !Intrinsics.areEqual(composer2.rememberedValue(), state)) {
            composer2.updateRememberedValue(state);
            composer2.apply(state, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
        }
        return ComposeUiNode.Companion.getSetCompositeKeyHash();
    }



}
