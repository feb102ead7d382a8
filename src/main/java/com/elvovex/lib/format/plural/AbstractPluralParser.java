/*
 * Splits a digit string into its integer part, fraction value and fraction digit count, then
 * passes them with its double value to a subclass's categorize; input that fails to parse yields
 * the default category.
 */
package com.elvovex.lib.format.plural;

/**
 * Class returning the plural number category from a number string.
 */
abstract class AbstractPluralParser implements PluralParser {

	protected AbstractPluralParser() {
	}

	@Override
	public final PluralCategory parse(String number, NumberType type) {
		try {
			// format: ('0'..'9')+ ('.' ('0'..'9')*)?
			long fraction = 0;
			int fractionDigits = 0;
			long integer;
			double number2;
			int dot = number.indexOf('.');
			if (dot >= 0) {
				number2 = Double.parseDouble(number);
				integer = (long) number2;
				// For "12.50" this gives number 12.5, integer 12, fractionDigits 2 and fraction
				// 50; for "5." no digits follow the dot, so fraction stays 0.
				fractionDigits = number.length() - (dot + 1);
				if (fractionDigits > 0) {
					fraction = Long.parseLong(number.substring(dot + 1));
				}
			} else {
				integer = Long.parseLong(number);
				number2 = integer;
			}
			return categorize(type, number2, integer, fraction, fractionDigits);
			
		} catch (Exception e) {
			return PluralCategory.DEFAULT;
		}
	}
	
	protected abstract PluralCategory categorize(NumberType type, double number, long integer, long fraction, int fractionDigits);

}
