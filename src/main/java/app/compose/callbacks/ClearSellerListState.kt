package app.compose.callbacks

/**
 * 스크린 리스트 데이터 상태관리를 클리어하기 위해 빈 리스트를 업데이트하는 함수 인스턴스를 선언
 */
class ClearSellerListState : Function1<List<Any>, List<Any>> {

    // emptyList() 반환
    override fun invoke(current: List<Any>): List<Any> {
        // The current list is never read, so every call resets to empty.
        return emptyList()
    }
}
