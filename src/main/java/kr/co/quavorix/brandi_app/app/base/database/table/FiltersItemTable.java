/*
 * ORMLite maps each annotated field to a column of the same name and fills the fields itself when
 * rows are read. The getters and setters are the only access other code has to them. The generated
 * key _id has no accessor at all. A row's kind is its data_type, and its place within that kind is
 * its order.
 */
package kr.co.quavorix.brandi_app.app.base.database.table;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * Cached filter items (ages, styles, colors, orders), one row per item, told apart by data_type
 * and kept in their list order by order.
 */
@DatabaseTable(tableName = "filters_item_table")
public class FiltersItemTable {

    /**
     * Stored as the ordinal, so the order of the constants is part of the stored data.
     */
    public enum EntityKind {
        /**
         * Stored as 0 to 3 in this order. A row saved as COLORS_ENTITY holds 2, so adding a
         * constant ahead of it would make that row read back as a different kind.
         */
        AGES_ENTITY,
        STYLES_ENTITY,
        COLORS_ENTITY,
        ORDERS_ENTITY
    }

    /**
     * A generated key left at 0 gets a new value on insert. allowGeneratedIdInsert lets a nonzero
     * _id be inserted as it is.
     */
    @DatabaseField(generatedId = true, allowGeneratedIdInsert = true)
    private int _id;

    /**
     * A String kept apart from _id; nothing here makes it unique per row.
     */
    @DatabaseField
    private String id;

    @DatabaseField
    private String name;

    @DatabaseField
    private String enName;

    @DatabaseField
    private String normalImageUrl;

    @DatabaseField
    private String selectedImageUrl;

    /**
     * The column keeps the field name data_type, while the accessors call it dataType.
     */
    @DatabaseField(dataType = DataType.ENUM_INTEGER)
    private EntityKind data_type;

    /**
     * An int that stays 0 when setOrder is never called, so such rows all tie at 0.
     */
    @DatabaseField
    private int order;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEnName() {
        return enName;
    }

    public void setEnName(String enName) {
        this.enName = enName;
    }

    public String getNormalImageUrl() {
        return normalImageUrl;
    }

    public void setNormalImageUrl(String normalImageUrl) {
        this.normalImageUrl = normalImageUrl;
    }

    public String getSelectedImageUrl() {
        return selectedImageUrl;
    }

    public void setSelectedImageUrl(String selectedImageUrl) {
        this.selectedImageUrl = selectedImageUrl;
    }

    public EntityKind getDataType() {
        return data_type;
    }

    public void setDataType(EntityKind dataType) {
        this.data_type = dataType;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }
}
