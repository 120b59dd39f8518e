/*
 * Packs three unrelated callbacks into one function object, chosen by kind, and each reads target
 * and arg through unchecked casts. Kind 0 reacts to a text layout, kind 1 pulls banners out of a
 * loaded response, and any other kind fills a lazy list with the settings sections. Each kind has
 * to get a target and an argument of the matching types, or a cast fails at run time.
 */
package app.compose.filter

import androidx.compose.ui.text.TextLayoutResult
import app.config.ui.AccountSettingItem
import app.config.ui.ConfigInfoSectionItem
import app.config.ui.ConfigMembershipSectionItem
import app.config.ui.ConfigStoreSectionContent
import androidx.compose.runtime.currentComposer
import kr.co.quavorix.brandi_app.app.page.config_frag.config.ConfigListContent
import kr.co.quavorix.brandi_app.app.page.config_frag.config.NotificationSettingItem
import app.model.Result
import brandi.response.MyBannersData

class ConfigSectionLambda(private val kind: Int, private val target: Any) :
    (Any?) -> Any {
    override fun invoke(arg: Any?): Any {
        return when (kind) {
            0 -> {
        val showFooter = target as androidx.compose.runtime.MutableState<Boolean>
        val layoutResult = arg as TextLayoutResult
        // The flag only ever turns on: three or more lines set it, and fewer lines leave it as it
        // was.
        if (layoutResult.lineCount > 2) {
            showFooter.value = true
        }
        Unit
    }
            1 -> {
        // Requires a Success result. If the outer data, the inner data or the banners are null,
        // orEmpty returns an empty value.
        val response = target as Result<MyBannersData?>
        (response as Result.Success<MyBannersData?>).data?.let { result ->
            result.data?.gnbMyBanners
        }.orEmpty()
    }
            else -> {
        val viewModel = target as ConfigListContent
        val configListState = arg as androidx.compose.foundation.lazy.LazyListScope
        val configMembershipSectionItem = ConfigMembershipSectionItem(viewModel)
        // Items are added in call order, so the list shows membership, notifications, store
        // content, info and then account settings.
        configListState.item {
            configMembershipSectionItem(this)
        }
        val viewModel2 = target as ConfigListContent
        val notificationSettingItem = NotificationSettingItem(viewModel2)
        configListState.item {
            notificationSettingItem(this)
        }
        val viewModel3 = target as ConfigListContent
        val shoeSizeItemContent = ConfigStoreSectionContent(viewModel3, 1)
        configListState.item {
            // Unlike the other four sections, this one is invoked with the current composer and 0
            // instead of the item scope.
            shoeSizeItemContent.invoke(currentComposer, 0)
        }
        val viewModel4 = target as ConfigListContent
        val configInfoSectionItem = ConfigInfoSectionItem(viewModel4)
        configListState.item {
            configInfoSectionItem(this)
        }
        val viewModel5 = target as ConfigListContent
        val accountSettingItem = AccountSettingItem(viewModel5)
        configListState.item {
            accountSettingItem(this)
        }
        Unit
    }
        }
    }
}
