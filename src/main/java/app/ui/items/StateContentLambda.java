/*
 * Renders ComposeSystemItemsKt.ErrorRetryItem with the Result.Error and click callback captured at
 * construction and the passed composer.
 */
package app.ui.items;

import app.model.Result;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import u0.e2_2;
import u0.k_2;

public final class StateContentLambda implements Function2 {

	public final Result.Error state;

	public final Function0 onClick;

	public final int changedFlags;

	public StateContentLambda(Result.Error error, Function0 function0, int changed) {
		this.state = error;
		this.onClick = function0;
		this.changedFlags = changed;
	}

	@Override // kotlin.jvm.functions.Function2
	public final Object invoke(Object obj, Object obj2) {
		int flags;
		// The second argument is unboxed, so a null throws NullPointerException, and its value is
		// then dropped.
		k_2 composer = (k_2) obj;
		((Integer) obj2).intValue();
		// Bit 0 is forced on before e2_2.a, so a changedFlags of 8 becomes 9.
		flags = e2_2.a(this.changedFlags | 1);
		ComposeSystemItemsKt.ErrorRetryItem(this.state, this.onClick, composer, flags);
		return Unit.INSTANCE;
	}
}
