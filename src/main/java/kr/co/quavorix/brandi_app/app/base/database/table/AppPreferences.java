/*
 * Wraps the private "App_Version" SharedPreferences file as the app's store for cached server
 * texts, two JSON-serialized beans, per-screen ad flags and a guest push choice, and records the
 * installed version code. Text fields are written one commit each, while the beans go through the
 * shared Gson as JSON strings. Ad flags are written in bulk by saveAdSettings and read or cleared
 * by AdType ordinal, so the key lists in those three methods must stay in step.
 */
package kr.co.quavorix.brandi_app.app.base.database.table;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import com.google.gson.Gson;

import ads.AdSettingsStore;
import ads.AdType;
import logging.AppLogger;
import app.model.AdvertisementInfo;
import app.base.BooleanPrefs;
import brandi.response.SignupLoginTextData;

import kr.co.quavorix.design_system.domain.brandi.model.request.TextsData;

public final class AppPreferences implements AdSettingsStore {

    /**
     * Shared by every method and exposed by getSharedPreferences, so keys written by other callers
     * live in the same file and are also wiped by clearSession.
     */
    public final SharedPreferences prefs;
    public final Gson gson = new Gson();
    public final int versionCode;

    public AppPreferences(Context context) {
        prefs = context.getSharedPreferences("App_Version", Context.MODE_PRIVATE);
        int vc;
        try {
            // If the package manager cannot find this package, the exception is logged and
            // versionCode falls back to 0, so the field is always assigned.
            vc = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            vc = 0;
            AppLogger.error(e, e.getMessage(), e);
        }
        versionCode = vc;
    }

    /**
     * Each key gets its own synchronous commit, and a null field is written with putString(null),
     * which SharedPreferences treats as removing that key.
     */
    public final void saveTexts(SignupLoginTextData.DataBean data) {
        prefs.edit().putString("signup_entry_text", data.signupEntryText).commit();
        prefs.edit().putString("login_entry_text", data.loginEntryText2).commit();
        prefs.edit().putString("coupon_pack_text", data.couponPack).commit();
        prefs.edit().putString("recommendation_point_text", data.recoPoint).commit();
        prefs.edit().putString("sign_up_benefit_text_member", data.signUpBenefitText).commit();
    }

    public final void saveTodayDelivery(TextsData.DataEntity.TodayDeliveryBean oto) {
        // Gson writes a null bean as the text "null", which the getter then reads back as null.
        prefs.edit().putString("today_delivery", gson.toJson(oto)).commit();
    }

    public final TextsData.DataEntity.TodayDeliveryBean getTodayDelivery() {
        // With nothing stored, the "{}" default yields a bean with default field values rather
        // than null; getServiceCenter uses the same fallback.
        return gson.fromJson(prefs.getString("today_delivery", "{}"), TextsData.DataEntity.TodayDeliveryBean.class);
    }

    public final void saveServiceCenter(TextsData.DataEntity.ServiceCenterBean sc) {
        prefs.edit().putString("service_center", gson.toJson(sc)).commit();
    }

    public final TextsData.DataEntity.ServiceCenterBean getServiceCenter() {
        return gson.fromJson(prefs.getString("service_center", "{}"), TextsData.DataEntity.ServiceCenterBean.class);
    }

    public final void clearSession() {
        AppLogger.debug("delete session");
        // Clears the whole file, including ad flags, cached texts, both beans and the guest push
        // choice.
        prefs.edit().clear().commit();
    }

    public final boolean isCategoryAd() {
        return prefs.getBoolean("is_category_ad", false);
    }

    public final boolean isTodayAd() {
        return prefs.getBoolean("is_today_ad", false);
    }

    public final boolean isHomeAd() {
        return prefs.getBoolean("is_home_ad", false);
    }

    public final boolean isSearchAd() {
        return prefs.getBoolean("is_search_ad", false);
    }

    public final boolean isBestAd() {
        return prefs.getBoolean("is_best_ad", false);
    }

    public final boolean isProductDetailAd() {
        return prefs.getBoolean("is_product_detail_ad", false);
    }

    /* AdSettingsStore 구현 */

    @Override
    public final void saveAdSettings(AdvertisementInfo adInfo) {
        // Nine keys are written; special-exhibition, order-complete and cart have no getter of
        // their own and are read only through isAdEnabled.
        BooleanPrefs.savePrefBoolean(prefs, "is_category_ad", adInfo.isCategoryAd);
        BooleanPrefs.savePrefBoolean(prefs, "is_today_ad", adInfo.isTodayAd);
        BooleanPrefs.savePrefBoolean(prefs, "is_home_ad", adInfo.isHomeAd);
        BooleanPrefs.savePrefBoolean(prefs, "is_search_ad", adInfo.isSearchAd);
        BooleanPrefs.savePrefBoolean(prefs, "is_special_exhibition_ad", adInfo.isSpecialExhibitionAd);
        BooleanPrefs.savePrefBoolean(prefs, "is_best_ad", adInfo.isBestAd);
        BooleanPrefs.savePrefBoolean(prefs, "is_product_detail_ad", adInfo.isProductDetailAd);
        BooleanPrefs.savePrefBoolean(prefs, "is_order_complete_ad", adInfo.isOrderCompleteAd);
        BooleanPrefs.savePrefBoolean(prefs, "is_cart_ad", adInfo.isCartAd);
    }

    @Override
    public final boolean isAdEnabled(AdType type) {
        // Dispatch goes by declaration position in AdType, so ordinal 0 must be the category ad
        // and 8 the cart ad; reordering AdType constants maps them to other keys, and any ordinal
        // above 8 reads as false.
        return switch (type.ordinal()) {
            case 0 -> isCategoryAd();
            case 1 -> isTodayAd();
            case 2 -> isHomeAd();
            case 3 -> isSearchAd();
            case 4 -> prefs.getBoolean("is_special_exhibition_ad", false);
            case 5 -> isBestAd();
            case 6 -> isProductDetailAd();
            case 7 -> prefs.getBoolean("is_order_complete_ad", false);
            case 8 -> prefs.getBoolean("is_cart_ad", false);
            default -> false;
        };
    }

    @Override
    public final void clearAdFlag(AdType type) {
        // Same ordinal-to-key mapping as isAdEnabled; an ordinal above 8 matches no case and
        // nothing is written.
        switch (type.ordinal()) {
            case 0:
                BooleanPrefs.savePrefBoolean(prefs, "is_category_ad", false);
                break;
            case 1:
                BooleanPrefs.savePrefBoolean(prefs, "is_today_ad", false);
                break;
            case 2:
                BooleanPrefs.savePrefBoolean(prefs, "is_home_ad", false);
                break;
            case 3:
                BooleanPrefs.savePrefBoolean(prefs, "is_search_ad", false);
                break;
            case 4:
                BooleanPrefs.savePrefBoolean(prefs, "is_special_exhibition_ad", false);
                break;
            case 5:
                BooleanPrefs.savePrefBoolean(prefs, "is_best_ad", false);
                break;
            case 6:
                BooleanPrefs.savePrefBoolean(prefs, "is_product_detail_ad", false);
                break;
            case 7:
                BooleanPrefs.savePrefBoolean(prefs, "is_order_complete_ad", false);
                break;
            case 8:
                BooleanPrefs.savePrefBoolean(prefs, "is_cart_ad", false);
                break;
        }
    }

    /** The "App_Version" file itself, for callers that read or write their own keys. */
    public final SharedPreferences getSharedPreferences() {
        return prefs;
    }

    /** Whether the guest agreed to app push in the home push prompt. */
    public final void setGuestPushAlarmPopUpBoolean(boolean agreed) {
        BooleanPrefs.savePrefBoolean(prefs, "guest_push_alarm_pop_up", agreed);
    }
}
