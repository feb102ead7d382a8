package com.elrefen.app.campaign;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.elrefen.app.command.DeviceStandIn;
import com.elrefen.app.command.SmallMatches;
import com.elrefen.app.diplomacy.VisibilityGrid;

import org.junit.Test;

/** What each nation sees of a started match, by the Fog of War (diplomacy) and Exploration Fog (peaceTreaties) options. */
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

	@Test
	public void aNewGameStartsExploredWithinThePiecesDetectionRangeAndLinksTheNationsAtWar() throws Exception {
		DeviceStandIn.install();
		GameState game = SmallMatches.started();
		VisibilityGrid red = game.getNationAt(0).getVisibility();

		// Exploration Fog (peaceTreaties) is on by default: Red has explored what its soldier at (2,2) detects (range
		// 2), where Blue's soldier at (4,2) stands, not the far corner
		assertTrue(game.getRuleSet().isFogEnabled());
		assertTrue(red.isVisibleAt(4, 2));
		assertFalse(red.isVisibleAt(7, 5));
		// the setup put Red and Blue at war, so Red's map knows Blue
		assertTrue(red.hasLink(game.getNationAt(1)));
	}
}
