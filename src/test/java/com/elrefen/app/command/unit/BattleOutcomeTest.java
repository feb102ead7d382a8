package com.elrefen.app.command.unit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.elrefen.app.campaign.GameState;
import com.elrefen.app.command.DeviceStandIn;
import com.elrefen.app.command.SmallMatches;
import com.elrefen.app.component.Armament;
import com.elrefen.app.formation.ComputerPosition;
import com.elrefen.app.formation.Unit;
import com.elrefen.app.game.rules.Elevation;
import com.elvovex.lib.properties.CountMap;

import org.junit.Test;

/**
 * How a battle ends for a defender left without strength: a piece whose schema is capturable
 * (the town) is captured, not destroyed.
 */
public class BattleOutcomeTest {

	@Test
	public void aCapturablePieceIsCapturedNotDestroyed() throws Exception {
		DeviceStandIn.install();
		GameState game = SmallMatches.started();
		// the town schema (own: capturable) gets a combat part of strength 1, as capturable pieces have
		ComputerPosition schema = game.getWonderAt(1);
		schema.setArmament(Armament.create(1, game.getWonderAt(0).getArmament().getCombatType(), new CountMap(1), 1, 10, new CountMap(1), 0, null,
				0, new CountMap(1), 0, null, 0, new CountMap(1), 0, 0, false, 0, 0, 0, 0, 0, 100, 100, false));
		Unit town = SmallMatches.town(game, game.getNationAt(0), 3, 2);
		Unit blue = game.getBoard().getTileAt(4, 2).getUnitFor(Elevation.BASE);

		Movement.resolveBattle(game, blue, blue.getRepair().getHealth(), town, 0);

		assertSame(town, game.getPieceById(town.getTarget()));
		assertNull(town.getBattle().getOwner());
		assertEquals(1, town.getRepair().getHealth());
	}
}
