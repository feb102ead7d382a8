/*
 * Blends several 2D functions as octaves into a weighted mean. Each octave is sampled at a
 * frequency that is multiplied by lacunarity from one octave to the next, and weighted by an
 * amplitude that is multiplied by persistence. The create factory builds the octaves by giving one
 * shared source a separate random offset per octave.
 */
package com.elvovex.lib.math.random;

public class OctaveFunction implements Function2D {
  
  private Function2D[] octaves;
  private double lacunarity;
  private double persistence;
    
  public OctaveFunction(Function2D[] octaves, double lacunarity, double persistence) {
    this.octaves = octaves;
    this.lacunarity = lacunarity;
    this.persistence = persistence;
  }
  
  public static OctaveFunction create(Function2D source, int octaveCount, SeededRandom generator, double lacunarity, double persistence) {
    Function2D[] octaves = new Function2D[octaveCount];
    for (int i=0; i<octaves.length; i++) {
      // Each octave draws its own offsets from the generator, so the generator's state and the
      // octave count both change the result.
      octaves[i] = new OffsetFunction(source, generator);
    }
    return new OctaveFunction(octaves, lacunarity, persistence);
  }
  
  public double evaluate(double x, double y) {
    double sum = 0;
    double amplitude = 1;
    double frequency = 1;
    double total = 0.0;
    
    for (int i=0; i<octaves.length; i++) {
      double value = octaves[i].evaluate(x * frequency, y * frequency);
      sum += value * amplitude;
      total += amplitude;
      frequency *= lacunarity;
      amplitude *= persistence;
    }
    
    // With 3 octaves, lacunarity 2 and persistence 0.5, the weights are 1, 0.5 and 0.25 at
    // frequencies 1, 2 and 4, so the sum is divided by 1.75. With no octaves this is 0/0, which
    // yields NaN.
    return sum / total;
  }

}
