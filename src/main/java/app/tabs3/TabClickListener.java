/*
 * Forwards each value accepted as an RxJava Consumer to the stored handler. The handler must be a
 * ChildFragmentLambda, or the first accept throws ClassCastException.
 */
package app.tabs3;

import io.reactivex.rxjava3.functions.Consumer;

import kr.co.quavorix.brandi_app.app.view.smart_tab_layout.SmartTabLayout;

import storedetail.ChildFragmentLambda;

final public class TabClickListener implements Consumer, SmartTabLayout.TabListener {
  public final Object handler;

  public TabClickListener(Object handler) {
    this.handler = handler;
  }

  @Override
  public void accept(Object value) {
    ChildFragmentLambda fn = ((ChildFragmentLambda) handler);
    fn.invoke(value);
  }
}
