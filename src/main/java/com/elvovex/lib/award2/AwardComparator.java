/*
 * Orders tribute summaries by the timestamp of the asset that each summary's token finds in the
 * given list, highest first.
 */
package com.elvovex.lib.award2;

import com.elvovex.lib.award.Asset;
import com.elvovex.lib.award.Summary;
import com.elvovex.lib.suid.KeyedList;
import java.util.Comparator;

class AwardComparator implements Comparator {

  AwardComparator(AwardTributesView view, KeyedList awards) {
    this.view = view;
    this.awards = awards;
  }

  @Override
  public int compare(Object o1, Object o2) {
    return compareAwards((Summary)o1, (Summary)o2);
  }

  public int compareAwards(Summary sum1, Summary sum2) {
    // A null summary and a token missing from the list both give a null asset, which sorts last;
    // e.g. timestamps 5 and 3 return -1, so 5 comes first.
    Asset assetA = sum1 != null ? (Asset)awards.find(sum1.getToken()) : null;
    Asset assetB = sum2 != null ? (Asset)awards.find(sum2.getToken()) : null;

    // higher values first, missing awards last
    return assetA == null ? (assetB == null ? 0 : 1) : assetB == null ? -1 : assetA.getTimestamp() > assetB.getTimestamp() ? -1 : assetA.getTimestamp() < assetB.getTimestamp() ? 1 : 0;
  }

  final AwardTributesView view;
  final KeyedList awards;
}
