/*
 * Maps tag_filter_table through ORMLite; each row holds a string id, name and type_no plus an int
 * filter_type, keyed by a database-generated _id.
 */
package kr.co.quavorix.brandi_app.app.base.database.table;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "tag_filter_table")
public class TagFilterDataTable {

    @DatabaseField(allowGeneratedIdInsert=true, generatedId=true)
    private int _id;

    @DatabaseField
    private String id;

    @DatabaseField
    private String name;

    @DatabaseField
    private String type_no;

    @DatabaseField
    private int filter_type;
}
