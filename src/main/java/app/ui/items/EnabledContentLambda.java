/*
 * Renders ComposeSystemItemsKt.EmptyItem with the enabled value captured at construction and the
 * passed composer.
 */
package app.ui.items;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import u0.e2_2;
import u0.k_2;

public final class EnabledContentLambda implements Function2 {

	public final boolean enabled;

	public EnabledContentLambda(int changed, boolean enabled) {
		this.enabled = enabled;
	}

	@Override // kotlin.jvm.functions.Function2
	public final Object invoke(Object obj, Object obj2) {
		int flags;
		k_2 composer = (k_2) obj;
		((Integer) obj2).getClass();
		// Flags come from the constant 7, so every call passes the same flags.
		flags = e2_2.a(7);
		ComposeSystemItemsKt.EmptyItem(this.enabled, composer, flags);
		return Unit.INSTANCE;
	}
}
