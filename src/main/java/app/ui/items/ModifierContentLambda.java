/*
 * Renders ComposeSystemItemsKt.ProgressItem with the modifier captured at construction and the
 * passed composer.
 */
package app.ui.items;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import u0.e2_2;
import u0.k_2;

public final class ModifierContentLambda implements Function2 {

	public final androidx.compose.ui.e_2 modifier;

	public ModifierContentLambda(androidx.compose.ui.e_2 modifier, int changed) {
		this.modifier = modifier;
	}

	@Override // kotlin.jvm.functions.Function2
	public final Object invoke(Object obj, Object obj2) {
		int flags;
		k_2 composer = (k_2) obj;
		((Integer) obj2).getClass();
		// Flags come from the fixed value 1 passed to e2_2.a, so every call passes the same flags.
		flags = e2_2.a(1);
		ComposeSystemItemsKt.ProgressItem(this.modifier, composer, flags);
		return Unit.INSTANCE;
	}
}
