/*
 * Holds a deque of char arrays and an int count, with no logic of its own.
 */
package app.json.internal;

import kotlin.collections.ArrayDeque;

public class JsonBufferBase {

  public final ArrayDeque<char[]> charArrays = new ArrayDeque<>();

  public int count;
}
