package com.elvovex.lib.game.reward;

import com.elvovex.lib.format.quantity.Fraction;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.inventory.ProductInfo;
import com.elvovex.lib.inventory.ProductType;

import java.util.ArrayList;
import java.util.List;

/** Rewards for games played: consumables, prizes and sponsors.
 */
public final class Rewards {
	
	/** Serializer for this object. This is a fixed value. */
	public static final ObjectSerializer serializer = new AwardSetSerializer();
	
	/** Sponsoring amounts. */
	public static final int[] sponsorAmounts = {3, 5, 10, 20, 25, 50, 100, 250, 500, 1000, 2500, 5000, 10000, 25000, 50000, 100000};
	
	/** Winnings multipliers and split table. */
	public static final int[] multipliers = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 12, 15, 20, 25, 30, 40, 50, 75, 100, 125, 150, 200, 250, 300, 400, 500, 750, 1000};
	/**
	 * In each row the last two numbers add up to the first, e.g. 10 = 6 + 4.
	 */
	public static final int[][] splitTable = {
			{3, 1, 1},
			{5, 3, 2},
			{10, 6, 4},
			{15, 9, 6},
			{20, 12, 8},
			{25, 15, 10},
			{30, 18, 12},
			{35, 21, 14},
			{40, 24, 16},
			{50, 30, 20},
			{100, 60, 40},
			{150, 90, 60},
			{200, 120, 80},
			{250, 150, 100},
			{300, 180, 120},
			{400, 240, 160},
			{500, 300, 200},
		};
	
	/**
	 * Holds ConsumableCost entries, at most one per item.
	 */
	List consumables;
	/**
	 * Each entry is a Prize[] for one item; every element of a tier has the same cost item, which
	 * getPrizesOf matches via element 0.
	 */
	List prizes;
	/**
	 * Holds CostGroup entries, one per rank id.
	 */
	List playSponsors;
	List gameSponsors;
	
	Rewards() {
		// no implementation -- used for serialization
	}
	
	public static Rewards create() {
		Rewards rs = new Rewards();
		rs.consumables = new ArrayList(2);
		rs.prizes = new ArrayList(4);
		rs.playSponsors = new ArrayList(16);
		rs.gameSponsors = new ArrayList(16);
		return rs;
	}
	
	/** Validate the rewards. */
	public void validate() throws TaskException {
		// validate all sponsors
		for (int i = 0; i < this.playSponsorCount(); i++) {
			CostGroup cg = this.getPlaySponsor(i);
			for (int j = 0; j < cg.getCostCount(); j++) {
				if (cg.getCost(j).getAmount() < 0) {
					throw new TaskException("Play sponsoring amount needs to be positive or 0.");
				}
			}
		}
		for (int i = 0; i < this.gameSponsorCount(); i++) {
			CostGroup cg = this.getGameSponsor(i);
			for (int j = 0; j < cg.getCostCount(); j++) {
				if (cg.getCost(j).getAmount() < 0) {
					throw new TaskException("Game sponsoring amount needs to be positive or 0.");
				}
			}
		}
		
		// validate all prizes
		for (int i = 0; i < this.prizeCount(); i++) {
			Prize[] s = this.getPrizeTier(i);
    		// Every prize item must also be listed as a consumable with a non-zero amount.
    		if (!this.hasConsumable(s[0].cost)) {
    			throw new TaskException("Product needs a betting-cost for gambling: " + s[0].cost);
    		} else if (this.getConsumableAmount(s[0].cost) < 0) {
    			throw new TaskException("Product betting amount needs to be larger than 0: " + s[0].cost);
    		}
		}
		for (int i = 0; i < this.prizeCount(); i++) {
			Prize[] s = this.getPrizeTier(i);
			// Copied so that adding does not change the stored factor.
			Fraction combination = Fraction.copyOf(s[0].target);
    		// Only the first factor is checked for a negative sign here; addPrize rejects negative
    		// factors.
    		if (combination.isLessThan(0L)) {
    			throw new TaskException("Total winnings factor needs to be larger or equal to 0.");
    		}
    		// The factors of a tier are summed: 1/2 and 1/2 give 1, which stays within the 1 (100%)
    		// limit.
    		for (int j = 1; j < s.length; j++) {
    			combination.add(s[j].target);
    			combination.reduce();
    		}
    		if (combination.isGreaterThan(1L)) {
    			throw new TaskException("Total winnings add up to more than 100%.");
    		}
    	}
	}
	
	public boolean hasConsumables() {
		return this.consumables.size() > 0;
	}
	
	public boolean hasConsumable(ProductInfo item) {
		// A zero amount counts as absent; addConsumable rejects 0, so stored entries are never 0.
		return this.getConsumableAmount(item) != 0;
	}
	
	public long getConsumableAmount(ProductInfo item) {
		long result = 0;
		for (int i = 0; i < this.consumables.size(); i++) {
			if (((ConsumableCost)this.consumables.get(i)).item.equals(item)) {
				// Stops at the first match; duplicates cannot exist because addConsumable refuses
				// them.
				result = ((ConsumableCost)this.consumables.get(i)).amount;
				break;
			}
		}
		return result;
	}
	
	public ConsumableCost getConsumable(int index) {
		return (ConsumableCost)this.consumables.get(index);
	}
	
	public int consumableCount() {
		return this.consumables.size();
	}
	
	public void addConsumable(ProductInfo item, long amount) {
		// verify
		if (item.getType() != ProductType.CONSUMABLE) {
			throw new RuntimeException("Item needs to be of type CONSUMABLE.");
		} else if (amount == 0) {
			throw new RuntimeException("Item amount cannot be 0.");
		}
		
		// an item can only be added once
		for (int i = 0; i < this.consumables.size(); i++) {
			if (((ConsumableCost)this.consumables.get(i)).item.equals(item)) {
				throw new RuntimeException("Product already added: " + item);
			}
		}
		this.consumables.add(ConsumableCost.create(item, amount));
	}
	
	public void clearConsumables() {
		this.consumables.clear();
	}
	
	public boolean hasPrizes() {
		return this.prizes.size() > 0;
	}
	
	/**
	 * Each (item, id) pair may appear only once.
	 */
	public void addPrize(long id, ProductInfo item, Fraction factor) {
		// verify
		if (item.getType() != ProductType.CONSUMABLE) {
			throw new RuntimeException("Item needs to be of type CONSUMABLE.");
		} else if (factor.isLessThan(0L)) {
			throw new RuntimeException("Item factor cannot be less than 0.");
		}
		
		// extend the list of the item, or append a new list
		Prize[] list = this.getPrizesOf(item);
		if (list != null) {
			// is list; check for rank
			for (int i = 0; i < list.length; i++) {
				if (list[i].id == id) {
					// already there
					throw new RuntimeException("Product already added for rank: " + item + " (rank " + id + ")");
				}
			}
			// if we get here, list is present but not that rank yet; so extend list
			Prize[] newList = new Prize[list.length + 1];
			for (int i = 0; i < list.length; i++) {
				newList[i] = list[i];
			}
			// add
			newList[newList.length - 1] = new Prize(id, item, factor);
			// Removal works by equals, which for arrays means the same instance, the one just
			// found.
			this.prizes.remove(list);
			this.prizes.add(newList);
		} else {
			// just append new item
			this.prizes.add(new Prize[] {new Prize(id, item, factor)});
		}
	}
	
	public Prize[] getPrizesFor(ConsumableCost item) {
		return this.getPrizesOf(item.item);
	}
	
	public Prize[] getPrizesOf(ProductInfo item) {
		Prize[] result = null;
		for (int i = 0; i < this.prizes.size(); i++) {
			if (((Prize[])this.prizes.get(i))[0].cost.equals(item)) {
				result = (Prize[])this.prizes.get(i);
				break;
			}
		}
		return result;
	}
	
	public Prize[] getPrizeTier(int index) {
		return (Prize[])this.prizes.get(index);
	}
	
	public int prizeCount() {
		return this.prizes.size();
	}
	
	public void clearPrizes() {
		this.prizes.clear();
	}
	
	public boolean hasSponsors() {
		return this.hasPlaySponsors() || this.hasGameSponsors();
	}
	
	public boolean hasPlaySponsors() {
		return this.playSponsors.size() > 0;
	}
	
	public boolean hasGameSponsors() {
		return this.gameSponsors.size() > 0;
	}
	
	public CostGroup getPlaySponsor(int index) {
		return (CostGroup)this.playSponsors.get(index);
	}

	public int playSponsorCount() {
		return this.playSponsors.size();
	}
	
	/** Same as hasPlaySponsors: there are item groups (paid by the players). */
	public boolean hasItems() {
		return hasPlaySponsors();
	}

	/** Same as getPlaySponsor. */
	public CostGroup getGroup(int index) {
		return getPlaySponsor(index);
	}

	/** Same as playSponsorCount. */
	public int getGroupCount() {
		return playSponsorCount();
	}

	/** Sponsored: prizes (play sponsors) are paid out per place. */
	public boolean isSponsored() {
		return hasPlaySponsors();
	}

	/** The sponsored prize group of the given index (its id is the place), as getPlaySponsor. */
	public CostGroup getPrizeGroup(int index) {
		return getPlaySponsor(index);
	}

	/** Same as playSponsorCount. */
	public int getPrizeGroupCount() {
		return playSponsorCount();
	}

	/** Gambling (betting): players pay consumables to join, as hasConsumables. */
	public boolean isGambling() {
		return hasConsumables();
	}

	/** Same as isGambling. */
	public boolean isBetting() {
		return isGambling();
	}

	/** Same as isGambling. */
	public boolean hasBetting() {
		return isGambling();
	}

	/** The entry fee (betting cost) of the given index, as getConsumable. */
	public ConsumableCost getEntryFee(int index) {
		return getConsumable(index);
	}

	/** Same as consumableCount. */
	public int getEntryFeeCount() {
		return consumableCount();
	}

	/** The stake of the item, as getConsumableAmount. */
	public long getAmount(ProductInfo item) {
		return getConsumableAmount(item);
	}

	/** The takes (share per place) of the winnings of the given tier, as getPrizeTier. */
	public Prize[] getTakes(int index) {
		return getPrizeTier(index);
	}

	/** Same as prizeCount. */
	public int getTakeGroupCount() {
		return prizeCount();
	}

	public CostGroup getGameSponsor(int index) {
		return (CostGroup)this.gameSponsors.get(index);
	}

	public int gameSponsorCount() {
		return this.gameSponsors.size();
	}

	/**
	 * Adds only to play sponsors; within one rank id, each item may appear once.
	 */
	public void addSponsor(long id, ProductInfo item, long amount) {
		// verify
		if (amount == 0) {
			throw new RuntimeException("Amount cannot be 0.");
		}
		
		// add to the group of the rank, an item only once
		for (int i = 0; i < this.playSponsors.size(); i++) {
			if (id == ((CostGroup)this.playSponsors.get(i)).id) {
				for (int j = 0; j < ((CostGroup)this.playSponsors.get(i)).costs.size(); j++) {
					if (((Cost)((CostGroup)this.playSponsors.get(i)).costs.get(j)).item.equals(item)) {
						throw new RuntimeException("Product already added: " + item);
					}
				}
				((CostGroup)this.playSponsors.get(i)).costs.add(new Cost(item, amount));
				// Done once the item is added to the group already present for this id.
				return;
			}
		}
		// if we get here, rank requires new entry
		this.playSponsors.add(new CostGroup(id, item, amount));
	}
	
	/**
	 * Only play sponsors are cleared; game sponsors remain.
	 */
	public void clearSponsors() {
		this.playSponsors.clear();
	}
	
}
