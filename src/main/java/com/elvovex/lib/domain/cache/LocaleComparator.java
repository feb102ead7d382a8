/*
 * Orders LocaleSettings when LocaleCache sorts its storage. Null goes last and two nulls are
 * equal; any other pair uses compareWith. For example, comparing null with a non-null locale
 * returns 1.
 */
package com.elvovex.lib.domain.cache;

import com.elvovex.lib.choice.LocaleSettings;

import java.util.Comparator;

final class LocaleComparator implements Comparator {

  @Override
  public int compare(Object a, Object b) {
    return compareLocales((LocaleSettings)a, (LocaleSettings)b);
  }
  
  public int compareLocales(LocaleSettings a, LocaleSettings b) {
    return (a == null) ? ((b == null) ? 0 : 1) : ((b == null) ? -1 : a.compareWith(b));
  }

}
