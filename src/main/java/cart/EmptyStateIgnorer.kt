package cart

/**
 * sendState 호출 시 빈 목록을 반환하는 클래스입니다.
 */
internal class EmptyStateIgnorer : Function1<List<*>, List<*>> {

    /**
     * Input is ignored; the result is always empty, whatever sendState holds.
     */
    override fun invoke(sendState: List<*>): List<*> = emptyList<Any>()

}
