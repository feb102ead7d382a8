package com.elvovex.lib.boot.billing;

import com.elvovex.lib.time.DateTime;
import com.elvovex.lib.a.task.ObjectSerializer;

/**
 * A deal offer.
 */
public final class Deal {

  /**
   * Construct with no valid deal.
   * @return no valid deal.
   */
  public static Deal none() {
    // Zero percent counts as inactive, and apply then leaves products unchanged.
    return ofPercent(0);
  }
  
  /**
   * Construct a deal by percentage only.
   * @param percent the percent deal.
   * @return the percent deal.
   */
  public static Deal ofPercent(int percent) {
    return create(percent, null, null);
  }
  
  /**
   * Create a valid deal.
   * @param percent the percent deal (not less than -100).
   * @param start the start of the deal (can be null).
   * @param end the end of the deal (can be null).
   * @return the deal created.
   */
  public static Deal create(int percent, DateTime start, DateTime end) {
    // check percentage
    if (percent < -100) throw new RuntimeException("Deal cannot be less than -100%: " + percent);
    
    // create & return
    Deal deal = new Deal();
    deal.percent = percent;
    deal.start = start;
    deal.end = end;
    return deal;
  }
  
  /**
   * Apply this deal to a product if active deal available.
   * @param product a product
   * @return a product with possible deal applied.
   */
  public ProductReference apply(ProductReference product) {
    long time = DateTime.currentTime();
    // Applies only with a nonzero percent and the current time inside the window; both bounds are
    // inclusive and null means open.
    if ((percent != 0) && (start == null || start.getTime() <= time)
      && (end == null || end.getTime() >= time)) {
      // For example, 2000 at -40 gives 2000 * 60 / 100 = 1200; integer division truncates.
      long value = (product.getTimestamp() * (100 + percent)) / 100;
      product = new ProductReference(product.getExchange(), value);
    }

    // return product (with deal if eligible)
    return product;
  }
  
  public boolean isActive() {
    return percent != 0;
  }
  
  public boolean isFree() {
    return percent == -100;
  }
  
  public int getPercent() {
    return percent;
  }

  /**
   * The setter skips the -100 lower bound that create enforces.
   */
  public void setPercent(int percent) {
    this.percent = percent;
  }
  
  Deal() {
    // no access
  }
  
  int percent;  // deal offer in percentage (value of -40 gives a 40% reduction on base price)
  DateTime start;      // not specified if == null (the date the deal becomes active)
  DateTime end;        // not specified if == null (the date the deal expires)
  
  public static final ObjectSerializer serializer = new DealSerializer(); 

}
