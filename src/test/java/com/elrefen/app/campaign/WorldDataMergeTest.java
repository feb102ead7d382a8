package com.elrefen.app.campaign;

import static org.junit.Assert.assertEquals;

import com.elrefen.app.economy.structures.Building;
import com.elrefen.app.economy.structures.ServiceHandle;
import org.junit.Test;

/** Merging world data, as the editor takes in a newer world: entries only the newer world has are added. */
public class WorldDataMergeTest {

	@Test
	public void aDecreeOnlyTheMergedWorldHasIsAdded() {
		WorldData rules = NewGameTest.world();
		WorldData newer = NewGameTest.world();
		newer.addDecree(Building.create("Decree"), ServiceHandle.create());

		rules.mergeFrom(newer);
		assertEquals(1, rules.decreeCount());
		assertEquals("Decree", rules.getDecree(0).getName());
	}
}
