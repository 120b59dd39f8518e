package app.json.internal;

/**
 * Fields are public and mutable, so callers keep charArrays and count consistent.
 */
public class JsonBufferBase {

  public final nm.m_2<char[]> charArrays = new nm.m_2<>();

  public int count;
}
