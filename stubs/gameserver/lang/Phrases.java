package gameserver.lang;

import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.choice.LocaleSettings;
import com.elvovex.lib.localized.LocalizedEntry;
import com.elvovex.lib.localized.TextKey;
import com.elvovex.lib.localized.Version;
import com.elvovex.lib.localized.Workspace;
import com.elvovex.lib.suid.Moment;
import com.elvovex.lib.suid.Suid;
import com.elvovex.lib.time.Time;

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
		LocalizedEntry entry = entry(key);
		entry.setPendValue(text);
		entry.setPendUser(user);
		Fields.set(entry, "entryLocale", from);
		Fields.set(entry, "info", new Moment(Suid.fromTimestampDefault(state.nextId())));
	}

	/**
	 * The translator who holds the translation under the key (which has a locale): the one whose translation is
	 * pending or who took it in the last 30 seconds (LocalizedEntry.isLocked); else the user, who takes it when take.
	 */
	public Member lock(TextKey key, Member user, boolean take) {
		LocalizedEntry entry = entry(key);
		if (entry.getPendUser() != null && (entry.isLocked() || entry.hasPendValue()) && !entry.getPendUser().equals(user)) {
			return entry.getPendUser();
		}
		if (!take) {
			return entry.getPendUser();
		}
		entry.setPendUser(user);
		entry.setLock(Time.now());
		return user;
	}

	/** The entry held under the key, made when there is none. */
	private LocalizedEntry entry(TextKey key) {
		for (LocalizedEntry held : entries) {
			if (held.getTextKey().equals(key)) {
				return held;
			}
		}
		LocalizedEntry entry = new LocalizedEntry(key);
		Fields.set(entry, "info", new Moment(Suid.fromTimestampDefault(state.nextId())));
		entries.add(entry);
		return entry;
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
