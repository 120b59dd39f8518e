/*
 * ORMLite access to guest delivery addresses, keeping at most one row flagged as the default.
 * saveAddress clears the flag on every stored default before writing a new default, and stamps
 * each write with the current time. getAddressList returns the default rows first, then the rest
 * newest first by that stamp. updateAddress changes only the delivery request and memo of a row
 * found by its id.
 */
package app.data;

import androidx.annotation.NonNull;

import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import brandi.response.DeliveryBeans;
import kr.co.quavorix.brandi_app.app.base.database.DataBaseHelper;
import kr.co.quavorix.design_system.domain.brandi.model.database.table.GuestDeliveryAddressesDataTable;
import logging.AppLogger;

public final class GuestDeliveryAddressDao extends BaseDao<GuestDeliveryAddressesDataTable> {

    public GuestDeliveryAddressDao(DataBaseHelper helper) {
        super(helper);
    }

    @Override
    public Class<GuestDeliveryAddressesDataTable> getEntityClass() {
        return GuestDeliveryAddressesDataTable.class;
    }

    public void saveAddress(@NonNull GuestDeliveryAddressesDataTable item) throws SQLException {
        // A new default first demotes every row already marked default, so after the save only
        // this item carries the flag.
        if (item.is_default()) {
            final QueryBuilder<GuestDeliveryAddressesDataTable, Integer> builder = getDao().queryBuilder();
            Where<GuestDeliveryAddressesDataTable, Integer> addressList = builder.where();
            addressList.eq("is_default", true);
            final List<GuestDeliveryAddressesDataTable> allMemberAddresses = builder.query();
            for (GuestDeliveryAddressesDataTable og : allMemberAddresses) {
                og.set_default(false);
                // The recursive call ends at once because the demoted row is no longer default. It
                // also refreshes that row's updated_time, which moves it up in getAddressList.
                saveAddress(og);
            }
        }
        // The stamp is set on every save, so updated_time reflects the last write, not creation.
        item.setUpdated_time(System.currentTimeMillis());
        getDao().createOrUpdate(item);
    }

    public List<GuestDeliveryAddressesDataTable> getAddressList() {

        try {
            /**
             * 디폴트인 배송지
             */
            final QueryBuilder<GuestDeliveryAddressesDataTable, Integer> defaultBuilder = getDao().queryBuilder();
            Where<GuestDeliveryAddressesDataTable, Integer> defaultWhere = defaultBuilder.where();
            defaultWhere.eq("is_default", true);
            // Default rows come back in no set order; normally this holds at most one row.
            final List<GuestDeliveryAddressesDataTable> addresses = defaultBuilder.query();
            /**
             * 디폴트 아닌 배송지
             */
            final QueryBuilder<GuestDeliveryAddressesDataTable, Integer> builder = getDao().queryBuilder();
            // Non-default rows are sorted by descending update time.
            builder.orderBy("updated_time", false);
            Where<GuestDeliveryAddressesDataTable, Integer> addressList = builder.where();
            addressList.eq("is_default", false);
            final List<GuestDeliveryAddressesDataTable> shipAddressInfoList = builder.query();

            /**
             * 디폴트인 배송지 정보와 디폴트아닌 배송지 정보 합치기
             */
            addresses.addAll(shipAddressInfoList);
            return addresses;
        } catch (Exception e) {
            AppLogger.error(e, e.getMessage());
            return new ArrayList<>();
        }

    }

    public void updateAddress(@NonNull String key, @NonNull DeliveryBeans.DataEntity.ShipAddressBean bean,
                              @NonNull DeliveryBeans.DataEntity.InfoBean infoBean) throws SQLException {
        final QueryBuilder<GuestDeliveryAddressesDataTable, Integer> builder = getDao().queryBuilder();
        Where<GuestDeliveryAddressesDataTable, Integer> memberDeliveryAddresses = builder.where();
        memberDeliveryAddresses.eq("_id", key);
        // When no row matches the key, nothing is written and no error is raised.
        final GuestDeliveryAddressesDataTable deliveryAddress = builder.queryForFirst();
        if (deliveryAddress != null) {
            final String type = bean.requestCode;
            deliveryAddress.setDelivery_request_id(type);
            // bean.requestCode must not be null. Type "5" keeps the free text from bean.memo. Any
            // other type copies the text of the matching option from infoBean.
            if (!type.equalsIgnoreCase("5")) {
                deliveryAddress.setDelivery_memo(infoBean.getRequestOption(type).text);
            } else {
                deliveryAddress.setDelivery_memo(bean.memo);
            }
            // Only the request id and memo change. Database errors propagate as SQLException.
            getDao().update(deliveryAddress);
        }
    }

}
