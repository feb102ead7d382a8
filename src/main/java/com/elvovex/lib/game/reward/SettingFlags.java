package com.elvovex.lib.game.reward;

import com.elvovex.lib.format.quantity.BitArray;
import com.elvovex.lib.choice.LocaleSettings;
import com.elvovex.lib.text.Messages;

/** Setting flags describe the bits stored in the extra field of game settings.
 */
public abstract class SettingFlags {
	
	/** No setting flags. */
	public static final SettingFlags none = new NullSettingFlags();
	
	/**
	 * Bit numbers are unique within this array, which the constructor enforces.
	 */
	private SettingBit[] bits;
	
	protected SettingFlags(SettingBit... bits) {
		// verify that no two bits are defined with the same bit
		for (int i = 0; i < bits.length; i++) {
			for (int j = i + 1; j < bits.length; j++) {
				if (bits[i].bit == bits[j].bit) {
					throw new IllegalArgumentException("Setting for bit " + bits[i].bit + " already exists.");
				}
			}
		}
		
		// ok
		this.bits = bits;
	}
	
	/** Returns a descriptive text of the flags that were set. Uses translation using the default locale. */
	public final String describe(GameSettings setting) {
		return this.describe(setting, LocaleSettings.getDefault());
	}
	
	/** Returns a descriptive text of the flags that were set. Uses translation using the default locale. */
	public final String describe(GameSettings setting, boolean fullText) {
		return this.describe(setting, fullText, LocaleSettings.getDefault());
	}
	
	/** Returns the setting bits. */
	public final SettingBit[] getBits() {
		return this.bits;
	}
	
	/** Returns all setting bits active for this setting. */
	public final SettingBit[] getBitsFor(GameSettings setting) {
		// collect
		SettingBit[] result = null;
		if (setting != null) {
			int count = 0;
			for (int i = 0; i < this.bits.length; i++) {
				// Assumes the settings carry a non-null extra array.
				if (setting.getExtra().get(this.bits[i].bit)) {
					count++;
				}
			}
			// Two passes: count first so the result array has the exact size, then fill it in
			// table order.
			result = new SettingBit[count];
			int pos = 0;
			for (int i = 0; i < this.bits.length; i++) {
				if (setting.getExtra().get(this.bits[i].bit)) {
					result[pos] = this.bits[i];
					pos++;
				}
			}
		}
		
		return result;
	}
	
	/** Returns the descriptions of the bits set for the given setting using the default locale. 
	 * @return null if no setting is given.*/
	public String describeBits(GameSettings setting, boolean fullText) {
		return this.describeBits(setting, fullText, LocaleSettings.getDefault());
	}
	
	/** Returns the descriptions of the bits set for the given setting. 
	 * @return null if no setting is given.*/
	public String describeBits(GameSettings setting, boolean fullText, LocaleSettings locale) {
		String result = null;
		SettingBit[] bits = this.getBitsFor(setting);
		if (bits != null) {
			result = "";
			// Joined with ", "; an empty selection yields an empty string, not null.
			for (int i = 0; i < bits.length; i++) {
				if (i >= 1) {
					result += ", ";
				}
				// use i18n for the text
				result += Messages.translateIn(locale, fullText ? bits[i].getName() : bits[i].getDescription());
			}
		}
		return result;
	}
	
	/** The map scenario text of the settings: the description of its flags (default locale). */
	public String getMapScenario(GameSettings setting) {
		return describe(setting);
	}

	/** The setup text of the settings, as describe. */
	public String getSetup(GameSettings setting, boolean fullText) {
		return describe(setting, fullText);
	}

	/** The setup options of the settings (their set bits), as describeBits. */
	public String getSetupOptions(GameSettings setting, boolean fullText) {
		return describeBits(setting, fullText);
	}

	public abstract byte[] serialize(Object object);
	
	/** Interprets the game settings extra as BitArray. */
	public abstract BitArray parse(Object setting);
	
	/** Returns a descriptive text of the flags that were set. Uses translation based on the given locale. */
	public abstract String describe(GameSettings setting, LocaleSettings locale);
	
	/** Returns a short descriptive text of the flags that were set. Uses translation based on the given locale. */
	public abstract String describe(GameSettings setting, boolean fullText, LocaleSettings locale);
	
}
