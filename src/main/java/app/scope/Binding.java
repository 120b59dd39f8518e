/*
 * Pairs a cp.n_2 key with a Registry reference, both final and set once.
 */
package app.scope;

import cp.n_2;

public final class Binding {
  public final n_2 key;

  public final Registry owner;

  public Binding(n_2 key, Registry owner) {
    this.key = key;
    this.owner = owner;
  }
}
