/*
 * Wraps another 2D function and returns the absolute value of its result, so negative outputs come
 * back positive.
 */
package com.elvovex.lib.math.random;

import com.elvovex.lib.math.MathUtil;

public class ClampedFunction implements Function2D {
  
  private Function2D source;
  
  public ClampedFunction(Function2D source) {
    this.source = source;
  }

  public double evaluate(double x, double y) {
    return MathUtil.absDouble(source.evaluate(x, y));
  }

}
