/*
 * Screen for store information, built on BaseComposeScreen. The StoreInfoViewModel is its
 * navigator and the source of the seller info. composeContent lays that info out as a pager list
 * with an empty-state message. EmptyContent draws the top bar with the back button, the store
 * title and the Instagram and share actions. Instagram opens either as a web page through a
 * navigation event or directly in the Instagram app through the companion's refresh.
 */
package ui.productinfo

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ui.action.ListUpdateFunction
import app.base.ui.BaseComposeScreen
import app.base.ui.BaseMviViewModel
import app.base.ui.PagerScreenContent
import app.compose.lambda.ThreeSlotBar
import app.model.EmptyState
import app.navigation.NavigationEvent
import app.theme.AppColors
import analytics.payback.PaybackComponent
import com.brandicorp.brandi3.R
import kr.co.quavorix.brandi_app.app.page.MainViewModel
import org.json.JSONObject
import android.content.Intent
import android.net.Uri
import kr.co.quavorix.brandi_app.RootApplication

class ProductInfoScreen(
    tracker: PaybackComponent,
    val viewModel: StoreInfoViewModel,
    activityViewModel: MainViewModel
) : BaseComposeScreen() {

    override fun getNavigator(): BaseMviViewModel = viewModel

    @Composable
    override fun composeContent() {
        val sellerInfo = viewModel.sellerInfo
        // The list rows come from ListUpdateFunction over the seller info. An EmptyState with its
        // message and icon is supplied for when there is no store info.
        PagerScreenContent(
            modifier = Modifier.fillMaxSize().background(Color.White),
            emptyState = EmptyState(
                message = "스토어 정보가 없어요.",
                iconRes = R.drawable.ic_default_line_r_40
            ),
            isRefreshEnabled = false,
            content = ListUpdateFunction(sellerInfo, 1, this)
        )
    }

    @Composable
    override fun EmptyContent() {
        val sellerInfo = viewModel.sellerInfo
        Box {
            ThreeSlotBar(
                ProductInfoSections.scaffoldSection,
                { StoreTitleContent(sellerInfo).Content() },
                { ProductShareContent(sellerInfo, this@ProductInfoScreen).Content() }
            )
            // The bottom divider under the bar is drawn only while the inherited state flag is
            // false.
            if (!state.value) {
                Divider(
                    modifier = Modifier.align(Alignment.BottomCenter),
                    color = AppColors.divider,
                    thickness = 1.dp
                )
            }
        }
    }

    fun openInstagramPage() {
        val sellerInfo = viewModel.sellerInfo
        val jsonPayload = JSONObject().apply {
            put("스토어번호", sellerInfo.sellerId)
            put("스토어명", sellerInfo.sellerName)
        }
        val instagramId = sellerInfo.instagramId
        // The profile URL is the Instagram base address followed by the seller's instagramId. It
        // is opened through a web navigation event.
        val instagramUrl = "https://www.instagram.com/$instagramId"
        NavigationEvent.WebEvent(instagramUrl).navigate()
    }

    companion object {
        /**
         * Opens the store's Instagram profile in the Instagram app, as confirmed in the dialog of
         * OpenInstagramAction. Without an app context nothing opens.
         */
        fun refresh(screen: ProductInfoScreen) {
            val context = RootApplication.appContext ?: return
            val instagramId = screen.viewModel.sellerInfo.instagramId
            // setPackage limits the view intent to the Instagram app. FLAG_ACTIVITY_NEW_TASK is
            // required because the activity is started from the application context rather than
            // from an activity.
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.instagram.com/$instagramId"))
                .setPackage("com.instagram.android")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
