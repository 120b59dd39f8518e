/*
 * Writer that indents its output by indentLevel. a() raises the level and sets b, and l() lowers
 * it. c() clears that b once instead of breaking the line. b() writes a newline plus format.a.f
 * once per level, so level 2 gives a newline and two copies.
 */
package app.json.internal;

public final class PrettyJsonWriter extends AbstractJsonWriter {

  public final oq.b_2 format;

  public int indentLevel;

  public PrettyJsonWriter(JsonOutput output, oq.b_2 json) {
    super(output);
    this.format = json;
  }

  @Override
  public final void a() {
    b = true;
    indentLevel++;
  }

  @Override
  public final void b() {
    b = false;
    h("\n");
    for (int i = 0; i < indentLevel; i++) {
      h(format.a.f);
    }
  }

  @Override
  public final void c() {
    if (b) {
      b = false;
    } else {
      b();
    }
  }

  @Override
  public final void k() {
    e(' ');
  }

  @Override
  public final void l() {
    indentLevel--;
  }
}
