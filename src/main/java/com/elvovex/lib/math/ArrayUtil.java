/*
 * Provides shared empty arrays, big-endian conversion of int and long to bytes, byte-array
 * hashing, concatenation, copying and comparison, and a conversion between float and its IEEE 754
 * bit pattern done with logarithms and exponentials instead of bit methods. Each method is static
 * and stands alone, keeping no state between calls.
 */
package com.elvovex.lib.math;

/**
 * Array utility routines.
 * 
 */
public final class ArrayUtil {

  // fields >>

  public static final boolean[] EMPTY_BOOLEANS = new boolean[0];

  public static final byte[] EMPTY_BYTES = new byte[0];

  public static final char[] EMPTY_CHARS = new char[0];

  public static final short[] EMPTY_SHORTS = new short[0];

  public static final int[] EMPTY_INTS = new int[0];

  public static final long[] EMPTY_LONGS = new long[0];

  public static final float[] EMPTY_FLOATS = new float[0];

  public static final double[] EMPTY_DOUBLES = new double[0];

  public static final String[] EMPTY_STRINGS = new String[0];

  public static final Object[] EMPTY_OBJECTS = new Object[0];

  // << fields

  // conversion array routines >>

  public static final byte[] toBytes(int a) {
    // Big-endian: the most significant byte comes first, so 0x01020304 gives {1, 2, 3, 4}.
    byte result[] = new byte[4];
    result[0] = (byte)((a >>> 24) & 0xFF);
    result[1] = (byte)((a >>> 16) & 0xFF);
    result[2] = (byte)((a >>>  8) & 0xFF);
    result[3] = (byte)((a >>>  0) & 0xFF);
    return result;
  }

  public static final byte[] toBytes(long a) {
    byte result[] = new byte[8];
    result[0] = (byte)((a >>> 56) & 0xFF);
    result[1] = (byte)((a >>> 48) & 0xFF);
    result[2] = (byte)((a >>> 40) & 0xFF);
    result[3] = (byte)((a >>> 32) & 0xFF);
    result[4] = (byte)((a >>> 24) & 0xFF);
    result[5] = (byte)((a >>> 16) & 0xFF);
    result[6] = (byte)((a >>>  8) & 0xFF);
    result[7] = (byte)((a >>>  0) & 0xFF);
    return result;
  }

  // byte arrays >>
  
  public static int hashBytes(byte[] value) {
    // A null array hashes to 0 while an empty one hashes to 1, so the two stay distinct.
    int hash = 0;
    if (value != null) {
      hash = 1;
      for (int i = 0; i < value.length; i++) {
        hash = 31 * hash + value[i]; // same result as Arrays.hashCode(byte[])
      }
    }
    return hash;
  }
  
  public static byte[] concat(byte[]... arrays) {
    // first, calculate total
    int total = 0;
    for (int i = 0; i < arrays.length; i++) {
      // A null element array throws a NullPointerException here, before any result is allocated.
      total += arrays[i].length;
    }
    
    // now, assemble concatenated array
    byte[] result = new byte[total];
    int to = 0;
    for (int i = 0; i < arrays.length; i++) {
      byte[] array = arrays[i];
      for (int j = 0; j < array.length; j++) {
        result[to++] = array[j];
      }
    }
    
    return result;
  }

  public static byte[] copyOf(byte[] array, int length) {
    byte[] result = new byte[length];
    // The copy reads exactly length elements, so a length beyond the source throws
    // ArrayIndexOutOfBoundsException instead of padding with zeros.
    for (int i = 0; i < length; i++) {
      result[i] = array[i];
    }
    return result;
  }
  
  public static boolean arraysEqual(byte[] a, byte[] b) {
    // extra test that we have two arrays that are identical
    if (a == null) {
      return (b == null);
    } else if ((b == null) || (a.length != b.length)) {
      return false;
    } else {
      for (int i = 0; i < a.length; i++) {
        if (a[i] != b[i]) {
          return false;
        }
      }
    }
    return true;
  }
  
  // << byte arrays

  private static final double LN_2 = Math.log(2);

  /** Returns the IEEE 754 bit pattern of a float, computed with logarithms. */
  public static final int floatToBits(float f) {
    if (Float.isNaN(f))
      return 0x7F800001;
    if (f == 0.0f)
      return (1/f == Float.NEGATIVE_INFINITY) ? 0x80000000 : 0;
    int sign = 0;
    if (f < 0) {
      f = -f;
      sign = 0x80000000;
    }
    if (f == Float.POSITIVE_INFINITY)
      return sign | 0x7F800000;
    // The logarithm estimate of the exponent can be off by one through rounding; the checks below
    // correct it, and exponents under -126 are pinned there for subnormals.
    int exp = (int)(Math.log(f)/LN_2);
    if (exp < -126)
      exp = -126;
    // Scales f so the rounded mantissa lands in 24 bits with bit 23 as the hidden leading one; for
    // 1.0f exp is 0, mantissa is 1 << 23, and the result is 0x3F800000.
    int mantissa = (int)(0.5+f*Math.exp(-(exp-23)*LN_2));
    if ((mantissa & (1 << 24)) != 0) {
      mantissa >>= 1;
      ++exp;
    } else if ((mantissa & (1 << 23)) == 0) {
      // At exponent -126 a mantissa without bit 23 is subnormal, so it is returned as is with a
      // zero exponent field.
      if (exp != -126)
        --exp;
      else return sign | mantissa;
      mantissa <<= 1;
    }
    exp += 127;
    return sign | (exp << 23) | (mantissa & 0x007FFFFF);
  }

  /** Returns the float for an IEEE 754 bit pattern, computed with logarithms. */
  public static final float bitsToFloat(int bits) {
    int e = (bits >>> 23) & 0xFF;
    int m = bits & 0x7FFFFF;
    float f;
    // A zero exponent field means a subnormal worth m times 2^-149; other finite values add the
    // hidden bit 23 and scale by 2^(e-150).
    if (e == 0)
      f = (float)(m*Math.exp(-149*LN_2));
    else if (e != 0xFF)
      f = (float)((m | 1 << 23)*Math.exp((e-127-23)*LN_2));
    else if (m == 0)
      f = Float.POSITIVE_INFINITY;
    else
      f = Float.NaN;
    return ((bits & 0x80000000) != 0) ? -f : f;
  }

}
