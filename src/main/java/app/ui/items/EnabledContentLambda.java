package app.ui.items;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

/**
 * The changed argument is ignored; every call passes the constant 7 to EmptyItem.
 */
public final class EnabledContentLambda implements Function2 {

	public final boolean enabled;

	/**
	 * Argument order is changed first, then enabled.
	 */
	public EnabledContentLambda(int changed, boolean enabled) {
		this.enabled = enabled;
	}

	@Override // kotlin.jvm.functions.Function2
	public final Object invoke(Object obj, Object obj2) {
		int flags;
		Composer composer = (Composer) obj;
		((Integer) obj2).getClass();
		flags = RecomposeScopeImplKt.updateChangedFlags(7);
		ComposeSystemItemsKt.EmptyItem(this.enabled, composer, flags);
		return Unit.INSTANCE;
	}
}
