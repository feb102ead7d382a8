package com.elvovex.lib.format.plural;

/**
 * Zero and one map to ONE, everything else to OTHER.
 */
final class ZeroOneRule extends PluralRule {

	/** Valid instance. */
	public static final ZeroOneRule INSTANCE = new ZeroOneRule();

	/**
	 * Private constructor.
	 */
	private ZeroOneRule() {
		// nothing
	}

	@Override
	protected PluralCategory selectNumber(NumberType numberType, long count) {
		// Only the exact counts 0 and 1 give ONE; the number type is ignored, so cardinals and
		// ordinals select alike.
		if ((count == 0) || (count == 1)) {
			return PluralCategory.ONE;
		} else {
			return PluralCategory.OTHER;
		}
	}

}
