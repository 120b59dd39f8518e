/*
 * Checks, under Robolectric, that the guest cart DAO merges, replaces and deletes rows. open
 * builds a fresh DataBaseHelper on the test application before each test, and close shuts it after
 * each test. The DAO taken from the helper is only used between those two calls. find scans getAll
 * for a product id, and the test reads quantities and the delivery flag off the rows it finds.
 */
package app.data;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import kr.co.quavorix.brandi_app.app.base.database.DataBaseHelper;
import kr.co.quavorix.brandi_app.app.base.database.table.GuestCartProductTable;

/** A guest's cart lives in guest_cart_product_table_v1 through DataBaseHelper's GuestCartDao. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GuestCartTest {
    private DataBaseHelper helper;
    private GuestCartDao cart;

    @Before
    public void open() {
        helper = new DataBaseHelper(RuntimeEnvironment.getApplication());
        // The DAO comes from the helper, so it must be fetched after the helper is built and must
        // not be used once close has run.
        cart = helper.getGuestCartDao();
    }

    @After
    public void close() {
        helper.close();
    }

    /**
     * Scans every row in turn and returns null when no row has the id, so a missing product makes
     * the caller's getQty throw instead of failing an assertion.
     */
    private GuestCartProductTable find(String productId) {
        for (GuestCartProductTable row : cart.getAll()) {
            if (row.getProductId().equals(productId)) return row;
        }
        return null;
    }

    @Test
    public void guestPutsProductsInTheCartChangesAndRemovesThem() {
        cart.upsert(2, "p1", "Shirt", "o1", false);
        cart.upsert(1, "p2", "Skirt", "o2", true);
        // The same product in the same delivery mode adds up; another mode replaces the quantity.
        cart.upsert(3, "p1", "Shirt", "o1", false);
        // Worked through: p1 gets 2 and then 3 in the same mode, so 5. p2 had 1 with today
        // delivery, and 4 without it replaces that, leaving 4 and the flag false. There are still
        // only two rows.
        cart.upsert(4, "p2", "Skirt", "o2", false);

        assertEquals(2, cart.getCount());
        assertEquals(5, find("p1").getQty());
        assertEquals(4, find("p2").getQty());
        assertEquals(false, find("p2").isTodayDelivery());

        // With p1 deleted only p2 remains, so get(0) must be it whatever order getAll returns.
        cart.deleteByProductId("p1");
        assertEquals(1, cart.getCount());
        assertEquals("p2", cart.getAll().get(0).getProductId());
    }
}
