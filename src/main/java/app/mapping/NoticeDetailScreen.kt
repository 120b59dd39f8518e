/*
 * Shows one notice as a compose screen. The top bar has a fixed header. The body reads the view
 * model's notice state, so it draws nothing while that state is null and redraws once the notice
 * is set. The view model also serves as the screen's navigator.
 */
package app.mapping

import android.webkit.WebView
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import analytics.payback.PaybackComponent
import app.base.ui.BaseComposeScreen
import app.base.ui.BaseMviViewModel
import app.compose.lambda.HeaderText
import app.compose.lambda.ThreeSlotBar
import app.epoxy.SettingsAction

/**
 * One notice of the notice board: its title and date, then its contents (HTML) in a web view set
 * up by SettingsAction. Nothing but the top bar shows until the notice has loaded.
 */
class NoticeDetailScreen(
    val tracker: PaybackComponent,
    val viewModel: NoticeDetailViewModel,
) : BaseComposeScreen() {

    override fun getNavigator(): BaseMviViewModel = viewModel

    @Composable
    override fun TopBar() {
        ThreeSlotBar(second = { HeaderText("공지사항") })
    }

    @Composable
    override fun composeContent() {
        // Reading notice.value here subscribes the body to that state, so when the load sets it,
        // this part is composed again.
        val notice = viewModel.notice.value ?: return
        Column(modifier = Modifier.fillMaxSize()) {
            Text(text = notice.title, modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp))
            Text(text = notice.registDate, modifier = Modifier.padding(horizontal = 16.dp))
            // factory runs once for each web view and applies SettingsAction to it; update runs on
            // every recomposition and loads the HTML again with no base URL.
            AndroidView(
                modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
                factory = { context -> WebView(context).also { SettingsAction(1, this@NoticeDetailScreen)(it) } },
                update = { it.loadDataWithBaseURL(null, notice.contents, "text/html", "utf-8", null) },
            )
        }
    }
}
