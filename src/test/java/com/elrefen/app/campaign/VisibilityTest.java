package com.elrefen.app.campaign;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.elrefen.app.command.DeviceStandIn;
import com.elrefen.app.command.SmallMatches;
import com.elrefen.app.diplomacy.VisibilityGrid;

import org.junit.Test;

/** What each nation sees of a started match, by the Fog of War option (the rule set's diplomacy field). */
public class VisibilityTest {

	@Test
	public void withDefaultOptionsANationSeesOnlyWhereItStandsUntilFogOfWarIsTurnedOff() throws Exception {
		DeviceStandIn.install();
		GameState game = SmallMatches.started();
		VisibilityGrid red = game.getNationAt(0).getVisibility();

		// Red's soldier stands at (2,2); the far corner is in the fog
		assertTrue(red.isDiscoveredAt(2, 2));
		assertFalse(red.isDiscoveredAt(7, 5));

		game.getRuleSet().setDiplomacy(Boolean.FALSE);
		game.refreshVisibility();
		assertTrue(red.isDiscoveredAt(7, 5));
	}
}
