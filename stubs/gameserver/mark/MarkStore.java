package gameserver.mark;

import com.elvovex.lib.award.Asset;
import com.elvovex.lib.award.Token;

import gameserver.ListStore;

/** Part of the game server stand-in: the marks defined (/xio_mark/mark/io/mark), by token, oldest first. */
public final class MarkStore extends ListStore<Asset> {

	public MarkStore() {
		super("mark", "mark", Token.serializer, Asset.serializer, call -> Marks.of(call.state).assets, Asset::getKey);
	}
}
