/*
 * Forwards a call to whatever onRetry the captured RetryViewHolder holds when it is invoked, does
 * nothing when that is null, and always returns Unit.
 */
package app.ui.items;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PagingRetryAction implements Function0<Unit> {

	public final RetryViewHolder holder;

	public PagingRetryAction(RetryViewHolder retryViewHolder) {
		this.holder = retryViewHolder;
	}

	@Override // kotlin.jvm.functions.Function0
	public final Unit invoke() {
		Function0<Unit> function0 = this.holder.onRetry;
		if (function0 != null) {
			function0.invoke();
		}
		return Unit.INSTANCE;
	}
}
