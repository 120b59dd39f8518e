package app.ui.items;

import androidx.compose.foundation.lazy.LazyListState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

/**
 * Forwards the captured text, style and change callback to ImpressionItemEffect.
 */
public final class TextFieldLambda implements Function2 {

	public final String text;

	public final LazyListState style;

	public final Function1 onValueChange;

	public final int changedFlags;

	public TextFieldLambda(String str, LazyListState style, Function1 function1, int changed) {
		this.text = str;
		this.style = style;
		this.onValueChange = function1;
		this.changedFlags = changed;
	}

	@Override // kotlin.jvm.functions.Function2
	public final Object invoke(Object obj, Object obj2) {
		int flags;
		Composer composer = (Composer) obj;
		((Integer) obj2).intValue();
		// Bit 1 is always set on the stored flags, so 2 becomes 3.
		flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
		ComposeSystemItemsKt.ImpressionItemEffect(this.text, this.style, this.onValueChange, composer, flags);
		return Unit.INSTANCE;
	}
}
