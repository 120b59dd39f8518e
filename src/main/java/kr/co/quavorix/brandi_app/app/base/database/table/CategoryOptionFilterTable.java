/*
 * ORMLite entity for table category_option_filter_table_v1. Each row links a category, by id and
 * name, to a filter, by id, name and weight, and to one option of that filter, by id and name,
 * together with an is_today flag. The filter and option fields have both getters and setters. The
 * category fields and is_today have setters but no getters in this class.
 */
package kr.co.quavorix.brandi_app.app.base.database.table;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "category_option_filter_table_v1")
public class CategoryOptionFilterTable {

    @DatabaseField(generatedId = true, allowGeneratedIdInsert = true)
    private int _id;

    @DatabaseField
    private int categoryId;

    @DatabaseField
    private String categoryName;

    @DatabaseField
    private int filterId;

    @DatabaseField
    private String filterName;

    @DatabaseField
    private int filterWeight;

    @DatabaseField
    private int optionId;

    @DatabaseField
    private String optionName;

    @DatabaseField
    private boolean is_today;

    public int getFilterId() {
        return filterId;
    }

    public String getFilterName() {
        return filterName;
    }

    public int getFilterWeight() {
        return filterWeight;
    }

    public int getOptionId() {
        return optionId;
    }

    public String getOptionName() {
        return optionName;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setFilterId(int filterId) {
        this.filterId = filterId;
    }

    public void setFilterName(String filterName) {
        this.filterName = filterName;
    }

    public void setFilterWeight(int filterWeight) {
        this.filterWeight = filterWeight;
    }

    /**
     * Writes the is_today column; the method name drops the is_ prefix that the field keeps.
     */
    public void setToday(boolean is_today) {
        this.is_today = is_today;
    }

    public void setOptionId(int optionId) {
        this.optionId = optionId;
    }

    public void setOptionName(String optionName) {
        this.optionName = optionName;
    }
}
