/*
 * Returns a value read from the source object, chosen by the mode fixed at construction. The
 * argument is ignored except for its unboxing or cast, either of which can throw.
 */
package app.dialog.filter;

import app.base.ui.PagerScreenEvent;
import app.filter.BookmarkFilter;
import brandi.response.ProductBookMarkListData;

import kotlin.jvm.functions.Function1;

public final class ModeSelector implements Function1 {
    public final int mode;
    public final Object source;

    public ModeSelector(int mode, Object source) {
        this.mode = mode;
        this.source = source;
    }

    public final Object invoke(Object value) {
        Object result;
        switch (this.mode) {
            case 0:
                PagerScreenEvent event = (PagerScreenEvent)this.source;
                ((Boolean)value).booleanValue();
                // Mode 0 needs a FilterAction.Input.PriceFocus source and a Boolean argument, and
                // returns the source's focus state rather than the argument.
                result = ((FilterAction.Input.PriceFocus)event).focusState;
                break;
            default:
                BookmarkFilter filter = (BookmarkFilter)this.source;
                ProductBookMarkListData.Data.CategoryGroupsBean groups = (ProductBookMarkListData.Data.CategoryGroupsBean)value;
                // Other modes return the filter's allCategoryGroupsBean, whatever groups bean is
                // passed in.
                result = filter.allCategoryGroupsBean;
        }

        return result;
    }
}
