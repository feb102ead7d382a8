package com.elvovex.lib.format.plural;

import com.elvovex.lib.choice.LocaleSettings;

/**
 * For raw numbers, e.g. "{10, other{# fish}}.
 */
public final class RawFormatter extends PluralFormatter {

	/** Valid instance. */
	public static final RawFormatter INSTANCE = new RawFormatter();

	
	private RawFormatter() {
		// nothing
	}
	
	@Override
	protected String pluralKey(LocaleSettings localeSettings, String number) {
		// The number itself is used as the key, so only labels like "10{" or "other{" can match.
		return (number == null) ? "other" : number;
	}
	
}
