package app.order;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kr.co.quavorix.brandi_app.app.page.main_bookmark_frag.quick_menu.restock.RestockFragment;

import androidx.compose.runtime.MutableState;
import org.koin.core.parameter.ParametersHolderKt;

/**
 * Acts on its target by kind. Kind 0 writes true into a MutableState target and returns Unit. Any
 * other kind returns Koin parameters built from a RestockFragment target's arguments.
 */
public final class QuickMenuFlagSupplier implements Function0 {
    public final int kind;
    public final Object target;

    public QuickMenuFlagSupplier(int kind, Object obj) {
        this.kind = kind;
        // Typed only as Object; the kind decides the cast in invoke, and a mismatch throws
        // ClassCastException there.
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((MutableState) this.target).setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            default:
                // getBoolean gives false when "IS_QUICK_MENU_CLICKED" is absent; requireArguments
                // throws IllegalStateException if the fragment has no arguments.
                return ParametersHolderKt.parametersOf(((RestockFragment) this.target).requireArguments().getBoolean("IS_QUICK_MENU_CLICKED"));
        }
    }
}
