/*
 * Picks a category from the integer part alone, checking the exact values 0, 1 and 2 first and
 * then the last two digits.
 */
package com.elvovex.lib.format.plural;

/**
 * Plural rules for Arabic language.
 */
final class ArabicPluralRule extends AbstractPluralParser {

	public static final ArabicPluralRule INSTANCE = new ArabicPluralRule();
	
	private ArabicPluralRule() {
	}
	
	@Override
	protected PluralCategory categorize(NumberType type, double number, long integer, long fraction, int fractionDigits) {
		// So 103 gives FEW, 111 gives MANY, and 100 or 102 give OTHER.
		int n2 = (int) (integer % 100);
		return (integer == 0) 
				? PluralCategory.ZERO
				: (integer == 1) 
					? PluralCategory.ONE
					: (integer == 2) 
						? PluralCategory.TWO
						: (n2 >= 3 && n2 <= 10) 
							? PluralCategory.FEW
							: (n2 >= 11 && n2 <= 99) 
								? PluralCategory.MANY
								: PluralCategory.OTHER;
	}
	
}
