/*
 * Writes byte, short, int and long values as unsigned decimal text, sending it to j when quoted is
 * true and to h otherwise. The smaller widths are widened with a mask, while long needs its own
 * division because no wider primitive type exists.
 */
package app.json.internal;

public final class QuotingJsonWriter extends AbstractJsonWriter {

  public final boolean quoted;

  public QuotingJsonWriter(JsonOutput output, boolean mustQuote) {
    super(output);
    this.quoted = mustQuote;
  }

  @Override
  public final void d(byte value) {
    if (quoted) {
      mm.t_2.a_2 companion = mm.t_2.b;
      // Masking gives the unsigned value, so byte -1 is written as 255.
      j(String.valueOf(value & 0xFF));
    } else {
      mm.t_2.a_2 companion = mm.t_2.b;
      h(String.valueOf(value & 0xFF));
    }
  }

  @Override
  public final void f(int value) {
    if (quoted) {
      mm.v_2.a_2 companion = mm.v_2.b;
      // int -1 masks to 4294967295.
      j(Long.toString(value & 0xFFFF_FFFFL, 10));
    } else {
      mm.v_2.a_2 companion = mm.v_2.b;
      h(Long.toString(value & 0xFFFF_FFFFL, 10));
    }
  }

  @Override
  public final void g(long value) {
    if (quoted) {
      mm.x_2.a_2 companion = mm.x_2.b;
      String s;
      if (value != 0) {
        if (value > 0) {
          s = Long.toString(value, 10);
        } else {
          // Unsigned rendering of a negative long, filled from the end of the buffer
          int pos = 64;
          char[] buf = new char[pos];
          // Halving unsigned before dividing by 5 gives the unsigned quotient by 10, which for -1
          // is 1844674407370955161. Subtracting ten times that from -1 wraps to 5, the last digit
          // of 18446744073709551615.
          long quotient = (value >>> 1) / 5L;
          buf[--pos] = Character.forDigit(((int) (value - quotient * 10L)), 10);
          while (quotient > 0L) {
            buf[--pos] = Character.forDigit(((int) (quotient % 10L)), 10);
            quotient /= 10;
          }
          s = new String(buf, pos, 64 - pos);
        }
      } else {
        s = "0";
      }
      j(s);
    } else {
      mm.x_2.a_2 companion = mm.x_2.b;
      String s;
      if (value != 0) {
        if (value > 0) {
          s = Long.toString(value, 10);
        } else {
          // Unsigned rendering of a negative long, filled from the end of the buffer
          int pos = 64;
          char[] buf = new char[pos];
          long quotient = (value >>> 1) / 5L;
          buf[--pos] = Character.forDigit(((int) (value - quotient * 10L)), 10);
          while (quotient > 0L) {
            buf[--pos] = Character.forDigit(((int) (quotient % 10L)), 10);
            quotient /= 10;
          }
          s = new String(buf, pos, 64 - pos);
        }
      } else {
        s = "0";
      }
      h(s);
    }
  }

  @Override
  public final void i(short value) {
    if (quoted) {
      mm.a0_2.a_2 companion = mm.a0_2.b;
      // short -1 is written as 65535.
      j(String.valueOf(value & 0xFFFF));
    } else {
      mm.a0_2.a_2 companion = mm.a0_2.b;
      h(String.valueOf(value & 0xFFFF));
    }
  }
}
