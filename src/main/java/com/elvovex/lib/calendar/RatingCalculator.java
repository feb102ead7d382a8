/*
 * Converts Reading objects into the parallel value, deviation, priority and age arrays that a
 * RatingFunction takes, then hands the scoring to the function given at construction. A reading's
 * getLow supplies its value and getHigh its deviation, and its age is Clock.now() minus its locale
 * time. Both public methods do the same conversion and differ only in which function method they
 * call and in what a null subject returns.
 */
package com.elvovex.lib.calendar;

import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.time.Clock;

/**
 * A rating calculator. This calculator encapsulates the specific calculation algorithm.
 */
public final class RatingCalculator {

  /** The default instance. */
  public final static RatingCalculator DEFAULT = new RatingCalculator(NormalRatingFunction.INSTANCE);
  
  /**
   * Set once in the constructor; DEFAULT uses the normal-distribution function.
   */
  private RatingFunction function;
  
  public RatingCalculator(RatingFunction function) {
    this.function = function;
  }
  
  /**
   * Calculate the expected score for the pair of the first rating and all other
   * ratings in the entire pool.
   */
  public double calcExpectedScore(Reading rating1, Reading[] otherRatings) {
    if (rating1 != null) {
      long currentTime = Clock.now();
      long rating1Time = currentTime - rating1.getLocale().getTime();
      // A locale time later than now would give a negative age, so the age is clamped to 0.
      if (rating1Time < 0) rating1Time = 0;
  
      // get all other ratings
      double[] otherRatingsValue = new double[otherRatings.length];
      double[] otherRatingsDeviation = new double[otherRatings.length];
      long[] otherRatingsPriority = new long[otherRatings.length];
      long[] otherRatingsTime = new long[otherRatings.length];
  
      // The arrays stay aligned with otherRatings index for index, because the function reads all
      // four at the same index.
      for (int i = 0; i < otherRatings.length; i++) {
        Reading p = otherRatings[i];
        if (p != null) {
          otherRatingsValue[i] = p.getLow().doubleValue();
          otherRatingsDeviation[i] = p.getHigh().doubleValue();
          otherRatingsPriority[i] = p.getPriority();
          otherRatingsTime[i] = currentTime - p.getLocale().getTime();
          if (otherRatingsTime[i] < 0) otherRatingsTime[i] = 0;
  
          // sanity check
        } else {
          // A null entry is logged and then filled with the LOW_THRESHOLD value, the MID_THRESHOLD
          // deviation, priority 0 and age 0, so it still counts toward the pool size instead of
          // being dropped.
          Log2.error("Rating was null.", new TaskException("No rating supplied."));
          otherRatingsValue[i] = Reading.LOW_THRESHOLD.doubleValue();
          otherRatingsDeviation[i] = Reading.MID_THRESHOLD.doubleValue();
          otherRatingsPriority[i] = 0;
          otherRatingsTime[i] = 0;
        }
      }
      
      // If the subject also appears in otherRatings, the function excludes it only by matching
      // values, not by reference.
      return function.expectedScore(rating1.getLow().doubleValue(), rating1.getHigh().doubleValue(), rating1.getPriority(), rating1Time, otherRatingsValue, otherRatingsDeviation, otherRatingsPriority, otherRatingsTime);
      
    } else {
      // A null subject scores 0 without otherRatings being read.
      return 0;
    }
  }
  
  /**
   * Calculate the total expected score or position in a pool of ratings.
   */
  public double calcTotalExpectedScore(Reading rating, Reading[] otherRatings) {
    if (rating != null) {
      long currentTime = Clock.now();
      long ratingTime = currentTime - rating.getLocale().getTime();
      if (ratingTime < 0) ratingTime = 0;
  
      // get all other ratings
      double[] otherRatingsValue = new double[otherRatings.length];
      double[] otherRatingsDeviation = new double[otherRatings.length];
      long[] otherRatingsPriority = new long[otherRatings.length];
      long[] otherRatingsTime = new long[otherRatings.length];
  
      for (int i = 0; i < otherRatings.length; i++) {
        Reading p = otherRatings[i];
        if (p != null) {
          otherRatingsValue[i] = p.getLow().doubleValue();
          otherRatingsDeviation[i] = p.getHigh().doubleValue();
          otherRatingsPriority[i] = p.getPriority();
          otherRatingsTime[i] = currentTime - p.getLocale().getTime();
          if (otherRatingsTime[i] < 0) otherRatingsTime[i] = 0;
  
          // sanity check
        } else {
          Log2.error("Rating was null.", new TaskException("No rating supplied."));
          otherRatingsValue[i] = Reading.LOW_THRESHOLD.doubleValue();
          otherRatingsDeviation[i] = Reading.MID_THRESHOLD.doubleValue();
          otherRatingsPriority[i] = 0;
          otherRatingsTime[i] = 0;
        }
      }
      
      return function.totalExpectedScore(rating.getLow().doubleValue(), rating.getHigh().doubleValue(), rating.getPriority(), ratingTime, otherRatingsValue, otherRatingsDeviation, otherRatingsPriority, otherRatingsTime);
      
    } else {
      // A null subject returns the pool size without calling the function.
      return otherRatings.length;
    }
  }
  
}
