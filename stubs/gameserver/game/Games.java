package gameserver.game;

import com.elrefen.app.ai.AiController;
import com.elrefen.app.ai.Updater;
import com.elrefen.app.campaign.GameState;
import com.elrefen.app.core.game.net.event.EventLog;
import com.elrefen.app.core.game.net.event.EventLogIndex;
import com.elrefen.app.net.codec.GameCommandCodec;
import com.elrefen.app.pathfinding.AStarPathFinder;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.forum.model.Category;
import com.elvovex.lib.forum.model.Forum;
import com.elvovex.lib.forum.model.Message;
import com.elvovex.lib.forum.model.Post;
import com.elvovex.lib.forum.model.Statistics;
import com.elvovex.lib.forum.model.Topic;
import com.elvovex.lib.game.reward.GameStep;
import com.elvovex.lib.game.reward.StepState;
import com.elvovex.lib.game.reward.TurnState;
import com.elvovex.lib.serialization.elements.Alter;
import com.elvovex.lib.serialization.elements.ExecAlter;
import com.elvovex.lib.serialization.elements.MakeAlter;
import com.elvovex.lib.math.random.SeededRandom;
import com.elvovex.lib.suid.Suid;
import com.elvovex.lib.time.Time;

import gameserver.State;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the game server stand-in: the games of its room, as their players made and played them. A game has its page
 * in the room (the Topic the lists show), its sheet (the Message of its one match) and its world on the game service,
 * with the alters the players' clients poll. The world is the game's own GameState, changed only through the game's
 * own code: its alter dispatcher (GameCommandCodec) and, once every seat has sent its orders, its turn (AiController,
 * Updater), as the game's server runs them.
 */
public final class Games {

	/** One game: its page, sheet, world and alters, and its players. */
	public static final class Game {
		public final Category category;
		public final Forum forum = new Forum(Suid.createDefault());
		public final Topic page;
		public final Message sheet = new Message(forum);
		final String password;
		/** The world as the alters so far left it. */
		public GameState world;
		/** The id of the world as it was made, before any alter. */
		final Suid made = Suid.createDefault();
		/** The alters in the order they were made, and their ids. */
		final List<Alter> alters = new ArrayList<>();
		final List<Suid> ids = new ArrayList<>();
		/** The players enrolled (their links), by user. */
		public final Map<Member, Statistics> links = new LinkedHashMap<>();
		/** The players seated in the world (their posts), by user. */
		public final Map<Member, Post> seats = new LinkedHashMap<>();
		/** The orders sent for the running turn, by player. */
		public final Map<Member, EventLog> sent = new LinkedHashMap<>();

		/** A new game of the world as its maker set it up; the game's own setup makes it ready (the make alter). */
		Game(Category category, Topic page, GameState world, String password, long now) throws TaskException {
			this.category = category;
			this.page = page;
			this.world = world;
			this.password = password;
			GameCommandCodec.INSTANCE.dispatch(world, Fields.make(MakeAlter.class, "settings", new Time(now), "world", SeededRandom.createSeeded()));
			Fields.set(sheet, "state", date());
		}

		/** The id of the latest alter (of the world as made before the first). */
		Suid latest() {
			return ids.isEmpty() ? made : ids.get(ids.size() - 1);
		}

		/** Whether the game's turns run and the user, seated, has not sent the running turn's orders. */
		public boolean isTurnOf(Member user) {
			return page.getKind().isLive() && seats.containsKey(user) && !sent.containsKey(user);
		}

		/** Applies the alter to the world with the game's dispatcher, and keeps it for the polls. */
		void alter(Alter alter, long now) throws TaskException {
			GameCommandCodec.INSTANCE.dispatch(world, alter);
			add(alter, now);
		}

		private void add(Alter alter, long now) {
			alters.add(alter);
			ids.add(Suid.createDefault());
			Fields.set(sheet, "state", date(), "modified", now);
		}

		/** The world's date as its players see it, once the events of the turn run last are replayed. */
		TurnState date() {
			GameState seen = (GameState) GameState.registry.copy(world);
			seen.applyPendingEvents();
			return seen.getCurrentDate();
		}

		/** Enrols the player: a link, unless the player has one; none is left in a full game. */
		void enrol(Member player, long now) throws TaskException {
			if (!links.containsKey(player)) {
				if (page.isFull()) {
					throw new TaskException("GameIsAlreadyFull[i18n]: Game is already full.");
				}
				links.put(player, Statistics.create(category, player, new Time(now)));
				Fields.set(page, "timestamp", (long) links.size());
			}
		}

		/**
		 * Sets the step the page shows (enrolling, live, over) and its round: none while enrolling, then a match's one
		 * round (a tournament's games go round by round; the turns are the sheet's state).
		 */
		void step(StepState state, long now) {
			Fields.set(page, "kind", new GameStep(state, new Time(now), state == StepState.INIT ? 0 : 1), "modified", new Time(now));
		}

		/**
		 * Runs the turn with the orders sent, as the game's own turn does (the computer's nations play too), and tells
		 * the clients with an exec alter: they load the world of the next turn.
		 */
		void runTurn(long now) throws TaskException {
			List players = new ArrayList(GameState.registry.getPlayersOf(world));
			AStarPathFinder finder = new AStarPathFinder();
			EventLogIndex computer = AiController.runAi(world, finder, true, players, null);
			GameState turn = (GameState) GameState.registry.copy(world);
			turn.applyPendingEvents();
			world = Updater.exec(false, turn, now, computer, finder, new ArrayList(), players);
			// the turn's orders are spent: the next turn's players start on an empty message log
			world.getMessageLog().clear();
			sent.clear();
			add(Fields.make(ExecAlter.class, "payload", world.getPendingEvents()), now);
			if (world.getSession().isFinished()) {
				step(StepState.OVER, now);
			} else {
				step(StepState.LIVE, now);
			}
		}
	}

	public final Map<Category, Game> games = new LinkedHashMap<>();

	public static Games of(State state) {
		return state.part(Games.class, s -> new Games());
	}

	/** The game of the category or forum; null when there is none. */
	public Game find(Object key) {
		for (Game game : games.values()) {
			if (game.category.equals(key) || game.forum.equals(key)) {
				return game;
			}
		}
		return null;
	}

	/** The game of the category or forum; an error when there is none. */
	Game get(Object key) throws TaskException {
		Game game = find(key);
		if (game == null) {
			throw new TaskException("TheGameCouldNotBeFoundDOT[i18n]: The game could not be found.");
		}
		return game;
	}
}
