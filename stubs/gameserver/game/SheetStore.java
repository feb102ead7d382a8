package gameserver.game;

import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.forum.model.Forum;
import com.elvovex.lib.forum.model.Message;

import gameserver.Call;

import java.util.List;

/**
 * Part of the game server stand-in: the sheets of a room's games, one for each game's match (&lt;room&gt;/game/io/sheet,
 * SheetStoreImpl): by forum, all, a game's (1) and several games' (3).
 */
public final class SheetStore extends GameStore {

	public SheetStore() {
		super("game", "sheet", Forum.SERIALIZER, Message.SERIALIZER);
		onGame(1);
		onGames(3);
	}

	@Override
	protected Object find(Call call, Object key) {
		Games.Game game = Games.of(call.state).find(key);
		return game != null ? game.sheet : null;
	}

	@Override
	protected List<?> range(Call call, long from, long to, Member member) {
		return slice(all(call, this::of), from, to);
	}

	@Override
	protected List<?> of(Games.Game game) {
		return List.of(game.sheet);
	}
}
