/*
 * Inserts one folder row for each BookmarkFolderData in the list, copying its id and name, through
 * the Dao of the owning BookmarkFolderDao. A null list inserts nothing. replaceFolders runs it
 * right after emptying the table, in the same transaction, and it always returns null.
 */
package app.data;

import java.sql.SQLException;
import java.util.List;
import java.util.concurrent.Callable;

import kr.co.quavorix.brandi_app.app.base.database.table.BookmarkFolderTable;
import logging.AppLogger;
import brandi.response.BookmarkFolderData;

public final class BookmarkFolderUpdater implements Callable {

    public final BookmarkFolderDao dao;
    public final List folders;

    public BookmarkFolderUpdater(BookmarkFolderDao baseDao, List list) {
        this.dao = baseDao;
        this.folders = list;
    }

    @Override
    public final Object call() throws SQLException {
        BaseDao baseDao = this.dao;
        List list = this.folders;
        if(list != null) {
            for(int i = 0;i < list.size();i++) {
                // Each element is cast. Anything other than a BookmarkFolderData throws
                // ClassCastException, and inside the transaction that undoes the earlier inserts.
                BookmarkFolderData bookmarkFolderData = (BookmarkFolderData)list.get(i);
                // The total list size is logged again with each folder.
                AppLogger.info("updateBookmarkFolders :: folder = " + bookmarkFolderData.toString() + " folder size " + list.size());

                BookmarkFolderTable bookmarkFolderTable = new BookmarkFolderTable();
                bookmarkFolderTable.setId(bookmarkFolderData.folderId);
                bookmarkFolderTable.setFolderName(bookmarkFolderData.folderName);
                baseDao.getDao().create(bookmarkFolderTable);
            }
        }

        return null;
    }
}
