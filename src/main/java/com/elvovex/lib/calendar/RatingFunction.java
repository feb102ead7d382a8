package com.elvovex.lib.calendar;

/**
 * A rating expectation function.
 */
public abstract class RatingFunction {

  /**
   * Subclasses supply the expectation model; arrays passed to them are parallel and indexed alike.
   */
  protected RatingFunction() {
  }

  /**
   * Expected score of a rating against a pool of ratings and deviations.
   */
  public abstract double expectedScore(double rating, double deviation, long priority, long elapsed, double[] ratings, double[] deviations, long[] priorities, long[] elapsedTimes);
  
  /**
   * Expected score for a total competition position among many in a pool of
   * competitors.
   */
  public abstract double totalExpectedScore(double rating, double deviation, long priority, long elapsed, double[] ratings, double[] deviations, long[] priorities, long[] elapsedTimes);
  
}
