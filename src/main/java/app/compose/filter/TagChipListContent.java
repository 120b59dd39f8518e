package app.compose.filter;

import app.dialog.filter.ReceiverFunction2Alt;
import brandi.response.CategoryData;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import u0.k_2;

/**
 * A composable content lambda that draws one chip per tag through ContentRenderer.render. A chip
 * is marked selected when selectedTags holds an entry with the same categoryId. Each chip gets a
 * ChildSelectAction that carries its tag to onTagSelected. Tags whose name is null get no chip.
 */
public final class TagChipListContent implements Function2 {

    public final List<CategoryData> tags;
    public final List<CategoryData> selectedTags;
    public final ReceiverFunction2Alt onTagSelected;

    public TagChipListContent(List list, List list2, ReceiverFunction2Alt function2) {
        this.tags = list;
        this.selectedTags = list2;
        this.onTagSelected = function2;
    }

    @Override
    public Object invoke(Object obj, Object obj2){
        k_2 composer = (k_2) obj;
        // When the second argument masked with 11 equals 2 and composer.r() is true, composer.v()
        // is called and nothing is drawn.
        if((((Number) obj2).intValue() & 11 ) == 2 && composer.r()) {
            composer.v();
            return Unit.INSTANCE;
        }
        for (CategoryData categoryData : this.tags) {
            String string = categoryData.name;
            // composer.e with this fixed key and composer.E() after the null check each run once
            // per tag, whether or not a chip is drawn.
            composer.e(410850971);
            if (string != null) {
                // Selected when any selected tag has the same category id.
                Collection collection = selectedTags;
                boolean z = false;
                // For a non-null List the instanceof test always passes, so an empty selectedTags
                // skips the scan and leaves z false.
                if (!(collection instanceof Collection) || !collection.isEmpty()) {
                    Iterator iterator = collection.iterator();
                    while (true) {
                        if (!iterator.hasNext()) {
                            break;
                        }
                        // The ids are compared with ==, and the first match ends the scan. For
                        // example, a tag with id 7 is selected as soon as any selected entry has
                        // id 7.
                        if (((CategoryData) iterator.next()).categoryId == categoryData.categoryId) {
                            z = true;
                            break;
                        }
                    }
                }
                ChildSelectAction childSelectAction = new ChildSelectAction(onTagSelected, categoryData);
                ContentRenderer.render(string, z, childSelectAction, composer, 0);
            }
            composer.E();
        }
        return Unit.INSTANCE;
    }
}
