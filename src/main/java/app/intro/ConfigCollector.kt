/*
 * Persists each CommonMetaData from the upstream flow and then forwards a delivery-area text to
 * the wrapped downstream collector. ReqLoginLambda must already have set versionEntity and
 * updateFlags on the view model; only the sections named in updateFlags are written, and with a
 * null versionEntity nothing is written at all. Each section stores its data in shared preferences
 * or hands it to a view model persistence method, then records the server version it came from so
 * the next start skips it. Sections run one after another because each async persistence job is
 * awaited before the next key is handled.
 */
package app.intro

import androidx.lifecycle.viewModelScope
import app.base.StringPrefs
import brandi.response.CommonMetaData
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.FlowCollector
import kr.co.quavorix.design_system.domain.brandi.model.request.TextsData

/**
 * Adapter between the metadata flow and its consumer; it keeps no state beyond the downstream
 * collector and the view model.
 */
class ConfigCollector(val collector: FlowCollector<String?>,
                      val viewModel: IntroViewModel) : FlowCollector<CommonMetaData> {
    
    /**
     * Emits downstream once per value, even when no section needed an update.
     */
    override suspend fun emit(value: CommonMetaData) {
        // Every write below uses its own edit().commit(), which writes synchronously and
        // independently, so an interrupted run can leave some keys written while the version key
        // stays old.
        val appPreferences = viewModel.repository.appPreferences

        // 갱신이 필요한 항목만 처리한다
        if (viewModel.updateFlags.isNotEmpty()) {
            // updateFlags holds only keys whose value was true, so the Boolean is ignored; a key
            // matching none of the branches is skipped silently.
            viewModel.updateFlags.entries.forEach { (section, _) ->
                viewModel.versionEntity?.let { versionEntity ->
                    when {
                        // The URL version is written after the URLs are stored. When commonMeta or
                        // urls is null, this section is skipped and the stored version is kept.
                        section == "is-url" -> {
                            // url 저장하기
                            val urls = value.data?.urls ?: return@forEach

                            // 이용약관 URL
                            appPreferences.prefs.edit().putString("terms_url", urls.termsUrl).commit()

                            // 개인정보취급방침 URL
                            appPreferences.prefs.edit().putString("privacy_url", urls.privacyUrl).commit()

                            // 제3자 정보 제공 URL
                            appPreferences.prefs.edit().putString("third_party_url", urls.thirdPartyUrl).commit()

                            // FAQ URL
                            appPreferences.prefs.edit().putString("faq_url", urls.faqUrl).commit()

                            // 사업자 정보 URL
                            appPreferences.prefs.edit().putString("business_info_url", urls.businessInfoUrl).commit()

                            // import_point_url
                            appPreferences.prefs.edit().putString("import_point_url", urls.importPointUrl).commit()

                            // 프로모션 알림 URL
                            appPreferences.prefs.edit().putString("marketing_push_url", urls.marketingPushUrl).commit()

                            // 야간 혜택 알림 URL
                            appPreferences.prefs.edit().putString("night_push_url", urls.nightPushUrl).commit()

                            // pointbadge_android
                            appPreferences.prefs.edit().putString("pointbadge_android", urls.imageUrl?.pointBadge?.app?.android).commit()

                            // 제3자정보제공 동의 URL
                            appPreferences.prefs.edit().putString("third_party_order_url", urls.thirdPartyOrderUrl).commit()

                            // 개인정보 수집 및 이용 동의서 URL
                            appPreferences.prefs.edit().putString("privacy_collect_use_url", urls.privacyCollectUseUrl).commit()

                            // 개인정보 수집 및 이용 동의서 비회원 URL
                            appPreferences.prefs.edit().putString("privacy_collect_use_non_member_url", urls.privacyCollectUseNonMemberUrl).commit()

                            // 회원가입 개인정보 동의 URL
                            appPreferences.prefs.edit().putString("privacy_sign_up_url", urls.privacySignUpUrl).commit()

                            // 생년월일 개인정보 URL
                            appPreferences.prefs.edit().putString("privacy_date_of_birth_url", urls.privacyDateOfBirthUrl).commit()

                            // 결제/회원탈퇴 시 개인정보 수집, 보관 및 이용기간 안내 URL
                            appPreferences.prefs.edit().putString("payment_cancel_personal_info_url", urls.paymentCancelPersonalInfoUrl).commit()

                            // MY > 개인정보 보관~ , 회원탈퇴 시 개인정보 수집, 보관 및 이용기간 안내 URL
                            appPreferences.prefs.edit().putString("my_page_personal_info_url", urls.myPagePersonalInfoUrl).commit()

                            // PHONE 동의 미수신 URL 설정
                            appPreferences.prefs.edit().putString("phone_consent_info_url", urls.phoneConsentInfoUrl).commit()

                            // 최신화된 버전코드로 갱신
                            appPreferences.prefs.edit().putInt("url_version_v2", versionEntity.url_version).commit()
                        }

                        // orEmpty stores an empty string when an image URL is missing; both image
                        // versions are recorded even when images is null.
                        section == "is-image" -> {
                            // 스플래시, 로그인 화면 이미지
                            StringPrefs.savePrefString(appPreferences.prefs, "splash_img_path", value.data?.images?.splashImageUrl?.android.orEmpty())
                            StringPrefs.savePrefString(appPreferences.prefs, "intro_img_path", value.data?.images?.loginImageUrl?.android.orEmpty())

                            // 최신화된 버전코드로 갱신
                            appPreferences.prefs.edit().putInt("login_image_v3", versionEntity.login_image).commit()
                            // These are the keys ReqLoginLambda compares against splash_image and
                            // login_image to decide whether is-image is needed.
                            appPreferences.prefs.edit().putInt("splash_image_v3", versionEntity.splash_image).commit()

                            // Signals observers that the splash and login image paths are now
                            // stored.
                            viewModel.imageLoaded.value = Unit
                        }

                        // When categories is null nothing here runs, including the reset of the
                        // recent category list.
                        section == "is-category" -> {
                            value.data?.categories?.let { categories ->
                                viewModel.repository.appPreferences.prefs.edit().putString("recent_category_id_list", "[]").commit()
                                
                                // The job runs in viewModelScope, so it is cancelled with the view
                                // model, and awaiting it keeps this collector suspended until the
                                // categories are stored; the recent category id list was reset to
                                // an empty JSON array just before.
                                val persistence = viewModel.viewModelScope.async {
                                    viewModel.setCategoryMetaData(categories, versionEntity)
                                }
                                persistence.await()
                            }
                        }

                        // Same pattern as is-category: skipped when categoryFilters is null,
                        // otherwise awaited before the next section.
                        section == "is-category-filter" -> {
                            value.data?.categoryFilters?.let { categoryFilters ->
                                // 카테고리 필터 적기
                                val persistence = viewModel.viewModelScope.async {
                                    viewModel.setCategoriesFiltersMetaData(categoryFilters, versionEntity)
                                }
                                persistence.await()
                            }
                        }

                        // Same await pattern for the colour image filters; a null filters list
                        // skips the section.
                        section == "is-filter" -> {
                            value.data?.filters?.let { filters ->
                                //  색상 이미지 필터 테이블 적기
                                val persistence = viewModel.viewModelScope.async {
                                    viewModel.saveColorFilterImagesData(filters, versionEntity)
                                }
                                persistence.await()
                            }
                        }

                        // Texts are stored key by key; a missing part passes null to the save
                        // helpers.
                        section == "is-text" -> {
                            value.data?.texts?.let { texts ->
                                val todayDeliveryBean: TextsData.DataEntity.TodayDeliveryBean? = texts.todayDelivery
                                val common = texts.common
                                
                                with(appPreferences) {
                                    StringPrefs.savePrefString(prefs, "nomomber_android", texts.nonMember?.buy_button_alert?.app?.android)

                                    StringPrefs.savePrefString(prefs, "footer", common?.footer?.app)

                                    StringPrefs.savePrefString(prefs, "sign_up_benefit_img", common?.environment?.sign_up_benefit_img)

                                    StringPrefs.savePrefString(prefs, "sign_up_benefit_text", common?.environment?.sign_up_benefit_text)

                                    StringPrefs.savePrefString(prefs, "block_reception_common_aos_img", common?.environment?.block_reception_common_aos_img)

                                    prefs.edit().putString("block_reception_sign_aos_img", common?.environment?.block_reception_sign_aos_img).commit()

                                    saveTodayDelivery(todayDeliveryBean)

                                    // delivery_area_badge_text and the two coupon keys hold
                                    // serialized JSON of the bean fields rather than plain
                                    // strings.
                                    prefs.edit().putString("delivery_area_badge_text", gson.toJson(todayDeliveryBean?.delivery_area_badge_text)).commit()

                                    // Without overseasDelivery an empty JSON object "{}" is
                                    // stored, so readers still find a parseable object.
                                    texts.overseasDelivery?.let {
                                        prefs.edit().putString("overseas_delivery_text", gson.toJson(it)).commit()
                                    } ?: StringPrefs.savePrefString(prefs, "overseas_delivery_text", "{}")

                                    saveServiceCenter(texts.serviceCenter)

                                    // This is the key ReqLoginLambda compares against text_version
                                    // to decide whether is-text is needed.
                                    prefs.edit().putInt("text_version", versionEntity.text_version).commit()

                                    // 가상계좌 안내 문구 넣기
                                    StringPrefs.savePrefString(prefs, "virtual_bank_text", common?.environment?.virtual_bank_text)

                                    prefs.edit().putString("product_detail_coupon", gson.toJson(common?.environment?.product_detail_coupon)).commit()

                                    prefs.edit().putString("store_home_coupon", gson.toJson(common?.environment?.store_home_coupon)).commit()
                                }
                            }
                        }

                    }
                }
            }
        }

        // Example: sidoName "Seoul" and gunguName "Gangnam-gu" give "Seoul Gangnam-gu"; a null
        // deliveryInfo emits null.
        collector.emit(value.data?.deliveryInfo?.let {
            "${it.sidoName} ${it.gunguName}"
        })
    }
}
