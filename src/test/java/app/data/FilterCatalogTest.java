/*
 * Opens the app's database helper on a Robolectric application, saves filter entities of each kind
 * through FiltersItemDao, then reads them back. The test relies on several things. saveFilters
 * keeps the order of insertion within a kind. hasMissingFilters stays true until all four kinds,
 * orders included, have been saved. Image urls survive only for colours. getColorFiltersByIds
 * skips ids it does not know and returns the matches in the order asked.
 */
package app.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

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

import brandi.response.FilterBean;
import brandi.response.FilterEntity;
import kr.co.quavorix.brandi_app.app.base.database.DataBaseHelper;
import kr.co.quavorix.brandi_app.app.base.database.table.FiltersItemTable.EntityKind;

/** The filter catalog (ages, styles, colors, orders) that the category filters read, through FiltersItemDao. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FilterCatalogTest {
    private DataBaseHelper helper;
    private FiltersItemDao dao;

    @Before
    public void open() {
        helper = new DataBaseHelper(RuntimeEnvironment.getApplication());
        dao = helper.getFiltersItemDao();
    }

    @After
    public void close() {
        helper.close();
    }

    /**
     * Each entity's name and png image url come from its id, so red gives red.png, which lets the
     * colour check below tell which image came back.
     */
    private static List<FilterBean.FilterEntity> entities(String... ids) {
        List<FilterBean.FilterEntity> list = new ArrayList<>();
        for (String id : ids) {
            FilterBean.FilterEntity entity = new FilterBean.FilterEntity();
            entity.setId(id);
            entity.setName("name " + id);
            entity.getImageUrl().setNormal(id + ".png");
            list.add(entity);
        }
        return list;
    }

    @Test
    public void savedFiltersComeBackInOrderAndOnlyColorsKeepImages() throws Exception {
        dao.saveFilters(entities("20s", "30s"), EntityKind.AGES_ENTITY);
        dao.saveFilters(entities("casual"), EntityKind.STYLES_ENTITY);
        dao.saveFilters(entities("red", "blue", "black"), EntityKind.COLORS_ENTITY);
        // Only three of the four kinds are saved so far, so the catalog still counts as missing.
        assertTrue(dao.hasMissingFilters());
        dao.saveFilters(entities("new"), EntityKind.ORDERS_ENTITY);
        assertFalse(dao.hasMissingFilters());

        List<FilterEntity> ages = dao.getFiltersByType(EntityKind.AGES_ENTITY);
        assertEquals("20s", ages.get(0).id);
        assertEquals("30s", ages.get(1).id);
        // Ages were saved with 20s.png but come back without an image.
        assertNull(ages.get(0).getImageUrl().getNormal());

        // pink was never saved, so only two of the three ids match.
        ArrayList<String> wanted = new ArrayList<>(List.of("black", "pink", "red"));
        List<FilterEntity> colors = dao.getColorFiltersByIds(wanted);
        assertEquals(2, colors.size());
        assertEquals("black", colors.get(0).id);
        assertEquals("red.png", colors.get(1).getImageUrl().getNormal());
    }
}
