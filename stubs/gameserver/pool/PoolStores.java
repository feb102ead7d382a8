package gameserver.pool;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.match.pool.Plan;
import com.elvovex.lib.match.pool.Plan2;
import com.elvovex.lib.match.pool.PlanId;
import com.elvovex.lib.match.pool.PlanSpaceId;
import com.elvovex.lib.match.pool.PlanSpaceKey;
import com.elvovex.lib.match.pool.Player;
import com.elvovex.lib.suid.Moment;

import gameserver.BlockStore;
import gameserver.Call;

import java.util.Collections;
import java.util.List;

/**
 * Part of the game server stand-in: the pool's (scheduling's) stores under /xio_pool/pool/io/: event (the event
 * plans, Plan), space (the quick join pools, Plan2) and sheet (their players, Player), which a screen's pool
 * refresh (AutoSetupPoolManager) lists with 21: a range changed since a moment. They hold what clients made through
 * the pool's xo service; no screen makes any, so each is empty: no entry, empty ranges.
 */
public final class PoolStores {

	private PoolStores() {
	}

	/** The event plans. */
	public static final class Events extends Store {

		public Events() {
			super("event", PlanId.serializer, Plan.serializer);
		}
	}

	/** The quick join pools. */
	public static final class Spaces extends Store {

		public Spaces() {
			super("space", PlanSpaceId.serializer, Plan2.serializer);
		}
	}

	/** The pools' players. */
	public static final class Sheets extends Store {

		public Sheets() {
			super("sheet", PlanSpaceKey.serializer, Player.SERIALIZER);
		}
	}

	/** A pool store: the entries made through the pool, none. */
	abstract static class Store extends BlockStore {

		private final ObjectSerializer items;

		Store(String variant, ObjectSerializer keys, ObjectSerializer items) {
			super("pool", variant, keys, items);
			this.items = items;
			on(21, this::changed);
		}

		@Override
		protected Object find(Call call, Object key) {
			return null;
		}

		@Override
		protected List<?> range(Call call, long from, long to, Member member) {
			return Collections.emptyList();
		}

		/** 21: from, to, the moment of the caller's last list (nullable), flag: the entries changed since. */
		private void changed(Call call, Writer reply) throws TaskException {
			long from = call.in.readLong();
			long to = call.in.readLong();
			Moment.serializer.readNullable(call.in);
			List<?> found = range(call, from, to, null);
			reply.writeLong(found.size());
			for (Object entry : found) {
				items.writeNullable(reply, entry);
			}
		}
	}
}
