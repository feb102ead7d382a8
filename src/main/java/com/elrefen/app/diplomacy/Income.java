package com.elrefen.app.diplomacy;

import com.elrefen.app.campaign.GameState;
import com.elrefen.app.economy.pricing.Settlement;

public abstract class Income {

	/**
	 * Creates the type of income matching the given resource.
	 */
	public static Income create(GameState state, Province province, Settlement matter) {
		// A null or default matter gives national income, a flagged matter gives tax income, and
		// any other matter gives regional income.
		if (matter != null && !matter.isDefault()) {
			if (matter.isFlagged()) {
				return TaxIncome.create(state, province);
			} else {
				return RegionalIncome.create(state, province, matter);
			}
		} else {
			return NationalIncome.create(state, province);
		}
	}

	private Settlement resource;
	
	/**
	 * National income passes null here, so getResource can return null.
	 */
	protected Income(Settlement resource) {
		this.resource = resource;
	}

	/**
	 * Updates this income object for the given context. 
	 */
	public abstract void update(GameState state, Province context);
	
	public final Settlement getResource() {
		return resource;
	}
	
	/**
	 * Net is gross minus deductions; with larger deductions it goes negative and is not clamped.
	 */
	public final int getNet() {
		return getGross() - getDeductions();
	}
	
	public final int getGross() {
		return getProduced();
	}
	
	public final int getDeductions() {
		return getDeductionTotal();
	}
	
	/**
	 * Returns the total produced income (without any deductions).
	 */
	public abstract int getProduced();
	
	/**
	 * Returns the total deductions subtracted from gross (to arrive at the net amount).
	 */
	public abstract int getDeductionTotal();

	/** Same as getResource: the matter the income is counted in. */
	public final Settlement getSettlement() {
		return getResource();
	}
}
