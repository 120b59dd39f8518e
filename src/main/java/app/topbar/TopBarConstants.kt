package app.topbar

import androidx.compose.runtime.internal.composableLambdaInstance

object TopBarConstants {

    /**
     * Created once when the object initialises and shared by every caller.
     */
    val topBarContent = composableLambdaInstance(-1886500846, false, TopBarContentLambda)

}
