package com.elvovex.lib.game.reward;

/** A setting bit is a bit that represent a certain setting of a game. This bit is
 *  transported as flag in the extra information field of game settings. It has a
 *  name and a description for interpretation.
 */
public final class SettingBit {
	
	/**
	 * Package-private so SettingFlags can compare bits directly.
	 */
	int bit;
	private String name;
	private String description;
	
	public SettingBit(int bit, String name, String description) {
		// verify
		if ((bit < 0) || (bit > 31)) {
			throw new IllegalArgumentException("Bit needs to be between 0 and 31 but was " + bit + ".");
		}
		
		this.bit = bit;
		this.name = name;
		this.description = description;
	}
	
	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}
	
	/**
	 * @return the description
	 */
	public String getDescription() {
		return description;
	}
	
}
