/*
 * ORMLite reads and writes these fields as columns named exactly as the fields, so the columns are
 * snake_case while the accessors are camelCase (for example is_sell behind isSellable). One entity
 * class serves every kind of stored product. Rows are told apart only by data_type, so a query for
 * one kind must filter on it. resetIds works with the generated key: an object read from the table
 * can be saved again as a second row.
 */
package kr.co.quavorix.brandi_app.app.base.database.table;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * Locally stored products (recently viewed, guest bookmarks), told apart by data_type. Replaces
 * OldProductDataTable's product_history.
 */
@DatabaseTable(tableName = "product_history_v2")
public class ProductDataTable {

    /**
     * Stored as the ordinal, so the order of the constants is part of the stored data.
     */
    public enum DataType {
        /**
         * RECENT_PRODUCT is written as 0 and GUEST_PRODUCT_BOOKMARK as 1.
         */
        RECENT_PRODUCT,
        GUEST_PRODUCT_BOOKMARK
    }

    /**
     * Left at 0, the key is generated on insert. A nonzero value is inserted as given, because
     * allowGeneratedIdInsert is set.
     */
    @DatabaseField(generatedId = true, allowGeneratedIdInsert = true)
    private int _id;

    @DatabaseField
    private String id;

    @DatabaseField
    private String name;

    @DatabaseField
    private String image_thumbnail_url;

    /**
     * price and sale_price are kept as text, so nothing here parses or compares them. sale_percent
     * is a separate int and is not derived from them.
     */
    @DatabaseField
    private String price;

    @DatabaseField
    private String sale_price;

    @DatabaseField
    private int sale_percent;

    /**
     * Column is_sell, exposed as isSellable and setSellable.
     */
    @DatabaseField
    private boolean is_sell;

    @DatabaseField
    private boolean is_purchased;

    /**
     * A long that stays 0 until setUpdateTm is called. No unit is fixed here.
     */
    @DatabaseField
    private long updateTm;

    @DatabaseField(dataType = com.j256.ormlite.field.DataType.ENUM_INTEGER)
    private DataType data_type;

    /**
     * Unlike most columns here, sellerId and sellerName are camelCase, since the column names
     * follow the field names.
     */
    @DatabaseField
    private String sellerId;

    @DatabaseField
    private String sellerName;

    @DatabaseField
    private boolean is_temporary_sold_out;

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

    public String getImageThumbnailUrl() {
        return image_thumbnail_url;
    }

    public void setImageThumbnailUrl(String imageThumbnailUrl) {
        this.image_thumbnail_url = imageThumbnailUrl;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getSalePrice() {
        return sale_price;
    }

    public void setSalePrice(String salePrice) {
        this.sale_price = salePrice;
    }

    public int getSalePercent() {
        return sale_percent;
    }

    public void setSalePercent(int salePercent) {
        this.sale_percent = salePercent;
    }

    public boolean isSellable() {
        return is_sell;
    }

    public void setSellable(boolean sellable) {
        this.is_sell = sellable;
    }

    public boolean isPurchased() {
        return is_purchased;
    }

    public void setPurchased(boolean purchased) {
        this.is_purchased = purchased;
    }

    public long getUpdateTm() {
        return updateTm;
    }

    public void setUpdateTm(long updateTm) {
        this.updateTm = updateTm;
    }

    public DataType getDataType() {
        return data_type;
    }

    public void setDataType(DataType dataType) {
        this.data_type = dataType;
    }

    public String getSellerId() {
        return sellerId;
    }

    public void setSellerId(String sellerId) {
        this.sellerId = sellerId;
    }

    public String getSellerName() {
        return sellerName;
    }

    public void setSellerName(String sellerName) {
        this.sellerName = sellerName;
    }

    public boolean isTemporarySoldOut() {
        return is_temporary_sold_out;
    }

    public void setTemporarySoldOut(boolean temporarySoldOut) {
        this.is_temporary_sold_out = temporarySoldOut;
    }

    /**
     * Clears the generated key, so the row is inserted as a new one.
     */
    public void resetIds() {
        // With the key back at the unset value 0, the next create generates a fresh key instead of
        // reusing the old one. The row the object was read from is left in place, and the object
        // is added as a new row.
        this._id = 0;
    }
}
