/*
 * ORMLite entity for table guest_cart_product_table_v1 holding one cart line: product id and name,
 * parent id, quantity, two delivery flags and an update time. The five-argument constructor fills
 * every field except updateTm and is_overseas_delivery, which stay 0 and false. updateTm can be
 * set afterwards, but is_overseas_delivery has no setter in this class.
 */
package kr.co.quavorix.brandi_app.app.base.database.table;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "guest_cart_product_table_v1")
public class GuestCartProductTable {

    @DatabaseField(generatedId = true, allowGeneratedIdInsert = true)
    private int _id;

    @DatabaseField
    private String productId;

    @DatabaseField
    private long updateTm;

    @DatabaseField
    private String parentId;

    @DatabaseField
    private String productName;

    @DatabaseField
    private boolean is_today_delivery;

    @DatabaseField
    private int qty;

    @DatabaseField
    private boolean is_overseas_delivery;

    public String getProductId() {
        return productId;
    }

    public String getParentId() {
        return parentId;
    }

    public String getProductName() {
        return productName;
    }

    public int getQty() {
        // Caps the reported quantity at 20 without changing the stored value. A stored 35 returns
        // 20, while a stored 20 or 5 returns itself, and values below 20, negatives included, pass
        // through unchanged.
        if (qty > 20) {
            return 20;
        } else {
            return qty;
        }
    }


    public boolean isOverseasDelivery() {
        return is_overseas_delivery;
    }

    public boolean isTodayDelivery() {
        return is_today_delivery;
    }

    public void setTodayDelivery(boolean is_today_delivery) {
        this.is_today_delivery = is_today_delivery;
    }

    /**
     * Stores the value as given, without the cap, so a row can hold more than 20 even though
     * getQty never reports it.
     */
    public void setQty(int qty) {
        this.qty = qty;
    }

    public void setUpdateTm(long updateTm) {
        this.updateTm = updateTm;
    }

    public GuestCartProductTable() {
        // required default constructor
    }

    /**
     * The arguments come in the order qty, productId, productName, parentId, isTodayDelivery,
     * which differs from the field order. Swapping two of the three String arguments still
     * compiles.
     */
    public GuestCartProductTable(int qty, String productId, String productName, String parentId, boolean isTodayDelivery) {
        this.productId = productId;
        this.productName = productName;
        this.qty = qty;
        this.is_today_delivery = isTodayDelivery;
        this.parentId = parentId;
    }
}
