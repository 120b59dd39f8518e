/*
 * On each click, calls owner.parent.module.provider.get(owner) and discards the result, then
 * forwards the chosen FilterCategory to callback.
 */
package app.compose.callbacks

import app.callbacks3.FilterCategory

public class SummaryClickListener(
    private val owner: FilterViewModel,
    private val callback: FilterMenuSelectLambda
) : Function1<FilterCategory, Unit> {
    public override fun invoke(filterCategory: FilterCategory) {
        owner.parent.module.provider.get(owner)
        callback.invoke(filterCategory)
    }
}
