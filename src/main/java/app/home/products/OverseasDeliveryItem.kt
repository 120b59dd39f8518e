/*
 * Renders the overseas-delivery benefit row: its two texts come from a JSON object stored in
 * shared preferences, and the sponsored flag is resolved from keys against the page.
 */
package app.home.products

import app.cart.SponsoredInfoRow
import androidx.compose.runtime.Composable
import kr.co.quavorix.brandi_app.app.base.database.table.AppPreferences
import kr.co.quavorix.design_system.domain.brandi.model.request.TextsData
import org.koin.core.component.get

@Composable
internal fun OverseasDeliveryItem(
  page: OverseaCategoryPage,
  keys: State,
) {
  val appPreferences: AppPreferences = page.get()
  val sharedPreferences = appPreferences.prefs
  val gson = appPreferences.gson
  // A missing key parses "{}" into an object with null fields, so each text falls back to its
  // built-in default.
  val benefitsText1 = gson.fromJson(
    sharedPreferences.getString("overseas_delivery_text", "{}"),
    TextsData.DataEntity.OverseasDeliveryBean::class.java,
  ).benefits_text_1 ?: "해외상품도 전 상품"
  val benefitsText2 = gson.fromJson(
    sharedPreferences.getString("overseas_delivery_text", "{}"),
    TextsData.DataEntity.OverseasDeliveryBean::class.java,
  ).benefits_text_2 ?: "무료배송"
  SponsoredInfoRow.render(
    firstText = benefitsText1,
    secondText = benefitsText2,
    isSponsored = keys.isSponsored.resolveValue(page),
    infoText = "",
  )
}
