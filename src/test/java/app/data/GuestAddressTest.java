/*
 * Saves three guest addresses through the DAO and checks the order getAddressList returns. The
 * last address saved as default comes first and is the only one still marked default. Here it is
 * followed by home and then office.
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

import kr.co.quavorix.brandi_app.app.base.database.DataBaseHelper;
import kr.co.quavorix.design_system.domain.brandi.model.database.table.GuestDeliveryAddressesDataTable;

/** A guest's delivery addresses live in delivery_addresses_table_v1 through DataBaseHelper's GuestDeliveryAddressDao. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GuestAddressTest {
    private DataBaseHelper helper;
    private GuestDeliveryAddressDao dao;

    @Before
    public void open() {
        helper = new DataBaseHelper(RuntimeEnvironment.getApplication());
        dao = helper.getDeliveryAddressDao();
    }

    @After
    public void close() {
        helper.close();
    }

    /**
     * The 3 ms pause after each save keeps two saves from sharing the same instant.
     */
    private void save(String name, boolean isDefault) throws Exception {
        GuestDeliveryAddressesDataTable address = new GuestDeliveryAddressesDataTable();
        address.setName(name);
        address.set_default(isDefault);
        dao.saveAddress(address);
        Thread.sleep(3);
    }

    @Test
    public void theLastSavedDefaultComesFirstThenTheOthersNewestFirst() throws Exception {
        save("home", true);
        save("office", false);
        save("parents", true);

        List<String> names = new ArrayList<>();
        for (GuestDeliveryAddressesDataTable address : dao.getAddressList()) {
            names.add(address.getName() + (address.is_default() ? "*" : ""));
        }
        // home, saved first and as a default, comes back unmarked yet still ahead of office, which
        // was saved after it.
        assertEquals(List.of("parents*", "home", "office"), names);
    }
}
