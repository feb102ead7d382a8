/*
 * Scores a rating against a pool by treating every rating as normally distributed, with its
 * deviation as the spread. pairProbability gives the chance that one rating beats another. The two
 * score methods combine these chances over parallel arrays, and erf and normalCdf supply the
 * normal distribution by a power series.
 */
package com.elvovex.lib.calendar;

/**
 * A normal distribution rating expectation function, using a series
 * approximation of the normal distribution.
 */
public final class NormalRatingFunction extends RatingFunction {
  
  public final static NormalRatingFunction INSTANCE = new NormalRatingFunction();
  
  private NormalRatingFunction() {
    super();
  }

  public double pairProbability(double rating, double deviation, long priority, long elapsed, double comparedTo, double comparedToDev, long comparedToPriority, long comparedToElapsed) {
    double u = (comparedTo - rating) / Math.sqrt(2 * (deviation * deviation + comparedToDev * comparedToDev));
    // Equals 0.5·(1 − erf(u)), the chance that this rating beats the other; equal ratings give u =
    // 0 and exactly 0.5.
    double p = 1.0 - 0.5 * (1.0 + erf(u));
    return p;
  }
  
   @Override
   public double expectedScore(double rating, double deviation, long priority, long elapsed, double[] ratings, double[] deviations, long[] priorities, long[] elapsedTimes) {
     if (ratings.length > 1) {
       double expectedPairs = 0;
       // An entry that matches the subject in rating, deviation and priority together is skipped,
       // even when it is a different reading.
       for (int i = 0; i < ratings.length; i++) {
         // (skip comparison with self)
         if ((rating != ratings[i]) || (deviation != deviations[i]) || (priority != priorities[i])) {
           expectedPairs += pairProbability(rating, deviation, priority, elapsed, ratings[i], deviations[i], priorities[i], elapsedTimes[i]);
         }
       }
       // normalize by the number of pairs
       double normalize = ((ratings.length - 1) * ratings.length) / 2.0;
       // Divides by the n(n−1)/2 pairs in the pool, not by the number of entries compared.
       return expectedPairs / normalize;
     } else {
       // nothing to compare to
       return 1.0;
     }
  }

  @Override
  public double totalExpectedScore(double rating, double deviation, long priority, long elapsed, double[] ratings, double[] deviations, long[] priorities, long[] elapsedTimes) {
    // sum of the complementary pair probabilities against all ratings
    double expectedScore = 0;
    for (int i = 0; i < ratings.length; i++) {
      expectedScore += (1 - pairProbability(rating, deviation, priority, elapsed, ratings[i], deviations[i], priorities[i], elapsedTimes[i]));
    }
    // Nothing is skipped here, so a pool holding only the subject gives 0.5 + 0.5 = 1.
    return 0.5 + expectedScore;
  }
  
  private double erf(double z) {
    return 2 * normalCdf(z * Math.sqrt(2.d)) - 1;
  }

  // standard normal cumulative distribution by series expansion
  private double normalCdf(double u) {
    double t=u, sum=u;
    if(u==0) {
      return 0.5;
    } else if(u<0) {
      // Negative inputs use Φ(−u) = 1 − Φ(u), so the series only ever sees positive u.
      return 1-normalCdf(-u);
    } else if(u>12) {
      return 1;
    } else {
      // The terms run u + u³/3 + u⁵/15 + …; for u = 1 the sum is about 1.4107, and the result is
      // 0.5 + 1.4107·0.242 ≈ 0.841.
      for(int i=1; Math.abs(t)>1e-30; i++){
        t=t*u*u/(2*i+1);
        sum+=t;
      }
      return 0.5+sum*normalPdf(u);
    }
  }
  
  // standard normal probability density
  private double normalPdf(double x) {
    return 1.0 / (Math.sqrt(2 * Math.PI) * Math.exp((x * x) / 2.0));
  }
  
}
