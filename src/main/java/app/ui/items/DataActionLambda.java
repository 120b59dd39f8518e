package app.ui.items;

import app.base.ui.ComposeSectionRenderer;
import app.base.ui.PagedComposeViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

/**
 * Forwards modifier, section renderer and view model to LazyColumnScreen unchanged.
 */
public final class DataActionLambda implements Function2 {

	public final androidx.compose.ui.Modifier modifier;

	public final ComposeSectionRenderer data;

	public final PagedComposeViewModel onAction;

	public final int changedFlags;

	public DataActionLambda(androidx.compose.ui.Modifier modifier, ComposeSectionRenderer composeSectionRenderer, PagedComposeViewModel pagedComposeViewModel, int changed) {
		this.modifier = modifier;
		this.data = composeSectionRenderer;
		this.onAction = pagedComposeViewModel;
		this.changedFlags = changed;
	}

	@Override // kotlin.jvm.functions.Function2
	public final Object invoke(Object obj, Object obj2) {
		int flags;
		Composer composer = (Composer) obj;
		((Integer) obj2).getClass();
		// Bit 1 is always set on the stored flags, so 8 becomes 9.
		flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
		ComposeSystemItemsKt.LazyColumnScreen(this.modifier, this.data, this.onAction, composer, flags);
		return Unit.INSTANCE;
	}
}
