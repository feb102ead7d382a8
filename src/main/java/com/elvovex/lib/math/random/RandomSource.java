/*
 * A source of random bytes and of bounded integers, implemented by SeededRandom.
 */
package com.elvovex.lib.math.random;

public interface RandomSource {
  
  public byte[] nextBytes(int count);
  
  public int nextInt(int max);
  
}
