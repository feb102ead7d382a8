/*
 * Defines an estate: three resource maps from Settlement to Integer, a repeat interval with an
 * optional trigger resource, prerequisite inventions and estates, flags, an optional category and
 * a Stockpile. Taking an estate on pays its consumes map out of a province, giving it up adds its
 * gains map, and clearOutputs resets the resources named in the produces map. setProduces checks
 * its entries against the interval, so setInterval has to come before it when any entry is not the
 * default resource. As with Building, the key is set once and alone decides equality.
 */
package com.elrefen.app.economy.structures;

import com.elrefen.app.diplomacy.Invention;
import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.diplomacy.Stockpile;
import com.elrefen.app.diplomacy.TradeItem;
import com.elrefen.app.economy.pricing.Settlement;
import com.elvovex.lib.a.task.OptionalKeyValueCodec;
import com.elvovex.lib.choice.LocaleSettings;
import com.elvovex.lib.node.link.Ref;
import com.elvovex.lib.properties.OrderedMap;
import com.elvovex.lib.suid.UnsignedInt;
import com.elvovex.lib.text.Messages;

public final class Estate implements Ref {

	public final static OptionalKeyValueCodec serializer = new SectorSerializer();
	
	UnsignedInt key;
		String name;
		String description;
		OrderedMap consumes;
		OrderedMap produces;
		boolean passive;
		boolean repeatable;
		Invention[] outputs;
		Estate[] estates;
		TradeItem category;
		boolean locked;
		OrderedMap gains;
		int interval;
		Settlement trigger;
		Stockpile ownership;
	
	Estate() {
		
	}
	
	// -- provider access methods --
	
	public static Estate create(String name) {
		return create(name, null);
	}
	
	/**
	 * The three resource maps start as null, so each must be set before the methods that walk it
	 * run; ownership starts as Stockpile.zero().
	 */
	public static Estate create(String name, UnsignedInt key) {
		Estate estate = new Estate();
		estate.setKey(key);
		estate.setName(name);
		estate.description = null;
		estate.consumes = null;
		estate.produces = null;
		estate.passive = false;
		estate.repeatable = false;
		estate.outputs = new Invention[0];
		estate.estates = new Estate[0];
		estate.category = null;
		estate.locked = false;
		estate.gains = null;
		estate.interval = 0;
		estate.trigger = null;
		estate.ownership = Stockpile.zero();
		
		return estate;
	}
	
	
	// -- identification methods --
	
	@Override
	public UnsignedInt getTarget() {
		return key;
	}
	
	/**
	 * Settable once, as in Building; passing null leaves the key free for a later call.
	 */
	public void setKey(UnsignedInt key) {
		if (this.key == null) {
			this.key = key;
		} else {
			throw new RuntimeException("ID already set.");
		}
	}
	
	
	// -- estate methods --
	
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
	
	/**
	 * Subtracts each input without checking, since canConsumeInputs is the check.
	 */
	public void consumeInputs(Province province) {
		for (int i = 0; i < consumes.size(); i++) {
			Settlement settlement = (Settlement)consumes.keyAt(i);
			
			int amount = (Integer)consumes.get(settlement);
			province.setAmount(settlement, province.getAmount(settlement) - amount);
		}
	}
	
	/**
	 * True only when the province holds at least every input amount; an empty map always passes.
	 */
	public boolean canConsumeInputs(Province province) {
		for (int i = 0; i < consumes.size(); i++) {
			Settlement settlement = (Settlement)consumes.keyAt(i);
			
			int amount = (Integer)consumes.get(settlement);
			if (province.getAmount(settlement) < amount) {
				return false;
			}
		}
		return true;
	}
	
	public boolean consumesResource(Settlement settlement) {
		return consumes.containsKey(settlement);
	}
	
	public int getInputAmount(Settlement settlement) {
		Integer percentage = (Integer)consumes.get(settlement);
		return (percentage != null) ? percentage.intValue(): 0;
	}
	
	public void setConsumes(OrderedMap results) {
		this.consumes = results;
	}
	
	public boolean producesResource(Settlement settlement) {
		return produces.containsKey(settlement);
	}
	
	public int getOutputAmount(Settlement settlement) {
		Integer percentage = (Integer)produces.get(settlement);
		return (percentage != null) ? percentage.intValue(): 0;
	}

	/** What the estate uses of the resource each interval (setProduces holds what it consumes), as getOutputAmount. */
	public int getConsumption(Settlement settlement) {
		return getOutputAmount(settlement);
	}
	
	public void setProduces(OrderedMap results) {
		// Rejects a flagged settlement outright, and rejects any non-default settlement unless
		// interval is already positive; a null key passes both checks.
		for (int i = 0; i < results.size(); i++) {
			Settlement settlement = (Settlement)results.keyAt(i);
			if (settlement != null && settlement.isFlagged()) {
				throw new RuntimeException("Estate: cannot consume food.");
			}
			if (settlement != null && !settlement.isDefault() && interval <= 0) {
				throw new RuntimeException("Estate: can only consume gold if no output is produced.");
			}
		}
		// drop the zero entries
		for (int i = 0; i < results.size(); ) {
			Settlement settlement = (Settlement)results.keyAt(i);
			int amount = (Integer)results.get(settlement);
			if (amount == 0) {
				results.remove(settlement);
			} else {
				i++;
			}
		}
		this.produces = results;
	}
	
	/**
	 * Resets each resource named in produces, whatever its amount.
	 */
	public void clearOutputs(Province province) {
		for (int i = 0; i < produces.size(); i++) {
			province.reset((Settlement)produces.keyAt(i));
		}
	}
	
	public boolean isPassive() {
		return passive;
	}
	
	public void setPassive(boolean passive) {
		this.passive = passive;
	}
	
	public boolean isRepeatable() {
		return repeatable;
	}

	public void setRepeatable(boolean repeatable) {
		this.repeatable = repeatable;
	}
	
	public void setCategory(TradeItem category) {
		this.category = category;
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
	
	public boolean isLocked() {
		return locked;
	}
	
	public void setLocked(boolean locked) {
		this.locked = locked;
	}
	
	public void applyGains(Province province) {
		for (int i = 0; i < gains.size(); i++) {
			Settlement settlement = (Settlement)gains.keyAt(i);
			int amount = province.getAmount(settlement);
			// Adds each gain to the current amount; a negative gain lowers it, and nothing here
			// checks that it stays non-negative.
			province.setAmount(settlement, (int)gains.get(settlement) + amount);
		}
	}

	public boolean canApplyGains(Province province) {
		for (int i = 0; i < gains.size(); i++) {
			Settlement settlement = (Settlement)gains.keyAt(i);
			// Only negative gains can block: a gain of -4 needs the province to hold at least 4 of
			// that resource, while positive gains always pass.
			if ((int)gains.get(settlement) < 0 && province.getAmount(settlement) < - (int)gains.get(settlement)) {
				return false;
			}
		}
		return true;
	}

	public int getGain(Settlement settlement) {
		Integer percentage = (Integer)gains.get(settlement);
		return (percentage != null) ? percentage.intValue(): 0;
	}
	
	public void setGains(OrderedMap results) {
		this.gains = results;
	}

	/**
	 * Only a positive interval counts; neither 0, the create default, nor a negative value does.
	 */
	public boolean hasInterval() {
		 return interval > 0;
	}
	
	public int getInterval() {
		return interval;
	}
	
	public void setInterval(int interval) {
		this.interval = interval;
	}
	
	public boolean isReady() {
		// Ready needs a positive interval and either no trigger or the default resource as
		// trigger.
		return hasInterval() && (trigger == null || trigger.isDefault());
	}
	
	public Settlement getTrigger() {
		return trigger;
	}
	
	public void setTrigger(Settlement settlement) {
		this.trigger = settlement;
	}

	public void fireTrigger(Province province) {
		// With no positive interval, the trigger is not activated at all.
		if (hasInterval()) {
			province.activate(trigger);
		}
	}

	public Stockpile getOwnership() {
		return ownership;
	}
	
	public void setOwnership(Stockpile ownership) {
		this.ownership = ownership;
	}
	
	
	// -- general object methods --

	@Override
	public int hashCode() {
		// hashCode and equals use only the key, which must be set before an Estate goes into a
		// hashed collection.
		return key.hashCode();
	}

	@Override
	public boolean equals(Object obj) {
		if ((obj != null) && (obj instanceof Estate)) {
			return this.key.equals(((Estate)obj).key);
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
	

	/** Whether the province can pay the inputs of taking the estate on, as canConsumeInputs. */
	public boolean canAssign(Province province) {
		return canConsumeInputs(province);
	}

	/** The province pays the inputs of taking the estate on, as consumeInputs. */
	public void assign(Province province) {
		consumeInputs(province);
	}

	/** Whether the province can take the gains of giving the estate up, as canApplyGains. */
	public boolean canRelease(Province province) {
		return canApplyGains(province);
	}

	/** The province takes the gains of giving the estate up, as applyGains. */
	public void release(Province province) {
		applyGains(province);
	}

	// names the module parser (bundle.ModuleConfigParser) sets a sector's "type:" line under; the
	// values come in the order of the fields above

	/** The amount of the output resource; same as setInterval. */
	public void setOutputAmount(int amount) {
		setInterval(amount);
	}

	/** The resource the estate puts out; same as setTrigger. */
	public void setOutput(Settlement output) {
		setTrigger(output);
	}

	public void setBuildExpenses(OrderedMap costs) {
		setConsumes(costs);
	}

	/**
	 * Field expenses go through setProduces, so they are validated and stripped of zero entries
	 * like any produces map. They also need the output amount set first when they name a
	 * non-default resource.
	 */
	public void setFieldExpenses(OrderedMap costs) {
		setProduces(costs);
	}

	/**
	 * The placement flags are held as passive and repeatable, and clear possibility as locked, so
	 * isPassive, isRepeatable and isLocked report those config values.
	 */
	public void setNeedsPlacementLand(boolean land) {
		setPassive(land);
	}

	public void setNeedsPlacementAqua(boolean aqua) {
		setRepeatable(aqua);
	}

	public void setNeedsInvents(Invention[] invents) {
		setOutputs(invents);
	}

	public void setNeedsEstates(Estate[] estates) {
		setEstates(estates);
	}

	public void setNeedsBelief(TradeItem belief) {
		setCategory(belief);
	}

	public void setClearPossible(boolean clear) {
		setLocked(clear);
	}

	/**
	 * Clear outcomes become the gains that release adds to the province.
	 */
	public void setClearOutcomes(OrderedMap outcomes) {
		setGains(outcomes);
	}

	public void setAdvance(Stockpile advance) {
		setOwnership(advance);
	}
}
