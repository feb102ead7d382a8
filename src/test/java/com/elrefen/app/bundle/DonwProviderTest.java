/*
 * Saves a match for one human account into a MemoryFile with DonwProvider and reads it back from
 * the same file. It then checks that the player, the empty turn and the realm's title, nation
 * count and board width come back as saved.
 */
package com.elrefen.app.bundle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.elrefen.app.campaign.GameState;
import com.elrefen.app.campaign.MatchState;
import com.elvovex.lib.account.access.MailAddressList;
import com.elvovex.lib.boot.schedule.Outcome;
import com.elvovex.lib.players.HumanPlayer;
import org.junit.Test;

public class DonwProviderTest {

	@Test
	public void savedGameLoadsBack() throws Exception {
		TaskPlatform.install();
		GameState realm = BundleLoaderTest.newMap().getMap().getContent();
		// Adds one nation under the realm's last id, using its first command entry, so the count
		// read back is 1.
		realm.addNation(realm.getLastId(), realm.getCommandAt(0));
		MailAddressList accounts = new MailAddressList(1L);
		accounts.add(HumanPlayer.createNumbered(0));
		MatchState game = MatchState.createWithAccounts(realm, accounts);
		MemoryFile file = new MemoryFile("sav/sav_1.donw");

		Outcome saved = new Outcome();
		DonwProvider.getInstance().saveGame(saved, game, file);
		if (saved.error != null) throw saved.error;

		Outcome loaded = new Outcome();
		DonwProvider.getInstance().read(loaded, file);
		if (loaded.error != null) throw loaded.error;
		MatchState copy = (MatchState) loaded.value;
		assertEquals(1, copy.size());
		assertEquals(game.getItem(0), copy.getItem(0));
		assertNull(copy.getTurn());
		// The title "en" is the language passed to Campaign.create in newMap.
		assertEquals("en", copy.getRealm().getTitle());
		assertEquals(1, copy.getRealm().getCount());
		assertEquals(12, copy.getRealm().getBoard().getWidth());
	}
}
