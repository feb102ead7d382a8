package com.elvovex.lib.award;

/**
 * The levels, each with an amount and a picture size.
 * 
 */
public enum Level {

	/** A level for an award. */
	AWARD(1, 50, 50),
	/** A level for worth. */
	WORTH(Long.MAX_VALUE, 50, 50),
	/** A level for a quota. */
	QUOTA(1000000, 50, 50);

	/**
	 * Cached copy of values().
	 */
	private static final Level[] constants = Level.values();
	
	/** Data members. */
	private long amount;
	private int sizeX;
	private int sizeY;
	
	/**
	 * Amounts mirror Kind limits for AWARD, WORTH and QUOTA; every size is 50 by 50.
	 */
	private Level(long amount, int sizeX, int sizeY) {
		this.amount = amount;
		this.sizeX = sizeX;
		this.sizeY = sizeY;
	}
	
	public long getAmount() {
		return this.amount;
	}

	public int getSizeX() {
		return this.sizeX;
	}

	public int getSizeY() {
		return this.sizeY;
	}
	
}
