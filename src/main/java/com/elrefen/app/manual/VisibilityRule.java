package com.elrefen.app.manual;

import com.elrefen.app.climate.HexPosition;
import com.elrefen.app.formation.Unit;

/**
 * What the viewer of a game may see of the map: tiles explored (fog of war), tiles currently in
 * sight, units in sight and tiles where the viewer's units are threatened.
 */
public interface VisibilityRule {

	/** True if the tile at the given column and row has been explored by the viewer. */
	boolean isExplored(int x, int y);

	/** True if the tile at the given position has been explored by the viewer. */
	boolean isExplored(HexPosition position);

	/** True if the tile at the given column and row is currently in the viewer's sight. */
	boolean isVisible(int x, int y);

	/** True if the tile at the given position is currently in the viewer's sight. */
	boolean isVisible(HexPosition position);

	/** True if the viewer sees the given unit. A null unit is never visible. */
	boolean isVisible(Unit unit);

	/** Same as isVisible(HexPosition): the tile is in sight, so units on it are shown. */
	boolean canSee(HexPosition position);

	/** Same as isExplored(HexPosition): the tile is out of the deep fog. */
	boolean canSeeUnit(HexPosition position);

	/** True if a unit of the viewer on the given tile is threatened by an enemy. */
	boolean isAlerted(int x, int y);

	/** Whether the viewer sees the unit, as isVisible(Unit). */
	default boolean controls(com.elrefen.app.formation.Unit unit) {
		return isVisible(unit);
	}

	/** Same as isVisible(HexPosition). */
	default boolean sees(HexPosition position) {
		return isVisible(position);
	}
}
