/*
 * Turns a tab index into a label from the owner's parent category list: the fixed root label for a
 * root entry, otherwise its name, or an empty string when the name is null.
 */
package app.ui.compose;

import brandi.response.CategoryData;

import kotlin.jvm.functions.Function1;

public final class OptionLabelProvider implements Function1 {

    public final CategoryPagerScreen owner;
    public final CategoryState state;

    public OptionLabelProvider(CategoryPagerScreen owner, CategoryState categoryState) {
        this.owner = owner;
        this.state = categoryState;
    }

    @Override
    public final Object invoke(Object obj) {
        int it = ((Number) obj).intValue();
        // An index outside the list throws from get.
        if (((CategoryData) this.owner.readList(this.state.parentCategoryList).get(it)).isRoot) {
            return "\uC804\uCCB4";
        }
        String name = ((CategoryData) this.owner.readList(this.state.parentCategoryList).get(it)).name;
        return name == null ? "" : name;
    }
}
