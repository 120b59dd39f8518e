/*
 * ORMLite entity for product_count_table_v1, each row holding a seller id, a previous product
 * count and a saveDate value that callers set.
 */
package kr.co.quavorix.brandi_app.app.base.database.table;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "product_count_table_v1")
public class ProductCountData {

    /**
     * The id is generated on insert, but allowGeneratedIdInsert also lets a row be inserted with
     * an explicit id.
     */
    @DatabaseField(generatedId = true, allowGeneratedIdInsert = true)
    private int _id;

    @DatabaseField
    private String sellerId;

    @DatabaseField
    private int prevProductCount;

    @DatabaseField
    private long saveDate;

    public final int getPrevProductCount() {
        return prevProductCount;
    }

    public final void setPrevProductCount(int prevProductCount) {
        this.prevProductCount = prevProductCount;
    }

    public final void setSaveDate(long saveDate) {
        this.saveDate = saveDate;
    }

    public final void setSellerId(String sellerId) {
        this.sellerId = sellerId;
    }
}
