/*
 * Picks a span-size helper by kind: 0 uses the event page's bookmark-row rule, and any other value
 * uses the review list's error-model rule. The controller must be the matching subclass, or the
 * cast throws when getSpanSize is called.
 */
package app.event;

import com.airbnb.epoxy.EpoxyModel;

import kr.co.quavorix.brandi_app.app.page.event_frag.EventPageController;
import kr.co.quavorix.brandi_app.app.page.review_frag.review_list.ReviewListItemController;
import kr.co.fenlerex.core.base.BasePagedEpoxyController;

public final class SpanSizeLookupProvider implements EpoxyModel.SpanSizeOverrideCallback
{
    public final int kind;
    public final BasePagedEpoxyController controller;

    /**
     * Parameters are controller then kind, unlike most kind-switched classes in this package.
     */
    public SpanSizeLookupProvider(BasePagedEpoxyController controller, int kind)
    {
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public final int getSpanSize(int i, int maxSpanSize, int position)
    {
        switch (kind)
        {
            case 0:
                return EventPageController.spanSizeForBookmarkRow((EventPageController)controller, i, maxSpanSize, position);
            default:
                return ReviewListItemController.errorModelSpanSize((ReviewListItemController)controller, i, maxSpanSize, position);
        }
    }
}
