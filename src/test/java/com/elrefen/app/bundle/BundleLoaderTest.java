/*
 * Saves a map with two scenarios into a MemoryFile through BundleLoader and then reads single
 * scenarios back from the saved bytes. The setup runs before each test: it builds the map, adds
 * two scenarios, names the second one and saves them. Each test then loads by scenario id from
 * file.bytes(). Every result comes back in an Outcome that holds either a value or an error, and a
 * set error is rethrown so the test fails with that cause.
 */
package com.elrefen.app.bundle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.elrefen.app.campaign.Campaign;
import com.elrefen.app.campaign.Scenario;
import com.elrefen.app.campaign.WorldData;
import com.elrefen.app.diplomacy.Negotiation;
import com.elrefen.app.diplomacy.Realm;
import com.elrefen.app.diplomacy.ServiceBundle;
import com.elrefen.app.diplomacy.Stockpile;
import com.elrefen.app.diplomacy.TradeGood;
import com.elrefen.app.economy.pricing.ServicePair;
import com.elrefen.app.economy.pricing.Settlement;
import com.elvovex.lib.account.PackKey;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.boot.handle.ByteHandle;
import com.elvovex.lib.boot.schedule.Outcome;
import com.elvovex.lib.math.Version;
import com.elvovex.lib.suid.Rank;
import com.elvovex.lib.suid.UnsignedInt;
import org.junit.Before;
import org.junit.Test;

public class BundleLoaderTest {

	/**
	 * The map is saved here before each test, and its bytes are the input for every load.
	 */
	private MemoryFile file;
	/**
	 * Kept so the loaded copy can be compared with it by name and target; a first scenario exists
	 * too, so the load has to pick this one out by its id.
	 */
	private Scenario second;

	/** A new map as the editor makes one, on the least rules a module's config gives: the NULL matter, root nation and root league. */
	public static Campaign newMap() {
		WorldData rules = WorldData.create();
		rules.addMatter(Settlement.create("Cash", 0xffffd700, UnsignedInt.NONE), ServicePair.create());
		rules.addMatter(Settlement.create("Iron", 0xff808080), ServicePair.create());
		rules.addNation(Realm.create("Nobody", "None", "Nobodies", 0xff000000, Stockpile.create(), UnsignedInt.NONE), ServiceBundle.create());
		rules.addNation(Realm.create("Avalon", "Avalonian", "Avalonians", 0xff0000ff, Stockpile.create()), ServiceBundle.create());
		rules.addLeague(TradeGood.create("Alone", "Lone", 0xff000000, Stockpile.create(), UnsignedInt.NONE), Negotiation.create());
		return Campaign.create(PackKey.create(), new Version(1), "en", Rank.ZERO, rules, null,
				"My Map", "This is a map.", null, 12, 8, false);
	}

	@Before
	public void saveEditedMap() throws Exception {
		// Installed first, so the tasks the loader schedules run at once on this thread and
		// saved.error is already set when saveBundle returns.
		TaskPlatform.install();
		Campaign map = newMap();
		map.addScenario((Member) null);
		second = map.addScenario((Member) null);
		second.setName("Second front");

		file = new MemoryFile("maps/my.donb");
		Outcome saved = new Outcome();
		BundleLoader.getInstance().saveBundle(saved, map, file);
		if (saved.error != null) throw saved.error;
	}

	/**
	 * Reads from a ByteHandle over raw bytes, so a test can pass in an altered copy; the outcome
	 * is returned unchecked so the caller can assert on both value and error.
	 */
	private Outcome loadScenario(byte[] bytes, UnsignedInt scenario) {
		Outcome loaded = new Outcome();
		BundleLoader.loadBundleScenario(loaded, new ByteHandle(bytes), scenario);
		return loaded;
	}

	@Test
	public void savedMapGivesBackItsScenario() throws Exception {
		Outcome loaded = loadScenario(file.bytes(), second.getTarget());
		if (loaded.error != null) throw loaded.error;

		// When error is null, value holds the loaded Scenario.
		Scenario copy = (Scenario) loaded.value;
		assertEquals("Second front", copy.getName());
		assertEquals(second.getTarget(), copy.getTarget());
		// The 12 by 8 size comes from the Campaign.create arguments in newMap, so the scenario's
		// setup carries its board along with it.
		assertEquals(12, copy.getSetup().getBoard().getWidth());
		assertEquals(8, copy.getSetup().getBoard().getHeight());
	}

	@Test
	public void badFilesAreReported() {
		// a scenario id the file does not hold
		Outcome missing = loadScenario(file.bytes(), UnsignedInt.of(99));
		// An unknown id, here 99, sets an error and no value.
		assertNull(missing.value);
		assertEquals("Too many parts loaded/not loading bundle.", missing.error.getMessage());

		// a file of another kind
		byte[] other = file.bytes().clone();
		// Overwriting byte 4 breaks the signature the loader checks, so no scenario is read and
		// the value stays null.
		other[4] = 'x';
		Outcome foreign = loadScenario(other, second.getTarget());
		assertNull(foreign.value);
		assertEquals("Signature does not match.", foreign.error.getMessage());
	}
}
