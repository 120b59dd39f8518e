package app.dialog.filter

class NoneStateLambda : Function1<Line, Line> {
    /**
     * Ignores the current line and always resets to Line.NONE.
     */
    override fun invoke(start: Line): Line {
        return Line.NONE
    }
}
