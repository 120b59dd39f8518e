/*
 * Stores the chosen payment method in the private "order_session_v1" preferences. getPaymentMethod
 * tries the promotion key, then the fast-pay key, and falls back to NICE_NAVER_PAY, so it never
 * returns null. savePaymentMethod writes only the promotion key.
 */
package app.data;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import java.util.List;

import app.base.StringPrefs;
import brandi.response.DeliveryBeans;
import logging.AppLogger;

public final class OrderSessionStore {

    /**
     * Read here only as the fallback; no method in this class writes it.
     */
    private static final String KEY_FASTPAY_METHOD = "key_pay_type_with_fastpay_method";
    private static final String KEY_PROMO_METHOD = "promotion_pay_type_method";

    public final SharedPreferences prefs;

    public OrderSessionStore(Context context) {
        this.prefs = context.getSharedPreferences("order_session_v1", Context.MODE_PRIVATE);
    }

    // 선택한 결제수단 불러오기
    @NonNull
    public DeliveryBeans.DataEntity.PayMethod getPaymentMethod() {
        // 1) 사용자가 선택한 프로모션 결제수단 먼저 확인
        String savedHandlerMethod = prefs.getString(KEY_PROMO_METHOD, null);
        DeliveryBeans.DataEntity.PayMethod method = null;
        for (DeliveryBeans.DataEntity.PayMethod candidate : DeliveryBeans.DataEntity.PayMethod.all()) {
            // A missing key yields null, which equals no code, so the loop then leaves method
            // null.
            if (candidate.getCode().equals(savedHandlerMethod)) {
                method = candidate;
                break;
            }
        }

        if (method != null) {
            return method;
        }

        // 2) 없으면 간편결제 저장값 확인
        String savedType = prefs.getString(KEY_FASTPAY_METHOD, null);
        for (DeliveryBeans.DataEntity.PayMethod candidate : DeliveryBeans.DataEntity.PayMethod.all()) {
            if (candidate.getCode().equals(savedType)) {
                method = candidate;
                break;
            }
        }

        // When neither stored code matches a known method, for example after a code is dropped
        // from PayMethod.all(), the result is NICE_NAVER_PAY.
        if (method == null) {
            method = DeliveryBeans.DataEntity.PayMethod.NICE_NAVER_PAY;
        }

        AppLogger.debug("getTypePayMethod : " + method);
        return method;
    }

    /**
     * A null method, or one outside PayMethod.all(), is passed to StringPrefs as null instead of
     * a value.
     */
    public void savePaymentMethod(DeliveryBeans.DataEntity.PayMethod method) {
        List<DeliveryBeans.DataEntity.PayMethod> methods = DeliveryBeans.DataEntity.PayMethod.all();
        String value = null;
        if (method != null && methods.contains(method)) {
            value = method.getCode();
        }
        StringPrefs.savePrefString(prefs, KEY_PROMO_METHOD, value);
    }
}
