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
		return new ResourceComponent();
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

	// names the commands and the AI read the component under

	// the nation the unit hands its yield to; the serializer does not write it
	com.elrefen.app.diplomacy.Province province;

	/** Same as isActive. */
	public boolean isReady() {
		return isActive();
	}

	/** The component itself, which holds what the unit carries. */
	public ResourceComponent getHold() {
		return this;
	}

	/** Whether the unit hosts as many units as it can. */
	public boolean isFull() {
		return getUnit().hasGarrison() && getUnit().getGarrison().getUnitCount() >= getUnit().getGarrison().getCapacity();
	}

	/** Whether the generator is available to the nation, as getGenerator().isAvailableTo. */
	public boolean canLoadAt(com.elrefen.app.diplomacy.Province province) {
		return getGenerator().isAvailableTo(province);
	}

	/** Same as canLoadAt. */
	public boolean canLoad(com.elrefen.app.diplomacy.Province province) {
		return canLoadAt(province);
	}

	public void setProvince(com.elrefen.app.diplomacy.Province province) {
		this.province = province;
	}

	/** What the unit carries, as scaledCount. */
	public int getLoot() {
		return scaledCount();
	}

	/** Whether the unit carries anything. */
	public boolean hasCargo() {
		return scaledCount() > 0;
	}

	/** Same as getGenerator. */
	public GeneratorComponent getDefinition() {
		return getGenerator();
	}

	/** How full the transport is, in percent; 0 unless set. */
	int loadPercent;

	public int getLoadPercent() {
		return loadPercent;
	}

	/** Whether the transport takes no load now, as !isActive. */
	public boolean isLocked() {
		return !isActive();
	}

	/** Where the transporting unit is placed, whose isFixed tells whether it is carried. */
	public Placement getCarrier() {
		return getUnit().getMovement();
	}
}
