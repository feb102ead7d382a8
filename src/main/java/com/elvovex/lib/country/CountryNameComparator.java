package com.elvovex.lib.country;

import java.util.Comparator;

final class CountryNameComparator implements Comparator {

  @Override
  public int compare(Object o1, Object o2) {
    // Both arguments must be Country; anything else fails the cast.
    return compareNames((Country)o1, (Country)o2);
  }

  /**
   * Uses getName(), so results depend on the default locale at the moment of the call.
   */
  public int compareNames(Country c1, Country c2) {
    // compares by the name for the default locale
    return c1.getName().compareTo(c2.getName());  
  }

}
