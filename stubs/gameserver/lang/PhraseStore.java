package gameserver.lang;

import com.elvovex.lib.localized.LocalizedEntry;
import com.elvovex.lib.localized.OwnerLocaleKey;
import com.elvovex.lib.localized.TextKey;
import com.elvovex.lib.suid.Moment;

import gameserver.BlockStore;
import gameserver.Call;

import java.util.List;

/**
 * Part of the game server stand-in: the phrases (/xio_lang/lang/io/phrase), the server side of
 * lookup/remote/PhraseCallImpl: 21 a domain's entries in a locale (none: the phrases to translate), from Phrases.
 */
public final class PhraseStore extends BlockStore {

	public PhraseStore() {
		super("lang", "phrase", TextKey.CODEC, LocalizedEntry.CODEC);
		on(21, (call, reply) -> {
			long from = call.in.readLong();
			long to = call.in.readLong();
			Moment.serializer.readNullable(call.in);
			OwnerLocaleKey owner = (OwnerLocaleKey) OwnerLocaleKey.CODEC.readNullable(call.in);
			List<?> entries = slice(Phrases.of(call.state).of(owner.getOwner(), owner.getLocale()), from, to);
			reply.writeLong(entries.size());
			for (Object entry : entries) {
				LocalizedEntry.CODEC.writeNullable(reply, entry);
			}
		});
	}

	@Override
	protected Object find(Call call, Object key) {
		return first(Phrases.of(call.state).entries, LocalizedEntry::getTextKey, key);
	}
}
