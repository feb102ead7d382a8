/*
 * Orders saved-game handles by their world's version time, oldest first, for sorting the list.
 */
package com.elvovex.lib.tournament.ui;

import com.elvovex.lib.b.c.d.worlds.WorldHandle;
import com.elvovex.lib.time.Time;

import java.util.Comparator;

class SavedGamesComparator implements Comparator {
  final SavedGamesPresenter owner;
  
  SavedGamesComparator(SavedGamesPresenter owner) {
    this.owner = owner;
  }

  @Override
  public int compare(Object o1, Object o2) {
    return compareBundles((WorldHandle)o1, (WorldHandle)o2);
  }

  public int compareBundles(WorldHandle o1, WorldHandle o2) {
      Time version1 = o1.getWorld().getVersion();
      Time version2 = o2.getWorld().getVersion();
      // Equal times give 0, so the stable sort keeps their order. When the first version is
      // earlier the result is -1, and otherwise 1.
      return version1.isEqual(version2) ? 0 : version1.isBefore(version2) ? -1 : 1;
  }

  
}
