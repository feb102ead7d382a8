/*
 * Supplies cardinal plural keys for the inherited format method, which searches the pattern text
 * for that key: a number is resolved to its locale's category label.
 */
package com.elvovex.lib.format.plural;

import com.elvovex.lib.choice.LocaleSettings;

/**
 * For arbitrary cardinals, e.g. "{10, one{one fish} other{# fish}}.
 */
public final class CardinalFormatter extends PluralFormatter {

	/** Valid instance. */
	public static final CardinalFormatter INSTANCE = new CardinalFormatter();

	
	private CardinalFormatter() {
		// nothing
	}
	
	@Override
	protected String pluralKey(LocaleSettings localeSettings, String number) {
		if (number != null) {
			return PluralCategory.resolve(localeSettings, number, NumberType.CARDINAL).toString();
		} else {
			// A null number skips resolution and gives the label "other".
			return PluralCategory.DEFAULT.toString();
		}
	}
	
}
