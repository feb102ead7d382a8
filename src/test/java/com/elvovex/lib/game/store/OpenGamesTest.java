package com.elvovex.lib.game.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.account.access.UserType;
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
import com.elvovex.lib.forum.model.Statistics;
import com.elvovex.lib.forum.model.Topic;
import com.elvovex.lib.game.reward.GameStep;
import com.elvovex.lib.game.reward.Scenario;
import com.elvovex.lib.game.reward.StepState;
import com.elvovex.lib.game.reward.TurnLimitedMatch;
import com.elvovex.lib.pict.Pict;
import com.elvovex.lib.suid.Suid;
import com.elvovex.lib.time.Time;

import org.junit.Test;

/** Job: list the open games of a room, as the lobby's "join game" list loads them. */
public class OpenGamesTest {

	static {
		// keys are time based: the platform is there before any is made
		RoomServer.install(null);
	}

	static final Member ME = Member.createWithId(UserType.PEER, 1000L);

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

	@Test
	public void theListKeepsTheGamesStillOpenToThePlayer() throws Exception {
		Topic open = topic(new Category(Suid.createDefault()), TurnLimitedMatch.create(4), StepState.INIT, 1);
		Topic full = topic(new Category(Suid.createDefault()), TurnLimitedMatch.create(4), StepState.INIT, 4);
		Topic mine = topic(new Category(Suid.createDefault()), TurnLimitedMatch.create(4), StepState.INIT, 2);
		PlayRoomManager room = PlayRoomTest.joined((url, opcode, order, reply) -> {
			reply.writeBoolean(true);
			if (opcode == 0) {
				com.elvovex.lib.chess.tournament.Tournament.CODEC.writeNullable(reply, PlayRoomTest.RULES);
			} else if (url.contains("/play/") && url.endsWith("sheet") && opcode == 70) {
				assertEquals(0L, order.readLong());
				assertEquals(Long.MAX_VALUE, order.readLong());
				reply.writeLong(3);
				Topic.SERIALIZER.write(reply, open);
				Topic.SERIALIZER.write(reply, full);
				Topic.SERIALIZER.write(reply, mine);
			} else if (url.contains("/play/") && url.endsWith("enrol") && opcode == 71) {
				// the player's own enrolments
				order.readLong();
				order.readLong();
				assertEquals(ME, Member.serializer.readNullable(order));
				reply.writeLong(1);
				Statistics.SERIALIZER.write(reply, Statistics.create(mine.getCategory(), ME, new Time(0)));
			} else if (url.contains("/game/") && url.endsWith("sheet") && opcode == 3) {
				// the games under way (none: the open one has not started)
				order.readLong();
				order.readLong();
				assertEquals(0L, order.readLong());
				reply.writeLong(0);
			} else {
				throw new AssertionError("unexpected order " + url + "#" + opcode);
			}
		});

		PlayRoomTest.Outcome listed = new PlayRoomTest.Outcome();
		JoinUtil.joinWith(listed, room, JoinState.JOINABLE, ME);

		assertNull(listed.error);
		PageSet games = (PageSet) listed.value;
		assertEquals(1, games.getPageCount());
		assertEquals(open, games.getPageAt(0));
	}

	/** The room's JOINABLE list for a player with no enrolments, over the given games (none started). */
	static PageSet joinable(Topic... games) {
		PlayRoomManager room = PlayRoomTest.joined((url, opcode, order, reply) -> {
			reply.writeBoolean(true);
			if (opcode == 0) {
				com.elvovex.lib.chess.tournament.Tournament.CODEC.writeNullable(reply, PlayRoomTest.RULES);
			} else if (url.endsWith("sheet") && opcode == 70) {
				reply.writeLong(games.length);
				for (Topic game : games) {
					Topic.SERIALIZER.write(reply, game);
				}
			} else {
				// the player's enrolments and the games under way: none
				reply.writeLong(0);
			}
		});
		PlayRoomTest.Outcome listed = new PlayRoomTest.Outcome();
		JoinUtil.joinWith(listed, room, JoinState.JOINABLE, ME);
		assertNull(listed.error);
		return (PageSet) listed.value;
	}

	/** A password game stays in the list, for its "with Password" filter (the join asks for the password). */
	@Test
	public void aPasswordGameIsListed() throws Exception {
		Topic game = topic(new Category(Suid.createDefault()), TurnLimitedMatch.create(4), StepState.INIT, 1, true);
		PageSet games = joinable(game);
		assertEquals(1, games.getPageCount());
		assertTrue(games.getPageAt(0).isPasswordProtected());
	}

	/** Incognito (a locked game type) hides the players' names; the game still takes players. */
	@Test
	public void anIncognitoGameIsListed() throws Exception {
		TurnLimitedMatch incognito = TurnLimitedMatch.create(4);
		incognito.setLocked(true);
		Topic game = topic(new Category(Suid.createDefault()), incognito, StepState.INIT, 1);
		assertEquals(game, joinable(game).getPageAt(0));
	}
}
