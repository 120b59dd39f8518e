package app.compose.filter;

import brandi.response.ImageUrl;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import u0.e2_2;
import u0.k_2;

/**
 * A composable content lambda that renders SectionComposables.labeledTag with the captured title,
 * image URL, enabled flag and DeferredCheckAction.
 */
public final class OptionRowContent implements Function2 {

    public final String title;

    public final ImageUrl item;

    public final boolean enabled;

    public final DeferredCheckAction options;
    /**
     * These are caller flags. invoke forces bit 0 on and runs them through e2_2.a before handing
     * them to labeledTag, while the int given to invoke is not consulted.
     */
    public final int flags;

    public OptionRowContent(String str, ImageUrl imageUrl, boolean z, DeferredCheckAction deferredCheckAction, int i) {
        this.title = str;
        this.item = imageUrl;
        this.enabled = z;
        this.options = deferredCheckAction;
        this.flags = i;
    }

    @Override
    public Object invoke(Object obj, Object obj2){
        k_2 composer = (k_2) obj;
        ((Number) obj2).intValue();
        int updateChangedFlags = e2_2.a(this.flags | 1);
        String str = this.title;
        ImageUrl imageUrl = this.item;
        SectionComposables.labeledTag(str, imageUrl, this.enabled, this.options, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
