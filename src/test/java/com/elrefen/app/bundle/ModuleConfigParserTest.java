/*
 * Feeds ModuleConfigParser a module text in which every section list is empty except one estate,
 * then checks that the estate appears in the world rules.
 */
package com.elrefen.app.bundle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.elrefen.app.campaign.WorldData;
import com.elrefen.app.economy.pricing.ServicePair;
import com.elrefen.app.economy.pricing.Settlement;
import com.elvovex.lib.boot.schedule.Outcome;
import com.elvovex.lib.suid.UnsignedInt;
import org.junit.Test;

public class ModuleConfigParserTest {

	@Test
	public void anEstateWithoutUpkeepLoads() throws Exception {
		TaskPlatform.install();
		WorldData rules = WorldData.create();
		rules.addMatter(Settlement.create("Cash", 0xffffd700, UnsignedInt.NONE), ServicePair.create());
		Outcome loaded = new Outcome();

		// Each section opens with a "-list:" line and closes with "-list-end!". The estate block
		// declares id 1 with only a build-expense line and no upkeep.
		new ModuleConfigParser(rules, null, new int[1], new boolean[1], new int[1], loaded).parseModule(
				"effect-list:\neffect-list-end!\nmelody-list:\nmelody-list-end!\nplanar-list:\nplanar-list-end!\n"
				+ "objekt-list:\nobjekt-list-end!\nmatter-list:\nmatter-list-end!\ncombat-list:\ncombat-list-end!\n"
				+ "nature-list:\nnature-list-end!\ninvent-list:\ninvent-list-end!\n"
				+ "estate-list:\nestate(1): Palisade\ntype: buildExpenses=0:30\nestate-end!\nestate-list-end!\n"
				+ "decree-list:\ndecree-list-end!\nnation-list:\nnation-list-end!\nleague-list:\nleague-list-end!\n"
				+ "schema-list:\nschema-list-end!\n");

		// Parse failures are reported in the outcome rather than thrown, so the test rethrows
		// them.
		if (loaded.error != null) throw loaded.error;
		assertEquals(1, rules.getEstateCount());
		// Looked up by the id 1 given in "estate(1)".
		assertNotNull(rules.findEstate(UnsignedInt.of(1)));
	}
}
