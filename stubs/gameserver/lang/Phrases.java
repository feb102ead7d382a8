package gameserver.lang;

import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.choice.LocaleSettings;
import com.elvovex.lib.localized.LocalizedEntry;
import com.elvovex.lib.localized.TextKey;
import com.elvovex.lib.localized.Version;
import com.elvovex.lib.localized.Workspace;
import com.elvovex.lib.suid.Moment;
import com.elvovex.lib.suid.Suid;

import gameserver.State;
import gameserver.game.Fields;

import java.util.ArrayList;
import java.util.List;

/**
 * Part of the game server stand-in: the phrases of each translation domain (a Version): a phrase without a locale is
 * the text to translate, one with a locale its translation into that locale (or a translator's, pending).
 */
public final class Phrases {

	public final List<LocalizedEntry> entries = new ArrayList<>();
	private final State state;

	Phrases(State state) {
		this.state = state;
	}

	public static Phrases of(State state) {
		return state.part(Phrases.class, Phrases::new);
	}

	/** Holds the text under the key (a phrase, or its translation when the key has a locale), replacing one held. */
	public LocalizedEntry hold(TextKey key, String text) {
		LocalizedEntry entry = new LocalizedEntry(key);
		Fields.set(entry, "value", text);
		Fields.set(entry, "info", new Moment(Suid.fromTimestampDefault(state.nextId())));
		entries.removeIf(held -> held.getTextKey().equals(key));
		entries.add(entry);
		return entry;
	}

	/**
	 * A translator's translation of the phrase under the key (which has a locale), held pending, by the user, who
	 * translated from the locale given.
	 */
	public void submit(TextKey key, Member user, String text, LocaleSettings from) {
		LocalizedEntry entry = null;
		for (LocalizedEntry held : entries) {
			if (held.getTextKey().equals(key)) {
				entry = held;
			}
		}
		if (entry == null) {
			entry = new LocalizedEntry(key);
			entries.add(entry);
		}
		entry.setPendValue(text);
		entry.setPendUser(user);
		Fields.set(entry, "entryLocale", from);
		Fields.set(entry, "info", new Moment(Suid.fromTimestampDefault(state.nextId())));
	}

	/** Ends the pending translation under the key: the text given (approved) becomes its translation, by its translator. */
	public void judge(TextKey key, String approved) {
		for (LocalizedEntry held : entries) {
			if (held.getTextKey().equals(key) && held.hasPendValue()) {
				if (approved != null) {
					Fields.set(held, "value", approved);
					Fields.set(held, "user", held.getPendUser());
				}
				held.setPendValue(null);
				held.setPendUser(null);
				Fields.set(held, "info", new Moment(Suid.fromTimestampDefault(state.nextId())));
			}
		}
	}

	/** The domain's entries in the locale (null: the phrases to translate). */
	public List<LocalizedEntry> of(Version domain, Object locale) {
		List<LocalizedEntry> of = new ArrayList<>();
		for (LocalizedEntry entry : entries) {
			if (entry.getOwner().equals(domain) && (locale == null ? entry.getLocale() == null : locale.equals(entry.getLocale()))) {
				of.add(entry);
			}
		}
		return of;
	}

	/** The domain, once it holds a phrase; null before. */
	public Workspace domain(Version version) {
		if (version == null || of(version, null).isEmpty()) {
			return null;
		}
		Workspace domain = new Workspace(version);
		Fields.set(domain, "title", version.toString());
		Fields.set(domain, "mode", of(version, null).get(0).getInfo());
		return domain;
	}
}
