package gameserver;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.account.access.Member;

import java.util.List;
import java.util.function.Function;

/**
 * Part of the game server stand-in: a block store over a list that the stand-in's state holds (for the call's path or
 * caller where it holds one for each); an entry is the first whose key (as keyOf reads it) is the key asked for, and a
 * range is taken in the list's order.
 */
public abstract class ListStore<T> extends BlockStore {

	private final Function<Call, List<T>> entries;
	private final Function<T, ?> keyOf;

	protected ListStore(String name, String variant, ObjectSerializer keys, ObjectSerializer items, Function<Call, List<T>> entries,
			Function<T, ?> keyOf) {
		super(name, variant, keys, items);
		this.entries = entries;
		this.keyOf = keyOf;
	}

	@Override
	protected Object find(Call call, Object key) {
		return first(entries.apply(call), keyOf, key);
	}

	@Override
	protected List<?> range(Call call, long from, long to, Member member) {
		return slice(entries.apply(call), from, to);
	}
}
