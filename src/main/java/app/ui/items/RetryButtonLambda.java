/*
 * Renders ComposeSystemItemsKt.InfoItem with the NoItemHolderData and click callback captured at
 * construction and the passed composer.
 */
package app.ui.items;

import app.model.NoItemHolderData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import u0.e2_2;
import u0.k_2;

public final class RetryButtonLambda implements Function2 {

	public final NoItemHolderData state;

	public final Function0 onClick;

	public final int changedFlags;

	public RetryButtonLambda(NoItemHolderData noItemHolderData, Function0 function0, int changed) {
		this.state = noItemHolderData;
		this.onClick = function0;
		this.changedFlags = changed;
	}

	@Override // kotlin.jvm.functions.Function2
	public final Object invoke(Object obj, Object obj2) {
		int flags;
		k_2 composer = (k_2) obj;
		((Integer) obj2).getClass();
		// Bit 0 is forced on before e2_2.a, so a changedFlags of 2 becomes 3, while odd values
		// stay as they are.
		flags = e2_2.a(this.changedFlags | 1);
		ComposeSystemItemsKt.InfoItem(this.state, this.onClick, composer, flags);
		return Unit.INSTANCE;
	}
}
