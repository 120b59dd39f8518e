package kr.co.quavorix.brandi_app.app.base.abs_page

/**
 * The tab-screen fragment base under the name its child-fragment callbacks use.
 */
typealias AbsBaseFragment<B, VM> = app.base2.BaseFragment<B, VM>
