package com.elrefen.app.climate;

import com.elvovex.lib.a.task.KeyValueCodec;

/**
 * ProvinceClimate provides climate information for a province.
 * <p>
 * It holds a temperature offset for the province.
 *
 */
public final class ProvinceClimate {

	/**
	 * A serializer for this class.
	 */
	public static final KeyValueCodec SERIALIZER = new ProvinceClimateSerializer();

	Province province;
	
	// temperature offset
	int offset;
	
	ProvinceClimate() {
	}

	public static ProvinceClimate create(final Province province) {
		final ProvinceClimate provinceClimate = new ProvinceClimate();
		
		provinceClimate.setProvince(province);
		provinceClimate.setOffset(0);

		return provinceClimate;
	}

	public Province getProvince() {
		return province;
	}
	
	public void setProvince(final Province province) {
		this.province = province;
	}

	public int getOffset() {
		return offset;
	}

	public void setOffset(final int offset) {
		this.offset = offset;
	}
	
	@Override
	public String toString() {
		return province.toString();
	}

	/** The type of building the tile holds: the province whose climate this is; same as getProvince. */
	public Province getType() {
		return getProvince();
	}

	/** The amount of the resource in the tile; same as getOffset. */
	public int getAmount() {
		return getOffset();
	}

	/** Same as setOffset. */
	public void setAmount(final int amount) {
		setOffset(amount);
	}

	/** The level of the resource in the tile, as getOffset. */
	public int getLevel() {
		return getOffset();
	}

	/** The size of the town, as getLevel. */
	public int getSize() {
		return getLevel();
	}
}
