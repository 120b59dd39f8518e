/*
 * ORMLite access to per-seller product counts. It looks up a seller's row and returns the first
 * match, or null.
 */
package app.data;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import kr.co.quavorix.brandi_app.app.base.database.DataBaseHelper;
import kr.co.quavorix.brandi_app.app.base.database.table.ProductCountData;
import logging.AppLogger;

public final class ProductCountDao extends BaseDao<ProductCountData> {

    public ProductCountDao(DataBaseHelper helper) {
        super(helper);
    }

    @Override
    public Class<ProductCountData> getEntityClass() {
        return ProductCountData.class;
    }

    @Nullable
    public ProductCountData findBySellerId(@NonNull String sellerId) {
        try {
            // If several rows share a seller id, the first returned is used.
            final List<ProductCountData> l = getDao().queryForEq("sellerId", sellerId);
            if (l.size() != 0) {
                return l.get(0);
            }
        } catch (Exception e) {
            AppLogger.error(e, e.getMessage());
        }

        return null;
    }

}
