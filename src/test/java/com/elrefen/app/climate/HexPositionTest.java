package com.elrefen.app.climate;

import static org.junit.Assert.assertEquals;

import com.elrefen.app.game.rules.HexDirection;
import org.junit.Test;

/**
 * The hex offset layout that movement, path finding and the map renderer rest on: every
 * neighbour is one step away, is found again in its direction, and the opposite direction leads
 * back.
 */
public class HexPositionTest {

	@Test
	public void neighboursAreOneStepAwayInTheirDirection() {
		for (int column = 2; column < 8; column++) {
			for (int row = 2; row < 8; row++) {
				HexPosition from = HexPosition.of(column, row);
				for (HexDirection direction : HexDirection.getAll()) {
					HexPosition to = HexPosition.of(from.neighborColumn(direction), from.neighborRow(direction));
					String where = from.getColumn() + ":" + from.getRow() + " " + direction;
					assertEquals(where, 1, from.distanceTo(to));
					assertEquals(where, direction, from.directionTo(to));
					HexDirection back = direction.getOpposite();
					assertEquals(where, from.getColumn(), to.neighborColumn(back));
					assertEquals(where, from.getRow(), to.neighborRow(back));
				}
			}
		}
	}

	@Test
	public void distanceCountsTheStepsOfAStraightWalk() {
		HexPosition from = HexPosition.of(10, 10);
		for (HexDirection direction : HexDirection.getAll()) {
			HexPosition at = from;
			for (int steps = 1; steps <= 5; steps++) {
				at = HexPosition.of(at.neighborColumn(direction), at.neighborRow(direction));
				assertEquals(direction + " x" + steps, steps, from.distanceTo(at));
				assertEquals(direction + " x" + steps, steps, at.distanceTo(from));
			}
		}
	}

}
