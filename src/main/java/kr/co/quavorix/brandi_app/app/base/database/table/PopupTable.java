/*
 * ORMLite entity for table popup_table_v1 with a generated key, a string id and a long visibleTm.
 * It declares no methods.
 */
package kr.co.quavorix.brandi_app.app.base.database.table;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "popup_table_v1")
public class PopupTable {
    @DatabaseField(generatedId = true, allowGeneratedIdInsert = true)
    private int _id;

    @DatabaseField
    private String id;

    @DatabaseField
    private long visibleTm;
}
