/*
 * Renders ComposeSystemItemsKt.LoadingItem with the passed composer and e2_2.a(1); the Integer
 * argument is only cast.
 */
package app.ui.items;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import u0.e2_2;
import u0.k_2;

public final class EmptyContentLambda implements Function2 {
	@Override // kotlin.jvm.functions.Function2
	public final Object invoke(Object obj, Object obj2) {
		((Integer) obj2).getClass();
		ComposeSystemItemsKt.LoadingItem((k_2) obj, e2_2.a(1));
		return Unit.INSTANCE;
	}
}
