/*
 * Renders ComposeSystemItemsKt.ClickableItem with the ErrorHolderData and click callback captured
 * at construction and the passed composer.
 */
package app.ui.items;

import app.model.dto.ErrorHolderData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import u0.e2_2;
import u0.k_2;

public final class StateClickLambda implements Function2 {

	public final ErrorHolderData state;

	public final Function0 onClick;

	public final int changedFlags;

	public StateClickLambda(ErrorHolderData errorHolderData, Function0 function0, int changed) {
		this.state = errorHolderData;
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
		// Bit 0 is forced on before e2_2.a, so a changedFlags of 0 becomes 1.
		flags = e2_2.a(this.changedFlags | 1);
		ComposeSystemItemsKt.ClickableItem(this.state, this.onClick, composer, flags);
		return Unit.INSTANCE;
	}
}
