/*
 * A real-valued function of two coordinates, the contract that the wrappers here implement and
 * compose.
 */
package com.elvovex.lib.math.random;

public interface Function2D {
  
  public double evaluate(double x, double y);

}
