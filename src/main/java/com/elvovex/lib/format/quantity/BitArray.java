package com.elvovex.lib.format.quantity;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.charset.CharsetHex;
import com.elvovex.lib.math.ArrayUtil;

/**
 * A bit array that allows bit-wise operations on an array of bytes. 
 */
public final class BitArray {
  
  public static final ObjectSerializer SERIALIZER = new BitArraySerializer();

  public static final BitArray EMPTY = new BitArray();
  
  public static final String EMPTY_TEXT = EMPTY.toHex();
  
  /**
   * Byte i holds bits 8i..8i+7, least significant bit first; the array may be replaced when set()
   * grows it.
   */
  byte[] bits;
  
  public BitArray() {
    this(ArrayUtil.EMPTY_BYTES);
  }
  
  /**
   * The given array is used directly, not copied, so later changes to it show through.
   */
  public BitArray(byte[] bits) {
    this.bits = bits;
  }
  
  public BitArray(int bitSize) {
    this(bitSize, false);
  }
  
  public BitArray(int bitSize, boolean value) {
    // Rounds up to whole bytes, e.g. 10 bits need (10 + 7) / 8 = 2 bytes.
    this(new byte[(bitSize + 7) / 8]); // get the byte area needed
    fill(value, bitSize); // set the bits
  }
  
  /**
   * Hex of the whole byte array with the highest byte first, two digits per byte; prepending keeps
   * bit 0 at the right end.
   */
  public String toHex() {
    String hex = "";
    for (int index = 0; index < bits.length; index++) {
      hex = CharsetHex.INSTANCE.decodeChar(1, index, 1, bits) + hex;
      hex = CharsetHex.INSTANCE.decodeChar(0, index, 1, bits) + hex;
    }
    
    return hex;
  }
  
  /**
   * Indexes past the stored bytes read as false instead of throwing.
   */
  public boolean get(int index) {
    // get the index of the byte
    int arrayIndex = index >> 3; 
    if (arrayIndex < bits.length) {
      // get the mask for the bit
      byte mask = (byte) (1 << (index & 7));

      // check for bit
      int value = bits[arrayIndex] & mask;
      return (value != 0);
    } else {
      // bits not available are false
      return false;
    }
  }

  public void set(int index, boolean value) {
    // get the index of the byte
    int arrayIndex = index >> 3;
    // Grows to exactly the byte holding the index, e.g. index 20 gives 3 bytes; clearing a bit
    // also grows the array.
    if (arrayIndex >= bits.length) {
      // need to grow array
      byte[] newBits = new byte[arrayIndex + 1];
      System.arraycopy(bits, 0, newBits, 0, bits.length);
      bits = newBits;
    }
    
    // get the mask for the bit
    byte mask = (byte) (1 << (index & 7));

    // set/clear bit
    if (value) {
      // -> set bit
      bits[arrayIndex] = (byte) (bits[arrayIndex] | mask);
    } else {
      // -> clear bit
      bits[arrayIndex] = (byte) (bits[arrayIndex] & (~mask));
    }
  }

  /**
   * Sets bits 0..stopIndex-1 one by one, so a stopIndex of zero or below changes nothing.
   */
  public void fill(boolean value, int stopIndex) {
    // set the bits
    for (int index = 0; index < stopIndex; index++) {
      set(index, value);
    }
  }
  
  @Override
  public int hashCode() {
    // Hash skips trailing zero bytes, which equals() ignores.
    int hash = 9; // initial prime
    int length = bits.length;
    while (length > 0 && bits[length - 1] == 0) {
      length--;
    }
    for (int index = 0; index < length; index++) {
      hash = hash * 13 + bits[index]; // prime
    }
    return hash;
  }
  
  @Override
  public boolean equals(Object o) {
    boolean result;
    if (this == o) {
      result = true;
    } else if (o instanceof BitArray) {
      // bit arrays are of unlimited size. however, bits "to the left" (i.e. not filled bytes) are always 0.
      // because of this, we can have different sizes of bit arrays but still be "equal".
      
      // compare lengths with longest bit array first!
      BitArray array1;
      BitArray array2;
      // The naming here is provisional; array1 ends up as the longer array and array2 as the
      // shorter.
      BitArray longArray = (BitArray) o;
      if (longArray.bits.length <= bits.length) {
        array1 = this;
        array2 = longArray;
      } else {
        array1 = longArray;
        array2 = this;
      }
      
      // the excess area need to be all 0 (or empty)
      for (int index = array1.bits.length - 1; index >= array2.bits.length; index--) {
        if (array1.bits[index] != 0) {
          return false;
        }
      }
      
      // check bits
      for (int index = array2.bits.length - 1; index >= 0; index--) {
        if (array1.bits[index] != array2.bits[index]) {
          return false;
        }
      }
      
      result = true;
    } else {
      result = false;
    }
    return result;
  }
  
  @Override
  public String toString() {
    return "0x" + toHex();
  }

}
