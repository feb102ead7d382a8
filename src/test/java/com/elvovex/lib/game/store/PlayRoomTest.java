package com.elvovex.lib.game.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.elrefen.app.campaign.GameState;
import com.elrefen.app.user.rom.fhp.OnlineGameTest;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.account.access.UserType;
import com.elvovex.lib.auth.key.SecretKey;
import com.elvovex.lib.b.a.cache.ServerList;
import com.elvovex.lib.b.a.cache.ServiceQuery;
import com.elvovex.lib.b.d.g.callback.UserManager;
import com.elvovex.lib.boot.schedule.Outcome;
import com.elvovex.lib.chess.tournament.Participant;
import com.elvovex.lib.chess.tournament.Room;
import com.elvovex.lib.forum.model.Category;
import com.elvovex.lib.forum.model.Topic;
import com.elvovex.lib.game.reward.AwardSchedule;
import com.elvovex.lib.game.reward.EmptyMessage;
import com.elvovex.lib.game.reward.GameConfig;
import com.elvovex.lib.game.reward.RatingFilter;
import com.elvovex.lib.game.reward.Rewards;
import com.elvovex.lib.game.reward.Scenario;
import com.elvovex.lib.game.reward.TurnLimitedMatch;
import com.elvovex.lib.suid.Suid;
import com.elvovex.lib.time.Time;

import gameserver.room.Lair;
import gameserver.user.Accounts;

import org.junit.Test;

/** Jobs of a room on the server stand-in: join it (through the lair's room cache, down to its play service), create a game. */
public class PlayRoomTest {

	static {
		// keys are time based: the platform is there before any is made
		RoomServer.install(null);
	}

	static final Participant ROOM_KEY = new Participant(Suid.createDefault());
	public static final Member ANNA = Member.createWithId(UserType.PEER, 1000L);

	static Room roomInfo() {
		return Room.create(ROOM_KEY, null, "Lair 1", "", null, 8, "std", new String[] { "http://127.0.0.1:1" }, "/rooms/1", SecretKey.defaultKey, true, false, null);
	}

	static final Member BOB = Member.createWithId(UserType.PEER, 2000L);

	/**
	 * The lair's room cache as the network context builds it, over the server stand-in, which lists the room and
	 * knows Anna and Bob; Anna is logged in.
	 */
	static com.elvovex.lib.room.cache.Room lair() throws Exception {
		RoomServer server = RoomServer.install(null);
		Lair.of(server.standIn.getState()).rooms.add(roomInfo());
		Accounts.of(server.standIn.getState()).create(ANNA, "anna", "secret");
		Accounts.of(server.standIn.getState()).create(BOB, "bob", "secret");
		return session("anna");
	}

	/** A client session of the user's own over the installed server: the lair's room cache, logged in. */
	public static com.elvovex.lib.room.cache.Room session(String name) throws Exception {
		ServiceQuery query = new ServiceQuery(com.elvovex.lib.room.cache.Room.TYPE, new Time(0), new ServerList("http://127.0.0.1:1"));
		com.elvovex.lib.room.cache.Room lair = com.elvovex.lib.room.cache.Room.create(UserManager.create(query), query, GameState.registry, null);
		Outcome login = new Outcome();
		lair.getUserManager().login(login, name, "secret", true, false);
		assertNull(login.error);
		return lair;
	}

	/** The room joined by Anna. */
	public static PlayRoomManager joined() throws Exception {
		return join(lair());
	}

	/** The room joined in the session. */
	public static PlayRoomManager join(com.elvovex.lib.room.cache.Room lair) throws Exception {
		Outcome joined = new Outcome();
		PlayRoomManager.joinRoom(joined, lair, ROOM_KEY);
		assertNull(joined.error);
		return (PlayRoomManager) joined.value;
	}

	/** A new game of the small map in the room, daily turns, made as the app's game creation does. */
	static Category create(PlayRoomManager room, String title, int players, String password, Scenario type) throws Exception {
		return create(room, title, players, password, type, OnlineGameTest.world(86400000L));
	}

	/** A new game of the world in the room, made as the app's game creation does (the world packed). */
	public static Category create(PlayRoomManager room, String title, int players, String password, Scenario type, GameState world) throws Exception {
		Outcome created = new Outcome();
		room.createPlay(created, password, room.getIdentity(), title, world.getTagline(), world.getProfile(), players, "", type,
				GameConfig.create(RatingFilter.create(), AwardSchedule.create(), Rewards.create(), EmptyMessage.create()), world.createSnapshot(title), world, true);
		assertNull(created.error);
		return (Category) created.value;
	}

	/** The game's page as the room loads it. */
	public static Topic page(PlayRoomManager room, Category game) throws Exception {
		Outcome page = new Outcome();
		room.loadPage(page, game);
		assertNull(page.error);
		return (Topic) page.value;
	}

	/** Job: create a game in the room, as the app's game creation does: the room lists it with its setup. */
	@Test
	public void creatingAGameSendsTheSetupAndGivesItsCategory() throws Exception {
		PlayRoomManager room = joined();

		Category created = create(room, "My game", 4, "secret", TurnLimitedMatch.create(4));

		Topic page = page(room, created);
		assertEquals("My game", page.getTitle());
		assertEquals(ANNA, page.getUser());
		assertTrue(page.isPasswordProtected());
		assertTrue(page.getKind().isInit());
	}

	/** Job: join a room. */
	@Test
	public void joiningLoadsTheRoomThenConnectsToItsPlayService() throws Exception {
		com.elvovex.lib.room.cache.Room lair = lair();

		Outcome joined = new Outcome();
		PlayRoomManager.joinRoom(joined, lair, ROOM_KEY);

		assertNull(joined.error);
		PlayRoomManager room = (PlayRoomManager) joined.value;
		assertEquals(ROOM_KEY, room.getRoomLink().getParticipant());
		assertEquals("Lair 1", room.getRoomSession().getName());
		assertSame(lair, room.getRoomPlayer());
	}
}
