/*
 * Draws the customer-center screen in Compose and acts on the one-off side effects its view model
 * emits. composeContent first starts a collector on viewModel.effect, then draws the body. The
 * body reads texts from uiState, and its buttons call view-model methods. Those methods lead back
 * to EffectSetup as side effects that open chat links, start a dial, navigate to the delivery list
 * or show a popup image. Signed-in users also see seller-inquiry and page-link sections, which
 * navigate through the navigator and report taps to the tracker.
 */
package app.home3

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.brandicorp.brandi3.R
import app.dialog.PopupImageDialogFragment
import app.navigation.DialogEvent
import app.base.ui.BaseComposeScreen
import app.base.ui.BaseMviViewModel
import app.base.ui.NavigationEffect2
import app.ui.extension.ContextUtils
import analytics.payback.PaybackComponent
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kr.co.quavorix.brandi_app.app.page.delivery_frag.DeliveryListFragment
import kr.co.quavorix.brandi_app.app.page.main_my_page_frag.CustomerCenterFragment
import kr.co.quavorix.design_system.domain.brandi.model.request.TextsData
import app.compose.ui.ConsultButton
import app.compose.ui.GoToPageSection
import app.compose.ui.SectionDescription
import app.compose.ui.SectionTitle
import app.compose.ui.SellerInquirySection
import app.compose.lambda.ThreeSlotBar
import app.theme.AppColors
import app.base.ui.uiState

/**
 * The view model is both the state source and the navigator returned by getNavigator; fragment may
 * be null, and nothing in this class reads it.
 */
class CustomerCenterScreen (
    private val tracker: PaybackComponent,
    internal val viewModel: CustomerCenterViewModel,
    @JvmField
    internal val fragment: CustomerCenterFragment?,
) : BaseComposeScreen() {
    /**
     * Built with this screen, so its moveFragment and movePage can be handed to the sections below
     * as callbacks.
     */
    private val actions = CustomerCenterNavigator(this)

    @Composable
    fun EffectSetup() {
        val effect = viewModel.effect
        val context = LocalContext.current

        // Keyed on the flow itself, so collection starts once, restarts only if a different flow
        // object appears, and is cancelled when this composable leaves composition.
        LaunchedEffect(effect) {
            // Each side effect is handled in the order it arrives; collect suspends for the life
            // of the effect, so nothing after it in this block would run.
            effect.onEach { sideEffect ->
                when (sideEffect) {
                    is CustomerCenterSideEffect.StartActivityEffect -> {
                        // The branch is chosen by the position of the constant in its enum: the
                        // first two positions open an external chat page with ACTION_VIEW, and the
                        // third opens the dialer with the number carried by the effect.
                        when (sideEffect.type.ordinal) {
                            0 -> {
                                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://pf.kakao.com/_example1/chat")))
                            }
                            1 -> {
                                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://pf.kakao.com/_example2/chat")))
                            }
                            2 -> {
                                // The dial intent is started from the Activity found behind the
                                // Compose context; if no Activity is found, the safe call skips it
                                // and nothing happens.
                                ContextUtils.findActivity(context)?.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse(sideEffect.dialNumber)))
                            }
                            else -> throw NoWhenBranchMatchedException()
                        }
                    }
                    is CustomerCenterSideEffect.OpenDeliveryList -> {
                        // Navigation goes through the view model rather than the context, showing
                        // the delivery list fragment built with both arguments null.
                        viewModel.navigate(
                            NavigationEffect2.ActivityEffect.ShowFragment(
                                DeliveryListFragment.defaultAction(null, null)
                            )
                        )
                    }
                    is CustomerCenterSideEffect.ShowDelayCompensationPopup -> {
                        // Reads the current popup image at the moment the effect arrives; a null
                        // or empty value shows no dialog, so the effect does nothing.
                        val img = viewModel.uiState.popUpImg.resolveValue(viewModel)
                        if (!img.isNullOrEmpty()) {
                            DialogEvent.GoToPopupImageDialogEvent(
                                PopupImageDialogFragment.PopupImageDataModel(imageUrl = img),
                            ).dispatch()
                        }
                    }
                }
            }.collect()
        }
    }

    @Composable
    fun ScreenBody() {
        // When the texts are not loaded yet (null), an empty default bean is used, so every text
        // field below falls back to an empty string.
        val state = viewModel.uiState.myPageTexts.observe(this)
            ?: TextsData.DataEntity.ServiceCenterBean.MyPageBean()
        viewModel.uiState.message.observe(this)

        val context = LocalContext.current

        Box(modifier = Modifier.fillMaxSize()) {
            // The scroll is on the Surface inside the Box, so the consult image drawn later in the
            // Box stays fixed over the content while it scrolls.
            Surface(
                modifier = Modifier
                    .fillMaxSize()
                    .background(AppColors.background)
                    .verticalScroll(rememberScrollState())
            ) {
                Column {
                    Column(
                        modifier = Modifier
                            .padding(start = 16.dp, top = 40.dp, end = 16.dp, bottom = 30.dp)
                            .fillMaxSize()
                    ) {
                        SectionTitle(
                            text = "무엇을 도와드릴까요?",
                            modifier = Modifier.padding(bottom = 4.dp),
                        )
                        // A missing time text is shown as an empty description rather than
                        // skipping the line.
                        SectionDescription(
                            text = state.call_delivery_consulting_time_text ?: "",
                        )
                        SectionDescription(
                            text = state.call_delivery_consulting_rest_time_text ?: "",
                        )
                        // Two columns with equal weight split the width in half; only the first
                        // has end padding, which gives the 8dp gap between the buttons.
                        Row (
                            modifier = Modifier.fillMaxWidth()
                        ) {
                            Column(
                                modifier = Modifier
                                    .weight(1f)
                                    .padding(top = 16.dp, end = 8.dp)
                            ) {
                                ConsultButton(
                                    painterResource(R.drawable.ic_kakao_fill_r),
                                    "채팅 상담",
                                    AppColors.icon,
                                ) { viewModel.onKakaoChatClick() }
                            }
                            Column(
                                modifier = Modifier
                                    .weight(1f)
                                    .padding(top = 16.dp)
                            ) {
                                ConsultButton(
                                    painterResource(R.drawable.ic_phone),
                                    "전화 상담",
                                    AppColors.icon,
                                ) { viewModel.onPhoneClick(context) }
                            }
                        }
                    }

                    // Guests see only the consultation block and the floating button; the
                    // seller-inquiry and page-link sections and their dividers appear only for
                    // signed-in users.
                    if (!viewModel.isGuest()) {
                        Divider(color = AppColors.divider, thickness = 8.dp)
                        Column(
                            modifier = Modifier
                                .padding(start = 16.dp, top = 40.dp, end = 16.dp, bottom = 30.dp)
                                .fillMaxSize()
                        ) {
                            SectionTitle(
                                text = "판매자에게 직접 문의해보세요!",
                                modifier = Modifier.padding(bottom = 4.dp),
                            )
                            SectionDescription(
                                text = state.seller_direct_message_info_text_1 ?: "",
                            )
                            SectionDescription(
                                text = state.seller_direct_message_info_text_2 ?: "",
                            )
                            // The section gets a navigation callback and a tracking callback; it
                            // passes the tapped label to sendAmplitudeEvent.
                            SellerInquirySection(actions::moveFragment, ::sendAmplitudeEvent)
                        }
                        Divider(color = AppColors.divider, thickness = 8.dp)
                        Column(
                            modifier = Modifier
                                .padding(start = 16.dp, top = 40.dp, end = 16.dp, bottom = 30.dp)
                                .fillMaxSize()
                        ) {
                            // Same callback pattern as the seller section, but it navigates by
                            // page through movePage.
                            GoToPageSection(actions::movePage, ::sendAmplitudeEvent)
                        }
                    }
                }
            }

            // 우측 하단 고정 1:1 상담 버튼 (리플 없음)
            Image(
                painter = painterResource(R.drawable.ic_ixvavex),
                contentDescription = "1:1 상담",
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(end = 16.dp, bottom = 16.dp)
                    .size(48.dp)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                    ) { viewModel.onIxvaVexClick() },
            )
        }
    }

    @Composable
    override fun composeContent() {
        // The effect collector is set up before the body so that effects produced by taps in the
        // body have a collector running.
        EffectSetup()
        ScreenBody()
    }

    @Composable
    override fun EmptyContent() {
        // The bar gets two no-op lambdas, so its slots do nothing when tapped.
        ThreeSlotBar({}, {})
    }

    /** A tap in the sections goes to Amplitude as an event named by the tapped label. */
    fun sendAmplitudeEvent(label: String) {
        // The label reaches the tracker unchanged as the event name.
        tracker.eventTracker.track(label)
    }

    /**
     * Returning the view model here is what allows EffectSetup to navigate through
     * viewModel.navigate.
     */
    override fun getNavigator(): BaseMviViewModel = viewModel
}
