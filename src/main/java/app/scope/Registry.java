/*
 * Holds an io.n_2 and an f_2, both fixed at construction, plus a ConcurrentHashMap from po.b_2 to
 * zo.j_2. The map starts empty and can be updated from several threads without outside locking,
 * but it rejects null keys and values.
 */
package app.scope;

import java.util.concurrent.ConcurrentHashMap;

import app.scope.f_2;

public final class Registry {
  public final io.n_2 source;

  public final f_2 resolver;

  public final ConcurrentHashMap<po.b_2, zo.j_2> entries;

  public Registry(io.n_2 source, f_2 resolver) {
    this.source = source;
    this.resolver = resolver;
    this.entries = new ConcurrentHashMap<>();
  }
}
