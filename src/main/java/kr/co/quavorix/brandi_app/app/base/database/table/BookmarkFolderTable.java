/*
 * ORMLite entity for table bookmark_folder that pairs a string id with a folder name. Rows are
 * keyed by a generated _id that has no accessor.
 */
package kr.co.quavorix.brandi_app.app.base.database.table;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "bookmark_folder")
public class BookmarkFolderTable {

    @DatabaseField(generatedId = true, allowGeneratedIdInsert = true)
    private int _id;

    /**
     * Protected, so subclasses and code in the same package can reach id and folderName without
     * the accessors.
     */
    @DatabaseField
    protected String id;

    @DatabaseField
    protected String folderName;

    public String getFolderName() {
        return folderName;
    }

    public String getId() {
        return id;
    }

    public void setFolderName(String folderName) {
        this.folderName = folderName;
    }

    public void setId(String id) {
        this.id = id;
    }
}
