package gameserver.lang;

import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.choice.LocaleSettings;
import com.elvovex.lib.localized.LocalizedEntry;
import com.elvovex.lib.localized.TextKey;
import com.elvovex.lib.localized.Version;

import gameserver.Service;
import gameserver.user.Accounts;

import java.util.ArrayList;
import java.util.List;

/**
 * Part of the game server stand-in: the translations (/xio_lang/lang/xo), the server side of
 * rpc/client/RemoteClientImpl: 0x47 the translations held for a domain, in every locale (Phrases); 0x1A a translator's
 * translation of a phrase, held pending.
 */
public final class LangService extends Service {

	public LangService() {
		super("lang/xo");
		on(0x47, (call, reply) -> {
			Version domain = (Version) Version.CODEC.read(call.in);
			List<LocalizedEntry> translated = new ArrayList<>();
			for (LocalizedEntry entry : Phrases.of(call.state).entries) {
				if (entry.getOwner().equals(domain) && entry.getLocale() != null) {
					translated.add(entry);
				}
			}
			reply.writeLong(translated.size());
			for (LocalizedEntry entry : translated) {
				LocalizedEntry.serializer.write(reply, entry);
			}
		});
		on(0x1A, (call, reply) -> {
			TextKey key = (TextKey) TextKey.serializer.read(call.in);
			Member user = (Member) Member.serializer.read(call.in);
			String text = call.in.readString();
			LocaleSettings.serializer.read(call.in);
			Accounts.of(call.state).signedIn(call);
			Phrases.of(call.state).submit(key, user, text);
		});
	}
}
