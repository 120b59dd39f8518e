/*
 * Writes category filter data into the option filter table. It flags every value in the today
 * list, appends the today categories to the all list, and inserts one row per filter value,
 * copying in the category, option and filter fields. It then reports success through the callback
 * and returns null. A SQLException from an insert propagates instead, and the callback is not
 * called.
 */
package app.data;

import java.sql.SQLException;
import java.util.List;
import java.util.concurrent.Callable;

import app.intro.SetCategoriesFiltersCallback;
import kr.co.quavorix.brandi_app.app.base.database.table.CategoryOptionFilterTable;
import brandi.response.CategoryFilterData;
import brandi.response.CategoryFilterData2;

public final class CategoryOptionFilterWriter implements Callable {

   public final CategoryOptionFilterDao dao;
   public final CategoryFilterData source;
   public final SetCategoriesFiltersCallback callback;

   public CategoryOptionFilterWriter(CategoryOptionFilterDao dao, CategoryFilterData source, SetCategoriesFiltersCallback callback) {
      this.dao = dao;
      this.source = source;
      this.callback = callback;
   }

   @Override
   public final Object call() throws SQLException {
      List<CategoryFilterData2> all = this.source.all;
      List<CategoryFilterData2> today = this.source.today;

      // Flagging runs before the merge, so today's values still carry isToday once they are mixed
      // into all. getFilterOptions reads these flagged rows for non-ALL types.
      for(CategoryFilterData2 categoryFilterData : (Iterable<CategoryFilterData2>)today) {
         for(CategoryFilterData2.CategoryFilterBean categoryFilterBean : (List<CategoryFilterData2.CategoryFilterBean>)categoryFilterData.options) {
            List<CategoryFilterData2.CategoryFilterBean.FilterOptionValue> filterOptions = categoryFilterBean.values;
            if (filterOptions != null) {
               for(CategoryFilterData2.CategoryFilterBean.FilterOptionValue into : (Iterable<CategoryFilterData2.CategoryFilterBean.FilterOptionValue>)filterOptions) {
                  into.isToday = true;
               }
            }
         }
      }

      // This changes source.all itself. The today categories end up flagged and listed after all
      // of the original categories.
      all.addAll(today);

      for(int i = 0; i < all.size(); i++) {
         CategoryFilterData2 categoryFilterData2 = all.get(i);
         List<CategoryFilterData2.CategoryFilterBean> bean = categoryFilterData2.options;

         for(int j = 0; j < bean.size(); j++) {
            CategoryFilterData2.CategoryFilterBean categoryFilterBean = bean.get(j);
            List<CategoryFilterData2.CategoryFilterBean.FilterOptionValue> filterOptions = categoryFilterBean.values;
            // Options without a values list add no rows.
            if (filterOptions == null) continue;
            for(int k = 0; k < filterOptions.size(); k++) {
               CategoryFilterData2.CategoryFilterBean.FilterOptionValue filterOptionValue = filterOptions.get(k);
               CategoryOptionFilterTable categoryOptionFilterTable = new CategoryOptionFilterTable();
               categoryOptionFilterTable.setCategoryId(categoryFilterData2.categoryId);
               categoryOptionFilterTable.setCategoryName(categoryFilterData2.categoryName);
               categoryOptionFilterTable.setOptionId(categoryFilterBean.optionId);
               categoryOptionFilterTable.setOptionName(categoryFilterBean.optionName);
               categoryOptionFilterTable.setFilterId(filterOptionValue.filterId);
               categoryOptionFilterTable.setFilterName(filterOptionValue.filterName);
               categoryOptionFilterTable.setFilterWeight(filterOptionValue.filterWeight);
               // Values from the all list keep whatever isToday they arrived with.
               categoryOptionFilterTable.setToday(filterOptionValue.isToday);
               this.dao.getDao().create(categoryOptionFilterTable);
            }
         }
      }

      this.callback.onSuccess();
      return null;
   }
}
