/*
 * Forwards a call to whatever onMoreClick the captured ErrorViewHolder holds at the moment of the
 * call, does nothing when that is null, and always returns Unit.
 */
package app.ui.items;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ErrorHolderAction implements Function0<Unit> {

	public final ErrorViewHolder holder;

	public ErrorHolderAction(ErrorViewHolder errorViewHolder) {
		this.holder = errorViewHolder;
	}

	@Override // kotlin.jvm.functions.Function0
	public final Unit invoke() {
		Function0<Unit> function0 = this.holder.onMoreClick;
		if (function0 != null) {
			function0.invoke();
		}
		return Unit.INSTANCE;
	}
}
