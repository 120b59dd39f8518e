package app.bookmark;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class EntriesInvoker
implements Function2 {
    public final ArrayList entries;

    public EntriesInvoker(int changedFlags, ArrayList entries) {
        this.entries = entries;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        ((Integer)changedArg).intValue();
        // The fixed constant 9 goes to RecomposeScopeImplKt.updateChangedFlags. The caller's changed value must still be an Integer
        // to unbox.
        int changed = RecomposeScopeImplKt.updateChangedFlags(9);
        ProductThumbnailsKt.ThumbnailList(this.entries, composer, changed);
        return Unit.INSTANCE;
    }
}
