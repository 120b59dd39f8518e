/*
 * Builds Koin parameters for a page. It first selects the current category in the product filter.
 * It then looks up that category's parent, and the parent's third-depth categories, through a
 * lazily resolved DatabaseRepository. It returns previous, product, parent and the category list,
 * in that order, as a ParametersHolder.
 */
package app.home.products;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

import app.data.DatabaseRepository;
import app.filter.ProductFilter;
import brandi.response.CategoryData;
import org.koin.core.parameter.ParametersHolder;
import kotlin.LazyKt;
import kotlin.collections.ArraysKt;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

public final class ProductDetailLoader implements Function0<ParametersHolder> {

    public final OverseaCategoryPage viewModel;
    public final ProductFilter product;
    public final CategoryData current;
    public final CategoryData previous;

    public ProductDetailLoader(
            OverseaCategoryPage viewModel,
            ProductFilter product,
            CategoryData current,
            CategoryData previous) {
        this.viewModel = viewModel;
        this.product = product;
        this.current = current;
        this.previous = previous;
    }

    @Override
    public final ParametersHolder invoke() {
        // The SYNCHRONIZED lazy resolves the repository once, so both getValue calls below share
        // one instance.
        Lazy koinLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new OverseaCategoryPage.KoinLazyResolver(viewModel));

        // The selection changes the filter before the lookups run, so the returned holder carries
        // the updated filter.
        product.categoryFilter.selectCategory(current);
        DatabaseRepository db = (DatabaseRepository) koinLazy.getValue();
        CategoryData parentCategory = db.getDatabaseHelper().categoryDao.getParentCategory(current);
        DatabaseRepository db2 = (DatabaseRepository) koinLazy.getValue();
        // When no parent is found, a null id is passed to getThirdDepthCategories and the list
        // gets no leading entry.
        Integer parentId = parentCategory != null ? Integer.valueOf(parentCategory.categoryId) : null;
        ArrayList<CategoryData> categoryList = db2.getDatabaseHelper().categoryDao.getThirdDepthCategories(parentId);
        // The parent category leads the list of its children.
        if (parentCategory != null) {
            categoryList.add(0, parentCategory);
        }
        Object[] params = new Object[]{previous, product, parentCategory, categoryList};
        return new ParametersHolder(ArraysKt.toMutableList(params), null);
    }
}
