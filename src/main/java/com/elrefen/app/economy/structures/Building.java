/*
 * Defines a building type: a cost map from Settlement to Integer amounts, a flag for scaling those
 * costs, limit and offset values, required inventions and estates, an optional category and four
 * integer outputs. A unit with an upgrade makes the building payable: getRequiredAmount computes
 * each cost, canConsume checks that a province holds all of them, and consume subtracts them from
 * the province. Identity rests on the key alone, which hashCode and equals use, and the shared
 * serializer writes and reads every field.
 */
package com.elrefen.app.economy.structures;

import com.elrefen.app.diplomacy.Invention;
import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.diplomacy.TradeItem;
import com.elrefen.app.economy.pricing.Settlement;
import com.elrefen.app.formation.Unit;
import com.elvovex.lib.a.task.OptionalKeyValueCodec;
import com.elvovex.lib.choice.LocaleSettings;
import com.elvovex.lib.node.link.Ref;
import com.elvovex.lib.properties.OrderedMap;
import com.elvovex.lib.suid.UnsignedInt;
import com.elvovex.lib.text.Messages;

public final class Building implements Ref {

	/**
	 * Shared codec that writes the key as the entry and the remaining fields as the optional body.
	 */
	public final static OptionalKeyValueCodec serializer = new BuildingSerializer();
	
	UnsignedInt key;
		String name;
		String description;
		OrderedMap costs;
		boolean scaled;
		long limit;
		long offset;
		Invention[] outputs;
		Estate[] estates;
		TradeItem category;
		
		int workers;
		int bonus;
		int tier;
		int level;
	
	Building() {
		
	}
	
	// -- provider access methods --
	
	public static Building create(String name) {
		return create(name, null);
	}
	
	/**
	 * Starts with no costs (null), so setCosts has to run before any cost method sees a unit with
	 * an upgrade; outputs and estates start as empty arrays rather than null.
	 */
	public static Building create(String name, UnsignedInt key) {
		Building building = new Building();
		building.setKey(key);
		building.setName(name);
		building.description = null;
		building.costs = null;
		// Costs are scaled by default; setScaled(false) makes them fixed whatever the unit's
		// upgrade scale.
		building.scaled = true;
		building.limit = Long.MAX_VALUE;
		building.offset = 0;
		building.outputs = new Invention[0];
		building.estates = new Estate[0];
		building.category = null;
		
		building.workers = 0;
		building.bonus = 0;
		building.tier = 0;
		building.level = 0;
		
		return building;
	}
	
	
	// -- identification methods --
	
	@Override
	public UnsignedInt getTarget() {
		return key;
	}
	
	/**
	 * The key can be assigned once: create(name) passes null, which leaves it unset so a later
	 * setKey still succeeds, while any call after a non-null key has been stored throws.
	 */
	public void setKey(UnsignedInt key) {
		if (this.key == null) {
			this.key = key;
		} else {
			throw new RuntimeException("ID already set.");
		}
	}
	
	
	// -- building methods --
	
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
	
	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}
	
	// -- upgrade costs --
	
	public void consume(Province province, Unit unit) {
		// Subtracts without checking that the province holds enough, since canConsume is the
		// check; a unit without an upgrade pays nothing.
		if (unit.hasUpgrade()) {
			long factor = unit.getUpgrade().getScale();

			for (int i = 0; i < costs.size(); i++) {
				Settlement settlement = (Settlement)costs.keyAt(i);
				
				// scaled costs use the factor in millionths, but never drop a non-zero cost to zero
				int amount = (Integer)costs.get(settlement);
				if (scaled) {
					// amount is widened to long before multiplying by factor, so the product
					// cannot overflow int; e.g. cost 25 at scale 500000 gives 25*500000/1000000 =
					// 12, with the .5 truncated, and cost 1 at scale 400000 gives 0, which the
					// next line turns into 1.
					amount = (int)(amount * factor / 1000000L);
					if (((Integer)costs.get(settlement)) > 0 && amount == 0) amount = 1;
				}
				
				province.setAmount(settlement, province.getAmount(settlement) - amount);
			}
		}
	}

	/**
	 * Every cost entry must be affordable: one short resource returns false at once, and a unit
	 * without an upgrade can never pay.
	 */
	public boolean canConsume(Province province, Unit unit) {
		if (unit.hasUpgrade()) {
			for (int i = 0; i < costs.size(); i++) {
				Settlement settlement = (Settlement)costs.keyAt(i);
				if (!canConsumeResource(province, unit, settlement))
					return false;
			}
			return true;
		} else {
			return false;
		}
	}

	public boolean canConsumeResource(Province province, Unit unit, Settlement settlement) {
		return unit.hasUpgrade() && province.getAmount(settlement) >= getRequiredAmount(province, unit, settlement);
	}

	/**
	 * Uses the same scaling as consume, so the check and the payment agree; returns 0 when the
	 * unit has no upgrade.
	 */
	public int getRequiredAmount(Province province, Unit unit, Settlement settlement) {
		int result = 0;
		if (unit.hasUpgrade()) {
			long factor = unit.getUpgrade().getScale();
	
			result = (Integer)costs.get(settlement);
			if (scaled) {
				result = (int)(result * factor / 1000000L);
				if (((Integer)costs.get(settlement)) > 0 && result == 0) result = 1;
			}
		}
		return result;
	}
	
	/**
	 * The stored cost without any scaling, or 0 when the settlement has no entry.
	 */
	public int getAmount(Settlement settlement) {
		Integer percentage = (Integer)costs.get(settlement);
		return (percentage != null) ? percentage.intValue(): 0;
	}
	
	public void setCosts(OrderedMap results) {
		this.costs = results;
	}

	public void setScaled(boolean scaled) {
		this.scaled = scaled;
	}
	
	public long getLimit() {
		return limit;
	}
	
	public void setLimit(long limit) {
		this.limit = limit;
	}

	public long getOffset() {
		return offset;
	}
	
	public void setOffset(long offset) {
		this.offset = offset;
	}
	
	public Invention[] getOutputs() {
		return outputs;
	}
	
	public void setOutputs(Invention[] outputs) {
		this.outputs = outputs;
	}

	public Estate[] getEstates() {
		return estates;
	}
	
	public void setEstates(Estate[] estates) {
		this.estates = estates;
	}

	/** The estates a town needs completed for the building, as getEstates. */
	public Estate[] getRequiredEstates() {
		return getEstates();
	}
	
	public void setCategory(TradeItem category) {
		this.category = category;
	}
	
	public boolean hasWorkers() {
		 return workers != 0;
	}
	
	public int getWorkers() {
		return workers;
	}
	
	public void setWorkers(int workers) {
		this.workers = workers;
	}

	public boolean hasBonus() {
		 return bonus != 0;
	}
	
	public int getBonus() {
		return bonus;
	}
	
	public void setBonus(int bonus) {
		this.bonus = bonus;
	}
	
	public void setTier(int tier) {
		this.tier = tier;
	}
	
	public void setLevel(int level) {
		this.level = level;
	}
	
	
	// -- general object methods --

	@Override
	public int hashCode() {
		return key.hashCode();
	}

	@Override
	public boolean equals(Object obj) {
		if ((obj != null) && (obj instanceof Building)) {
			// Two buildings with equal keys are equal whatever their other fields hold; both
			// hashCode and equals need the key to be set.
			return this.key.equals(((Building)obj).key);
		} else {
			return false;
		}
	}
	
	public String describe(LocaleSettings locale) {
		return Messages.translate(this.name);
	}
	
	@Override
	public String toString() {
		return describe(LocaleSettings.getDefault());
	}
	

	/** Whether the province can pay for the unit to take the building on, as canConsume. */
	public boolean canAssign(Province province, Unit unit) {
		return canConsume(province, unit);
	}

	/** The province pays for the unit taking the building on, as consume. */
	public void assign(Province province, Unit unit) {
		consume(province, unit);
	}

	// names the module parser (bundle.ModuleConfigParser) sets a building's "type:" line under; the
	// values come in the order of the fields above

	public void setExpenses(OrderedMap costs) {
		setCosts(costs);
	}

	public void setExpensesPer1000000(boolean scaled) {
		setScaled(scaled);
	}

	public void setRestrictionInit(long limit) {
		setLimit(limit);
	}

	public void setRestrictionNext(long offset) {
		setOffset(offset);
	}

	public void setNeedsInvents(Invention[] invents) {
		// Invention requirements are kept as outputs and the belief as category, so getOutputs
		// returns the needed inventions.
		setOutputs(invents);
	}

	public void setNeedsEstates(Estate[] estates) {
		setEstates(estates);
	}

	public void setNeedsBelief(TradeItem belief) {
		setCategory(belief);
	}

	/**
	 * These config setters store into differently named fields: happiness into workers, residents
	 * into bonus, believers into tier and infection into level. As a result, hasWorkers and
	 * hasBonus report whether happiness and residents are non-zero.
	 */
	public void setOutputHappiness(int happiness) {
		setWorkers(happiness);
	}

	public void setOutputResidents(int residents) {
		setBonus(residents);
	}

	public void setOutputBelievers(int believers) {
		setTier(believers);
	}

	public void setOutputInfection(int infection) {
		setLevel(infection);
	}
}
