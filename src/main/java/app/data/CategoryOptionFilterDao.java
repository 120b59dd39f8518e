/*
 * Reads stored category filter rows back into option beans. getFilterOptions turns one category's
 * flat rows, one per filter value, into options that each hold a list of values.
 * getMergedFilterOptions does this for each sub-category and folds options with the same id
 * together, summing the weights of matching filters. It then sorts values and keeps at most nine
 * options. The is_today column splits rows into the ALL set and the rest.
 */
package app.data;

import com.j256.ormlite.stmt.QueryBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kr.co.quavorix.brandi_app.app.base.database.DataBaseHelper;
import kr.co.quavorix.brandi_app.app.base.database.table.CategoryOptionFilterTable;
import logging.AppLogger;
import brandi.response.CategoryData;
import brandi.response.CategoryFilterData2;
import brandi.response.DataType2;

public final class CategoryOptionFilterDao extends BaseDao<CategoryOptionFilterTable> {

    public CategoryOptionFilterDao(DataBaseHelper dataBaseHelper) {
        super(dataBaseHelper);
    }

    // 테이블 설정
    @Override public final Class<CategoryOptionFilterTable> getEntityClass() {
        return CategoryOptionFilterTable.class;
    }

    // 옵션 리스트 가져오기
    public final ArrayList<CategoryFilterData2.CategoryFilterBean> getFilterOptions(CategoryData categoryData) {
        // Returned as it stands when categoryData is null or a step fails, so callers get an empty
        // or partial list, never null.
        ArrayList<CategoryFilterData2.CategoryFilterBean> categoryFilterBeans = new ArrayList<>();
        CategoryFilterData2.CategoryFilterBean option = null;
        // -1 stands for "no option yet", so the first row opens a new option unless its own option
        // id is -1.
        int beforeOptionId = -1;

        try {
            if(categoryData != null) {
                QueryBuilder<CategoryOptionFilterTable, Integer> query = getDao().queryBuilder();
                // The data type is converted to DataType2 by enum name. ALL reads rows with
                // is_today false, and every other type reads rows with is_today true. A name that
                // DataType2 lacks throws and yields the empty list.
                query.where().eq("categoryId", categoryData.categoryId).and().eq("is_today", DataType2.valueOf(categoryData.dataType.name()) != DataType2.ALL);
                // Ordering by _id keeps rows in stored order, which the grouping below depends on.
                query.orderBy("_id", true);

                List<CategoryOptionFilterTable> categoryOptionFilterTables = query.query();

                List<CategoryFilterData2.CategoryFilterBean.FilterOptionValue> optionValues = null;

                // 테이블.
                for(int i = 0; i < categoryOptionFilterTables.size(); i++) {
                    CategoryOptionFilterTable categoryOptionFilterTable = categoryOptionFilterTables.get(i);

                    // Only consecutive rows are grouped. Option ids 1,1,2 give two options, but
                    // 1,2,1 give three, with option 1 appearing twice.
                    if(categoryOptionFilterTable.getOptionId() != beforeOptionId) {
                        beforeOptionId = categoryOptionFilterTable.getOptionId();

                        // 필터 옵션
                        option = new CategoryFilterData2.CategoryFilterBean();
                        option.optionId = categoryOptionFilterTable.getOptionId();
                        option.optionName = categoryOptionFilterTable.getOptionName();

                        // 옵션 항목.
                        optionValues = new ArrayList<>();
                        // The list is attached before it is filled, so the values added below land
                        // in this option.
                        option.values = optionValues;

                        // 리스트 추가.
                        categoryFilterBeans.add(option);
                    }

                    // 쌓기.
                    CategoryFilterData2.CategoryFilterBean.FilterOptionValue filterOptionValue = new CategoryFilterData2.CategoryFilterBean.FilterOptionValue();
                    filterOptionValue.filterId = categoryOptionFilterTable.getFilterId();
                    filterOptionValue.filterName = categoryOptionFilterTable.getFilterName();
                    filterOptionValue.optionId = categoryOptionFilterTable.getOptionId();
                    filterOptionValue.optionName = categoryOptionFilterTable.getOptionName();
                    filterOptionValue.filterWeight = categoryOptionFilterTable.getFilterWeight();
                    optionValues.add(filterOptionValue);
                }
            }
        } catch (Exception e) {
            AppLogger.exception(e, e.getMessage(), e);
        }

        return categoryFilterBeans;
    }

    // 옵션 리스트 가져오기 ( 서브 아이템이 있으면 서브 아이템들의 옵션을 합침 )
    public final List<CategoryFilterData2.CategoryFilterBean> getMergedFilterOptions(CategoryData categoryData, ArrayList<CategoryData> subItems) {
        List<CategoryFilterData2.CategoryFilterBean> categoryFilterBeans;

        // With no sub-items, the category's own options are used unmerged, though they are still
        // sorted and cut to nine below.
        if(subItems.size() == 0)
            categoryFilterBeans = getFilterOptions(categoryData);
        else {
            categoryFilterBeans = new ArrayList<>();

            // 서브리스트가 있을 경우.. 서브 아이템들의 옵션을 합친다.
            for(int i = 0; i < subItems.size(); i++) {
                // Each sub-item runs its own query.
                List<CategoryFilterData2.CategoryFilterBean> subBeans = getFilterOptions(subItems.get(i));

                for(int j = 0; j < subBeans.size(); j++) {
                    CategoryFilterData2.CategoryFilterBean bean = subBeans.get(j);

                    CategoryFilterData2.CategoryFilterBean target = null;
                    for(int k = 0; k < categoryFilterBeans.size(); k++) {
                        CategoryFilterData2.CategoryFilterBean current = categoryFilterBeans.get(k);
                        // Options are matched by optionId through equals, so ids compare by value.
                        if(bean.optionId.equals(current.optionId)) {
                            target = current;
                            break;
                        }
                    }

                    // The first matching bean is changed in place. Beans added from an earlier
                    // sub-item therefore take in the values of later sub-items.
                    if(target != null) {
                        // 카운트 합치기. (같은 필터는 가중치를 더하고, 없는 필터는 추가)
                        List<CategoryFilterData2.CategoryFilterBean.FilterOptionValue> values = bean.values;
                        List<CategoryFilterData2.CategoryFilterBean.FilterOptionValue> targetValues = target.values;
                        for(int m = 0; m < values.size(); m++) {
                            CategoryFilterData2.CategoryFilterBean.FilterOptionValue value = values.get(m);

                            CategoryFilterData2.CategoryFilterBean.FilterOptionValue targetValue = null;
                            for(int n = 0; n < targetValues.size(); n++) {
                                CategoryFilterData2.CategoryFilterBean.FilterOptionValue current = targetValues.get(n);
                                if(value.filterId.equals(current.filterId)) {
                                    targetValue = current;
                                    break;
                                }
                            }

                            // Example: filter 10 with weight 3 in one sub-item and weight 5 in
                            // another ends with weight 8. A filter seen only once keeps its own
                            // weight.
                            if(targetValue != null)
                                targetValue.filterWeight = value.filterWeight.intValue() + targetValue.filterWeight;
                            else
                                targetValues.add(value);
                        }
                    } else {
                        // 합친다.
                        categoryFilterBeans.add(bean);
                    }
                }
            }
        }

        // 최대 9개로 한정 해 버린다.
        for(int z = 0; z < categoryFilterBeans.size(); z++) {
            // Values are sorted in their natural order before the cut, which requires
            // FilterOptionValue to be Comparable.
            CategoryFilterData2.CategoryFilterBean categoryFilterBean = categoryFilterBeans.get(z);

            // 옵션 항목 정렬.
            Collections.sort(categoryFilterBean.values);

            // 9개만 추림.
            int count = 9 <= categoryFilterBeans.size() ? 9 : categoryFilterBeans.size();
            // Example with 12 merged options: the first pass sorts option 0 and cuts the list to
            // 9. The loop then ends after index 8, and options 9 to 11 are dropped without being
            // sorted. With 9 or fewer options, every option is kept.
            categoryFilterBeans = categoryFilterBeans.subList(0, count);
        }

        return categoryFilterBeans;
    }

}
