/*
 * Epoxy model that shows a product's HTML in a web view row, using the epoxy_item_product_web
 * layout and the WebHolder. equals and hashCode compare the HTML by value and the item cache only
 * by whether it is null. This means new HTML makes Epoxy rebind the row, while changes inside the
 * cache object do not. The id and span size overrides return this class, so those calls can be
 * chained with the html and webViewCache setters. The other overrides add validation around add
 * and bind.
 */
package app.epoxy;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.brandicorp.brandi3.R;

import app.base.ui.ViewBindingHolder;

public final class ProductWebViewEpoxyItem extends ProductWebModel implements GeneratedModel<ProductWebModel.WebHolder> {
    @Override
    public final void onVisibilityStateChanged(int position, final ViewBindingHolder<?> holder) {
    }

    @Override
    public final void unbind(final ViewBindingHolder<?> holder) {
        // Casts the wildcard holder to WebHolder before the parent unbind. Any other holder type
        // throws ClassCastException.
        super.unbind((ProductWebModel.WebHolder) holder);
    }

    @Override
    public final void handlePostBind(final ProductWebModel.WebHolder holder, final int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public final void handlePreBind(final com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, final ProductWebModel.WebHolder holder, final int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final void addTo(EpoxyController contains) {
        super.addTo(contains);
        addWithDebugValidation(contains);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ProductWebViewEpoxyItem) || !super.equals(o)) {
            return false;
        }
        ProductWebViewEpoxyItem that = (ProductWebViewEpoxyItem) o;
        String html = this.html;
        // Null-safe HTML check: null equals only null. Otherwise the strings must match exactly.
        if (html == null ? that.html != null : !html.equals(that.html)) {
            return false;
        }
        // Only whether the cache is present is compared, so a cache whose height changed still
        // counts as equal.
        return (this.cache == null) == (that.cache == null);
    }

    @Override
    public final int hashCode() {
        // The HTML hash, or 0 for null, is added to the scaled parent hash. The cache then adds 1
        // or 0.
        int result = (28629151 * super.hashCode()) + (this.html != null ? this.html.hashCode() : 0);
        return (31 * result) + (this.cache != null ? 1 : 0);
    }

    @Override
    public final int getDefaultLayout() {
        return R.layout.epoxy_item_product_web;
    }

    @Override
    public final void onVisibilityChanged(float x, float y, int w, int h, final ViewBindingHolder<?> holder) {
    }

    @Override
    public final String toString() {
        // Prints the HTML under the label webContentUrl and the cache under itemCache.
        return "ProductWebViewEpoxyItem_{webContentUrl=" + this.html + ", itemCache=" + this.cache + "}" + super.toString();
    }

    @Override
    public final ProductWebViewEpoxyItem id(CharSequence id) {
        // Calls the parent id and returns this subclass type, so a chain like id(...).html(...)
        // still compiles.
        super.id(id);
        return this;
    }

    @Override
    public final ProductWebViewEpoxyItem spanSizeOverride(com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        // Same pattern as id: the parent sets the callback and the narrowed return type keeps the
        // chain.
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    /** The product's detail HTML (printed as webContentUrl). */
    public final ProductWebViewEpoxyItem html(String html) {
        onMutation();
        this.html = html;
        return this;
    }

    /** The web view's measured height and full-size button state, kept by the controller. */
    public final ProductWebViewEpoxyItem webViewCache(ProductWebModel.ItemCache cache) {
        // Replacing a set cache with another changes nothing in equals. Only setting it to null,
        // or to non-null from null, does.
        onMutation();
        this.cache = cache;
        return this;
    }
}
