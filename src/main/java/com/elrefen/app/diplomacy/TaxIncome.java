package com.elrefen.app.diplomacy;

import com.elrefen.app.campaign.GameState;
import com.elrefen.app.economy.pricing.Settlement;
import com.elrefen.app.formation.Unit;
import com.elrefen.app.economy.structures.Estate;
import com.elvovex.lib.math.MathUtil;

/**
 * Income for the active matter: the produced base minus net share, deduction and bonus.
 */
public final class TaxIncome extends Income {
	
	/**
	 * Built with the active matter as found now; update looks it up again, so the two can differ.
	 */
	public static TaxIncome create(GameState state, Province province) {
		TaxIncome income = new TaxIncome(state.findActiveMatter());
		income.update(state, province);
		return income;
	}

	/**
	 * Computes the base income.
	 */
	public static int sumBase(GameState state, Province province) {
		int total = 0;
		
		Settlement matter = state.findActiveMatter();
		if (matter != null) {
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
		}
		
		return total;
	}

	/**
	 * Sums up the total levy from units in the given province.
	 */
	public static int sumLevy(GameState state, Province province) {
		int total = 0;
		
		Settlement matter = state.findActiveMatter();
		if (matter != null) {
			// create provincial bonus rate
			int bonusRate = province.getProductionBonus().getPercent() + 100;
	
			// seek all units (in this province)...
			for (int i = 0; i < state.getPieceCount(); i++) {
				Unit unit = state.getPieceAt(i);
				
				// is in this province if battling there...
				boolean present = (unit.hasBattle() && province.equals(unit.getBattle().getProvince()));
				// OR moving to it
				present = present || (unit.getMovement().hasDestination() && province.equals(unit.getMovement().getDestination().getProvince()));
				
				// Same presence rule as sumBase, but cargo uses the tax amount, and upgrades add
				// the interval of every covered estate of the matter instead of the upgrade's
				// income.
				if (present) {
					if (unit.hasCargo() && matter.equals(unit.getCargo().getType().getResource())) {
						// cargo of the matter counts with the bonus rate applied
						total += (unit.getCargo().getTaxAmount() * bonusRate) / 100;
					} else if (unit.hasUpgrade() ) {
						// add the interval of each estate of the matter covered by the upgrade
						for (int j = 0; j < state.getCityCount(); j++) {
							Estate setup = state.getCityAt(j);
							if (matter.equals(setup.getTrigger()) && unit.getUpgrade().covers(setup)) {
								total += setup.getInterval();
							}
						}
					}
				}
			}
		}
		
		return total;
	}
	
	/**
	 * Sums up the deduction of all units in the province.
	 */
	public static int sumDeduction(GameState state, Province province) {
		int total = 0;
		for (int i = 0; i < state.getPieceCount(); i++) {
			total += unitLevy(state, province, state.getPieceAt(i));
		}
		return total;
	}

	/**
	 * Computes the deduction from a single unit in this province. 
	 */
	public static int unitLevy(GameState state, Province province, Unit unit) {
		int output = 0;
		// battling in this province...
		boolean present = (unit.hasBattle() && province.equals(unit.getBattle().getProvince()));
		// OR moving to it
		present = present || (unit.getMovement().hasDestination() && province.equals(unit.getMovement().getDestination().getProvince()));
		if (present && unit.hasUpgrade()) {
			int curRevatt = unit.getUpgrade().getAttitude(); 
			int maxRevatt = unit.getUpgrade().getType().getMaxAttitude();

			// scaled by the matter's weight and the province's modifier percentage
			int tmpDeduction = (MathUtil.cosScaled(maxRevatt, (maxRevatt - curRevatt)) * state.findActiveMatter().getWeight() ) / 1000000 ;	
			tmpDeduction = (tmpDeduction * province.getRevoltModifier().getRate()) / 100;
			tmpDeduction = (province.getRevoltModifier().getRate() != 0)  && (tmpDeduction == 0)? 1 : tmpDeduction;

			output = tmpDeduction;
		}
		return output;
	}
	
	/**
	 * Sums up the share from the supplies of units in the province, rounded up per unit.
	 */
	public static int sumShare(GameState state, Province province) {
		int share = 0;
		
		Settlement matter = state.findActiveMatter();
		if (matter != null) {
			
			// take all units in the province
			for (int i = 0; i < state.getPieceCount(); i++) {
				Unit unit = state.getPieceAt(i);
				
				// is in this province if battling there...
				boolean present = (unit.hasBattle() && province.equals(unit.getBattle().getProvince()));
				// OR moving to it
				present = present || (unit.getMovement().hasDestination() && province.equals(unit.getMovement().getDestination().getProvince()));
				
				if (present && unit.hasSupply()) {
						int bonus = unit.getSupply().getBonus(matter);
						int pre = (province.getShareTax().getRate() * bonus);
						int tax = pre / 100;
						// Rounds up per unit, so two units each worth 0.5 add 2, not 1.
						if (tax * 100 < pre) {
							tax++;
						}
						share += tax;
				}
			}
		}
		
		return share;	
	}

	// values of the major tax income components
	private int base;
	private int share;
	private int net;
	private int levy;
	private int deduction;
	private int bonus;
	
	private TaxIncome(Settlement matter) {
		super(matter);
	}
	
	@Override
	public void update(GameState state, Province province) {
		Settlement settlement = state.findActiveMatter();
		
		// compute the income (if we have a matter)...
		if (province != null && settlement != null) {
			this.base = sumBase(state, province);
			this.share = sumShare(state, province);
			this.levy = sumDeduction(state, province);
			
			this.bonus = (settlement.getLevel() * province.getBalance(settlement)) / 100;
			int surplus = levy + share + bonus;
			// check for deficit
			if (province.getBalance(settlement) + this.base - surplus < 0) {
				int remaining = province.getBalance(settlement) + this.base - this.bonus; 
				int deducted = 0;
				// this budget is limited...
				if (this.share > remaining) {
					this.net = remaining ;
				} else {
					this.net = this.share;
					deducted = remaining - this.net;
				}
				this.deduction = deducted;
			} else {
				this.net = this.share;
				this.deduction = this.levy;
			}
		} else {
			this.base = 0;
			this.share = 0;
			this.net = 0;
			this.levy = 0;
			this.deduction = 0;
			this.bonus = 0;
		}
	}
	
	@Override
	public int getProduced() {
		return base;
	}

	@Override
	public int getDeductionTotal() {
		// Share is subtracted through net, not through the share field, so only the limited amount
		// counts.
		return net + deduction + bonus;
	}
	

	public int getBase() {
		return base;
	}

	public int getShare() {
		return share;
	}

	public int getNetShare() {
		return net;
	}

	public int getLevy() {
		return levy;
	}

	public int getDeduction() {
		return deduction;
	}

	public int getBonus() {
		return bonus;
	}

	// names the production view reads the components under

	/** What the units produce, as getBase. */
	public int getHarvest() {
		return getBase();
	}

	/** What the military asks for, as getLevy. */
	public int getMilitaryDemand() {
		return getLevy();
	}

	/** What the military gets, as getDeduction. */
	public int getMilitaryConsumption() {
		return getDeduction();
	}

	/** What the settlements ask for, as getShare. */
	public int getSettlementDemand() {
		return getShare();
	}

	/** What the settlements get, as getNetShare. */
	public int getSettlementConsumption() {
		return getNetShare();
	}

	/** What spoils of the stock, as getBonus. */
	public int getDecay() {
		return getBonus();
	}

	/** Same as getNet. */
	public int getNetProceeds() {
		return getNet();
	}

	/** The share the units take for their upkeep, as getShare. */
	public int getUpkeep() {
		return getShare();
	}
}
