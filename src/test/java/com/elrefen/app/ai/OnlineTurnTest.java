package com.elrefen.app.ai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.elrefen.app.command.SmallMatches;
import com.elrefen.app.net.codec.GameCommandCodec;
import com.elrefen.app.user.rom.fhp.OnlineGameTest;
import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.schedule.Outcome;
import com.elvovex.lib.forum.model.Category;
import com.elvovex.lib.forum.model.Message;
import com.elvovex.lib.game.director.DirectorState;
import com.elvovex.lib.game.reward.TurnLimitedMatch;
import com.elvovex.lib.game.store.PlayRoomHandle;
import com.elvovex.lib.game.store.PlayRoomManager;
import com.elvovex.lib.game.store.PlayRoomTest;
import com.elvovex.lib.game.store.RoomServer;
import com.elvovex.lib.suid.KeyedList;

import gameserver.game.Games;

import java.util.function.BooleanSupplier;

import org.junit.Test;

/** Job: play an online game's turn, from the opened game session to the server's word that the turn was sent. */
public class OnlineTurnTest {

	static {
		RoomServer.install(null);
	}

	/**
	 * An online game of the small map in the server stand-in's room, turns of the span: Anna (Red) and Bob (Blue)
	 * open it as the app does (MapScreen.start) and take their seats, and Bob starts it.
	 */
	static final class Game {
		final Games.Game stored;
		final PlayRoomManager annasRoom;
		final MapScreen annas;
		final MapScreen bobs;

		Game(long span) throws Exception {
			annasRoom = PlayRoomTest.joined();
			Category category = PlayRoomTest.create(annasRoom, "Game", 2, "", TurnLimitedMatch.create(2), OnlineGameTest.world(span));
			stored = Games.of(((RoomServer) Services.getPlatform()).standIn.getState()).find(category);
			annas = seat(annasRoom, open(annasRoom), 0, "anna");
			PlayRoomManager bobsRoom = PlayRoomTest.join(PlayRoomTest.session("bob"));
			bobs = seat(bobsRoom, open(bobsRoom), 1, "bob");
			bobs.start();
			until(() -> annas.getStatus() == DirectorState.ENTRY && bobs.getStatus() == DirectorState.ENTRY, annas, bobs);
		}

		/** The game opened in the room as the app opens it (MapScreen.start). */
		MapScreen open(PlayRoomManager room) throws Exception {
			PlayRoomHandle game = room.getRoomFor(PlayRoomTest.page(room, stored.category));
			Outcome sheets = new Outcome();
			game.fetchGames(sheets, 0, Long.MAX_VALUE);
			Outcome started = new Outcome();
			MapScreen.start(started, SmallMatches.rules(), game.newPager((Message) ((KeyedList) sheets.value).get(0)));
			assertNull(started.error);
			return (MapScreen) started.value;
		}

		/** Takes the nation's seat as the join dialog's confirmation sends it (the dialog and its completion are the program's). */
		static MapScreen seat(PlayRoomManager room, MapScreen screen, int nation, String name) {
			Outcome joined = new Outcome();
			screen.getGameSession().createLoader(GameCommandCodec.INSTANCE.getAlterTransport(), GameCommandCodec.INSTANCE.getEventTransport()).submit(joined,
					GameCommandCodec.INSTANCE.createJoin(room.getUserManager().getUser(), screen.toKey(screen.getPreferences().getNationAt(nation)), room.getIdentity(), name), false);
			assertNull(joined.error);
			return screen;
		}

		/** Updates the screens (each polls the server when its wait is over) until done. */
		static void until(BooleanSupplier done, MapScreen... screens) throws InterruptedException {
			for (int update = 0; update < 400 && !done.getAsBoolean(); update++) {
				for (MapScreen screen : screens) {
					screen.update();
				}
				Thread.sleep(25);
			}
			assertTrue(done.getAsBoolean());
		}
	}

	@Test
	public void theTurnIsSentAndTheServersSendOrderEndsTheWait() throws Exception {
		Game game = new Game(86400000L);
		MapScreen screen = game.annas;

		screen.send();
		assertEquals(DirectorState.DELAY_SEND, screen.getStatus());
		assertTrue(game.stored.sent.containsKey(PlayRoomTest.ANNA));

		// the server's word that it took the turn: the poll brings its send order
		Game.until(() -> screen.getStatus() == DirectorState.BREAK, screen);
		assertTrue(screen.getPreferences().getMessageLog().containsOwner(screen.getConfig()));
	}
}
