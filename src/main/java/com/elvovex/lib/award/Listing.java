/*
 * Holds a display listing: a label, a level, a title, a description, a picture, a score, a note, a
 * timestamp and a buffer. The constructor is private, so listings come only from the static
 * factories, and each of them ends in createDetailed. create leaves the picture null.
 * createFromKey wraps a catalog entry in a LazyPict sized by the level. createWithCurrency takes
 * the picture as given. toText and toString show the title translated for a locale.
 */
package com.elvovex.lib.award;

import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.choice.LocaleSettings;
import com.elvovex.lib.codec.stream.BufferHolder;
import com.elvovex.lib.pict.Pict;
import com.elvovex.lib.core.pict.LazyPict;
import com.elvovex.lib.text.Messages;

/**
 * A listing with a label, a level, texts and a picture.
 * 
 */
public final class Listing {

	/** Data members. */
	private Level level;
	/**
	 * Filled by createDetailed with a new holder, so listings never share a buffer.
	 */
	private BufferHolder buffer;
	private String title;
	private String description;
	private Pict currency;
	private int score;
	private String note;
	private long timestamp;
	private Label label;
	
	private Listing(Label label) {
		this.label = label;
	}
	
	public static Listing create(Label label, Level level, long timestamp, String title, String description) {
		return createWithCurrency(label, level, timestamp, title, description, (Pict)null);
	}
	
	public static Listing createFromKey(Label label, Level level, long timestamp, String title, String description, String pictKey) {
		// The level must not be null, because its size is read here; every Level constant gives 50
		// by 50. The key is looked up in the service catalog, and the result is passed along as
		// found.
		return createWithCurrency(label, level, timestamp, title, description, new LazyPict(Services.getCatalog().find(pictKey), level.getSizeX(), level.getSizeY()));
	}
	
	public static Listing createWithCurrency(Label label, Level level, long timestamp, String title, String description, Pict currency) {
		// Same defaults as Asset.create: a score of -1 << 16, which is -65536, and a null note.
		return createDetailed(label, level, timestamp, title, description, currency, -1 << 16, null);
	}
	
	/**
	 * Every listing gets its own BufferHolder of size 8; the other arguments are stored unchecked.
	 */
	public static Listing createDetailed(Label label, Level level, long timestamp, String title, String description, Pict currency, int color, String note) {
		Listing record = new Listing(label);
		record.level = level;
		record.buffer = new BufferHolder(8);
		record.title = title;
		record.description = description;
		record.currency = currency;
		record.score = color;
		record.note = note;
		record.timestamp = timestamp;
		return record;
	}
	
	public Label getLabel() {
		return this.label;
	}
	
	public Level getLevel() {
		return this.level;
	}

	public String getTitle() {
		return this.title;
	}
	
	public String getDescription() {
		return this.description;
	}
	
	public Pict getCurrency() {
		return this.currency;
	}

	public String toText(LocaleSettings settings) {
		// The title serves as the message key, so a title with no translation comes back however
		// Messages.translateIn handles it.
		return Messages.translateIn(settings, this.title);
	}
	
	@Override
	public String toString() {
		// Uses whatever locale settings are current when it is called, so the text can change
		// between calls.
		return toText(LocaleSettings.getCurrent());
	}
	
}
