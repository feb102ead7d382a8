package gameserver.game;

import com.elrefen.app.campaign.GameState;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.auth.key.AccessPolicy;
import com.elvovex.lib.chess.tournament.CompetitionSettings;
import com.elvovex.lib.chess.tournament.Tournament;
import com.elvovex.lib.codec.ByteDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.forum.model.Category;
import com.elvovex.lib.forum.model.ReportReason;
import com.elvovex.lib.forum.model.Topic;
import com.elvovex.lib.game.reward.GameConfig;
import com.elvovex.lib.game.reward.GameSettings;
import com.elvovex.lib.game.reward.Scenario;
import com.elvovex.lib.game.reward.StepState;
import com.elvovex.lib.pict.Pict;
import com.elvovex.lib.serialization.elements.InitAlter;
import com.elvovex.lib.suid.Suid;
import com.elvovex.lib.time.Time;

import gameserver.Call;
import gameserver.Service;
import gameserver.game.Games.Game;
import gameserver.room.Lair;
import gameserver.user.Accounts;

import java.util.HashMap;

/**
 * Part of the game server stand-in: a room's play service (&lt;room&gt;/play/xo, b/c/d/d/game/WorldClient): the
 * room's rules (0), a new game (3, 8: its page and its world, which the game's own setup makes ready), its start (4),
 * its removal (5), a player's enrolment (6) and leave (7), and the count of its games (10).
 */
public final class PlayService extends Service {

	public PlayService() {
		super("play/xo");
		on(0, this::rules);
		on(3, (call, reply) -> create(call, reply, false));
		on(8, (call, reply) -> create(call, reply, true));
		on(4, this::start);
		on(5, this::delete);
		on(6, this::join);
		on(7, this::leave);
		on(10, (call, reply) -> reply.writeLong(Games.of(call.state).games.size()));
	}

	/** The rules of the room's games: owned by the room asked, no one with extra rights. */
	private void rules(Call call, Writer reply) {
		Tournament.CODEC.writeNullable(reply, Tournament.create(Lair.of(call.state).at(call.path).getRoomKey(),
				Fields.create(AccessPolicy.class, new HashMap<>()), CompetitionSettings.PRESET_THREE));
	}

	/** A new game of the caller: its page from the setup, its world (packed or not) made ready by the game's setup. */
	private void create(Call call, Writer reply, boolean packed) throws TaskException {
		Member creator = Accounts.of(call.state).signedIn(call).member;
		// in the order the setup form gives them (GameCreationTask): the password, the maker, the game's name and
		// description, its picture, the form's player count and its link
		String password = call.in.readString();
		Member.SERIALIZER.readNullable(call.in);
		String title = call.in.readString();
		String summary = call.in.readString();
		Pict picture = (Pict) Pict.CODEC.readNullable(call.in);
		// the client writes it with writeInt, a compound start to the decoder
		int players = call.in.readCounted(Integer.MAX_VALUE);
		String label = call.in.readString();
		Scenario scenario = (Scenario) Scenario.serializer.readNullable(call.in);
		GameConfig config = (GameConfig) GameConfig.serializer.readNullable(call.in);
		GameSettings settings = (GameSettings) GameSettings.serializer.readNullable(call.in);
		GameState world = (GameState) (packed ? GameState.registry.deserialize(ByteDecoder.decode(call.in.readBytes())) : GameState.registry.readNullable(call.in));
		if (scenario == null || world == null) {
			throw new TaskException("A game needs its type and its world.");
		}
		long now = call.state.now();
		Category category = new Category(Suid.createDefault());
		Topic page = Fields.set(new Topic(category), "archived", password != null && !password.isEmpty(), "user", creator, "title", title, "summary", summary,
				"recipient", picture, "count", players, "label", label, "topicForum", scenario, "status", config, "meta", settings,
				"created", new Time(now), "modified", new Time(now), "settings", ReportReason.NONE);
		Game game = new Game(category, page, world, password, now);
		Fields.set(game.sheet, "category", category, "user", creator, "subject", title, "body", summary, "recipient", picture, "created", now);
		game.step(StepState.INIT, now);
		Games.of(call.state).games.put(category, game);
		Category.SERIALIZER.writeNullable(reply, category);
	}

	/** Starts the game: the game's own start runs on the world, and the players load it. */
	private void start(Call call, Writer reply) throws TaskException {
		Accounts.of(call.state).signedIn(call);
		Game game = Games.of(call.state).get(Category.SERIALIZER.readNullable(call.in));
		if (game.page.getKind().isInit()) {
			long now = call.state.now();
			game.alter(Fields.make(InitAlter.class, "settings", new Time(now), "info", game.page.getTopicForum().getKind()), now);
			game.step(StepState.LIVE, now);
		}
	}

	/** Removes the game; only its maker may. */
	private void delete(Call call, Writer reply) throws TaskException {
		Member caller = Accounts.of(call.state).signedIn(call).member;
		Game game = Games.of(call.state).get(Category.SERIALIZER.readNullable(call.in));
		if (!caller.equals(game.page.getUser())) {
			throw new TaskException("NotAllowed[i18n]: Only the user may change this.");
		}
		Games.of(call.state).games.remove(game.category);
	}

	/** Enrols the player (with the game's password, when it has one). */
	private void join(Call call, Writer reply) throws TaskException {
		Accounts.of(call.state).signedIn(call);
		Game game = Games.of(call.state).get(Category.SERIALIZER.readNullable(call.in));
		Member player = (Member) Member.SERIALIZER.readNullable(call.in);
		Member.SERIALIZER.readNullable(call.in);
		String password = call.in.readString();
		if (game.password != null && !game.password.isEmpty() && !game.password.equals(password)) {
			throw new TaskException("WrongPassword[i18n]: Wrong password.");
		}
		game.enrol(player, call.state.now());
	}

	/** The player leaves the game's enrolment. */
	private void leave(Call call, Writer reply) throws TaskException {
		Accounts.of(call.state).signedIn(call);
		Game game = Games.of(call.state).get(Category.SERIALIZER.readNullable(call.in));
		game.links.remove(Member.SERIALIZER.readNullable(call.in));
		Fields.set(game.page, "timestamp", (long) game.links.size());
	}
}
