package com.elvovex.lib.math;

/**
 * Hashing utility.
 * 
 */
public final class HashUtil {

  /**
   * Integer finalizer that spreads each input bit over the whole result. Arithmetic wraps
   * silently, so any int is valid input.
   */
  public static int mixInt(int x) {
    x = x ^ 0x3d ^ (x >> 16);
    x = x + (x << 3);
    x = x ^ (x >> 4);
    x = x * 0x27d4eb2d;
    x = x ^ (x >> 15);
    return x;
  }

  /**
   * Same as mixIntPair(x, y).
   */
  public static int hash(int x, int y) {
    return mixIntPair(x, y);
  }

  public static int mixIntPair(int x, int y) {
    // The odd multiplier makes pairs like (1, 2) and (2, 1) mix differently before the final mix.
    return mixInt((x * 0x1f1f1f1f) ^ y);
  }

  public static int mixLong(long x) {
    // Both halves of the long are mixed in.
    return mixIntPair((int)(x >>> 32), (int)x);
  }

  public static int mixInt(long x) {
    return mixLong(x);
  }

  public static int hashString(CharSequence str) {
    // "djb2"-style hash over the low and the high byte of each char
    int hash = 5381;
    // Each char adds two steps, so the hash covers the full 16-bit value.
    for (int i = 0; i < str.length(); i++) {
      char chr = str.charAt(i);
      hash += (hash << 5) + (chr & 0xff);
      hash += (hash << 5) + (chr >> 8);
    }
    return hash;
  }

}
