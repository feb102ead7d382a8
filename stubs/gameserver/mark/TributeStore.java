package gameserver.mark;

import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.award.Account;
import com.elvovex.lib.award.Summary;

import gameserver.BlockStore;
import gameserver.Call;

import java.util.List;

/** Part of the game server stand-in: the tributes (/xio_mark/mark/io/mark_tribute), by key, and a user's. */
public final class TributeStore extends BlockStore {

	public TributeStore() {
		super("mark", "mark_tribute", Account.serializer, Summary.serializer);
	}

	@Override
	protected Object find(Call call, Object key) {
		for (Summary tribute : Marks.of(call.state).tributes) {
			if (tribute.getAccount().equals(key)) {
				return tribute;
			}
		}
		return null;
	}

	@Override
	protected List<?> range(Call call, long from, long to, Member user) {
		return slice(Marks.of(call.state).tributes(user), from, to);
	}
}
