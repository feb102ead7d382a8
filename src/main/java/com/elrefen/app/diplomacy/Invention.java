/*
 * Describes a researchable invention: an id key, a translatable name, an optional description, an
 * enabled flag, a cost map keyed by Settlement, prerequisite inventions and a Stockpile category.
 * create fills in defaults, and estimateTurns turns the cash cost into a turn count from a
 * nation's income. Equality and hashing rest on the key alone, so two instances with the same key
 * count as the same invention.
 */
package com.elrefen.app.diplomacy;

import com.elrefen.app.economy.pricing.Settlement;
import com.elvovex.lib.a.task.OptionalKeyValueCodec;
import com.elvovex.lib.properties.IndexedMap;
import com.elvovex.lib.choice.LocaleSettings;
import com.elvovex.lib.suid.UnsignedInt;
import com.elvovex.lib.node.link.Ref;
import com.elvovex.lib.text.Messages;

public final class Invention implements Ref  {

	public static final OptionalKeyValueCodec serializer = new InventionSerializer();
	
	UnsignedInt key;
	String name;
	String description;
	boolean enabled;
	IndexedMap costs;
	Invention[] prerequisites;
	Stockpile category;
	
	Invention() {
	}

	public static Invention create(String name) {
		return Invention.create(name, null);
	}
	
	/**
	 * Defaults are no description, enabled, costs left null until setCosts, no prerequisites and a
	 * zero Stockpile category.
	 */
	public static Invention create(String name, UnsignedInt key) {
		Invention invent = new Invention();
		invent.setKey(key);
		invent.setName(name);
		invent.description = null;
		invent.enabled = true;
		invent.costs = null;
		invent.prerequisites = new Invention[0];
		invent.category = Stockpile.zero();
		return invent;
	}

	@Override
	public UnsignedInt getTarget() {
		return key;
	}
	
	public void setKey(UnsignedInt key) {
		// The key may be set only once; create(name) passes null, which leaves it open for a later
		// setKey.
		if (this.key != null) {
			throw new RuntimeException("ID already set.");
		}
		this.key = key;
	}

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
	
	public boolean getEnabled() {
		return enabled;
	}
	
	public void setEnabled(boolean available) {
		this.enabled = available;
	}
	
	public long estimateTurns(Province nation, NationalIncome season) {
		// Income is the season rate taken as a percentage of population; for example rate 10 and
		// population 300 give 30. Integer division drops any fraction.
		int income = season.getRate() * nation.getPopulation() / 100;
		long turns;
		if (income > 0) {
			int costCp = 0;
			for (int i=0; i<costs.size(); i++) {
				Settlement settlment = (Settlement) costs.keyAt(i);
				// only default (cash) costs are counted
				if (settlment == null || settlment.isDefault()) {
					costCp += (Integer) costs.get(settlment);
				}
			}
			// Ceiling division of the cost left after base tax by income. Cost 250, base tax 50
			// and income 30 give (200 + 29) / 30 = 7 turns; a cost the base tax covers yields 0 or
			// less and is raised to 1.
			turns = (costCp - nation.getBaseTax() + income - 1) / income;
			if (turns < 1) {
				turns = 1;
			}
		} else {
			// With no positive income the research never finishes, which is signalled by
			// Long.MAX_VALUE.
			turns = Long.MAX_VALUE; // "endless"
		}
		return turns;
	}
    
	public int costOf(Settlement unit) {
		Integer costs = (Integer) this.costs.get(unit);
		// A unit absent from the map costs 0.
		return (costs != null ? costs : 0);
	}

	public void setCosts(IndexedMap costs) {
		for (int i=0; i<costs.size(); i++) {
			// Every key must be a default settlement; a single other key rejects the whole map and
			// keeps the previous costs.
			if (!((Settlement) costs.keyAt(i)).isDefault()) {
				throw new RuntimeException("Invent: only supports cash as a build expense at the moment (needs implementation for other matters)!"); 
			}
		}
		this.costs = costs;
	}
	
	public Invention[] getPrerequisites() {
		return prerequisites;
	}
	
	public void setPrerequisites(Invention[] prerequisites) {
		this.prerequisites = prerequisites;
	}
	
	public Stockpile getCategory() {
		return category;
	}
	
	public void setCategory(Stockpile category) {
		this.category = category;
	}
	
	@Override
	public int hashCode() {
		// Depends on key, so an Invention needs its key set before it goes into a hash-based
		// collection.
		return key.hashCode();
	}

	@Override
	public boolean equals(Object object) {
		if (object != null && object instanceof Invention) {
			return key.equals(((Invention) object).key);
		} else {
			return false;
		}
	}
	
    public String format(final LocaleSettings locale) {
        return Messages.translateIn(locale, name);
    }

	@Override
	public String toString() {
        return format(LocaleSettings.getDefault());
	}

	// names the module parser (bundle.ModuleConfigParser) sets an invent's "type:" line under

	/** Same as setEnabled. */
	public void setBuildable(boolean buildable) {
		setEnabled(buildable);
	}

	/** Same as setCosts. */
	public void setBuildExpenses(IndexedMap costs) {
		setCosts(costs);
	}

	/** Same as setPrerequisites. */
	public void setNeedsInvents(Invention[] invents) {
		setPrerequisites(invents);
	}

	/** Same as setCategory. */
	public void setAdvance(Stockpile advance) {
		setCategory(advance);
	}

	/** Same as costOf. */
	public int getCost(Settlement unit) {
		return costOf(unit);
	}

	/** The research progress at which the invention is done: its cost, as costOf. */
	public int getThreshold(Settlement unit) {
		return costOf(unit);
	}
}
