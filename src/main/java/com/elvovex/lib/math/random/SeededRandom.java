package com.elvovex.lib.math.random;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.math.MathUtil;

/**
 * Deterministic 48-bit linear congruential generator; the same seed always yields the same
 * sequence.
 */
public class SeededRandom implements RandomSource {
  
  public static final ObjectSerializer SERIALIZER = new RandomSerializer();

  /** Same as SERIALIZER. */
  public static final ObjectSerializer serializer = SERIALIZER;
     
  // linear congruential generator using the constants of java.util.Random
  
  private long seed;

  public SeededRandom() {
    this(0L);
  }

  public SeededRandom(long seed) {
    setSeed(seed);
  }
  
  static public SeededRandom createSeeded() {
    SeededRandom random = new SeededRandom();
    random.randomizeSeed();
    return random;
  }

  public long getSeed() {
    return seed;
  }

  public void setSeed(long seed) {
    this.seed = seed;
  }

  public void randomizeSeed() {
    // Math.random is below 1, so the seed stays in 0..Long.MAX_VALUE.
    setSeed((long)(Math.random() * Long.MAX_VALUE));
  }
  
  private long next(int bits) {
    // Masks to 48 bits; higher seed bits are dropped after the first step.
    this.seed = (this.seed * 0x5DEECE66DL + 0xBL) & ((1L << 48) - 1);
    // Returns the top bits of the 48-bit state, which are better distributed than the low ones.
    return this.seed >>> (48 - bits);
  }

  public boolean nextBoolean() {
    return next(1) == 0;
  }

  /**
   * Modulo of a 31-bit value: n must be positive, and results slightly favour small values unless
   * n divides 2^31.
   */
  public int nextInt(int n) {
    long key = next(31);
    return (int)(key % n);
  }
  
  public float nextFloat() {
    // next(31) reaches Integer.MAX_VALUE, so the result lies in 0..1 inclusive.
    return ((float)next(31)) / Integer.MAX_VALUE;
  }
  
  /**
   * Polar method: resamples until the point lies strictly inside the unit circle and is not the
   * origin, since ln(0) is undefined.
   */
  public float nextGaussian(float mean, float sigma) {
    float d1f, d2f, d3f;
    do {
      // get value from -1 to 1
      d1f = (nextFloat() * 2) - 1;
      d2f = (nextFloat() * 2) - 1;
      d3f = d1f * d1f + d2f * d2f;
    } while (d3f >= 1 || d3f == 0); 
    
    float multiplier = MathUtil.sqrt(-2 * MathUtil.ln(d3f) / d3f);
    return d1f * sigma * multiplier + mean;
  }

  /**
   * A count of 0 gives an empty array; each byte consumes one generator step.
   */
  public byte[] nextBytes(int count) {
    byte[] bytes = new byte[count];
    fillBytes(bytes);
    return bytes;
  }
  
  public void fillBytes(byte[] bytes) {
    int i = 0;
    while (i < bytes.length) {
      bytes[i] = (byte)next(8);
      i++;
    }
  }
 

  /** Same as nextFloat: a fraction from 0 to 1. */
  public float nextFraction() {
    return nextFloat();
  }

  /** An even chance, as nextBoolean: breaks ties between equal scores. */
  public boolean flipCoin() {
    return nextBoolean();
  }

  /** Advances the generator by one step, so the next draws differ from the last run's. */
  public void tick() {
    next(1);
  }
}
