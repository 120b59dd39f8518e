/*
 * Renders ComposeSystemItemsKt.ImpressionItemEffect with the string, the l0_2 value and the
 * Function1 captured at construction, plus the passed composer, and returns Unit.
 */
package app.ui.items;

import g0.l0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import u0.e2_2;
import u0.k_2;

public final class TextFieldLambda implements Function2 {

	public final String text;

	public final l0_2 style;

	public final Function1 onValueChange;

	public final int changedFlags;

	public TextFieldLambda(String str, l0_2 style, Function1 function1, int changed) {
		this.text = str;
		this.style = style;
		this.onValueChange = function1;
		this.changedFlags = changed;
	}

	@Override // kotlin.jvm.functions.Function2
	public final Object invoke(Object obj, Object obj2) {
		int flags;
		k_2 composer = (k_2) obj;
		((Integer) obj2).intValue();
		// Bit 0 is forced on before e2_2.a, so a changedFlags of 4 becomes 5, while 5 stays 5.
		flags = e2_2.a(this.changedFlags | 1);
		ComposeSystemItemsKt.ImpressionItemEffect(this.text, this.style, this.onValueChange, composer, flags);
		return Unit.INSTANCE;
	}
}
