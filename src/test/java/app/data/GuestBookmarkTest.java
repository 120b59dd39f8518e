/*
 * Runs BookMarkDao against the helper's database for a guest's bookmarks of products and stores.
 * The first test traces one product through bookmark, unbookmark and deleteUnbookmarked, using
 * isBookmarked's second argument as the server's answer. The second shows addBookmarks replacing
 * product rows but adding to store rows, with one callback success per call. The third fills 3000
 * products and checks that one more pushes out the first.
 */
package app.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import bookmark.BookmarkDataType;
import kr.co.quavorix.brandi_app.app.base.database.DataBaseHelper;
import kr.co.quavorix.brandi_app.app.base.database.table.BookMarkDataTable;

/** A guest's wishlist lives in book_mark_table_v2 through DataBaseHelper's BookMarkDao. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GuestBookmarkTest {
    private DataBaseHelper helper;
    private BookMarkDao dao;

    @Before
    public void open() {
        helper = new DataBaseHelper(RuntimeEnvironment.getApplication());
        dao = helper.getBookMarkDao();
    }

    @After
    public void close() {
        helper.close();
    }

    private static List<String> ids(List<BookMarkDataTable> rows) {
        List<String> out = new ArrayList<>();
        for (BookMarkDataTable row : rows) out.add(row.getId());
        return out;
    }

    @Test
    public void guestSavesAndRemovesAProduct() {
        // The second argument stands for the server's answer, and with no local row the result
        // follows it, here false.
        assertFalse(dao.isBookmarked("101", false, BookmarkDataType.PRODUCT));
        dao.setBookmarked("101", true, BookmarkDataType.PRODUCT);
        assertTrue(dao.isBookmarked("101", false, BookmarkDataType.PRODUCT));
        assertEquals(Arrays.asList("101"), ids(dao.getBookmarkedProducts()));

        // Unbookmarking keeps a local row that overrides the server's answer until it is swept.
        dao.setBookmarked("101", false, BookmarkDataType.PRODUCT);
        assertFalse(dao.isBookmarked("101", true, BookmarkDataType.PRODUCT));
        assertTrue(dao.getBookmarkedProducts().isEmpty());
        dao.deleteUnbookmarked();
        // Once the row is swept it is gone, and the server's true is answered again.
        assertTrue(dao.isBookmarked("101", true, BookmarkDataType.PRODUCT));
    }

    @Test
    public void addingAProductListReplacesStoredProductsButOtherTypesAdd() {
        // A one-slot array lets the anonymous callback count its successes from inside.
        final int[] successes = {0};
        BaseDao.ResultCallback callback = new BaseDao.ResultCallback() {
            @Override public void onError(String errorMsg) { throw new AssertionError(errorMsg); }
            @Override public void onSuccess() { successes[0]++; }
        };
        dao.setBookmarked("1", true, BookmarkDataType.PRODUCT);
        dao.setBookmarked("s1", true, BookmarkDataType.STORE);
        // This product list replaces product 1 instead of joining it.
        dao.addBookmarks(Arrays.asList("2", "3"), BookmarkDataType.PRODUCT, callback);
        dao.addBookmarks(Arrays.asList("s2"), BookmarkDataType.STORE, callback);

        // Two calls give two successes, one for each addBookmarks call whatever its size.
        assertEquals(2, successes[0]);
        // Newest first: 3 comes before 2, and 1 is gone.
        assertEquals(Arrays.asList("3", "2"), ids(dao.getBookmarkedProducts()));
        assertTrue(dao.isBookmarked("s1", false, BookmarkDataType.STORE));
        assertTrue(dao.isBookmarked("s2", false, BookmarkDataType.STORE));
        // The same id under another type is another bookmark.
        assertFalse(dao.isBookmarked("2", false, BookmarkDataType.STORE));
    }

    @Test
    public void productBookmarksAreCappedAt3000DroppingTheOldest() {
        List<String> many = new ArrayList<>();
        // Exactly 3000 products fill the cap, so the next bookmark is the one over it.
        for (int i = 0; i < 3000; i++) many.add("p" + i);
        dao.addBookmarks(many, BookmarkDataType.PRODUCT, new BaseDao.ResultCallback() {
            @Override public void onError(String errorMsg) { throw new AssertionError(errorMsg); }
            @Override public void onSuccess() { }
        });
        dao.setBookmarked("new", true, BookmarkDataType.PRODUCT);

        List<String> kept = ids(dao.getBookmarkedProducts());
        assertEquals(3000, kept.size());
        assertTrue(kept.contains("new"));
        // p0, the first of the list, is the one dropped. 3000 kept plus new would make 3001, so
        // the oldest goes.
        assertFalse(kept.contains("p0"));
        assertFalse(dao.isBookmarked("p0", false, BookmarkDataType.PRODUCT));
    }
}
