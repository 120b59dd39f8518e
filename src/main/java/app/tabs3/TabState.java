/*
 * Keeps the fragments SparseArray, the MainViewModel and the fragment manager needed for a
 * TabBinder.Callback. The constructor only stores these three references.
 */
package app.tabs3;

import android.util.SparseArray;

import androidx.fragment.app.n0_2;

import kr.co.quavorix.brandi_app.app.page.MainViewModel;

import tabs.TabBinder;

final public class TabState implements TabBinder.Callback {
  public final n0_2 fragmentManager;
  public final SparseArray fragments;
  public final MainViewModel page;


  public TabState(SparseArray fragments, MainViewModel page, n0_2 fragmentManager) {
    this.fragments = fragments;
    this.page = page;
    this.fragmentManager = fragmentManager;
  }
}
