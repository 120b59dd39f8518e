/*
 * Checks the product history DAO: rows are upserted per DataType, read back newest first up to a
 * limit, and removed per type. view builds a minimal ProductDataTable, upserts it under the given
 * type, then sleeps 3 ms so successive views are spaced in time, which the newest-first order
 * asserted here relies on. ids reads up to ten products of one type and keeps only their ids in
 * the order returned.
 */
package app.data;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import brandi.response.BookMarkRoute.OrderModelGroup;
import kr.co.quavorix.brandi_app.app.base.database.DataBaseHelper;
import kr.co.quavorix.brandi_app.app.base.database.table.ProductDataTable;
import kr.co.quavorix.brandi_app.app.base.database.table.ProductDataTable.DataType;

/** Recently viewed products live in product_history_v2 through DataBaseHelper's ProductDataDao. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RecentProductTest {
    private DataBaseHelper helper;
    private ProductDataDao dao;

    @Before
    public void open() {
        helper = new DataBaseHelper(RuntimeEnvironment.getApplication());
        dao = helper.getProductHistoryDao();
    }

    @After
    public void close() {
        helper.close();
    }

    private void view(String id, String price, DataType type) throws InterruptedException {
        ProductDataTable row = new ProductDataTable();
        row.setId(id);
        row.setName("product " + id);
        row.setPrice(price);
        // Sale price is set equal to price, so whichever field getPrice reads back, it is the
        // value passed to view.
        row.setSalePrice(price);
        dao.upsertRecentProduct(row, type);
        Thread.sleep(3);
    }

    private List<String> ids(DataType type) {
        List<String> ids = new ArrayList<>();
        // A limit of 10 is more than any list these tests build, so ids sees every row of the
        // type.
        for (OrderModelGroup product : dao.getRecentProducts(10, type)) ids.add(product.getProductId());
        return ids;
    }

    @Test
    public void aViewedProductComesFirstOnceAndCanBeRemoved() throws InterruptedException {
        view("1", "1000", DataType.RECENT_PRODUCT);
        view("2", "2000", DataType.RECENT_PRODUCT);
        // A second view of product 1 at 900 must update its row rather than add one, and must put
        // it ahead of product 2.
        view("1", "900", DataType.RECENT_PRODUCT);
        // Product 3 goes in under another type, so it must stay out of the RECENT_PRODUCT list.
        view("3", "3000", DataType.GUEST_PRODUCT_BOOKMARK);

        assertEquals(List.of("1", "2"), ids(DataType.RECENT_PRODUCT));
        // With a limit of 1 only the newest row comes back, product 1, carrying the price of its
        // latest view, 900.
        assertEquals("900", dao.getRecentProducts(1, DataType.RECENT_PRODUCT).get(0).getPrice());

        // Removal takes both id and type, so the bookmark list still holds product 3 afterwards.
        dao.removeProduct("1", DataType.RECENT_PRODUCT);
        assertEquals(List.of("2"), ids(DataType.RECENT_PRODUCT));
        assertEquals(List.of("3"), ids(DataType.GUEST_PRODUCT_BOOKMARK));
    }

    @Test
    public void onlyRecentProductsMoveToTheFrontWhenSeenAgain() throws InterruptedException {
        view("a", "1", DataType.GUEST_PRODUCT_BOOKMARK);
        view("b", "1", DataType.GUEST_PRODUCT_BOOKMARK);
        // Here a is viewed again but the order stays b, a (b being newer than the first view of
        // a), unlike the recent list, where a repeat view moves to the front.
        view("a", "2", DataType.GUEST_PRODUCT_BOOKMARK);
        assertEquals(List.of("b", "a"), ids(DataType.GUEST_PRODUCT_BOOKMARK));
    }
}
