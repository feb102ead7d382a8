package com.elrefen.app.a.a.d.a.a.plan;

import com.elvovex.lib.suid.Pair;

import java.util.Comparator;

class ScoreComparator implements Comparator {

  /** The owning plan. */
  final PlanCapture capture;

  ScoreComparator(PlanCapture capture) {
    this.capture = capture;
  }

  @Override
  public int compare(Object o1, Object o2) {
    return compareTargets((Pair) o1, (Pair) o2);
  }

  /** Compares two scored targets by count, then by cost. */
  public int compareTargets(Pair p1, Pair p2) {
    int result = 0;

    // count less is better
    int l1 = ((Integer) ((Object[]) p1.getSecond())[0]).intValue();
    int l2 = ((Integer) ((Object[]) p2.getSecond())[0]).intValue();
    if (l1 < l2) {
      return -1;
    } else if (l1 > l2) {
      return 1;
    }

    // cost less is better
    l1 = ((Integer) ((Object[]) p1.getSecond())[1]).intValue();
    l2 = ((Integer) ((Object[]) p2.getSecond())[1]).intValue();
    if (l1 < l2) {
      return -1;
    } else if (l1 > l2) {
      return 1;
    }

    // Equal count and cost return 0, so the sort keeps their original order.
    return result;
  }

}
