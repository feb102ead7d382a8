package com.elrefen.app.ai.sorting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.elrefen.app.campaign.GameState;
import com.elrefen.app.command.DeviceStandIn;
import com.elrefen.app.command.SmallMatches;

import java.util.Collections;

import org.junit.Test;

/** The unit types the computer picks by how they move. */
public class BrainUtilityTest {

	@Test
	public void theFootSoldierIsALandTypeAndNotAmphibious() throws Exception {
		DeviceStandIn.install();
		GameState game = SmallMatches.started();

		// as the landing sites ask for the prototype of an invader: on land, not amphibious
		assertEquals(Collections.singletonList(game.getWonderAt(0)), BrainUtility.getUnitTypes(game, null, null, Boolean.TRUE, null, Boolean.FALSE));
		assertTrue(BrainUtility.getUnitTypes(game, null, null, null, null, Boolean.TRUE).isEmpty());
	}
}
