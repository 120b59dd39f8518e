/*
 * Shows photo reviews in a dark full-screen pager, one square image per page, with the focused
 * review's author, size summary, text and like bar underneath. Data flows from the view model's
 * uiState through composeContent into ReviewDetailContent. That method writes the pager's current
 * page back into state, starts loading more reviews near the end of the list and reports the
 * focused index to the listener. Effects travel the other way, from viewModel.effectFlow into
 * ObservePagerEffects, which scrolls the pager or opens the image viewer. MainContent puts a top
 * bar with the page indicator and close icon above the content, plus an optional gesture-hint
 * overlay.
 */
package app.compose

import android.annotation.SuppressLint
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import analytics.payback.PaybackComponent
import app.base.ui.BaseComposeScreen
import coil.compose.AsyncImage
import kotlinx.collections.immutable.toImmutableList as toStableList
import com.brandicorp.brandi3.R
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState
import com.google.accompanist.pager.rememberPagerState
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kr.co.quavorix.brandi_app.app.page.MainViewModel
import brandi.response.PhotoReviewBean
import app.ui.extension.clickable as noRippleClickable
import app.util2.DateUtils2.formatDate
import app.ui.ImageViewerLauncher.showImageViewer
import widget.ReviewBottomBar
import app.base.ui.uiState

/**
 * The tracker is only forwarded to the image viewer. The listener receives focus, report and close
 * events.
 */
@OptIn(ExperimentalPagerApi::class)
class PhotoReviewDetailScreen(
    private val tracker: PaybackComponent,
    val viewModel: PhotoReviewDetailViewModel,
    mainViewModel: MainViewModel?,
    val listener: ReviewEvents.ReviewPhotoListener
) : BaseComposeScreen(){
    /**
     * The view model doubles as the navigator the base screen asks for.
     */
    override fun getNavigator() = viewModel

    /**
     * effect를 수집하는 Composable 함수입니다.
     *
     * @param pagerState PagerState - effect에 따라 페이지를 이동시킬 pagerState 상태 객체입니다.
     */
    @Composable
    fun ObservePagerEffects(pagerState: PagerState) {
        // The context is read during composition, because LocalContext cannot be read inside the
        // effect's coroutine.
        val context = LocalContext.current
        // Scrolls run on their own launched coroutines, so a suspended scrollToPage does not hold
        // up handling of the next effect.
        val scope = rememberCoroutineScope()
        // Keyed on the flow instance, so collection starts once and is cancelled when this
        // composable leaves composition.
        LaunchedEffect(viewModel.effectFlow) {
            viewModel.effectFlow.onEach { effect ->
                when (effect) {
                    is ReviewPageAction.NavigationAction.GoToPreviousReview -> scope.launch {
                        // currentIndex is the page the effect was raised from, so an index of 3
                        // scrolls to page 2.
                        pagerState.scrollToPage(effect.currentIndex - 1)
                    }
                    is ReviewPageAction.NavigationAction.GoToNextReview -> scope.launch {
                        pagerState.scrollToPage(effect.currentIndex + 1)
                    }
                    is ReviewPageAction.NavigationAction.GoToImageZoomPage -> showImageViewer(
                        context,
                        effect.startPosition,
                        effect.isVisibleZoomCoachMark,
                        tracker,
                        effect.productName,
                        effect.storeType,
                        effect.beforePageName,
                        listOf(effect.selectedReviews)
                    ) {
                        // The view model is told when the viewer is closed.
                        viewModel.onCloseImageViewer()
                    }
                }
            }.collect()
        }
    }

    /**
     * 리뷰 상세 콘텐츠를 구성하는 Composable 함수입니다.
     *
     * @param userKeyId String - 리뷰 작성자가 본인인지 비교하는 데 사용됩니다.
     * @param reviewItems List<PhotoReviewBean> - 표시할 리뷰 아이템 목록입니다.
     * @param currentIndex Int - ViewPager에서 현재 선택된 페이지 인덱스입니다.
     * @param totalPhotoCount Int - 전체 포토 리뷰 개수를 나타냅니다.
     * @param isDisplayedBack Boolean - 리뷰 정보 영역에 전달되는 표시 여부 값입니다.
     */
    @Composable
    fun ReviewDetailContent(
        userKeyId: String,
        reviewItems: List<PhotoReviewBean>,
        currentIndex: Int,
        totalPhotoCount : Int,
        isDisplayedBack: Boolean,
    ){
        val scrollState = rememberScrollState()
        // initialPage applies only when the state is first remembered. Later changes to
        // currentIndex do not move the pager by themselves.
        val pagerState = rememberPagerState(initialPage = currentIndex)
        ObservePagerEffects(pagerState = pagerState)

        // snapshotFlow emits each time the pager's currentPage changes, and that includes swipes
        // as well as effect-driven scrolls.
        LaunchedEffect(pagerState) {
            snapshotFlow { pagerState.currentPage }.collectLatest {
                val page = pagerState.currentPage
                val uiState = viewModel.uiState
                // Storing the page in currentIndex makes the indicator and the detail section
                // below the pager follow the swipe.
                viewModel.updateState(uiState.currentIndex) { page }
                // 목록 끝에서 5개 이내로 다가오면 다음 페이지를 불러옵니다.
                if (page + 1 > uiState.photoReviews.value(viewModel).size - 5 && viewModel.loadJob == null && viewModel.hasNextPage) {
                    // With 20 loaded reviews, page 15 gives 16 > 15 and triggers a load. Page 14
                    // gives 15 > 15, which is false. The loadJob and hasNextPage checks stop a
                    // second request while one is pending or when nothing remains.
                    val nextKey = viewModel.nextKey
                    if (nextKey != null) {
                        // The job is kept in loadJob so that later page changes skip loading while
                        // it is non-null. It runs in viewModelScope, so it outlives this
                        // composable.
                        viewModel.loadJob = viewModel.viewModelScope.launch {
                            viewModel.fetchPhotoReviews(nextKey)
                        }
                    }
                }
                // The listener hears about every focused page, whether the review there is loaded
                // or not.
                listener.onFocusIndex(pagerState.currentPage)
                val review = uiState.photoReviews.value(viewModel).getOrNull(page)?.review
                // Runs only when the review at the focused page exists, and review!! relies on that
                // check. It syncs the like flag and count into state.
                if (!arrayOf(review).contains(null)) {
                    review!!
                    val isLiked = review.isLiked
                    val likeCount = review.likeCount
                    val state = viewModel.uiState
                    viewModel.updateState(state.focusReviewLiked) { isLiked }
                    viewModel.updateState(state.focusReviewLikeCount) { likeCount }
                }
            }
        }

        // The nested-scroll interop connection passes the column's vertical scrolling to an
        // enclosing View hierarchy.
        Column(
            Modifier
                .fillMaxSize()
                .nestedScroll(rememberNestedScrollInteropConnection())
                .verticalScroll(scrollState)
        ) {
            Box {
                // The page count comes from totalPhotoCount, not from the loaded list. Pages past
                // the end of reviewItems get an empty URL through getOrNull.
                HorizontalPager(count = totalPhotoCount, state = pagerState) { page ->
                    val imageUrl = reviewItems.getOrNull(page)?.imageUrl ?: ""
                    AsyncImage(
                        model = imageUrl,
                        contentDescription = "",
                        modifier = Modifier
                            .fillMaxWidth()
                            .aspectRatio(1f)
                            .noRippleClickable {
                                // The whole list and the tapped page index go to the view model.
                                viewModel.onClickImage(reviewItems, page)
                            },
                        contentScale = ContentScale.Crop
                    )
                }
                // The left arrow is hidden on the first page.
                if (pagerState.currentPage != 0) {
                    Image(
                        painter = painterResource(R.drawable.ic_review_arrow_left),
                        contentDescription = "",
                        modifier = Modifier
                            .align(Alignment.CenterStart)
                            .padding(start = 16.dp)
                            .clickable { viewModel.onClickPrevious(pagerState.currentPage) }
                    )
                }
                // The right arrow is hidden on the last page, so with 10 photos it disappears on
                // page 9.
                if (pagerState.currentPage != totalPhotoCount - 1) {
                    Image(
                        painter = painterResource(R.drawable.ic_review_arrow_right),
                        contentDescription = "",
                        modifier = Modifier
                            .align(Alignment.CenterEnd)
                            .padding(end = 16.dp)
                            .clickable { viewModel.onClickNext(pagerState.currentPage) }
                    )
                }
                // The expand icon has no click handler of its own.
                Image(
                    painter = painterResource(R.drawable.ic_photo_expand),
                    contentDescription = "expand Button",
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .padding(20.dp)
                )
            }

            // The details come from the currentIndex parameter, not from pagerState, so they
            // change on the recomposition that follows the state update in the effect.
            val review = reviewItems.getOrNull(currentIndex)?.review
            if (!arrayOf(review).contains(null)) {
                review!!
                val user = review.user
                // A review with no user gives isMine as false, because userKeyId is non-null.
                val isMine = userKeyId == user?.id
                val nickname = user?.nickname ?: ""
                val date = formatDate(review.createdTime)
                // Tapping the report item hands this review to the listener.
                showReportItem(isMine, nickname, date, false) {
                    listener.onReport(review)
                }
                // 키, 상의, 하의, mm 사이즈를 " / "로 이어 붙인 문자열을 만듭니다.
                val sizeText = user?.let {
                    // A missing height becomes "0", which is treated as absent below. Any size
                    // equal to "00" is rewritten to "-" and then counts as absent.
                    val height = it.height ?: "0"
                    var topSize = it.topSize
                    if (topSize.equals("00", ignoreCase = true)) {
                        topSize = "-"
                    }
                    var bottomSize = it.bottomSize
                    if (bottomSize.equals("00", ignoreCase = true)) {
                        bottomSize = "-"
                    }
                    var shoeSize = it.shoeSize
                    if (shoeSize.equals("00", ignoreCase = true)) {
                        shoeSize = "-"
                    }
                    val noHeight = height == "0"
                    val noTopSize = topSize == "-"
                    val noBottomSize = bottomSize == "-"
                    val noShoeSize = shoeSize == "-"
                    // A " / " goes only between fields that are present. For
                    // example, 170, M, 28 and 250 give "170cm / 상의 M / 하의 28 / 250mm".
                    val builder = StringBuilder()
                    if (!noHeight) {
                        builder.append(height + "cm")
                    }
                    // A separator is added only when something already precedes it. Height 165,
                    // top "00", bottom 27 and shoe "00" therefore yield "165cm / 하의 27", with no
                    // stray slash for the missing top.
                    if (builder.isNotEmpty() && !noTopSize) {
                        builder.append(" / ")
                    }
                    if (!noTopSize) {
                        builder.append("상의 $topSize")
                    }
                    if (builder.isNotEmpty() && !noBottomSize) {
                        builder.append(" / ")
                    }
                    if (!noBottomSize) {
                        builder.append("하의 $bottomSize")
                    }
                    if (builder.isNotEmpty() && !noShoeSize) {
                        builder.append(" / ")
                    }
                    if (!noShoeSize) {
                        builder.append(shoeSize + "mm")
                    }
                    builder.toString()
                } ?: ""
                // isDisplayedBack reaches here from the isCloth state read in composeContent.
                showItemDetails(review, isDisplayedBack, sizeText)
                showContentToggle(review.text, false)
                // The like and recommend states come from the view model, and a tap on the bar
                // goes to onClickLike.
                ReviewBottomBar(
                    Modifier.padding(start = 20.dp, bottom = 60.dp),
                    review,
                    viewModel.likeState(),
                    viewModel.recommendState()
                ) {
                    viewModel.onClickLike()
                }
            }
        }
    }

    @Composable
    override fun composeContent() {
        // The background colour matches the top bar's.
        Box(
            Modifier
                .fillMaxSize()
                .background(Color(0xFF202429))
        ) {
            // toStableList turns the list into an immutable one, so Compose can treat the
            // parameter as stable.
            with(viewModel.uiState) {
                ReviewDetailContent(
                    userKeyId = userKeyId.value(this@PhotoReviewDetailScreen),
                    reviewItems = photoReviews.value(viewModel).toStableList(),
                    currentIndex = currentIndex.value(viewModel),
                    totalPhotoCount = totalPhotoCount.value(viewModel),
                    isDisplayedBack = isCloth.value(this@PhotoReviewDetailScreen),
                )
            }
        }
    }

    @Composable
    override fun EmptyContent() {
        // A fixed 52dp bar serves as the Scaffold's topBar.
        Box(
            Modifier
                .fillMaxWidth()
                .height(52.dp)
                .background(Color(0xFF202429))
        ) {
            val currentIndex = viewModel.uiState.currentIndex.value(this@PhotoReviewDetailScreen)
            val totalPhotoCount = viewModel.uiState.totalPhotoCount.value(this@PhotoReviewDetailScreen)
            // The indicator is centred and reads the same currentIndex state that the pager effect
            // updates.
            showPageIndicator(currentIndex, totalPhotoCount, Modifier.align(Alignment.Center))
            Image(
                painter = painterResource(R.drawable.ic_close_line_r),
                contentDescription = "닫기 버튼",
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .padding(end = 16.dp)
                    .noRippleClickable { listener.onRefresh() }
            )
        }
    }

    /**
     * The lint suppression covers the content lambda, which ignores the padding Scaffold provides.
     */
    @SuppressLint("UnusedMaterialScaffoldPaddingParameter")
    @Composable
    override fun MainContent() {
        Box {
            Scaffold(
                modifier = Modifier.fillMaxSize(),
                topBar = { EmptyContent() }
            ) {
                composeContent()
            }
            // The gesture hint is drawn over the whole Scaffold while its flag is set. Closing it
            // dispatches a close action tagged with the DETAIL screen type.
            if (viewModel.uiState.isVisibleReviewCoachMark.value(this@PhotoReviewDetailScreen)) {
                showGestureHint {
                    viewModel.dispatch(ReviewUiEvent.ReviewUiAction.CoachMarkCloseButton(ScreenType.DETAIL))
                }
            }
        }
    }
}
