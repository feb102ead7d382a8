/*
 * Picks a category from the last digit and the last two digits of the integer part, so 11 to 14
 * always count as MANY.
 */
package com.elvovex.lib.format.plural;

final class SlavicPluralRule extends AbstractPluralParser {

	public static final SlavicPluralRule INSTANCE = new SlavicPluralRule();
	
	private SlavicPluralRule() {
	}
	
	@Override
	protected PluralCategory categorize(NumberType type, double number, long integer, long fraction, int fractionDigits) {
		// For example, 21 gives ONE, 22 gives FEW, and 12 and 25 give MANY.
		int n1 = (int) (integer % 10);
		int n2 = (int) (integer % 100);
		return (n1 == 1 && n2 != 11)
				? PluralCategory.ONE
				: (n1 >= 2 && n1 <= 4 && (n2 < 12 || n2 > 14)) 
					? PluralCategory.FEW
					: (n1 == 0 || (n1 >= 5 && n1 <= 9) || (n2 >= 11 && n2 <= 14)) 
						? PluralCategory.MANY 
						: PluralCategory.OTHER;
	}
}
