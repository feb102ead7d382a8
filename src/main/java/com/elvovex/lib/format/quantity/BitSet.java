/*
 * Fixed-size bit set that wraps a growable BitArray and checks indexes in get and set against size
 * before delegating to it. The serializer fills bits and size directly through the package-private
 * constructor. Equality and hashing combine size with the BitArray, whose hash skips trailing zero
 * bytes just as its equals does, so equal sets hash alike.
 */
package com.elvovex.lib.format.quantity;

import com.elvovex.lib.a.task.ObjectSerializer;

/**
 * A mutable set of bits that have a defined size. The bit set will not grow or shrink beyond that.
 */
public final class BitSet {

  public static final ObjectSerializer SERIALIZER = new BitSetSerializer();

  BitArray bits;
  int size;
 
  BitSet() {
  }
  
  public BitSet(int numberOfBits) {
    this(numberOfBits, false);
  }
  
  public BitSet(int numberOfBits, boolean initialValue) {
    bits = new BitArray(numberOfBits, initialValue);
    size = numberOfBits;
  }
  
  /**
   * Returns the live BitArray, not a copy, so changes made through it affect this set and can grow
   * it past size.
   */
  public BitArray getBits() {
    return bits;
  }
  
  public boolean get(int index) {
    if (index >= size) {
      throw new RuntimeException("Index out of bounds: " + index + ".");
    }
    return bits.get(index);
  }

  public void set(int index, boolean value) {
    if (index >= size) {
      throw new RuntimeException("Index out of bounds: " + index + ".");
    }
    bits.set(index, value);
  }
  
  /** The indexes of the bits that are set, in ascending order. */
  public int[] getValues() {
    // Counts the set bits first so the result array is sized exactly; e.g. size 5 with bits 0 and
    // 3 set gives [0, 3].
    int count = 0;
    for (int i = 0; i < size; i++) {
      if (bits.get(i)) count++;
    }
    int[] values = new int[count];
    int pos = 0;
    for (int i = 0; i < size; i++) {
      if (bits.get(i)) values[pos++] = i;
    }
    return values;
  }

  public void fill(boolean value) {
    bits.fill(value, size);
  }
  
  @Override
  public int hashCode() {
    return bits.hashCode() ^ size;
  }
  
  @Override
  public boolean equals(Object o) {
    boolean result;
    if (this == o) {
      result = true;
    } else if (!(o instanceof BitSet)) {
      result = false;
    } else {
      BitSet set = (BitSet) o;
      if (size != set.size) {
        result = false;
      } else if (!bits.equals(set.bits)) {
        result = false;
      } else {
        result = true;
      }
    }
    
    return result;
  }
  
  @Override
  public String toString() {
    return bits.toString();
  }
  
}
