/*
 * Holds one shared instance that c1.a_2 builds from TopBarContentLambda.
 */
package app.topbar

object TopBarConstants {

    val topBarContent = c1.a_2(false, -1886500846, TopBarContentLambda)

}
