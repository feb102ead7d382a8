package com.elrefen.app.diplomacy;

import com.elrefen.app.campaign.GameState;
import com.elrefen.app.economy.pricing.Settlement;
import com.elrefen.app.formation.Unit;
import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.format.quantity.DecimalFormatter;

/**
 * Computes net and shows breakdown of its various influences.
 */
public final class NationalIncome extends Income {

	public static NationalIncome create(GameState state, Province province) {
		NationalIncome income = new NationalIncome();
		income.update(state, province);
		return income;
	}
	
	// income components (summed by getProduced)
	private int garrison;
	private int forces;
	private int buildings;
	private int protection;  // from protectorates
	private int alliance;    // from vassals
	// deduction components (summed by getDeductionTotal)
	private int tributeTax;
	private int goods;
	private int penalty;     // deficit
	private int vassalIncome;
	private int ownerBonus;
	private int limited;
	private int protectorIncome;
	private int allianceIncome;

	private NationalIncome() {
		super(null);
	}
	
	@Override
	public void update(GameState state, Province province) {
		// This is the default unit from the state, not the resource; getResource stays null for
		// this income type.
		Settlement matter = state.getDefaultUnit();

		if (province != null) {
			this.garrison = sumGarrison(state, province);
			this.forces = sumForces(state, province);
			this.buildings = sumBuildings(state, province);
			this.protection = sumProtectorates(state, province);
			this.alliance = sumVassalIncome(state, province);
			// The return value is discarded, so this call has no effect on the results.
			getGross();
			
			// ratio (in millionths) of the province's output to the overall output
			int altRatio = (int) ( 1000000L * (province.getOutput(state)) / (state.getBoard().getTotalOutput() + 1L) );
			int calBonus;
			// From 50000 to 570000 millionths the bonus rises linearly to 1000000; for example a
			// ratio of 310000 gives 500000.
			if (altRatio <= 50000) {
				calBonus = 0;
			} else if (altRatio < 570000) {
				calBonus = (int) (((long) altRatio - 50000) * 1000000 / (570000 - 50000));
				if (calBonus <= 0) calBonus = 0;
			} else {
				calBonus = 1000000;
			}
			
			// ratio (in millionths) of the province's share to the overall share
			int shareRatio = (int) ( 1000000L * (province.getShare(state)) / (state.getBoard().getTotalShare(state) + 1L) );
			if (shareRatio <= 50000) {
				// do not count
			} else if (shareRatio < 350000) {
				int eqBonus = (int) (((long) shareRatio - 50000) * 1000000 / (350000 - 50000));
				if (eqBonus > calBonus) calBonus = eqBonus;
			} else {
				calBonus = 1000000;
			}
			
			// take only a fraction as deduction of what we have
			int pool = ((this.garrison + this.forces + this.buildings) * 75) / 100;

			if (calBonus == 0) {
				this.tributeTax = 0;	
			} else {
				// Since isqrt(1000000) is 1000, the full bonus gives presumption = pool, so the
				// tax is pool minus pool/5 (for example pool 100 gives a tax of 80). A smaller
				// bonus gives a larger presumption, which is limited to pool, so the tax drops to
				// zero.
				int presumption = (int) ( (1000L * pool) / MathUtil.isqrt(calBonus));
				this.tributeTax = pool - ( (presumption / 5) > pool ? pool : (presumption / 5) );	
			}
			
			// add deficit
			if (province.getArmy() < 0) {
				// Deficit percent of the negative army value; any deficit costs at least 1 even
				// when the percent rounds to zero.
				this.penalty = -(province.getArmy() * state.getBoard().getRules().getDeficitPercent()) / 100;
				if (this.penalty <= 0) {
					this.penalty = 1; // in deficit, at least 1
				}
			} else {
				this.penalty = 0;
			}
			
			this.goods = 0;
			this.vassalIncome = 0;
			this.ownerBonus = 0;
			for (int i = 0; i < state.getPieceCount(); i++) {
				Unit unit = state.getPieceAt(i);
				
				// is in this province if battling there...
				boolean present = (unit.hasBattle() && province.equals(unit.getBattle().getProvince()));
				
				if (present) {
					if (unit.hasUpgrade()) {
						this.goods += unit.getUpgrade().getUpkeep(state, province);
						this.vassalIncome += unit.getUpgrade().getBonusIncome(state, matter);
					}
					
					if (unit.hasSupply()) {
						// owner tax percentage of the supply bonus, rounded up
						int deduction = unit.getSupply().getBonus(matter);
						// Rounds up: a rate of 15 on a bonus of 7 gives 105/100, which is 2.
						int pre = (province.getOwnerTax().getRate() * deduction);
						int bonus = pre / 100;
						if (bonus * 100 < pre) {
							bonus++;
						}
						this.ownerBonus = bonus + this.ownerBonus;
					}
				}
			}

			Invention government = province.getGovernor();
			if (government != null) {
				this.limited = (this.forces * province.getPopulation()) / 100;
				// limit so the base tax does not exceed the government's cost
				if (province.getBaseTax() + this.limited > government.costOf(matter)) {
					this.limited = government.costOf(matter) - province.getBaseTax();
				}
			} else {
				this.limited = 0;
			}
			
			// These call the per-province helpers for this same province, so they deduct what it
			// pays to its protector or the proposal's requester.
			this.protectorIncome = protectorIncome(state, province);
			this.allianceIncome = vassalIncome(state, province);
		} else {
			this.garrison = 0;
			this.forces = 0;
			this.buildings = 0;
			this.protection = 0;
			this.alliance = 0;
			this.tributeTax = 0;
			this.goods = 0;
			this.penalty = 0;
			this.vassalIncome = 0;
			this.ownerBonus = 0;
			this.limited = 0;
			this.protectorIncome = 0;
			this.allianceIncome = 0;
		}
	}

	public static String format(int value) {
		return DecimalFormatter.UNSIGNED_0.format((long) value);
	}

	/**
	 * Computes the garrison income of all units in the province.
	 */
	public static int sumGarrison(GameState state, Province province) {
		int total = 0;
		if (Province.hasGarrisonIncome(state)) {
			for (int i = 0; i < state.getPieceCount(); i++) {
				total += unitGarrison(state, province, state.getPieceAt(i));
			}
		}
		return total;
	}

	/**
	 * Computes the garrison income of a single unit.
	 */
	public static int unitGarrison(GameState state, Province province, Unit unit) {
		return unitGarrisonWith(state, province, unit, unit.hasUpgrade() ? unit.getUpgrade().getStockpile() : null);
	}

	public static int unitGarrisonWith(GameState state, Province province, Unit unit, Stockpile upgradePack) {
		int result = 0;
		// battling in this province...
		boolean setup = unit.hasBattle() && province.equals(unit.getBattle().getProvince());
		// OR moving to it
		setup = setup || (unit.getMovement().hasDestination() && province.equals(unit.getMovement().getDestination().getProvince()));
		if (setup && unit.hasUpgrade()) {
			result = unit.getUpgrade().getGarrison(state, province, upgradePack);
		}
		return result;
	}
	
	/**
	 * Computes the forces income of all units in the province.
	 */
	public static int sumForces(GameState state, Province province) {
		int total = 0;
		for (int i = 0; i < state.getPieceCount(); i++) {
			total += unitForces(state, province, state.getPieceAt(i));
		}
		return total;
	}
	
	/**
	 * Computes the forces income of a single unit.
	 */
	public static int unitForces(GameState state, Province province, Unit unit) {
		return unitForcesWith(state, province, unit, unit.hasUpgrade() ? unit.getUpgrade().getStockpile() : null);
	}

	public static int unitForcesWith(GameState state, Province province, Unit unit, Stockpile upgradePack) {
		int result = 0;
		// battling in this province...
		boolean setup = unit.hasBattle() && province.equals(unit.getBattle().getProvince());
		// OR moving to it
		setup = setup || (unit.getMovement().hasDestination() && province.equals(unit.getMovement().getDestination().getProvince()));
		if (setup && unit.hasUpgrade()) {
			result = unit.getUpgrade().getForces(state, province, upgradePack);
		}
		return result;
	}

	/**
	 * Computes the buildings income of all units in the province.
	 */
	public static int sumBuildings(GameState state, Province province) {
		int bonusRate = province.getProductionBonus().getPercent() + 100;
		int total = 0;
		for (int i = 0; i < state.getPieceCount(); i++) {
			Unit unit = state.getPieceAt(i);
			// battling in this province...
			boolean cargo = unit.hasBattle() && province.equals(unit.getBattle().getProvince());
			// OR moving to it
			cargo = cargo || (unit.getMovement().hasDestination() && province.equals(unit.getMovement().getDestination().getProvince()));
			if (cargo) {
				if (unit.hasCargo() && unit.getCargo().getType().isGeneral()) {
					total += (unit.getCargo().getAmount() * bonusRate) / 100;
				} else if (unit.hasUpgrade() ) {
					total += unit.getUpgrade().getIncome(state, state.getDefaultUnit());
				}
			}
		}
		return total;
	}

	/**
	 * Computes the income from all protectorates of the province.
	 */
	public static int sumProtectorates(GameState state, Province province) {
		int total = 0;
		// Nations are compared as Province objects here, and each nation with PROTECTORATE status
		// adds 20% of its own output.
		for (int i = 0; i < state.getCount(); i++) {
			if (province.getRelations().getStatus(state.getNationAt(i)) == DiplomacyStatus.PROTECTORATE) {
				total += protectorIncome(state, state.getNationAt(i));
			}
		}
		return total;
	}

	public static int protectorIncome(GameState state, Province province) {
		int result = 0;
		boolean hasProtector = false;
		for (int i = 0; i < state.getCount(); i++) {
			if (province.getRelations().getStatus(state.getNationAt(i)) == DiplomacyStatus.PROTECTOR) {
				hasProtector = true;
				break;
			}
		}
		if (hasProtector) {
			int garrison = sumGarrison(state, province);
			int forces = sumForces(state, province);
			int buildings = sumBuildings(state, province);
			// The 20% is of that province's garrison, forces and buildings; for example 50 in
			// total gives 10.
			result = ((garrison + forces + buildings) * 20) / 100;
		}
		return result;
	}

	/**
	 * Computes the income from all vassals of the province.
	 */
	public static int sumVassalIncome(GameState state, Province province) {
		int result = 0;
		Proposal proposal = province.getProposal();
		if (proposal != null) {
			Province requester = proposal.getRequester();
			// Only the requester collects: this sums the tax from every other province holding an
			// equal proposal.
			if (requester != null && requester.equals(province)) {
				// the proposal was made by ourselves
				for (int i = 0; i < state.getCount(); i++) {
					Province other = state.getNationAt(i);
					if (!other.equals(province) && other.getProposal() != null &&
							other.getProposal().equals(proposal)) {
						result += vassalIncome(state, other);
					}
				}
			}
		}
		return result;
	}

	public static int vassalIncome(GameState state, Province province) {
		int result = 0;
		Proposal proposal = province.getProposal();
		if (proposal != null) {
			Province requester = proposal.getRequester();
			// Only a province that did not make the proposal pays; it pays the offer's tax percent
			// of its output.
			if (requester != null && !requester.equals(province)) {
				// the proposal was made by another province
				int garrison = sumGarrison(state, province);
				int forces = sumForces(state, province);
				int buildings = sumBuildings(state, province);
				int value = garrison + forces + buildings;

				result = (value * proposal.getOffer().getTaxPercent()) / 100;
			}
		}
		return result;
	}
	
	@Override
	public int getProduced() {
		return garrison + forces + buildings + protection + alliance;
	}
	
	@Override
	public int getDeductionTotal() {
		// sum of all minuses...
		return tributeTax + goods + penalty + vassalIncome + ownerBonus + limited + protectorIncome + allianceIncome;
	}

	public int getGarrison() {
		return garrison;
	}

	public int getForces() {
		return forces;
	}

	public int getBuildings() {
		return buildings;
	}

	public int getProtection() {
		return protection;
	}

	public int getAlliance() {
		return alliance;
	}

	public int getTributeTax() {
		return tributeTax;
	}

	public int getGoods() {
		return goods;
	}

	public int getPenalty() {
		return penalty;
	}

	public int getVassalIncome() {
		return vassalIncome;
	}
	
	public int getOwnerBonus() {
		return ownerBonus;
	}
	
	public int getLimited() {
		return limited;
	}
	
	public int getProtectorIncome() {
		return protectorIncome;
	}
	
	public int getAllianceIncome() {
		return allianceIncome;
	}
	
	/** The net income per turn, as getNet. */
	public int getRate() {
		return getNet();
	}

	/** The nation's tax income this turn: the net of its income. */
	public int getTaxIncome() {
		return getNet();
	}

	/** The research points the nation puts in this turn, as getLimited. */
	public int getResearchPoints() {
		return getLimited();
	}

	/** The nation's net income per turn, the base the prices of random offers scale. */
	public static int getIncome(GameState state, Province province) {
		return create(state, province).getNet();
	}

	// names the computer players' budget (com.elrefen.app.ai.budget) reads the income under

	/** The garrison income, as getGarrison. */
	public int getUpkeep() {
		return getGarrison();
	}

	/** The forces income, the base of the limited research points; as getForces. */
	public int getProtectorCount() {
		return getForces();
	}
}
