/*
 * Answers every visibility query as if nothing were hidden: each tile is explored and in sight,
 * any non-null unit is visible, and no tile is alerted.
 */
package com.elrefen.app.manual;

import com.elrefen.app.climate.HexPosition;
import com.elrefen.app.formation.Unit;

/**
 * Visibility without a viewer: the whole map is explored and in sight, and nothing is alerted.
 */
public final class FullVisibility implements VisibilityRule {

	@Override
	public boolean isExplored(int x, int y) {
		return true;
	}

	@Override
	public boolean isExplored(HexPosition position) {
		return true;
	}

	@Override
	public boolean isVisible(int x, int y) {
		return true;
	}

	@Override
	public boolean isVisible(HexPosition position) {
		return true;
	}

	@Override
	public boolean isVisible(Unit unit) {
		// A null unit still returns false, as the interface requires.
		return unit != null;
	}

	@Override
	public boolean canSee(HexPosition position) {
		return true;
	}

	@Override
	public boolean canSeeUnit(HexPosition position) {
		return true;
	}

	@Override
	public boolean isAlerted(int x, int y) {
		// Without a viewer there are no own units to threaten.
		return false;
	}

}
