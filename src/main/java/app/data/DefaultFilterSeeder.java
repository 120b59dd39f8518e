/*
 * Seeds the category table with three root categories, one for each of the DataType2 values ALL,
 * TODAY and STYLE. Each root is followed by the rows for its FilterSpecItem list, written through
 * CategoryRepository.insertCategoryRows. Success or the first failure is reported once through the
 * callback.
 */
package app.data;

import java.util.concurrent.Callable;

import app.data.mapper.TableMapperKt;
import app.intro.SetCategoriesCallback;
import logging.AppLogger;
import brandi.response.Categories;
import brandi.response.CategoryData;
import brandi.response.DataType2;

public final class DefaultFilterSeeder implements Callable {
    public final CategoryRepository owner;
    public final Categories defaults;
    public final SetCategoriesCallback callback;

    public DefaultFilterSeeder(CategoryRepository categoryRepository, Categories defaults, SetCategoriesCallback callback) {
        this.owner = categoryRepository;
        this.defaults = defaults;
        this.callback = callback;
    }

    @Override
    public final Object call() {
        CategoryRepository dataSource = this.owner;
        Categories filters = this.defaults;
        SetCategoriesCallback callback = this.callback;
        // Zero is boxed once and passed as two of the constructor's Integer arguments for each
        // root.
        Integer categoryId = 0;

        try {
            CategoryData allCategories = new CategoryData(0, -1, "전체", null, null, null, categoryId, categoryId, 0, 0, true, true, true, true, true, true, null, false, false, false, false, null, null, null, null, false, null);
            // The data type is set after construction but before the row is mapped, so the stored
            // row carries it.
            allCategories.dataType = DataType2.ALL;
            dataSource.getDao().create(TableMapperKt.toCategoryTable(allCategories));

            for(Categories.FilterSpecItem item : filters.getAll()) {
                // Each item's rows are tied to the root through allCategories.categoryId and
                // tagged ALL.
                dataSource.insertCategoryRows(allCategories.categoryId, DataType2.ALL, item, item.getCategories());
            }

            // Built like the ALL root except for the values -2 and "TODAY" and one boolean flag
            // set to false.
            CategoryData todayCategories = new CategoryData(0, -2, "TODAY", null, null, null, categoryId, categoryId, 0, 0, true, true, true, true, true, false, null, false, false, false, false, null, null, null, null, false, null);
            todayCategories.dataType = DataType2.TODAY;
            dataSource.getDao().create(TableMapperKt.toCategoryTable(todayCategories));

            for(Categories.FilterSpecItem item : filters.getToday()) {
                dataSource.insertCategoryRows(todayCategories.categoryId, DataType2.TODAY, item, item.getCategories());
            }

            CategoryData styleCategories = new CategoryData(0, -3, "STYLE", null, null, null, categoryId, categoryId, 0, 0, true, true, true, true, true, true, null, false, false, false, false, null, null, null, null, false, null);
            styleCategories.dataType = DataType2.STYLE;
            dataSource.getDao().create(TableMapperKt.toCategoryTable(styleCategories));

            for(Categories.FilterSpecItem item : filters.getStyle()) {
                dataSource.insertCategoryRows(styleCategories.categoryId, DataType2.STYLE, item, item.getCategories());
            }

            callback.onSuccess();
        } catch (Exception e) {
            // The exception is caught here, so it never reaches the caller. Rows created before
            // the failure are not removed by this method, and onError runs before the log.
            callback.onError(e.getMessage());
            AppLogger.exception(e, String.valueOf(e.getLocalizedMessage()));
        }

        return null;
    }
}
