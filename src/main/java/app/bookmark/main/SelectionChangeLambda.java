/*
 * A one-argument callback with two unrelated behaviours chosen by type. Type 0 only unboxes its
 * Boolean argument and returns the captured data's isNewSoldOut flag, or false when quickMenus is
 * null. Any other type passes the width of an IntSize argument to an optional Function1 callback.
 */
package app.bookmark.main;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import brandi.response.BookmarkMainData;

import androidx.compose.ui.unit.IntSize;
import app.ui.compose.ValueClassJavaBridges;

public final class SelectionChangeLambda implements Function1 {
    public final int type;
    public final Object target;

    public SelectionChangeLambda(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override  // kotlin.jvm.functions.Function1
    public final Object invoke(Object arg) {
        switch(this.type) {
            case 0: {
                BookmarkMainData.Data data = (BookmarkMainData.Data)this.target;
                ((Boolean)arg).booleanValue();
                BookmarkMainData.Data.QuickMenus quickMenus = data.quickMenus;
                return quickMenus == null ? false : quickMenus.isNewSoldOut;
            }
            default: {
                Function1 callback = (Function1)this.target;
                IntSize size = (IntSize)arg;
                // A null callback makes the call a no-op; Unit is returned in both cases.
                if(callback != null) {
                    // upper 32 bits of the packed value
                    callback.invoke(ValueClassJavaBridges.intSizeWidth(size));
                }
                return Unit.INSTANCE;
            }
        }
    }
}
