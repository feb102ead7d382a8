package gameserver.lang;

import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.localized.Anchor;
import com.elvovex.lib.localized.Progress;
import com.elvovex.lib.localized.Version;
import com.elvovex.lib.suid.Moment;
import com.elvovex.lib.time.Time;

import gameserver.BlockStore;
import gameserver.Call;

/**
 * Part of the game server stand-in: the translators' progress (/xio_lang/lang/io/helper), the server side of
 * lookup/remote/HelperCallImpl: 11 a user's progress on a domain, as of now; the stand-in keeps none.
 */
public final class HelperStore extends BlockStore {

	public HelperStore() {
		super("lang", "helper", Anchor.CODEC, Progress.CODEC);
		on(11, (call, reply) -> {
			Moment.serializer.readNullable(call.in);
			Version domain = (Version) Version.CODEC.readNullable(call.in);
			Member user = (Member) Member.serializer.readNullable(call.in);
			Progress.CODEC.writeNullable(reply, Progress.create(domain, user, new Time(call.state.now())));
		});
	}

	@Override
	protected Object find(Call call, Object key) {
		return null;
	}
}
