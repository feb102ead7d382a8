package gameserver.mark;

import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.award.Asset;
import com.elvovex.lib.award.Token;

import gameserver.BlockStore;
import gameserver.Call;

import java.util.List;

/** Part of the game server stand-in: the marks defined (/xio_mark/mark/io/mark), by token, oldest first. */
public final class MarkStore extends BlockStore {

	public MarkStore() {
		super("mark", "mark", Token.serializer, Asset.serializer);
	}

	@Override
	protected Object find(Call call, Object key) {
		for (Asset asset : Marks.of(call.state).assets) {
			if (asset.getKey().equals(key)) {
				return asset;
			}
		}
		return null;
	}

	@Override
	protected List<?> range(Call call, long from, long to, Member member) {
		return slice(Marks.of(call.state).assets, from, to);
	}
}
