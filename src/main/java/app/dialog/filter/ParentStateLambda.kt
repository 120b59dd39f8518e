package app.dialog.filter

/**
 * Ignores the current line and always moves to Line.PARENT.
 */
class ParentStateLambda : Function1<Line, Line> {
    override fun invoke(parentLine: Line): Line {
        return Line.PARENT
    }
}
