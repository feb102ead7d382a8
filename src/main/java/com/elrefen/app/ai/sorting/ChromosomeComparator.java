/*
 * Orders Unit objects by the distance from each unit's movement position to a source HexPosition
 * fixed at construction, so an ascending sort puts the nearest units first.
 */
package com.elrefen.app.ai.sorting;

import com.elrefen.app.formation.Unit;
import com.elrefen.app.climate.HexPosition;

import java.util.Comparator;

final class ChromosomeComparator implements Comparator {

	final HexPosition source;
	
	ChromosomeComparator(HexPosition source) {
		this.source = source;
	}

	public int compare(Object a, Object b) {
		return compareByValue((Unit) a, (Unit) b);
	}

	public int compareByValue(Unit a, Unit b) {
		// distance from source...
		int distance1 = a.getMovement().getPosition().distanceTo(source);
		int distance2 = b.getMovement().getPosition().distanceTo(source);
		// An explicit three-way test returns -1, 1 or 0 without subtracting, so it cannot
		// overflow.
		return distance1 < distance2 ? -1 : distance1 > distance2 ? 1 : 0;
	}
}
