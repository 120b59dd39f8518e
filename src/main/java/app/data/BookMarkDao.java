/*
 * Keeps local bookmark state for each id and data type, and callers let it override values they
 * already hold. Each row holds a bookmark flag and an updateTm in milliseconds. Product reads sort
 * by updateTm with the newest first, and setBookmarked trims bookmarked products to the 3000
 * newest after each write. addBookmarks replaces the whole product set in one transaction, and
 * deleteUnbookmarked clears the false rows that setBookmarked leaves behind.
 */
package app.data;

import com.j256.ormlite.android.AndroidConnectionSource;
import com.j256.ormlite.misc.TransactionManager;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;

import java.sql.SQLException;
import java.util.List;
import java.util.concurrent.Callable;

import bookmark.BookmarkDataType;
import kr.co.quavorix.brandi_app.app.base.database.DataBaseHelper;
import kr.co.quavorix.brandi_app.app.base.database.table.BookMarkDataTable;
import logging.AppLogger;

public final class BookMarkDao extends BaseDao<BookMarkDataTable> {

    // 생성자
    public BookMarkDao(DataBaseHelper dataBaseHelper) {
        super(dataBaseHelper);
    }

    // 테이블 설정
    @Override public final Class<BookMarkDataTable> getEntityClass() {
        return BookMarkDataTable.class;
    }

    // 북마크 추가 (PRODUCT 타입이면 기존 로컬 북마크를 먼저 지우고 추가)
    public final void addBookmarks(List<String> list, BookmarkDataType type, ResultCallback callback) {
        // Any error inside the transaction rolls back every delete and insert and ends in
        // callback.onError with the exception message. This includes an error thrown by
        // callback.onSuccess.
        try {
            AndroidConnectionSource connection = new AndroidConnectionSource(helper);

            // 트렌젝션.
            TransactionManager.callInTransaction(connection, new Callable<Void>() {
                @Override public Void call() throws SQLException {
                    // Only the PRODUCT type clears old rows first, including unbookmarked ones.
                    // Rows of other types are appended to what is already stored.
                    if(type == BookmarkDataType.PRODUCT) {
                        // 로컬 북마크 지우기.
                        DeleteBuilder<BookMarkDataTable, Integer> deleteBuilder = getDao().deleteBuilder();
                        deleteBuilder.where().eq("data_type", BookmarkDataType.PRODUCT);
                        deleteBuilder.delete();
                    }

                    // A null list still completes and reports success. For PRODUCT it leaves no
                    // product rows.
                    if(list != null) {
                        AppLogger.info("addBookMarkList " + type + " size " + list.size());

                        // 리스트만큼 하나씩 추가.
                        for(int i = 0; i < list.size(); i++) {
                            final String id = list.get(i);

                            BookMarkDataTable bookMarkDataTable = new BookMarkDataTable();
                            bookMarkDataTable.setId(id);
                            bookMarkDataTable.setBookmark(true);
                            bookMarkDataTable.setDataType(type);
                            // Example: ids [a, b, c] added at time T get T, T+1 and T+2, so a
                            // newest-first read returns c, b, a.
                            bookMarkDataTable.setUpdateTm(System.currentTimeMillis() + i);  // 인덱스를 더해 리스트 순서가 구분되도록 함

                            // insert
                            getDao().create(bookMarkDataTable);
                        }
                    }

                    AppLogger.info("addBookMarkList " + type + " complete");
                    // Runs before the transaction commits.
                    callback.onSuccess();
                    return null;
                }
            });
        } catch (Exception e) {
            AppLogger.exception(e, e.getMessage(), e);
            AppLogger.error("addBookMarkList " + type + " fail");
            callback.onError(e.getMessage());
        }
    }

    // 북마크 중인 상품 (updateTm 내림차순, 최대 3000개)
    public final List<BookMarkDataTable> getBookmarkedProducts() {
        // The limit of 3000 matches the cap kept by setBookmarked. Only rows with the flag set to
        // true are returned.
        try {
            QueryBuilder<BookMarkDataTable, Integer> query = getDao().queryBuilder();
            query.limit((long) 3000).offset((long) 0).orderBy("updateTm", false);
            query.where().eq("is_bookmark", true).and().eq("data_type", BookmarkDataType.PRODUCT);
            return query.query();
        } catch (Exception e) {
            AppLogger.exception(e, e.getMessage(), e);
        }

        // Null, not an empty list, signals a failed query.
        return null;
    }

    // 북마크 제거된 데이터 지우기.
    public final void deleteUnbookmarked() {
        // Only PRODUCT rows are removed. False rows of other types stay.
        try {
            DeleteBuilder<BookMarkDataTable, Integer> deleteBuilder = getDao().deleteBuilder();
            deleteBuilder.where()
                    .eq("data_type", BookmarkDataType.PRODUCT).and()
                    .eq("is_bookmark", false);
            deleteBuilder.delete();
        } catch (Exception e) {
            AppLogger.exception(e, e.getMessage());
        }
    }

    // 북마크 되어 있는지 / 없는지 가져오기. 로컬 데이터가 없으면 넘어온 값을 리턴.
    public final boolean isBookmarked(String id, boolean result, BookmarkDataType type) {
        // Takes the first row that matches both id and type. The passed result comes back when no
        // row exists or the query fails, so the caller's value wins unless a local row exists.
        try {
            QueryBuilder<BookMarkDataTable, Integer> query = getDao().queryBuilder();
            query.where().eq("id", id).and().eq("data_type", type);

            BookMarkDataTable bookMarkDataTable = query.queryForFirst();
            if(bookMarkDataTable == null)
                return result;  // 넘어온 값 그대로 리턴.
            else {
                if(bookMarkDataTable.isBookmark() == true)
                    return true;
                else
                    return false;
            }
        } catch (Exception e) {
            AppLogger.exception(e, e.getMessage(), e);
        }

        return result;
    }

    // 로컬 북마크 설정.
    public final void setBookmarked(String id, boolean flag, BookmarkDataType type) {
        try {
            // 북마크 여부 확인하고 업데이트.
            QueryBuilder<BookMarkDataTable, Integer> query = getDao().queryBuilder();
            query.where().eq("id", id).and().eq("data_type", type);

            // Only the first matching row is updated.
            BookMarkDataTable bookMarkDataTable = query.queryForFirst();
            if(bookMarkDataTable == null) {
                // insert
                bookMarkDataTable = new BookMarkDataTable();
                bookMarkDataTable.setId(id);
                bookMarkDataTable.setDataType(type);
                bookMarkDataTable.setBookmark(flag);

                // updateTm ( 추가한 순대로 가져오기 위해서임 )
                bookMarkDataTable.setUpdateTm(System.currentTimeMillis());

                getDao().create(bookMarkDataTable);
            } else {
                // update
                bookMarkDataTable.setBookmark(flag);
                // Refreshing the time on update moves the row to the front of newest-first reads,
                // whether the flag turned on or off.
                bookMarkDataTable.setUpdateTm(System.currentTimeMillis());
                getDao().update(bookMarkDataTable);
            }

            // 최대 갯수 제한.
            QueryBuilder<BookMarkDataTable, Integer> queryLimiter = getDao().queryBuilder();
            // Finds the 3000th newest bookmarked PRODUCT row, since the offset 2999 counts from
            // zero. The cap counts product bookmarks whatever type was just written.
            queryLimiter.offset(2999L).limit((long) 1).where().eq("data_type", BookmarkDataType.PRODUCT).and().eq("is_bookmark", true);
            queryLimiter.orderBy("updateTm", false);
            List<BookMarkDataTable> list = queryLimiter.query();

            // (개수 제한)보다 많아지면 그보다 오래된 북마크 지우기.
            if(list.size() > 0) {
                // 제한 범위 안에서 가장 오래된 데이터.
                BookMarkDataTable oldBookMarkDataTable = list.get(0);

                // Example: with 3001 bookmarked products, the 3000th newest is found and the one
                // older row is deleted. Rows sharing its exact updateTm stay, because the test is
                // strictly less than.
                DeleteBuilder<BookMarkDataTable, Integer> deleteBuilder = getDao().deleteBuilder();
                deleteBuilder.where()
                        .eq("data_type", BookmarkDataType.PRODUCT).and()
                        .eq("is_bookmark", true).and()
                        .lt("updateTm", oldBookMarkDataTable.getUpdateTm());
                deleteBuilder.delete();
            }
        } catch (Exception e) {
            // Failures are only logged, and the caller gets no signal.
            AppLogger.exception(e, e.getMessage(), e);
        }
    }

}
