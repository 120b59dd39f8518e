/*
 * Keeps a guest's cart as rows keyed by product id, each holding quantity, option, a same-day
 * delivery flag and the last update time. upsert adds or merges a product, getAll returns rows
 * newest first, and deleteByProductId and clear remove rows. Every method logs its failures and
 * returns a default instead of throwing.
 */
package app.data;

import com.j256.ormlite.stmt.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

import kr.co.quavorix.brandi_app.app.base.database.DataBaseHelper;
import kr.co.quavorix.brandi_app.app.base.database.table.GuestCartProductTable;
import logging.AppLogger;

public final class GuestCartDao extends BaseDao<GuestCartProductTable> {

    // 생성자.
    public GuestCartDao(DataBaseHelper dataBaseHelper) {
        super(dataBaseHelper);
    }

    // 관리 테이블 설정.
    @Override public final Class<GuestCartProductTable> getEntityClass() {
        return GuestCartProductTable.class;
    }

    // 카운트 구하기.
    public final int getCount() {
        int count = 0;
        try {
            // countOf returns a long, which is narrowed to int. A failure leaves 0.
            count = (int) getDao().countOf();
        } catch (Exception e) {
            AppLogger.exception(e, e.getMessage());
        }

        return count;
    }

    // 전체 데이터 가져오기 (updateTm 내림차순, 개수 제한 없음)
    public final List<GuestCartProductTable> getAll() {
        List<GuestCartProductTable> list = new ArrayList<>();

        try {
            QueryBuilder<GuestCartProductTable, Integer> query = getDao().queryBuilder();
            query.orderBy("updateTm", false);
            // A failed query leaves the empty list, never null.
            list = query.query();
        } catch (Exception e) {
            AppLogger.exception(e, e.getMessage());
        }

        return list;
    }

    // 지우기 (상품 아이디로 찾아서 몇개가 나오더라도 지운다.)
    public final void deleteByProductId(String id) {
        try {
            // 데이터 찾기.
            List<GuestCartProductTable> list = getDao().queryForEq("productId", id);
            for(int i = 0; i < list.size(); i++)
                getDao().delete(list.get(i));
        } catch (Exception e) {
            AppLogger.exception(e, e.getMessage());
        }
    }

    // 업데이트 or 추가.
    public final void upsert(int qty, String productId, String productName, String optionId, boolean isTodayDelivery) {
        try {
            // 상품 아이디로 찾기.
            List<GuestCartProductTable> list = getDao().queryForEq("productId", productId);

            GuestCartProductTable data;

            if(list.size() == 0) {
                // not exist , insert
                data = new GuestCartProductTable(qty, productId, productName, optionId, isTodayDelivery);
            } else {
                // exist , update
                data = list.get(0);

                // Example: 2 stored with the same delivery flag plus 3 gives 5. With a different
                // flag the quantity becomes 3 and the new flag replaces the old one. The option id
                // and product name are not updated.
                if(data.isTodayDelivery() == isTodayDelivery)
                    data.setQty(qty + data.getQty());  // 같을 경우엔 합쳐 주고
                else
                    data.setQty(qty);                // 당일 배송이 다를경우 그냥 갯수 업데이트

                // The new update time set next moves this row to the front of getAll.
                data.setTodayDelivery(isTodayDelivery);
            }

            // 업데이트 시간
            data.setUpdateTm(System.currentTimeMillis());

            // update or insert.
            getDao().createOrUpdate(data);

        } catch (Exception e) {
            AppLogger.exception(e, e.getMessage());
        }
    }

    // 전체 지우기.
    public final void clear() {
        try {
            // Deletes every row in one statement.
            getDao().deleteBuilder().delete();
        } catch (Exception e) {
            AppLogger.exception(e, e.getMessage());
        }
    }
}
