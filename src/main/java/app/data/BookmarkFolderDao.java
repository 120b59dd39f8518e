/*
 * Stores the bookmark folder list. getFolders reads all rows and maps them to response objects.
 * replaceFolders swaps the whole table for a new list inside one transaction and hands the inserts
 * to BookmarkFolderUpdater, which runs after the delete in that same transaction.
 */
package app.data;

import com.j256.ormlite.android.AndroidConnectionSource;
import com.j256.ormlite.misc.TransactionManager;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.data.mapper.TableMapperKt;
import kr.co.quavorix.brandi_app.app.base.database.DataBaseHelper;
import kr.co.quavorix.brandi_app.app.base.database.table.BookmarkFolderTable;
import logging.AppLogger;
import brandi.response.BookmarkFolderData;

public final class BookmarkFolderDao extends BaseDao<BookmarkFolderTable> {

    public BookmarkFolderDao(DataBaseHelper helper) {
        super(helper);
    }

    @Override public final Class<BookmarkFolderTable> getEntityClass() {
        return BookmarkFolderTable.class;
    }

    // 북마크 폴더 가져오기.
    public final ArrayList<BookmarkFolderData> getFolders() {
        // Starts empty, so a failed read returns an empty list rather than null.
        ArrayList<BookmarkFolderData> bookmarkFolders = new ArrayList<>();
        try {
            QueryBuilder<BookmarkFolderTable, Integer> query = getDao().queryBuilder();
            List<BookmarkFolderTable> bookmarkFolderTables = query.query();
            // No orderBy is set, so rows come back in whatever order the database returns them.
            bookmarkFolders = TableMapperKt.toBookmarkFolders(bookmarkFolderTables);
        } catch (Exception e) {
            AppLogger.exception(e, e.getMessage());
        }

        return bookmarkFolders;
    }

    // 북마크 폴더 업데이트
    public final void replaceFolders(List<BookmarkFolderData> folders) {
        try {
            // 테이블 비우기.
            final DeleteBuilder<BookmarkFolderTable, Integer> deleteBuilder = getDao().deleteBuilder();
            final Callable<?> updater = new BookmarkFolderUpdater(this, folders);
            // The table is emptied first so the stored folders match the given list exactly. A
            // null or empty list leaves no folders at all.
            // 폴더 추가시키기.
            TransactionManager.callInTransaction(
                    new AndroidConnectionSource(helper),
                    new Callable<Object>() {
                        // The delete and the inserts commit together. If either throws, the
                        // rollback keeps the old folders, and the error is only logged.
                        @Override public Object call() throws Exception {
                            deleteBuilder.delete();
                            return updater.call();
                        }
                    }
            );
        } catch (Exception e) {
            AppLogger.exception(e, e.getMessage());
        }
    }

}
