/*
 * SettingFlags variant with no behaviour of its own: its bits still go through the base duplicate
 * check, but every serialize, parse and describe call returns null.
 */
package com.elvovex.lib.game.reward;

import com.elvovex.lib.format.quantity.BitArray;
import com.elvovex.lib.choice.LocaleSettings;

/** Null implementation for setting flags.
 */
final class NullSettingFlags extends SettingFlags {

	NullSettingFlags(SettingBit... bits) {
		super(bits);
	}
	
	@Override
	public byte[] serialize(Object object) {
		// do not serialize anything
		return null;
	}
	
	@Override
	public BitArray parse(Object setting) {
		// nothing
		return null;
	}

	/**
	 * Through this override, SettingFlags.describe(setting) with the default locale also yields
	 * null rather than an empty string.
	 */
	@Override
	public String describe(GameSettings setting, LocaleSettings locale) {
		// nothing
		return null;
	}

	@Override
	public String describe(GameSettings setting, boolean fullText, LocaleSettings locale) {
		// nothing
		return null;
	}

}
