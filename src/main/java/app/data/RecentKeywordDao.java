/*
 * ORMLite access to recent search keywords. It returns at most thirty rows, newest search time
 * first.
 */
package app.data;

import com.j256.ormlite.stmt.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

import kr.co.quavorix.brandi_app.app.base.database.DataBaseHelper;
import kr.co.quavorix.brandi_app.app.base.database.table.RecentKeywordDataTable;
import logging.AppLogger;

public final class RecentKeywordDao extends BaseDao<RecentKeywordDataTable> {

    public RecentKeywordDao(DataBaseHelper helper) {
        super(helper);
    }

    @Override
    public Class<RecentKeywordDataTable> getEntityClass() {
        return RecentKeywordDataTable.class;
    }

    public ArrayList<RecentKeywordDataTable> getRecentKeywords() {
        final ArrayList<RecentKeywordDataTable> returnList = new ArrayList<>();
        try {
            final QueryBuilder<RecentKeywordDataTable, Integer> builder = getDao().queryBuilder();
            builder.orderBy("searchTm", false);
            // Caps the result at 30 rows, so older keywords are left out of the list, not removed
            // from the table.
            builder.limit(30L);
            final List<RecentKeywordDataTable> list = builder.query();

            // The rows are copied only after the query succeeds. On failure the error is logged
            // and an empty list is returned, never null.
            returnList.addAll(list);
        } catch (Exception e) {
            AppLogger.error(e, e.getMessage(), e);
        }
        return returnList;
    }
}
