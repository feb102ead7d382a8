package com.elrefen.app.campaign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.elrefen.app.diplomacy.TradeBundle;
import org.junit.Test;

/**
 * Rules of the map generator beyond the plain start: coalitions split the nations evenly, the
 * last one taking the rest.
 */
public class MapGeneratorTest {

	@Test
	public void everyNationJoinsACoalitionAndTheLastCoalitionTakesTheRest() {
		new NewGameTest().installPlatform();
		WorldData world = NewGameTest.world();
		GameState game = NewGameTest.generator().generate(world, NewGameTest.options(42L, 3, 2)).getSetup();

		assertEquals(3, game.getCount());
		assertEquals(2, game.getMatterCount());
		int[] members = new int[2];
		for (int i = 0; i < game.getCount(); i++) {
			TradeBundle coalition = game.getNationAt(i).getTrade();
			assertNotNull(game.getNationAt(i) + " is in no coalition", coalition);
			members[coalition.getTrade() == world.getLeague(0) ? 0 : 1]++;
		}
		assertEquals(1, members[0]);
		assertEquals(2, members[1]);
	}
}
