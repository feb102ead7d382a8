package gameserver.lang;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.choice.LocaleSettings;
import com.elvovex.lib.localized.LocalizedEntry;
import com.elvovex.lib.localized.TextKey;
import com.elvovex.lib.localized.Version;

import gameserver.Call;
import gameserver.Service;
import gameserver.user.Accounts;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

/**
 * Part of the game server stand-in: the translations (/xio_lang/lang/xo), the server side of
 * rpc/client/RemoteClientImpl: 0x47 the translations of a domain held pending (Phrases); 0x19 the translator who
 * holds a phrase's translation (the lock a translator takes on selecting it); 0x1A a translator's translation of a
 * phrase, held pending; an admin's 0x3F bundle upload (a .properties text: without a locale the
 * phrases to translate, else their translations into it), 0x4E approval of pending translations and 0x4F rejection.
 */
public final class LangService extends Service {

	public LangService() {
		super("lang/xo");
		on(0x47, (call, reply) -> {
			Version domain = (Version) Version.CODEC.read(call.in);
			List<LocalizedEntry> pending = new ArrayList<>();
			for (LocalizedEntry entry : Phrases.of(call.state).entries) {
				if (entry.getOwner().equals(domain) && entry.hasPendValue()) {
					pending.add(entry);
				}
			}
			reply.writeLong(pending.size());
			for (LocalizedEntry entry : pending) {
				LocalizedEntry.serializer.write(reply, entry);
			}
		});
		on(0x19, (call, reply) -> {
			TextKey key = (TextKey) TextKey.serializer.read(call.in);
			Member user = (Member) Member.serializer.read(call.in);
			boolean take = call.in.readBoolean();
			Accounts.of(call.state).signedIn(call);
			Member.serializer.write(reply, Phrases.of(call.state).lock(key, user, take));
		});
		on(0x1A, (call, reply) -> {
			TextKey key = (TextKey) TextKey.serializer.read(call.in);
			Member user = (Member) Member.serializer.read(call.in);
			String text = call.in.readString();
			LocaleSettings from = (LocaleSettings) LocaleSettings.serializer.read(call.in);
			Accounts.of(call.state).signedIn(call);
			Phrases.of(call.state).submit(key, user, text, from);
		});
		on(0x3F, (call, reply) -> {
			Version domain = (Version) Version.CODEC.read(call.in);
			LocaleSettings locale = (LocaleSettings) LocaleSettings.serializer.read(call.in);
			String bundle = call.in.readString();
			Accounts.of(call.state).admin(call);
			Properties phrases = new Properties();
			try {
				phrases.load(new StringReader(bundle));
			} catch (IOException | IllegalArgumentException e) {
				throw new TaskException("The bundle can't be read: " + e.getMessage(), e);
			}
			for (String key : phrases.stringPropertyNames()) {
				Phrases.of(call.state).hold(new TextKey(domain, locale, key), phrases.getProperty(key));
			}
		});
		on(0x4E, (call, reply) -> judge(call, true));
		on(0x4F, (call, reply) -> judge(call, false));
	}

	/** An admin's judgement of pending translations (key and the pending text): approved ones become the translation. */
	private static void judge(Call call, boolean approve) throws TaskException {
		Accounts.of(call.state).admin(call);
		while (call.more()) {
			TextKey key = (TextKey) TextKey.serializer.read(call.in);
			String text = call.in.readString();
			Phrases.of(call.state).judge(key, approve ? text : null);
		}
	}
}
