package com.elrefen.app.diplomacy;

import com.elvovex.lib.a.task.ObjectSerializer;

@Deprecated
public final class Stockpile {

	public static final ObjectSerializer serializer = new StockpileSerializer();

	/** Same as serializer. */
	public static final ObjectSerializer SERIALIZER = serializer;
	
	/**
	 * Builds the copy by adding the source to zero, so the result has the same five values as the
	 * source but shares no state with it.
	 */
	public static Stockpile copyOf(Stockpile other) {
		Stockpile stockpile = zero();
		stockpile.add(other);
		return stockpile;
	}
	
	/**
	 * Same as zero().
	 */
	public static Stockpile create() {
		return zero();
	}

	public static Stockpile zero() {
		return Stockpile.of(0, 0, 0, 0, 0);
	}
	
	/**
	 * Each value is narrowed to short, so anything outside -32768..32767 wraps; for example 40000
	 * is stored as -25536.
	 */
	public static Stockpile of(int cash, int food, int wood, int stone, int ore) {
		Stockpile stockpile = new Stockpile();
		stockpile.cash = (short) cash;
		stockpile.food = (short) food;
		stockpile.wood = (short) wood;
		stockpile.stone = (short) stone;
		stockpile.ore = (short) ore;
		return stockpile;
	}
	
	short cash;
	short food;
	short wood;
	short stone;
	short ore;
	
	Stockpile() {
	}
	
	public int getCash() {
		return cash;
	}
	
	private void setCash(int cash) {
		this.cash = (short) cash;
	}

	public int getFood() {
		return food;
	}
	
	private void setFood(int food) {
		this.food = (short) food;
	}

	public int getWood() {
		return wood;
	}
	
	private void setWood(int wood) {
		this.wood = (short) wood;
	}

	public int getStone() {
		return stone;
	}
	
	private void setStone(int stone) {
		this.stone = (short) stone;
	}

	public int getOre() {
		return ore;
	}
	
	private void setOre(int ore) {
		this.ore = (short) ore;
	}

	/**
	 * Sums are computed in int and narrowed back to short by the setters, so a total past 32767
	 * wraps to a negative value instead of failing.
	 */
	public void add(Stockpile other) {
		this.setCash(this.cash + other.cash);
		this.setFood(this.food + other.food);
		this.setWood(this.wood + other.wood);
		this.setStone(this.stone + other.stone);
		this.setOre(this.ore + other.ore);
	}

	/**
	 * The result can go negative; there is no floor at zero, and a result below -32768 wraps.
	 */
	public void subtract(Stockpile other) {
		this.setCash(this.cash - other.cash);
		this.setFood(this.food - other.food);
		this.setWood(this.wood - other.wood);
		this.setStone(this.stone - other.stone);
		this.setOre(this.ore - other.ore);
	}

	/**
	 * True if any one of the five values is nonzero, including a negative one.
	 */
	public boolean hasAny() {
		return cash != 0 || food != 0 || wood != 0 || stone != 0 || ore != 0;
	}

	/** Whether the stockpile holds anything; same as hasAny. */
	public boolean isPlayer() {
		return hasAny();
	}

	// the five values are the modifiers in percent: taxation (cash), industry and commerce (food),
	// military (wood), happiness (stone) and religion (ore); names the incomes read them under

	/** The industry and commerce modifier, as getFood. */
	public int getPercent() {
		return getFood();
	}

	/** The taxation modifier, as getCash. */
	public int getValue() {
		return getCash();
	}

	/** The industry and commerce modifier, as getFood. */
	public int getDefault() {
		return getFood();
	}

	/** The happiness modifier the residents grow with, as getStone. */
	public int getGrowth() {
		return getStone();
	}
}
