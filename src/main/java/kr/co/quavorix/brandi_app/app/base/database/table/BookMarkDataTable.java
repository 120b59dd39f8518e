/*
 * ORMLite entity for table book_mark_table_v2, keyed by a database-generated _id. Each row stores
 * a string id, a BookmarkDataType, a bookmarked flag and an update time. Setters fill a row before
 * it is saved. Getters expose the id, the time and the flag, while the type has a setter only.
 */
package kr.co.quavorix.brandi_app.app.base.database.table;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import bookmark.BookmarkDataType;

@DatabaseTable(tableName = "book_mark_table_v2")
public class BookMarkDataTable {

    @DatabaseField(generatedId = true, allowGeneratedIdInsert = true)
    private int _id;

    @DatabaseField
    private String id;

    /**
     * Stored as the enum's integer ordinal, so inserting or reordering BookmarkDataType constants
     * changes which value existing rows read back as.
     */
    @DatabaseField(dataType = DataType.ENUM_INTEGER)
    private BookmarkDataType data_type;

    @DatabaseField
    private boolean is_bookmark;

    @DatabaseField
    private long updateTm;

    public String getId() {
        return id;
    }

    public long getUpdateTm() {
        return updateTm;
    }

    public boolean isBookmark() {
        return is_bookmark;
    }

    public void setDataType(BookmarkDataType dataType) {
        this.data_type = dataType;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setBookmark(boolean bookmark) {
        is_bookmark = bookmark;
    }

    public void setUpdateTm(long updateTm) {
        this.updateTm = updateTm;
    }
}
