package com.elrefen.app.command.unit;

import com.elrefen.app.campaign.GameState;
import com.elrefen.app.net.packet.Packet;
import com.elrefen.app.map.RuleSet;
import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.diplomacy.TaxIncome;
import com.elrefen.app.goal.StandingList;
import com.elvovex.lib.suid.UnsignedInt;
import com.elvovex.lib.a.task.ObjectSerializer;

/**
 * Packet that changes one nation's stock of the active resource by a percentage of its produced
 * tax income.
 */
public final class ResourceEffect extends Packet {

	public static final ObjectSerializer serializer = new TributeCodec();
	public static final ObjectSerializer SERIALIZER = serializer;
	
	UnsignedInt nationId;
	
	int amount;
	
	ResourceEffect() {
	}
	
	public static ResourceEffect create(GameState state, Province self) {
		// Does the current campaign contain a resource?
		if (state.hasActiveMatter()) {
			RuleSet climate = state.getBoard().getClimate();

			ResourceEffect result = null;
			
			// Roll the dice for a check to see if it even fires...
			if (state.getElapsed().nextInt(10000) < climate.getResourceChance()) {
				// Check if he's still active...
				Province victor = self;
				if (!victor.isActive()) {
					victor = null;
				}

				// Figure out how much income he'll get...
				int pool = 0;
				if (victor != null) {
					TaxIncome income = TaxIncome.create(state, victor);

					pool = climate.getMinResourceGain() + state.getElapsed().nextInt((climate.getMaxResourceGain() - climate.getMinResourceGain()) + 1);
					// For 300 produced at 10 percent, pool is 30.
					pool = (income.getProduced() * pool) / 100;

					// Is ranking to be considered?
					if (state.getRuleSet().isRanked()) {
						StandingList standings = StandingList.fromContext(state.getSession());
						int lead = standings.getPercentile(victor);

						if (pool >= 0) {
							// Positive amounts grow with the percentile; negative ones shrink as
							// it rises.
							pool = pool + (pool * lead) / 100;
						} else {
							pool = (pool * (100 - lead)) / 100;
						}
					}

					// Don't let the stock drop below zero...
					int resource = victor.getEffectValue(state.findActiveMatter());
					// The amount is capped so the stock never drops below zero.
					if ((resource + pool) < 0) {
						pool = -resource;
					}

					// Empty?
					if (pool == 0) {
						victor = null;
					}
				}

				// All checks good?
				if (victor != null) {
					result = new ResourceEffect();
					result.nationId = victor.getId();
					result.amount = pool;
				}
			}
			
			return result;
		}
		
		return null;
	}
	
	@Override
	protected int getTypeId() {
		return 911;
	}

	/**
	 * Returns the amount added to the resource stock.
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
		int resource = nation.getEffectValue(state.findActiveMatter());
		nation.setEffectValue(state.findActiveMatter(), resource + this.amount);
	}

	/** Same as getAmount: the amount found (positive) or lost (negative). */
	public int getTile() {
		return getAmount();
	}
}
