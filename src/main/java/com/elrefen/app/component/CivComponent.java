package com.elrefen.app.component;

import com.elrefen.app.campaign.GameState;
import com.elrefen.app.map.Tile;
import com.elrefen.app.game.rules.Size;
import com.elrefen.app.economy.structures.Building;
import com.elrefen.app.economy.structures.Estate;
import com.elvovex.lib.a.task.KeyValueCodec;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.math.MathUtil;

/**
 * Holds the size ceiling, air and water acceptance, resident buildings and builder, mover and
 * capacity counts; created only through create() or the serializer.
 */
public final class CivComponent extends HostBinding {

	public static final KeyValueCodec serializer = new CivComponentSerializer();

	Size largeness;
	boolean allowAir;
	boolean allowWater;
	Building[] residents;
	int builders;
	int movers;
	int capacity;
	
	CivComponent() {
	}

	public static CivComponent create(Size largeness, boolean allowAir, boolean allowWater, Building[] residents, int builders, int movers, int capacity) {
		CivComponent t = new CivComponent();
		t.largeness = largeness;
		t.allowAir = allowAir;
		t.allowWater = allowWater;
		t.residents = residents;
		t.builders = builders;
		t.movers = movers;
		t.capacity = capacity;
		return t;
	}

	/**
	 * Checks this component against its host; each failed rule throws a TaskException naming it,
	 * and largeness is checked first so later size lookups never see null.
	 */
	public void validate() throws TaskException {
		if (this.largeness == null) throw new TaskException("CompCiv: largenessMax cannot be null.");
		if (this.getHost().hasSupply()) throw new TaskException("CompCiv: cannot have CompMov.");
		if (!this.getHost().hasBattle()) throw new TaskException("CompCiv: CompOwn missing.");
		if (!this.getHost().hasGarrison()) throw new TaskException("CompCiv: CompBin missing.");
	}
	
	public String describe(Tile layer) {
		String named = layer.getName();
		return (named == null ? Messages.translate(getHost().getName()) + " @ " + layer.getPosition().toString() : named);
	}	
	
	public boolean accepts(Estate unit) {
		// A passive estate needs allowAir and a repeatable one needs allowWater; an estate that is
		// neither is always accepted.
		return (unit.isPassive() ? this.allowAir : true) && (unit.isRepeatable() ? this.allowWater : true);
	}
	
	/**
	 * Returns the first size, in Size.getAll() order, that holds the resident count, never going
	 * past this component's largeness. Sizes at or above the ceiling stop the scan, so an
	 * oversized count still returns the ceiling.
	 */
	public Size largenessFor(int residents) {
		for (int i=0; i<Size.getAll().length; i++) {
			Size size = Size.getAll()[i];
			if (size.ordinal() < largeness.ordinal() && residents > residentLimit(size)) {
				continue;
			} else {
				return size;
			}
		}
		// Reached only if every listed size is below largeness and too small, such as when
		// Size.getAll() is empty.
		throw new RuntimeException("Something went wrong for resident count " + residents);
	}

	public Size getLargeness() {
		return largeness;
	}
	
	public int maxCapacity() {
		return 500;
	}
	
	public int maxResidents() {
		return CivComponent.residentLimit(largeness);
	}

	/**
	 * Upper resident bound per size, inclusive; largenessFor moves on only when the count is
	 * greater. Every Size constant used here needs a case, or this throws.
	 */
	public static int residentLimit(Size largeness) {
		int residents;
		switch (largeness) {
			case BASE: residents = 9999; break;
			case SIZE_1: residents = 24999; break;
			case SIZE_2: residents =49999; break;
			case SIZE_3: residents = 74999; break;
			case SIZE_4: residents = 99999; break;
			case SIZE_5: residents = 249999; break;
			case SIZE_6: residents = 499999; break;
			case SIZE_7: residents = 749999; break;
			case SIZE_8: residents = 1000000; break;
			case SIZE_9: residents = 2500000; break;
			default: throw new RuntimeException("Largeness not implemented: " + largeness);
		}
		return residents;
	}
	
	public int capacityFor(GameState game, int residents) {
		return capacityAt(game, residents, 100);
	}

	public int capacityAt(GameState game, int residents, int happiness) {
		// Happiness moves capacity in steps of 50 with integer division, so 100 adds nothing, 150
		// adds one step, and 99 or 51 also add nothing, since truncation goes toward zero.
		int capacity = game.getBoard().getClimate().getBaseCapacity() + ((happiness - 100) / 50) * game.getBoard().getClimate().getStepCapacity();
		// A capacity of zero or less is returned unchanged, without the floor of 1.
		if (capacity > 0) {
			int maxCapacity = game.getBoard().getClimate().getMaxCapacity();
			if (residents > maxCapacity) {
				capacity = 1;
			} else {
				// Scales capacity by a cosine of remaining headroom; when residents equal
				// maxCapacity the scaled term is cosScaled(max, 0).
				capacity = capacity - (capacity * MathUtil.cosScaled(maxCapacity, maxCapacity - residents) / maxCapacity);
				if (capacity < 1) {
					capacity = 1;
				}
			}
		}
		return capacity;
	}
	
	/**
	 * Pairs of sizes share an influence value, from 1 up to 5.
	 */
	public static int influenceOf(Size size) {
		int influence;
		switch (size) {
			case BASE: influence = 1; break;
			case SIZE_1: influence = 1; break;
			case SIZE_2: influence = 2; break;
			case SIZE_3: influence = 2; break;
			case SIZE_4: influence = 3; break;
			case SIZE_5: influence = 3; break;
			case SIZE_6: influence = 4; break;
			case SIZE_7: influence = 4; break;
			case SIZE_8: influence = 5; break;
			case SIZE_9: influence = 5; break;
			default: throw new RuntimeException("Influence not implemented: " + size);
		}
		return influence;
	}
	
	public static int defaultInfluence() {
		return influenceOf(Size.maxSize);
	}

	public boolean hasBuilders() {
		return (builders != 0);
	}
	
	public int getBuilders() {
		return builders;
	}

	public int getMovers() {
		return movers;
	}

	public int getCapacity() {
		return capacity;
	}

	/** Same as largenessFor: the size a settlement with that many residents has. */
	public Size getUpgradeAt(int residents) {
		return largenessFor(residents);
	}

	// names the town (TownState) reads the civic part under

	/** Same as influenceOf. */
	public static int gradeFor(Size size) {
		return influenceOf(size);
	}

	/** Whether the town may build the estate; same as accepts. */
	public boolean canBuild(Estate estate) {
		return accepts(estate);
	}

	/** Whether the town yields anything: it has builders. */
	public boolean canYield() {
		return hasBuilders();
	}

	/** The share (in %) of its yield the town builds with; same as getBuilders. */
	public int getBuildable() {
		return getBuilders();
	}

	/** The name a settlement on the tile gets when nobody names it, as describe. */
	public String getDefaultName(Tile tile) {
		return describe(tile);
	}

	// names the commands read the largest level under

	/** Same as getLargeness. */
	public Size getMaxLevel() {
		return getLargeness();
	}

	/** Same as getLargeness. */
	public Size getCap() {
		return getLargeness();
	}

	/** The most residents a settlement of this kind holds, as maxResidents. */
	public int getMaxAttitude() {
		return maxResidents();
	}

	/** The settlement data to keep: the settlement's own if it has one, else this schema data. */
	public CivComponent resolve(CivComponent current) {
		return current != null ? current : this;
	}
}
