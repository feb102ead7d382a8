package gameserver.lang;

import com.elvovex.lib.choice.LocaleSettings;
import com.elvovex.lib.localized.LocalizedEntry;
import com.elvovex.lib.localized.OwnerLocaleKey;
import com.elvovex.lib.localized.ValueRecord;
import com.elvovex.lib.localized.Version;
import com.elvovex.lib.suid.Moment;
import com.elvovex.lib.time.Time;

import gameserver.BlockStore;
import gameserver.Call;
import gameserver.game.Fields;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Part of the game server stand-in: a domain's counts (/xio_lang/lang/io/locale, lookup/remote/LocaleCallImpl): 21
 * the records of a domain, one without a locale counting its phrases and one per locale counting the phrases
 * translated into it (Phrases; a pending translation is not counted) and, as created, those whose translation is pending.
 */
public final class LocaleStore extends BlockStore {

	public LocaleStore() {
		super("lang", "locale", OwnerLocaleKey.CODEC, ValueRecord.CODEC);
		on(21, (call, reply) -> {
			long from = call.in.readLong();
			long to = call.in.readLong();
			Moment.serializer.readNullable(call.in);
			List<?> records = slice(records(call, (Version) Version.CODEC.readNullable(call.in)), from, to);
			reply.writeLong(records.size());
			for (Object record : records) {
				ValueRecord.CODEC.writeNullable(reply, record);
			}
		});
	}

	@Override
	protected Object find(Call call, Object key) {
		return first(records(call, ((OwnerLocaleKey) key).getOwner()), ValueRecord::getKey, key);
	}

	private static List<ValueRecord> records(Call call, Version domain) {
		Phrases phrases = Phrases.of(call.state);
		Set<LocaleSettings> locales = new LinkedHashSet<>();
		for (LocalizedEntry entry : phrases.entries) {
			if (entry.getOwner().equals(domain) && entry.getLocale() != null) {
				locales.add(entry.getLocale());
			}
		}
		List<ValueRecord> records = new ArrayList<>();
		if (phrases.domain(domain) != null) {
			records.add(record(call, domain, null, phrases.of(domain, null)));
			for (LocaleSettings locale : locales) {
				records.add(record(call, domain, locale, phrases.of(domain, locale)));
			}
		}
		return records;
	}

	private static ValueRecord record(Call call, Version domain, LocaleSettings locale, List<LocalizedEntry> counted) {
		ValueRecord record = ValueRecord.create(domain, locale, new Time(call.state.now()));
		Fields.set(record, "modified", counted.stream().filter(LocalizedEntry::hasValue).count());
		Fields.set(record, "created", counted.stream().filter(LocalizedEntry::hasPendValue).count());
		Fields.set(record, "info", counted.get(counted.size() - 1).getInfo());
		return record;
	}

}
