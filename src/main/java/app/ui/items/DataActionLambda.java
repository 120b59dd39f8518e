/*
 * Adapts a composer-and-Integer call into one call of ComposeSystemItemsKt.LazyColumnScreen,
 * passing the modifier, section renderer and view model captured at construction, and returns
 * Unit.
 */
package app.ui.items;

import app.base.ui.ComposeSectionRenderer;
import app.base.ui.PagedComposeViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import u0.e2_2;
import u0.k_2;

public final class DataActionLambda implements Function2 {

	public final androidx.compose.ui.e_2 modifier;

	public final ComposeSectionRenderer data;

	public final PagedComposeViewModel onAction;

	public final int changedFlags;

	public DataActionLambda(androidx.compose.ui.e_2 modifier, ComposeSectionRenderer composeSectionRenderer, PagedComposeViewModel pagedComposeViewModel, int changed) {
		this.modifier = modifier;
		this.data = composeSectionRenderer;
		this.onAction = pagedComposeViewModel;
		this.changedFlags = changed;
	}

	@Override // kotlin.jvm.functions.Function2
	public final Object invoke(Object obj, Object obj2) {
		int flags;
		// The second argument must be an Integer: a null or any other type throws at the cast, and
		// its value is not used.
		k_2 composer = (k_2) obj;
		((Integer) obj2).getClass();
		// Bit 0 is forced on before e2_2.a, so a changedFlags of 4 becomes 5, while 5 stays 5.
		flags = e2_2.a(this.changedFlags | 1);
		ComposeSystemItemsKt.LazyColumnScreen(this.modifier, this.data, this.onAction, composer, flags);
		return Unit.INSTANCE;
	}
}
