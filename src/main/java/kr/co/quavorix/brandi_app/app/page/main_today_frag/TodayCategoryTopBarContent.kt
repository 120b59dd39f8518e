package kr.co.quavorix.brandi_app.app.page.main_today_frag

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.ui.extension.clickable
import com.brandicorp.brandi3.R

/** The today-delivery logo at the start of the pager's top bar; a tap goes back to the first tab. */
@Composable
fun TodayCategoryTopBarContent(screen: TodayCategoryListPagerScreen) {
    Image(
        painter = painterResource(R.drawable.ic_haru_logo),
        contentDescription = null,
        modifier = Modifier.clickable {
            screen.viewModel.sendEvent(TodayCategoryAction.ChangeTab(0))
        }
    )
}
