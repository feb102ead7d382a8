package com.elrefen.app.component;

import com.elrefen.app.economy.pricing.Settlement;
import com.elrefen.app.formation.ComputerPosition;
import com.elrefen.app.formation.Unit;
import com.elvovex.lib.a.task.KeyValueCodec;

/**
 * Attaches to a unit and takes its yield and count from the generator on that unit's position.
 */
public final class ResourceComponent extends UnitAttachment {

	public static final KeyValueCodec serializer = new ResourceComponentSerializer();

	ResourceComponent() {
	}

	/**
	 * The position argument is unused; the component holds no state of its own.
	 */
	public static ResourceComponent create(ComputerPosition position) {
		ResourceComponent n = new ResourceComponent();
		return n;
	}
	
	public GeneratorComponent getGenerator() {
		return this.getUnit().getPosition().getBuilding();
	}
	
	public boolean isActive() {
		// Active only while the generator is active and the unit garrisons nothing.
		return getGenerator().getActive() && (!getUnit().hasGarrison() || getUnit().getGarrison().getUnitCount() <= 0);
	}

	public int amountOf(Settlement resourceType) {
		return getGenerator().yieldOf(resourceType);
	}
	
	public int scaledCount() {
		int count = getGenerator().getCount();
		if (count > 0) {
			Unit unit = getUnit();
			if (unit.hasRepair() && unit.hasSupply()) {
				// Scales by repair value over limit with integer division, e.g. 7 × 3 / 10 = 2; a
				// positive count never drops to 0.
				count = (count * unit.getRepair().getRepairValue()) / unit.getRepair().getRepairLimit();
				if (count == 0) {
					count = 1; // leave at least one item
				}
			}
		}
		return count;
	}

	/** What disbanding the unit gives of the resource, as amountOf. */
	public int getOutcome(Settlement resourceType) {
		return amountOf(resourceType);
	}
}
