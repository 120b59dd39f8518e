/*
 * Converts plain Java values into the g_2 value family. fromObject maps each boxed primitive,
 * String and null to its own g_2 subtype. Each primitive array is first turned into a List of
 * boxed elements and then handed to fromList together with an element-type constant from mn.m_2.
 * fromList converts each element back through fromObject and wraps the results in a b_2, or in an
 * ArrayValue when a pn.d0_2 is supplied. The two methods call each other: arrays go through
 * fromList, and fromList goes through fromObject.
 */
package app.values;

import java.util.ArrayList;
import java.util.List;

import nm.f0_2;
import nm.h0_2;
import nm.t_2;

import app.values.b_2;
import app.values.c_2;
import app.values.d_2;
import app.values.e_2;
import app.values.g_2;
import app.values.h_2;
import app.values.j_2;
import app.values.m_2;
import app.values.n_2;
import app.values.v_2;
import app.values.w_2;
import app.values.x_2;
import app.values.y_2;

public final class ValueConverter {
  /**
   * Returns a b_2 whose element list may be shorter than the input, because elements that
   * fromObject cannot convert are dropped.
   */
  public static b_2 fromList(List values, pn.d0_2 srcFile, mn.m_2 elementType) {
    List<g_2<?>> resultList = new ArrayList<>();
    // Iterates the result of f0_2.h0 applied to the incoming list, not the list itself.
    for (Object item : (Iterable)f0_2.h0(values)) {
      // Elements are converted with a null pd0_2 argument, so an array nested inside the list
      // always becomes a plain b_2 with h_2, never an ArrayValue.
      g_2<?> value = ValueConverter.fromObject(item, null);
      // A null element is kept as w_2(null), because fromObject maps null to that; only
      // unsupported types, which yield null, are skipped.
      if (value != null) {
        resultList.add(value);
      }
    }
    b_2 result;
    // With a pn.d0_2 present, the array type comes from srcFile.n().r(elementType) and the result
    // is an ArrayValue. Without one, the element type is wrapped directly in h_2.
    if (srcFile != null) {
      gp.i0_2 arrayType = srcFile.n().r(elementType);
      result = new ArrayValue(resultList, arrayType);
    } else {
      result = new b_2(resultList, new h_2(elementType));
    }
    return result;
  }

  /**
   * Returns null for any type not listed here, e.g. a java.util.Date. Callers such as fromList
   * treat that as not convertible.
   */
  public static g_2<?> fromObject(Object value, pn.d0_2 srcFile) {
    // The boxed types are distinct classes, so the order of these checks does not change the
    // outcome for any scalar.
    if (value instanceof Byte) {
      return new d_2((byte)((Number)value).byteValue());
    }
    if (value instanceof Short) {
      return new x_2((short)((Number)value).shortValue());
    }
    if (value instanceof Integer) {
      return new n_2(((Number)value).intValue());
    }
    if (value instanceof Long) {
      return new v_2((long)((Number)value).longValue());
    }
    if (value instanceof Character) {
      return new e_2(((Character)value).charValue());
    }
    if (value instanceof Float) {
      return new m_2(((Number)value).floatValue());
    }
    if (value instanceof Double) {
      return new j_2(((Number)value).doubleValue());
    }
    if (value instanceof Boolean) {
      // Unboxes the Boolean; the value is known non-null here, since instanceof already passed.
      return new c_2((boolean)((Boolean)value));
    }
    if (value instanceof String) {
      return new y_2((String)value);
    }
    // Every primitive-array branch follows one pattern: box the elements into a List, then recurse
    // through fromList with the matching mn.m_2 element type and the same pn.d0_2.
    if (value instanceof byte[]) {
      byte[] bytes = (byte[])value;
      List list;
      // Length 0 reuses the shared list h0_2.a, length 1 uses nm.v_2.b, and longer arrays are
      // copied into a new presized ArrayList. Example: byte[]{3, 4} becomes a two-element list of
      // Byte.
      switch (bytes.length) {
        default: {
          ArrayList items = new ArrayList(bytes.length);
          for (int i = 0; i < bytes.length; ++i) {
            items.add(Byte.valueOf(bytes[i]));
          }
          list = items;
          break;
        }
        case 1: {
          list = nm.v_2.b(bytes[0]);
          break;
        }
        case 0: {
          list = h0_2.a;
        }
      }
      return ValueConverter.fromList(list, srcFile, mn.m_2.BYTE);
    }
    if (value instanceof short[]) {
      short[] shorts = (short[])value;
      List list;
      switch (shorts.length) {
        default: {
          ArrayList items = new ArrayList(shorts.length);
          for (int i = 0; i < shorts.length; ++i) {
            items.add(Short.valueOf(shorts[i]));
          }
          list = items;
          break;
        }
        case 1: {
          list = nm.v_2.b(shorts[0]);
          break;
        }
        case 0: {
          list = h0_2.a;
        }
      }
      return ValueConverter.fromList(list, srcFile, mn.m_2.SHORT);
    }
    // For int arrays longer than one element, t_2.I builds the list, instead of the manual copy
    // loop used for the other array types.
    if (value instanceof int[]) {
      int[] ints = (int[])value;
      List list;
      switch (ints.length) {
        default: {
          list = t_2.I(ints);
          break;
        }
        case 1: {
          // Worked example: int[]{7} gives the one-element list from nm.v_2.b(7). fromList turns
          // the 7 into n_2(7), and with a null pn.d0_2 the result is b_2 of [n_2(7)] with
          // h_2(INT).
          list = nm.v_2.b(Integer.valueOf(ints[0]));
          break;
        }
        case 0: {
          list = h0_2.a;
        }
      }
      return ValueConverter.fromList(list, srcFile, mn.m_2.INT);
    }
    if (value instanceof long[]) {
      long[] longs = (long[])value;
      List list;
      switch (longs.length) {
        default: {
          ArrayList items = new ArrayList(longs.length);
          for (int i = 0; i < longs.length; ++i) {
            items.add(Long.valueOf(longs[i]));
          }
          list = items;
          break;
        }
        case 1: {
          list = nm.v_2.b(longs[0]);
          break;
        }
        case 0: {
          list = h0_2.a;
        }
      }
      return ValueConverter.fromList(list, srcFile, mn.m_2.LONG);
    }
    if (value instanceof char[]) {
      char[] chars = (char[])value;
      List list;
      switch (chars.length) {
        default: {
          ArrayList items = new ArrayList(chars.length);
          for (int i = 0; i < chars.length; ++i) {
            items.add(Character.valueOf(chars[i]));
          }
          list = items;
          break;
        }
        case 1: {
          list = nm.v_2.b(chars[0]);
          break;
        }
        case 0: {
          list = h0_2.a;
        }
      }
      return ValueConverter.fromList(list, srcFile, mn.m_2.CHAR);
    }
    if (value instanceof float[]) {
      float[] floats = (float[])value;
      List list;
      switch (floats.length) {
        default: {
          ArrayList items = new ArrayList(floats.length);
          for (int i = 0; i < floats.length; ++i) {
            items.add(Float.valueOf(floats[i]));
          }
          list = items;
          break;
        }
        case 1: {
          list = nm.v_2.b(floats[0]);
          break;
        }
        case 0: {
          list = h0_2.a;
        }
      }
      return ValueConverter.fromList(list, srcFile, mn.m_2.FLOAT);
    }
    if (value instanceof double[]) {
      double[] doubles = (double[])value;
      List list;
      switch (doubles.length) {
        default: {
          ArrayList items = new ArrayList(doubles.length);
          for (int i = 0; i < doubles.length; ++i) {
            items.add(Double.valueOf(doubles[i]));
          }
          list = items;
          break;
        }
        case 1: {
          list = nm.v_2.b(doubles[0]);
          break;
        }
        case 0: {
          list = h0_2.a;
        }
      }
      return ValueConverter.fromList(list, srcFile, mn.m_2.DOUBLE);
    }
    if (value instanceof boolean[]) {
      boolean[] booleans = (boolean[])value;
      List list;
      switch (booleans.length) {
        default: {
          ArrayList items = new ArrayList(booleans.length);
          for (int i = 0; i < booleans.length; ++i) {
            items.add(Boolean.valueOf(booleans[i]));
          }
          list = items;
          break;
        }
        case 1: {
          list = nm.v_2.b(booleans[0]);
          break;
        }
        case 0: {
          list = h0_2.a;
        }
      }
      return ValueConverter.fromList(list, srcFile, mn.m_2.BOOLEAN);
    }
    // Null reaches this point only after every instanceof test has failed, and it becomes a w_2
    // holding null, not a null result.
    if (value == null) {
      return new w_2(null);
    }
    // Reached by any other non-null type, including object arrays such as String[], which no
    // branch handles.
    return null;
  }
}
