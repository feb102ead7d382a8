package com.elrefen.app.command.unit;

import com.elrefen.app.pathfinding.PathFinder;
import com.elrefen.app.campaign.GameState;
import com.elrefen.app.net.packet.Packet;
import com.elrefen.app.map.RuleSet;
import com.elrefen.app.map.Tile;
import com.elrefen.app.map.WorldMap;
import com.elrefen.app.economy.pricing.Settlement;
import com.elrefen.app.diplomacy.DiplomacyStatus;
import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.formation.Unit;
import com.elvovex.lib.suid.UnsignedInt;
import com.elvovex.lib.a.task.ObjectSerializer;

/**
 * Packet that dissolves one nation, handing its units, tiles and prestige to its parent.
 */
public final class NationDissolution extends Packet {

	public static final ObjectSerializer serializer = new NationDissolutionSerializer();
	public static final ObjectSerializer SERIALIZER = serializer;
	
	UnsignedInt nationId;
	
	NationDissolution() {
	}
	
	/**
	 * Picks only the first matching nation in index order; the others wait for a later call.
	 */
	public static NationDissolution create(GameState state, PathFinder searcher) {
		Province result = null;
		// Look for the first active nation that has fallen this low...
		for (int i=0; i<state.getCount(); i++) {
			// Grab the next nation and check it...
			Province pick = state.getNationAt(i);

			// Not active? Onto the next...
			if (!pick.isActive()) {
				continue;
			}
			
			// Does it have a parent or is it defeated?
			if ((pick.getParent() != null) ||
				(state.getRuleSet().isWarEnabled() && (pick.getRecruitCapacity(state) <= 0)) ||
				((pick.getFreeCapacity(state) <= 0) && (pick.getSupplyLimit(state) <= 0)) ||
				((pick.getFreeCapacity(state) <= 0) && (pick.getGarrisonLimit(state) <= 0))) {
				result = pick;
				break;
			}
		}
		
		// Found anybody?
		NationDissolution action = null;
		if (result != null) {
			action = new NationDissolution();
			action.nationId = result.getId();
		}
		
		return action;
	}
	
	@Override
	protected int getTypeId() {
		return 909;
	}
	
	/**
	 * Returns the nation affected by dissolution.
	 */
	public Province getNation(GameState state) {
		return state.getNationById(this.nationId);
	}
	
	/**
	 * Returns the army transferred to the parent nation.
	 */
	public int getPower(GameState state) {
		int power = 0;
		Province nation = getNation(state);
		
		return power;
	}
	
	/**
	 * Returns the amount transferred to the parent nation for a given settlement.
	 */
	public int regionPower(GameState state, Settlement city) {
		int prestige = 0;
		Province nation = getNation(state);
		
		return prestige;
	}
	
	/**
	 * Returns the amount of power transferred to the provided nation after being defeated.
	 */
	public int nationPower(GameState state, Province ally) {
		int power = 0;
		
		RuleSet climate = state.getBoard().getClimate();
		Province nation = getNation(state);
		
		// Gives zero for a null ally and for the nation itself.
		if ((ally != null) && !nation.equals(ally)) {
			// Does the dissolved nation have a parent?
			boolean link = false;
			power = 0;
			if (nation.getParent() != null) {
				link = true;
			}
			
			// Check the relationship of the ally towards the nation...
			DiplomacyStatus ride = ally.getRelations().getStatus(nation);
			if (ride == DiplomacyStatus.ALLIANCE) {
				power = climate.getAllyIncome();
				if (link) {
					power += climate.getAllyIncomeWithLink();
				}
			}
			else if (ride == DiplomacyStatus.PROTECTOR) {
				power = climate.getProtectorIncome();
				if (link) {
					power += climate.getProtectorIncomeWithLink();
				}
			}
			else if (ride == DiplomacyStatus.PROTECTORATE) {
				power = climate.getProtectorateIncome();
			}
			else if (ride == DiplomacyStatus.AT_WAR) {
				power = climate.getWarPenalty();
				if (link) {
					power += climate.getWarPenaltyWithLink();
				}
			}
		}
		
		return power;
	}	
	
	@Override
	protected void onPrepare(GameState state) {
		
	}

	@Override
	protected void onFinish(GameState state) {
		// Grab the dissolved nation and its parent...
		Province fail = getNation(state);
		Province best = fail.getParent();
		
		// Transfer his army...
		int income = getPower(state);
		// The army is reset only when the amount is positive; with no parent it is simply lost.
		if (income > 0) {
			if (best != null) {
				best.setArmy(best.getArmy() + income);
			}
			fail.setArmy(0);
		}
		
		// Transfer regional power...
		for (int i=0; i<state.getCharacterCount(); i++) {
			Settlement city = state.getCharacterAt(i);

			// Change prestige...
			int prestige = regionPower(state, city);
			if (best != null) {
				best.setSettlementValue(city, prestige + best.getSettlementValue(city));
			}
			fail.setSettlementValue(city, 0);
		}
		
		// Transfer power levels to all valid nations...
		for (int i=0; i<state.getCount(); i++) {
			Province ally = state.getNationAt(i);
			
			// Skip the dissolved nation itself
			if (!fail.equals(ally)) {
				// Power goes to every other nation, which is why relations are reset only after
				// this loop reads them.
				ally.applyPower(state, nationPower(state, ally));
			}
		}
			
		// Reset diplomacy states.
		for (int i=0; i<state.getCount(); i++) {
			 Province ally = state.getNationAt(i);

			// Skip the dissolved nation itself
			if (!fail.equals(ally)) {
				fail.getRelations().setStatus(ally, DiplomacyStatus.NEUTRAL);
				fail.getRelations().setScore(ally, 0);
				ally.getRelations().setStatus(fail, DiplomacyStatus.NEUTRAL);
				ally.getRelations().setScore(fail, 0);
			}
		}
			
		// Deactivate the nation...
		fail.setOwned(false);
			
		// Purge all units...
		for (int j=0; j<state.getPieceCount(); j++) {
			// Grab a unit...
			Unit piece = state.getPieceAt(j);
				
			// Is it his?
			if (piece.hasBattle() && (fail.equals(piece.getBattle().getOwner()))) {
				// Is it a supply unit?
				if (piece.hasSupply()) {
					// Purge now...
					state.removePiece(piece);
					// Steps back because removing the piece shifts the next one into this index.
					j--;
				}
				else {
					// Hand it over to the parent...
					piece.getBattle().setOwner(best);
				}
			}
		}
			
		// Hand over all tiles owned by the nation...
		WorldMap world = state.getBoard();
		int width = world.getWidth();
		int height = world.getHeight();
			
		for (int j=0; j<height; j++) {
			for (int i=0; i<width; i++) {
				// Grab the next tile...
				Tile temp = world.getTile(i, j);
					
				if (fail.equals(temp.getOwner())) {
					// With no parent, tiles end up with a null owner.
					temp.setOwner(best);
				}
			}
		}

		// Clean up the parenting, as well...
		fail.setParent(null);

		// Finally, record the event...
		state.getClimate().record(state.getCurrentDate().getTurn(), fail);
	}

	/** The change the dissolution brings the given nation, as nationPower. */
	public int getHappinessChange(GameState state, Province nation) {
		return nationPower(state, nation);
	}

	/** The army handed to the eliminating nation, as getPower. */
	public int getLoot(GameState state) {
		return getPower(state);
	}
}
