package com.elrefen.app.command.unit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.elrefen.app.campaign.GameState;
import com.elrefen.app.command.DeviceStandIn;
import com.elrefen.app.command.SmallMatches;
import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.formation.Unit;
import com.elrefen.app.game.rules.Elevation;

import org.junit.Before;
import org.junit.Test;

/**
 * The orders that turn a unit into a piece of another schema, and that take an estate into a town:
 * what the nation must afford, and what the town must allow.
 */
public class PieceOrderRulesTest {

	private GameState game;
	private Province blue;
	private Unit soldier;

	@Before
	public void startMatch() throws Exception {
		DeviceStandIn.install();
		game = SmallMatches.started();
		blue = game.getNationAt(1);
		soldier = game.getBoard().getTileAt(4, 2).getUnitFor(Elevation.BASE);
	}

	@Test
	public void aUnitIsTurnedIntoAPieceOnlyWhenTheNationPaysForIt() {
		blue.setArmy(30);
		assertNull(AttackOrder.create(blue, game, null, soldier, game.getWonderAt(0), game.allocatePiece()));

		blue.setArmy(50);
		AttackOrder order = AttackOrder.create(blue, game, null, soldier, game.getWonderAt(0), game.allocatePiece());
		assertNotNull(order);
		order.run(game);

		// the soldier (40 cash) is paid for and stands where the unit stood
		assertEquals(10, blue.getArmy());
		assertNotNull(game.getPieceById(order.getDefender()));
		assertNull(game.getPieceById(soldier.getTarget()));
	}

	@Test
	public void aStunnedTownTakesNoEstate() {
		Unit town = SmallMatches.town(game, blue, 6, 4);
		blue.setArmy(100);
		town.getUpgrade().setStunTurns(2);

		assertNull(AssignUnit.create(blue, game, null, town, game.getCityAt(0)));
	}
}
