package com.elrefen.app.diplomacy;

import com.elrefen.app.campaign.GameState;
import com.elrefen.app.economy.pricing.Settlement;
import com.elrefen.app.formation.Unit;

final class RegionalIncome extends Income {

	public static RegionalIncome create(GameState state, Province province, Settlement matter) {
		RegionalIncome income = new RegionalIncome(matter);
		income.update(state, province);
		return income;
	}

	/**
	 * Computes the base income before any deductions.
	 */
	public static int computeBase(GameState state, Province province, Settlement matter) {
		int total = 0;
		
		// create provincial bonus rate
		int bonusRate = province.getProductionBonus().getPercent() + 100;

		// seek all units (in this province)...
		for (int i = 0; i < state.getPieceCount(); i++) {
			Unit unit = state.getPieceAt(i);
			
			// is in this province if battling there...
			boolean present = (unit.hasBattle() && province.equals(unit.getBattle().getProvince()));
			// OR moving to it
			present = present || (unit.getMovement().hasDestination() && province.equals(unit.getMovement().getDestination().getProvince()));
			
			if (present) {
				if (unit.hasCargo() && matter.equals(unit.getCargo().getType().getResource())) {
					// cargo of the matter counts with the bonus rate applied
					total += (unit.getCargo().getAmount() * bonusRate) / 100;
				} else if (unit.hasUpgrade() ) {
					total += unit.getUpgrade().getIncome(state, matter);
				}
			}
		}
		
		return total;
	}

	private int base;
	private int bonus;
	private int capped;
	private int cost;
	

	private RegionalIncome(Settlement matter) {
		super(matter);
	}

	@Override
	public void update(GameState state, Province province) {
		if (province != null) {
			Settlement matter = getResource();

			// Base has to be set first, because getGross and getNet below read it through
			// getProduced.
			this.base = computeBase(state, province, matter);
			int gross =  getGross();
			
			// add the bonus from upgraded units battling in this province
			this.bonus = 0;
			for (int i = 0; i < state.getPieceCount(); i++) {
				Unit unit = state.getPieceAt(i);
				
				// is in this province if battling there...
				boolean present = (unit.hasBattle() && province.equals(unit.getBattle().getProvince()));
				
				if (present) {
					if (unit.hasUpgrade()) {
						this.bonus += unit.getUpgrade().getBonusIncome(state, matter);
					}
				}
			}
			
			Invention government = province.getGovernor();
			if (government != null) {
				// Capped is gross times population percent; for example gross 200 at 30 gives 60.
				// It is then cut so stored plus capped does not go over the governor's cost, and
				// it can come out negative.
				this.capped = (gross * province.getPopulation()) / 100;
				// limit so the stored amount does not exceed the government's cost
				if (province.getStored(matter) + this.capped > government.costOf(matter)) {
					this.capped = government.costOf(matter) - province.getStored(matter);
				}
			} else {
				this.capped = 0;
			}
			
			this.cost = (matter.getLevel() * province.getBalance(matter)) / 100;
			// This net already subtracts the bonus, capped and cost values just set, so the
			// deficit check sees them.
			int budget = getNet();
			// check for deficit
			if (budget + province.getBalance(matter) < 0) {
				int deficit = -(budget + province.getBalance(matter));
				// The deficit is taken from capped first and then from bonus, so bonus can go
				// negative.
				if (deficit <= this.capped) {
					// the capped amount covers it
					this.capped -= deficit;
				} else {
					// take the rest off the bonus
					int remaining = deficit - this.capped;
					this.capped = 0;
					this.bonus -= remaining;
				}
			}
		} else {
			this.base = 0;
			this.bonus = 0;
			this.capped = 0;
			this.cost = 0;
		}
	}

	@Override
	public int getProduced() {
		return base;
	}
	
	@Override
	public int getDeductionTotal() {
		return bonus + capped + cost;
	}

}
