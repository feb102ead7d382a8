package com.elvovex.lib.game.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.boot.schedule.Outcome;
import com.elvovex.lib.cache2.JoinState;
import com.elvovex.lib.cache2.JoinUtil;
import com.elvovex.lib.cache2.PageSet;
import com.elvovex.lib.codec.stream.BlockBuffer;
import com.elvovex.lib.codec.stream.ByteArrayReader;
import com.elvovex.lib.codec.stream.DataReader;
import com.elvovex.lib.codec.stream.DataWriter;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.forum.model.Category;
import com.elvovex.lib.forum.model.Topic;
import com.elvovex.lib.game.reward.GameStep;
import com.elvovex.lib.game.reward.Scenario;
import com.elvovex.lib.game.reward.StepState;
import com.elvovex.lib.game.reward.TurnLimitedMatch;
import com.elvovex.lib.pict.Pict;

import org.junit.Test;

/** Job: list the open games of a room on the server stand-in, as the lobby's "join game" list loads them. */
public class OpenGamesTest {

	static {
		// keys are time based: the platform is there before any is made
		RoomServer.install(null);
	}

	/** A game's topic as the server sends it, read back through Topic.SERIALIZER. */
	static Topic topic(Category category, Scenario type, StepState step, long players) throws Exception {
		return topic(category, type, step, players, false);
	}

	/** As topic, the game joined with a password when asked. */
	static Topic topic(Category category, Scenario type, StepState step, long players, boolean password) throws Exception {
		BlockBuffer buffer = new BlockBuffer();
		Writer w = new Writer(new DataWriter(buffer));
		w.writeBoolean(true);
		w.writeInt(3);
		w.writeCount(1);
		Category.SERIALIZER.writeNullable(w, category);
		w.writeBoolean(password);
		Member.serializer.writeNullable(w, null);
		w.writeString("Game");
		w.writeString("");
		Pict.CODEC.writeNullable(w, null);
		w.writeLength(0);
		w.writeString("");
		Scenario.serializer.writeNullable(w, type);
		w.writeBoolean(false); // config
		w.writeBoolean(false); // settings
		GameStep.SERIALIZER.writeNullable(w, new GameStep(step, null, 1));
		w.writeBoolean(false); // tag
		w.writeCount(2);
		w.writeBoolean(false); // created
		w.writeCount(1);
		w.writeBoolean(false); // modified
		w.writeCount(3);
		w.writeBoolean(false); // report reason
		w.writeCount(1);
		w.writeLong(players);
		w.writeBoolean(false); // start
		w.writeBoolean(false); // end
		w.writeMarker();
		w.end();
		return (Topic) Topic.SERIALIZER.readNullable(new SerialDecoder(DataReader.wrap(ByteArrayReader.wrap(buffer.toByteArray()))));
	}

	/** Joins the game for the player, as the enrolment panel's join does, Anna logged in. */
	static void join(PlayRoomManager room, Category game, Member player) throws Exception {
		Outcome joined = new Outcome();
		room.newHandle(PlayRoomTest.page(room, game)).join(joined, player, PlayRoomTest.ANNA, "");
		assertNull(joined.error);
	}

	/** The room's JOINABLE list for Anna, as the lobby loads it. */
	static PageSet joinable(PlayRoomManager room) throws Exception {
		Outcome listed = new Outcome();
		JoinUtil.joinWith(listed, room, JoinState.JOINABLE, PlayRoomTest.ANNA);
		assertNull(listed.error);
		return (PageSet) listed.value;
	}

	@Test
	public void theListKeepsTheGamesStillOpenToThePlayer() throws Exception {
		PlayRoomManager room = PlayRoomTest.joined();
		Category open = PlayRoomTest.create(room, "Open", 4, "", TurnLimitedMatch.create(4));
		join(room, PlayRoomTest.create(room, "Full", 1, "", TurnLimitedMatch.create(1)), PlayRoomTest.BOB);
		join(room, PlayRoomTest.create(room, "Mine", 4, "", TurnLimitedMatch.create(4)), PlayRoomTest.ANNA);

		PageSet games = joinable(room);
		assertEquals(1, games.getPageCount());
		assertEquals(open, games.getPageAt(0).getCategory());
	}

	/** A password game stays in the list, for its "with Password" filter (the join asks for the password). */
	@Test
	public void aPasswordGameIsListed() throws Exception {
		PlayRoomManager room = PlayRoomTest.joined();
		PlayRoomTest.create(room, "Game", 4, "pw", TurnLimitedMatch.create(4));
		PageSet games = joinable(room);
		assertEquals(1, games.getPageCount());
		assertTrue(games.getPageAt(0).isPasswordProtected());
	}

	/** Incognito (a locked game type) hides the players' names; the game still takes players. */
	@Test
	public void anIncognitoGameIsListed() throws Exception {
		TurnLimitedMatch incognito = TurnLimitedMatch.create(4);
		incognito.setLocked(true);
		PlayRoomManager room = PlayRoomTest.joined();
		Category game = PlayRoomTest.create(room, "Game", 4, "", incognito);
		assertEquals(game, joinable(room).getPageAt(0).getCategory());
	}
}
