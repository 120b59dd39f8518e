package app.ui.items;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

/**
 * The changed argument is ignored; every call passes the constant 1 to ProgressItem.
 */
public final class ModifierContentLambda implements Function2 {

	public final androidx.compose.ui.Modifier modifier;

	public ModifierContentLambda(androidx.compose.ui.Modifier modifier, int changed) {
		this.modifier = modifier;
	}

	@Override // kotlin.jvm.functions.Function2
	public final Object invoke(Object obj, Object obj2) {
		int flags;
		Composer composer = (Composer) obj;
		((Integer) obj2).getClass();
		flags = RecomposeScopeImplKt.updateChangedFlags(1);
		ComposeSystemItemsKt.ProgressItem(this.modifier, composer, flags);
		return Unit.INSTANCE;
	}
}
