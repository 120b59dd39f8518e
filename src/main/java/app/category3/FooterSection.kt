/*
 * Builds the app's dark footer block as one composable. The block has a customer-service header
 * with two bordered buttons, a stored footer text beside an award image, and a row of policy links
 * with social icons pushed to the right. It gets the activity-scoped MainViewModel only to read
 * the footer string from its preferences. The vertical divider between the social icons is
 * rasterised once into a bitmap at the top and reused on every recomposition.
 */
package app.category3

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import com.brandicorp.brandi3.R
import kr.co.quavorix.brandi_app.app.page.MainViewModel
import org.koin.androidx.compose.koinViewModel
import app.ui.compose3.PretendardText
import app.ui.extension.clickable as safeClickable
import app.theme.AppTypography

// 하단 Footer 섹션.
@Composable
fun FooterSection() {
    val context = LocalContext.current
    // The view model is scoped to the hosting activity, so this footer shares the same
    // MainViewModel instance as other composables in that activity. The cast requires the local
    // context to be an AppCompatActivity.
    val viewModel: MainViewModel = koinViewModel(viewModelStoreOwner = LocalContext.current as AppCompatActivity)
    val density = LocalDensity.current
    // Converts the divider size to whole pixels. At density 3.0, 1dp becomes 3px and 16dp becomes
    // 48px.
    val width = density.run { 1.dp.roundToPx() }
    val height = density.run { 16.dp.roundToPx() }

    // 세로 구분선 drawable 을 1dp x 16dp 크기의 비트맵으로 한 번만 만든다.
    val bitmap = remember {
        // The trailing !! needs this drawable to resolve and convert. remember has no keys, so the
        // bitmap keeps the pixel size from the first composition.
        ContextCompat.getDrawable(context, R.drawable.a_line_devine_flexible)
            ?.toBitmap(width = width, height = height)
            ?.asImageBitmap()
    }!!

    // Leaves a 16dp gap above the dark block, outside its background.
    Spacer(modifier = Modifier.fillMaxWidth().height(16.dp))

    // The 56dp bottom padding extends the dark background below the last row of links.
    Column(
        modifier = Modifier
            .background(color = Color(0xFF111111), shape = RectangleShape)
            .padding(top = 18.dp, bottom = 56.dp)
    ) {
        Column(modifier = Modifier.padding(horizontal = 16.dp)) {
            PretendardText(
                text = "예시몰 고객센터",
                style = AppTypography.bodyMedium.copy(color = Color(0xFFE1E1E1))
            )
            PretendardText(
                text = "(주)예시상사는 중개서비스 제공 또는 통신판매중개시스템의 제공자로서 상품의 주문, 배송, 환불 등에 대해서는 각 판매자에게 확인하셔야 빠른 답변을 받으실 수 있습니다.",
                modifier = Modifier.padding(top = 10.dp, bottom = 16.dp),
                style = AppTypography.bodySmall.copy(color = Color(0xFFE1E1E1))
            )

            // Both boxes have weight 1f, so they split the row width equally.
            Row {
                // Padding comes before border, so the border is drawn inside the padded area. The
                // 2dp end padding here and the 2dp start padding on the next box leave a 4dp gap
                // between the two outlines.
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .height(28.dp)
                        .padding(end = 2.dp)
                        .border(width = 0.5.dp, color = Color(0xFFE1E1E1), shape = RectangleShape)
                        .safeClickable(onClick = {}),
                    contentAlignment = Alignment.Center
                ) {
                    PretendardText(
                        text = "주문/배송조회",
                        modifier = Modifier.align(Alignment.Center),
                        style = AppTypography.bodyMedium.copy(color = Color(0xFFE1E1E1), fontSize = 9.sp)
                    )
                }
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .height(28.dp)
                        .padding(start = 2.dp)
                        .border(width = 0.5.dp, color = Color(0xFFE1E1E1), shape = RectangleShape)
                        .safeClickable(onClick = {}),
                    contentAlignment = Alignment.Center
                ) {
                    PretendardText(
                        text = "전화하기( 0000-0000 )",
                        modifier = Modifier.align(Alignment.Center),
                        style = AppTypography.bodyMedium.copy(color = Color(0xFFE1E1E1), fontSize = 9.sp)
                    )
                }
            }
        }

        // The divider sits outside the horizontally padded columns, so it runs the full width of
        // the dark block.
        Divider(
            modifier = Modifier.padding(top = 16.dp, bottom = 16.dp),
            color = Color(0xFF252525),
            thickness = 1.dp
        )

        Column(modifier = Modifier.padding(horizontal = 16.dp)) {
            Row(modifier = Modifier.fillMaxWidth()) {
                // 저장된 footer 문구를 보여준다.
                val footer = viewModel.databaseRepository.appPreferences.prefs.getString("footer", "")!!
                // With weight 1f, the text is measured after the image. It takes whatever width
                // the image leaves and wraps within it.
                PretendardText(
                    text = footer,
                    modifier = Modifier.weight(1f),
                    style = AppTypography.captionSmall.copy(
                        color = Color(0xFFE1E1E1),
                        fontSize = 9.sp,
                        lineHeight = 16.sp
                    )
                )
                // aspectRatio(3f) makes the image three times as wide as it is tall. Top alignment
                // keeps it level with the first line of the footer text.
                Image(
                    painter = painterResource(R.drawable.ic_appaward2020),
                    contentDescription = "",
                    modifier = Modifier
                        .align(Alignment.Top)
                        .aspectRatio(3f)
                )
            }
        }

        Divider(
            modifier = Modifier.padding(top = 16.dp, bottom = 16.dp),
            color = Color(0xFF252525),
            thickness = 1.dp
        )

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            PretendardText(
                text = "이용약관",
                modifier = Modifier.safeClickable(onClick = {}),
                style = AppTypography.labelMedium.copy(color = Color(0xFFE1E1E1))
            )
            // This separator is placed between each pair of links and has no click handler.
            PretendardText(
                text = " \u3163 ",
                style = AppTypography.labelMedium.copy(color = Color(0xFFE1E1E1))
            )
            PretendardText(
                text = "개인정보처리방침",
                modifier = Modifier.safeClickable(onClick = {}),
                style = AppTypography.labelMedium.copy(color = Color(0xFFE1E1E1))
            )
            PretendardText(
                text = " \u3163 ",
                style = AppTypography.labelMedium.copy(color = Color(0xFFE1E1E1))
            )
            PretendardText(
                text = "사업자정보확인",
                modifier = Modifier.safeClickable(onClick = {}),
                style = AppTypography.labelMedium.copy(color = Color(0xFFE1E1E1))
            )

            // The nested row takes the remaining width after the three links, and Arrangement.End
            // pushes the social icons to the right edge.
            Row(
                modifier = Modifier.weight(1f),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(R.drawable.a_icon_footer_sns_facebook),
                    contentDescription = null,
                    modifier = Modifier.safeClickable(onClick = {})
                )
                // The 1dp×16dp bitmap from the top is reused here. fillMaxHeight stretches it to
                // the icon row's height, and the padding leaves 8dp on each side between the two
                // icons.
                Image(
                    bitmap = bitmap,
                    contentDescription = null,
                    modifier = Modifier
                        .padding(horizontal = 8.dp)
                        .fillMaxHeight()
                )
                Image(
                    painter = painterResource(R.drawable.a_icon_footer_sns_instagram),
                    contentDescription = null,
                    modifier = Modifier.safeClickable(onClick = {})
                )
            }
        }
    }
}
