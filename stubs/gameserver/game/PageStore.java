package gameserver.game;

import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.forum.model.Category;
import com.elvovex.lib.forum.model.Topic;

import gameserver.Call;

import java.util.Collections;
import java.util.List;

/** Part of the game server stand-in: the pages of a room's games (&lt;room&gt;/play/io/sheet, SheetReadStoreImpl). */
public final class PageStore extends GameStore {

	public PageStore() {
		super("play", "sheet", Category.SERIALIZER, Topic.SERIALIZER);
	}

	@Override
	protected Object find(Call call, Object key) {
		Games.Game game = Games.of(call.state).find(key);
		return game != null ? game.page : null;
	}

	@Override
	protected List<?> range(Call call, long from, long to, Member member) {
		return slice(all(call, game -> Collections.singletonList(game.page)), from, to);
	}
}
