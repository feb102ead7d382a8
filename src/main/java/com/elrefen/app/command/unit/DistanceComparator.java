/*
 * Orders units by how far their current position lies from a fixed target hex, nearest first.
 */
package com.elrefen.app.command.unit;

import com.elrefen.app.formation.Unit;
import com.elrefen.app.climate.HexPosition;
import java.util.Comparator;

final class DistanceComparator implements Comparator {
  DistanceComparator(HexPosition target) {
    this.target = target;
  }

  @Override
  public int compare(Object piece1, Object piece2) {
    return compareDistance(((Unit)piece1), ((Unit)piece2));
  }

  public int compareDistance(Unit piece1, Unit piece2) {
    int distance1 = piece1.getMovement().getPosition().distanceTo(target);
    int distance2 = piece2.getMovement().getPosition().distanceTo(target);
    // Compares with branches instead of subtracting distances; units at equal distance compare as
    // 0, so a stable sort such as Collections.sort keeps their existing order.
    return ((distance1 < distance2) ? -1 : (distance1 > distance2) ? 1 : 0);
  }

  final HexPosition target;
}
