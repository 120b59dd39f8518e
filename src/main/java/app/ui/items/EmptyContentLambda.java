package app.ui.items;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

/**
 * Has no captured state; every call renders LoadingItem with the constant 1.
 */
public final class EmptyContentLambda implements Function2 {
	@Override // kotlin.jvm.functions.Function2
	public final Object invoke(Object obj, Object obj2) {
		((Integer) obj2).getClass();
		ComposeSystemItemsKt.LoadingItem((Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
		return Unit.INSTANCE;
	}
}
