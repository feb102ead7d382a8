package gameserver.game;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.forum.model.Category;

import gameserver.BlockStore;
import gameserver.Call;

import java.util.ArrayList;
import java.util.List;

/**
 * Part of the game server stand-in: a store of the room's games (b/c/d/d/space), answering from Games; besides the
 * common commands, its entries of one game (category) or of several, in a range.
 */
abstract class GameStore extends BlockStore {

	private final ObjectSerializer items;

	GameStore(String name, String variant, ObjectSerializer keys, ObjectSerializer items) {
		super(name, variant, keys, items);
		this.items = items;
	}

	/** The entries of the game. */
	protected List<?> of(Games.Game game) {
		return new ArrayList<>();
	}

	/** Answers the command with the entries of a game: from, to, the category, then the flag. */
	protected final void onGame(int command) {
		on(command, (call, reply) -> {
			long from = call.in.readLong();
			long to = call.in.readLong();
			Games.Game game = Games.of(call.state).find(Category.SERIALIZER.readNullable(call.in));
			list(reply, slice(game != null ? of(game) : new ArrayList<>(), from, to));
		});
	}

	/** Answers the command with the entries of several games: from, to, the count and the categories, then the flag. */
	protected final void onGames(int command) {
		on(command, (call, reply) -> {
			long from = call.in.readLong();
			long to = call.in.readLong();
			List<Object> entries = new ArrayList<>();
			for (long count = call.in.readLong(); count > 0; count--) {
				Games.Game game = Games.of(call.state).find(Category.SERIALIZER.readNullable(call.in));
				if (game != null) {
					entries.addAll(of(game));
				}
			}
			list(reply, slice(entries, from, to));
		});
	}

	/** The entries of all games, each game's in turn, of the given kind. */
	protected static List<Object> all(Call call, java.util.function.Function<Games.Game, List<?>> of) {
		List<Object> all = new ArrayList<>();
		for (Games.Game game : Games.of(call.state).games.values()) {
			all.addAll(of.apply(game));
		}
		return all;
	}

	private void list(Writer reply, List<?> entries) {
		reply.writeLong(entries.size());
		for (Object entry : entries) {
			items.writeNullable(reply, entry);
		}
	}
}
