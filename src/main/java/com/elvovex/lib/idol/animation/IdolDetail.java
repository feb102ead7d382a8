package com.elvovex.lib.idol.animation;

import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.choice.LocaleSettings;
import com.elvovex.lib.time.Time;
import com.elvovex.lib.pict.Pict;
import com.elvovex.lib.core.pict.PictProvider;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.math.Version;
import com.elvovex.lib.format.quantity.BitArray;
import com.elvovex.lib.suid.Key;
import com.elvovex.lib.suid.Keyed;
import com.elvovex.lib.suid.Rank;

/**
 * The details of an idol.
 */
public final class IdolDetail implements Keyed, PictProvider {

	public static final ObjectSerializer serializer = new IdolDetailSerializer();

	Idol idol;

	@Override
	public Key getKey() {
		// Equality, hashing and key all depend on the idol alone.
		return getIdol();
	}

	// the version associated
	Version stamp;
	// the object title/name
	String title;
	// the owner rank
	Rank owner;
	// the access rights
	Member rights;
	// the object url
	String url;
	// the object description
	String description;
	// the picture
	Pict location;

	// the locked count
	int count;

	// the label
	String label;

	// enabled flag (may be null)
	Boolean enabled;

	// the payload data
	byte[] payload;

	// the attachment
	BitArray attachment;

	// an optional note
	String note;
	// the size
	long size;

	/**
	 * Written and read as nullable values, so both may be null.
	 */
	Time thumbnail;
	Time preview;

	/** Intended for the serializer. */
	public IdolDetail(Idol idol) {
		this.idol = idol;
	}

	public Idol getIdol() {
		return idol;
	}

	public Idol getOwnerIdol() {
		// Returns the same idol as getIdol().
		return idol;
	}
	
	public String getUrl() {
		return url;
	}

	public String getDescription() {
		return description;
	}

	@Override
	public Pict getPict() {
		return location;
	}

	@Override
	public void setPict(Pict pict) {
		this.location = pict;
	}
	
	@Override
	public int hashCode() {
		// A null idol hashes to 0, but equals() throws on it.
		return (idol == null ? 0 : idol.hashCode());
	}

	@Override
	public boolean equals(Object object) {
		// Only the idol is compared; details that differ in other fields are still equal.
		if (object != null && object instanceof IdolDetail) {
			IdolDetail other = (IdolDetail)object;
			return idol.equals(other.idol);
		} else {
			return false;
		}
	}
	
	/** Returns the URL translated for the given locale settings. */
	public String formatUrl(LocaleSettings lang) {
		return Messages.translateIn(lang, url);
	}

	@Override
	public String toString() {
		// Text depends on the current locale settings, so it may differ between calls.
		return formatUrl(LocaleSettings.getCurrent());
	}

}
