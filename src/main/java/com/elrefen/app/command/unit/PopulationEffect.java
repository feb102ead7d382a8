package com.elrefen.app.command.unit;

import com.elrefen.app.campaign.GameState;
import com.elrefen.app.net.packet.Packet;
import com.elrefen.app.map.RuleSet;
import com.elrefen.app.diplomacy.NationalIncome;
import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.goal.StandingList;
import com.elvovex.lib.suid.UnsignedInt;
import com.elvovex.lib.a.task.ObjectSerializer;

/**
 * Packet that changes one nation's army by a random percentage of its buildings and forces income.
 */
public final class PopulationEffect extends Packet {

	public static final ObjectSerializer serializer = new PopulationEffectSerializer();
	public static final ObjectSerializer SERIALIZER = serializer;
	
	UnsignedInt nationId;
	
	int amount;
	
	PopulationEffect() {
	}
	
	public static PopulationEffect create(GameState state, Province self) {
		RuleSet climate = state.getBoard().getClimate();
		
		PopulationEffect result = null;
		
		// Roll the dice for a check to see if it even fires...
		if (state.getElapsed().nextInt(10000) < climate.getPopulationChance()) {
			// Check if he's still active...
			Province victor = self;
			if (!victor.isActive()) {
				victor = null;
			}
			
			// Figure out how much he'll get...
			int pool = 0;
			if (victor != null) {
				NationalIncome income = NationalIncome.create(state, victor);
				
				// The roll is inclusive of both ends: with min 5 and max 10, it gives 5 to 10.
				pool = climate.getMinPopulationGain() + state.getElapsed().nextInt((climate.getMaxPopulationGain() - climate.getMinPopulationGain()) + 1);
				// For 200 income at 8 percent, pool is 16; integer division rounds toward zero.
				pool = ((income.getBuildings() + income.getForces()) * pool) / 100;
				
				// Is ranking to be considered?
				if (state.getRuleSet().isRanked()) {
					StandingList standings = StandingList.fromContext(state.getSession());
					int lead = standings.getPercentile(victor);
					
					if (pool >= 0) {
						// Leaders gain more: 16 at percentile 50 becomes 24. A loss shrinks
						// instead: -16 at 50 becomes -8.
						pool = pool + (pool * lead) / 100;
					} else {
						pool = (pool * (100 - lead)) / 100;
					}
				}
				
				// Don't let the army drop below zero...
				int army = victor.getArmy();
				// An army of 10 with a pool of -25 gives a pool of -10, leaving zero.
				if ((army + pool) < 0) {
					pool = -army;
				}
				
				// Empty?
				if (pool == 0) {
					victor = null;
				}
			}
			
			// All checks good?
			if (victor != null) {
				result = new PopulationEffect();
				result.nationId = victor.getId();
				result.amount = pool;
			}
		}
		
		return result;
	}
	
	@Override
	protected int getTypeId() {
		return 910;
	}

	/**
	 * Returns the amount added to the army.
	 */
	public int getAmount() {
		return this.amount;
	}
	
	/**
	 * Returns the affected nation.
	 */
	public Province getNation(GameState state) {
		return state.getNationById(this.nationId);
	}
	
	@Override
	protected void onPrepare(GameState state) {

	}

	@Override
	protected void onFinish(GameState state) {
		// Find the nation...
		Province nation = getNation(state);
		
		// Apply the gain...
		nation.setArmy(nation.getArmy() + this.amount);
	}

	/** Same as getAmount: the amount found (positive) or lost (negative). */
	public int getTile() {
		return getAmount();
	}
}
