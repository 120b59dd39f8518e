package kr.co.quavorix.brandi_app.app.page.main_my_page_frag

class CreateBodyThirdCoroutine(private val screen: MyPageScreen) {

    suspend fun run() {

        /** 업데이트 Flow 수신 시 리뷰 가능 개수가 있으면 초기 로드 */
        screen.activityViewModel.myPageUpdateFlow.collect {
            // Checked on every emission; zero or negative counts trigger no reload.
            if (it.availableReviewCount > 0) {
                screen.viewModel.sendEvent(MyPageEvent.InitialLoad)
            }
        }
    }
}
