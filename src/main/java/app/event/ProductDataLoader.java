/*
 * Two unrelated roles share one holder object. The method a casts it to gj.c_2 and chains two
 * tasks, while getSpanSize casts it to EventPageController. Each instance therefore fits only the
 * call whose cast matches.
 */
package app.event;

import com.airbnb.epoxy.EpoxyModel;

import kr.co.quavorix.brandi_app.app.page.event_frag.EventPageController;

public final class ProductDataLoader implements EpoxyModel.SpanSizeOverrideCallback, hf.h_2
{
    public final Object holder;

    public ProductDataLoader(Object _holder)
    {
        holder = _holder;
    }

    @Override
    public hf.i_2 a(Object p1)
    {
        gj.c_2 config = (gj.c_2)holder;
        // Both tasks are obtained before they are combined, and their handles are also passed to
        // gj.a_2 for the continuation.
        hf.i_2<hj.e_2> firstTask = config.c.b();
        hf.i_2<hj.e_2> secondTask = config.d.b();
        // Continues on the config's executor once both tasks have completed.
        return hf.l_2.g(firstTask, secondTask).i(config.b, new gj.a_2(config, firstTask, secondTask));
    }

    @Override
    public int getSpanSize(int i, int maxSpanSize, int position)
    {
        // Span size for a tag bookmark comes from the controller's static helper, with all three
        // arguments passed through.
        return EventPageController.spanSizeForTagBookmark((EventPageController)holder, i, maxSpanSize, position);
    }
}
