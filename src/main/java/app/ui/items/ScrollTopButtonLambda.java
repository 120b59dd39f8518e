/*
 * Renders ComposeSystemItemsKt.ScrollTopButton with the modifier, ScrollTopButtonItemData and
 * click callback captured at construction and the passed composer, then returns Unit.
 */
package app.ui.items;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import u0.e2_2;
import u0.k_2;

public final class ScrollTopButtonLambda implements Function2 {

	public final androidx.compose.ui.e_2 modifier;

	public final ScrollTopButtonItemData itemData;

	public final Function0 onClick;

	public final int changedFlags;

	public ScrollTopButtonLambda(androidx.compose.ui.e_2 modifier, ScrollTopButtonItemData scrollTopButtonItemData, Function0 function0, int changed) {
		this.modifier = modifier;
		this.itemData = scrollTopButtonItemData;
		this.onClick = function0;
		this.changedFlags = changed;
	}

	@Override // kotlin.jvm.functions.Function2
	public final Object invoke(Object obj, Object obj2) {
		int flags;
		// The second argument must be an Integer: null or another type throws at the cast, and its
		// value is not used.
		k_2 composer = (k_2) obj;
		((Integer) obj2).getClass();
		// Bit 0 is forced on before e2_2.a, so a changedFlags of 6 becomes 7.
		flags = e2_2.a(this.changedFlags | 1);
		ComposeSystemItemsKt.ScrollTopButton(this.modifier, this.itemData, this.onClick, composer, flags);
		return Unit.INSTANCE;
	}
}
