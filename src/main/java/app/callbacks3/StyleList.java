/*
 * Holds a fixed, ordered list of five style filter entries, each built from a drawable resource, a
 * numeric id string and a display label, created once when the class loads.
 */
package app.callbacks3;

import com.brandicorp.brandi3.R;


import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.ranges.RangesKt;

public final class StyleList {
    public static final List<SellerFilterItem> styles;

    static {
        RangesKt.rangeTo(0.0F, 30.0F);
        RangesKt.rangeTo(0.0F, 99.0F);
        // Entries keep this order in the list; the ids are not sorted.
        styles = CollectionsKt.listOf(new SellerFilterItem[] { new SellerFilterItem(R.drawable.png_style_simple, "17", "심플베이직"), new SellerFilterItem(R.drawable.png_style_lovely, "23", "러블리"), new SellerFilterItem(R.drawable.png_style_feminine, "21", "페미닌"), new SellerFilterItem(R.drawable.png_style_casual, "8", "캐주얼"), new SellerFilterItem(R.drawable.png_style_sexy, "31", "섹시글램") });
    }
}
