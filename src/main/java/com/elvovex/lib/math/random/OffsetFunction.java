/*
 * Shifts a wrapped function's input by a random offset fixed at construction, so copies of one
 * source sample different regions. Each offset is nextFloat times 1000, which puts it between 0
 * and 1000.
 */
package com.elvovex.lib.math.random;

public class OffsetFunction implements Function2D {
  
  private Function2D source;
  private double offsetX;
  private double offsetY;
  private double offsetZ;
  
  public OffsetFunction(Function2D source, SeededRandom generator) {
    this.source = source;
    this.offsetX = generator.nextFloat() * 1000.0;
    this.offsetY = generator.nextFloat() * 1000.0;
    this.offsetZ = generator.nextFloat() * 1000.0;
  }

  public double evaluate(double x, double y) {
    return source.evaluate(offsetX + x, offsetY + y);
  }

}
