/*
 * Picks a category from the exact integer part: 0, 1, 2, 3 and 6 each have their own category, and
 * every other value, such as 13, falls to OTHER.
 */
package com.elvovex.lib.format.plural;

final class ExactPluralRule extends AbstractPluralParser {

	public static final ExactPluralRule INSTANCE = new ExactPluralRule();
	
	private ExactPluralRule() {
	}
	
	@Override
	protected PluralCategory categorize(NumberType type, double number, long integer, long fraction, int fractionDigits) {
		// categories by exact integer value
		return (integer == 0)
				? PluralCategory.ZERO
				: (integer == 1) 
					? PluralCategory.ONE
					: (integer == 2) 
						? PluralCategory.TWO
						: (integer == 3) 
							? PluralCategory.FEW
							: (integer == 6) 
								? PluralCategory.MANY
								: PluralCategory.OTHER;
	}

}
