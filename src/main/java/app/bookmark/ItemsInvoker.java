/*
 * Two-argument Kotlin function that stores four lists, a title and four booleans, then passes them
 * all to ProductThumbnailsKt.ProductThumbnails whenever it is invoked. The first argument is cast
 * to u0.k_2 and forwarded. The caller's second argument is unboxed and ignored.
 */
package app.bookmark;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import u0.e2_2;

public final class ItemsInvoker
implements Function2 {
    public final boolean visible;
    public final List items;
    public final List icons;
    public final boolean selected;
    public final boolean enabled;
    public final boolean loading;
    public final List labels;
    public final String title;
    public final List tags;

    /**
     * Fields are listed in a different order from these parameters, but each is stored under its
     * own name. Invoke reads them back in this constructor order.
     */
    public ItemsInvoker(List items, List labels, List icons, List tags, String title, boolean visible, boolean enabled, boolean selected, boolean loading, int changedFlags) {
        this.items = items;
        this.labels = labels;
        this.icons = icons;
        this.tags = tags;
        this.title = title;
        this.visible = visible;
        this.enabled = enabled;
        this.selected = selected;
        this.loading = loading;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        u0.k_2 composer = (u0.k_2)composerArg;
        ((Integer)changedArg).intValue();
        // The constant 4681 goes through e2_2.a on every call, so the result never depends on the
        // caller's argument.
        int changed = e2_2.a(4681);
        ProductThumbnailsKt.ProductThumbnails(this.items, this.labels, this.icons, this.tags, this.title, this.visible, this.enabled, this.selected, this.loading, composer, changed);
        return Unit.INSTANCE;
    }
}
