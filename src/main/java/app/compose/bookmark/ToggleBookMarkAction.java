/*
 * Handles a product bookmark click. It sets the checked state to the opposite of the bookmark
 * state, then posts a products bookmark event built from the product's table form and the event
 * flag.
 */
package app.compose.bookmark;

import androidx.compose.runtime.MutableState;

import brandi.response.BookMarkRoute;

import app.data.mapper.TableMapperKt;
import app.navigation.BookmarkEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToggleBookMarkAction implements Function0 {
    public final MutableState<Boolean> checkedState;
    public final boolean eventFlag;
    public final BookMarkRoute.OrderModelGroup product;
    public final MutableState<Boolean> bookmarkState;

    public ToggleBookMarkAction(MutableState<Boolean> checkedState, MutableState<Boolean> bookmarkState, BookMarkRoute.OrderModelGroup product, boolean eventFlag) {
        this.checkedState = checkedState;
        this.bookmarkState = bookmarkState;
        this.product = product;
        this.eventFlag = eventFlag;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.checkedState.setValue(Boolean.valueOf(!this.bookmarkState.getValue().booleanValue()));
        // The event carries bookmarkState as read after the write above. With separate state
        // objects and bookmarkState true, checkedState becomes false while the event carries true.
        new BookmarkEvent.ChangeProductsBookmarksEvent(TableMapperKt.toProductTable(this.product), this.bookmarkState.getValue().booleanValue(), this.eventFlag, 44).postEvent();
        return Unit.INSTANCE;
    }
}
