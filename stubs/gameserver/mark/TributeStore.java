package gameserver.mark;

import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.award.Account;
import com.elvovex.lib.award.Summary;

import gameserver.Call;
import gameserver.ListStore;

import java.util.List;

/** Part of the game server stand-in: the tributes (/xio_mark/mark/io/mark_tribute), by key, and a user's. */
public final class TributeStore extends ListStore<Summary> {

	public TributeStore() {
		super("mark", "mark_tribute", Account.serializer, Summary.serializer, call -> Marks.of(call.state).tributes, Summary::getAccount);
	}

	@Override
	protected List<?> range(Call call, long from, long to, Member user) {
		return slice(Marks.of(call.state).tributes(user), from, to);
	}
}
