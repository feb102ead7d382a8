package gameserver.lang;

import com.elvovex.lib.localized.Version;
import com.elvovex.lib.localized.Workspace;
import com.elvovex.lib.suid.Moment;

import gameserver.BlockStore;
import gameserver.Call;

/**
 * Part of the game server stand-in: the translation domains (/xio_lang/lang/io/domain), the server side of
 * lookup/remote/DomainCallImpl: 11 a domain (Workspace) by its version, none until it holds a phrase (Phrases).
 */
public final class DomainStore extends BlockStore {

	public DomainStore() {
		super("lang", "domain", Version.CODEC, Workspace.CODEC);
		on(11, (call, reply) -> {
			Moment.serializer.readNullable(call.in);
			Version version = (Version) Version.CODEC.readNullable(call.in);
			Workspace.CODEC.writeNullable(reply, Phrases.of(call.state).domain(version));
		});
	}

	@Override
	protected Object find(Call call, Object key) {
		return Phrases.of(call.state).domain((Version) key);
	}
}
