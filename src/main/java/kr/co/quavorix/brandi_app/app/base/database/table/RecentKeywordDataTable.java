package kr.co.quavorix.brandi_app.app.base.database.table;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "recent_search_keyword_table")
public class RecentKeywordDataTable {

    @DatabaseField(generatedId = true, allowGeneratedIdInsert = true)
    private int _id;

    @DatabaseField
    private String keyword;

    @DatabaseField
    private long searchTm;

    public final String getKeyword() {
        return keyword;
    }

    public final long getSearchTm() {
        return searchTm;
    }

    public final void setKeyword(String keyword) {
        // Keywords are stored trimmed, so "  bag " becomes "bag"; null is kept as null instead of
        // throwing.
        if(keyword != null) {
            this.keyword = keyword.trim();
        } else {
            this.keyword = keyword;
        }
    }

    public final void setSearchTm(long searchTm) {
        this.searchTm = searchTm;
    }
}
