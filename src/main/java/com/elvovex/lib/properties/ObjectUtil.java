/*
 * Null-aware equality, used by a first-match linear array search.
 */
package com.elvovex.lib.properties;

public final class ObjectUtil {

  //**********************************************************************************

  public static boolean equal(Object o1, Object o2) {
    return o1 == null ? o2 == null : o1.equals(o2);
  }

  public static int indexOf(Object[] all, Object data) {
    int i = 0;
    while (i < all.length) {
      if (equal(all[i], data)) {
        return i;
      }
      i++;
    }
    // Reached when nothing matches or the array is empty; a null data matches the first null
    // element.
    return -1;
  }

}
