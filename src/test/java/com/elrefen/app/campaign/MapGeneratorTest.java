package com.elrefen.app.campaign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.elrefen.app.a.b.b.a.stats.ArmyStats;
import com.elrefen.app.diplomacy.TradeBundle;
import com.elrefen.app.formation.Unit;
import com.elrefen.app.map.GameDate;
import com.elvovex.lib.choice.LocaleSettings;
import com.elvovex.lib.math.random.SeededRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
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

	/** Towns take the field names of province id -1 (a key, not a position), numbered once the names run out. */
	@Test
	public void townsAreNamedFromTheFieldNamesOfNoProvince() {
		new NewGameTest().installPlatform();
		MapGenerator generator = NewGameTest.generator();
		generator.addFieldName(5, "River");
		generator.addFieldName(-1, "Capital");
		generator.addFieldName(-1, "Harbour");
		GameState game = generator.generate(NewGameTest.world(), NewGameTest.options(42L, 3, 0)).getSetup();

		List<String> names = new ArrayList<>();
		for (int i = 0; i < game.getPieceCount(); i++) {
			names.add(game.getPieceAt(i).getTile().getName());
		}
		Collections.sort(names);
		assertEquals(Arrays.asList("Capital", "Capital II", "Harbour"), names);
	}

	/** Without field names a town is listed (as the setup's flag locations are) by its schema and place. */
	@Test
	public void townsWithoutFieldNamesAreListedByTheirSchemaAndPlace() {
		new NewGameTest().installPlatform();
		// the default texts, as before a language is chosen
		LocaleSettings.setDefault(null);
		GameState game = NewGameTest.generator().generate(NewGameTest.world(), NewGameTest.options(42L, 3, 0)).getSetup();

		Unit town = ArmyStats.findActive(game, 0);
		assertEquals("Town @ " + town.getLocation(), town.getUpgrade().toString());
	}

	/** More rivers than the shores can take: generation ends once no shore is left for a new one. */
	@Test(timeout = 20000)
	public void manyRiversEndWhenNoShoreIsLeftForAnotherOne() {
		new NewGameTest().installPlatform();
		GenerationOptions options = new GenerationOptions(null, "Generated", "A generated map", null, new SeededRandom(2L), 50, 34,
				false, GameDate.createForYear(1), LandShape.ISLANDS, RegionFilter.ALL, 100, 100, 1000000, 100, 100, 2, 0, 100, 100);
		GameState game = NewGameTest.generator().generate(NewGameTest.world(), options).getSetup();

		assertEquals(2, game.getCount());
	}

	@Test
	public void nationsStartWithTheGeneratorsStartResourcesInTheirTreasury() {
		new NewGameTest().installPlatform();
		MapGenerator generator = NewGameTest.generator();
		generator.setStartResources(2000);
		GameState game = generator.generate(NewGameTest.world(), NewGameTest.options(42L, 3, 0)).getSetup();

		for (int i = 0; i < game.getCount(); i++) {
			assertEquals(2000, game.getNationAt(i).getArmy());
			// the stock rate keeps its full 100%
			assertEquals(100, game.getNationAt(i).getStock());
		}
	}
}
