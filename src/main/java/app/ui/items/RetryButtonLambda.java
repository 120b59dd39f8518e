package app.ui.items;

import app.model.NoItemHolderData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

/**
 * Forwards the no-item state and click handler to InfoItem.
 */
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
		Composer composer = (Composer) obj;
		((Integer) obj2).getClass();
		// Bit 1 is always set on the stored flags, so 0 becomes 1.
		flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
		ComposeSystemItemsKt.InfoItem(this.state, this.onClick, composer, flags);
		return Unit.INSTANCE;
	}
}
