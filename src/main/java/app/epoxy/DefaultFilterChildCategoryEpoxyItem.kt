/*
 * Epoxy model that shows child-category chips through a FilterChipHolder. The holder is built with
 * the model's listener, and each bind hands it the category list, runs initData, and then marks
 * the selected categories when there are any.
 */
package app.epoxy

import android.view.ViewParent
import brandi.response.CategoryTypeTitleResponse
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.brandicorp.brandi3.R

@EpoxyModelClass
abstract class DefaultFilterChildCategoryEpoxyItem : FilterChipModel() {

    @EpoxyAttribute
    var categoryList : List<CategoryTypeTitleResponse.Data.Categories>? = null
    @EpoxyAttribute
    var selectedCategoryList : List<CategoryTypeTitleResponse.Data.Categories>? = null

    @EpoxyAttribute (EpoxyAttribute.Option.DoNotUseInToString)
    var listener : ((category: CategoryTypeTitleResponse.Data.Categories, isClearAll:Boolean) -> Unit)? = null

    /**
     * The listener is copied into the holder only when the holder is created, so binding this
     * model to an existing holder does not pass its listener on here.
     */
    override fun createNewHolder(parent: ViewParent?): FilterChipHolder {
        return FilterChipHolder().apply {
            listener = this@DefaultFilterChildCategoryEpoxyItem.listener
        }
    }

    override fun bind(holder: FilterChipHolder) {
        holder.run {

            items = this@DefaultFilterChildCategoryEpoxyItem.categoryList
            initData()

            // When the selected list is null or empty, no categories are marked after initData.
            if(!selectedCategoryList.isNullOrEmpty()){
                selectAtMultipleCategory(selectedCategoryList!!)
            }

        }
    }

    override fun getDefaultLayout(): Int {
        return R.layout.epoxy_item_default_child_category_flter
    }

}
