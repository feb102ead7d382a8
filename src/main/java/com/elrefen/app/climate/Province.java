package com.elrefen.app.climate;

import com.elrefen.app.map.Flora;
import com.elrefen.app.map.Terrain;
import com.elvovex.lib.suid.UnsignedInt;
import com.elvovex.lib.node.link.Ref;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.text.Messages;

/**
 * Province holds the information for a part of the game map.
 *
 */
public final class Province implements Ref {

	/**
	 * A serializer for this class.
	 */
	public static final ObjectSerializer SERIALIZER = new ProvinceSerializer();

	UnsignedInt id;

	String name;
	boolean hasRiver;
	boolean hasLake;
	boolean hasCoast;
	boolean hasForest;
	
	int population; // 0 for unpopulated provinces
	int wealth;
	int food;
	
	boolean isCapital;
	int rank;
	Terrain terrain;
	Flora resource;

	int culture;
	int army;
	int fortification;

	Province() {
	}

	public static Province create(final String name) {
		return create(name, null);
	}
	
	public static Province create(final String name, final UnsignedInt id) {
		final Province province = new Province();
		
		// set supplied
		province.setId(id);
		province.setName(name);
		
		province.setHasRiver(false);
		province.setHasLake(false);
		province.setHasCoast(false);
		province.setHasForest(false);
		
		province.setPopulation(0);
		province.setWealth(0);
		province.setFood(0);
		
		province.setCapital(false);
		province.setRank(0);
		province.setTerrain((Terrain) null);
		province.setResource((Flora) null);
		
		province.setCulture(0);

		province.setArmy(0);
		province.setFortification(0);
		
		return province;
	}
	
	/**
	 * Copies the information of another province into this province.
	 */
	public void copyFrom(final Province province) {
		name = province.name;
		
		hasRiver = province.hasRiver;
		hasLake = province.hasLake;
		hasCoast = province.hasCoast;
		hasForest = province.hasForest;
		
		population = province.population;
		wealth = province.wealth;
		food = province.food;
		
		isCapital = province.isCapital;
		rank = province.rank;
		terrain = province.terrain;
		resource = province.resource;

		culture = province.culture;
	}
	
	@Override
	public UnsignedInt getTarget() {
		return id;
	}

	public void setId(final UnsignedInt id) {
		if (this.id!=null) {
			throw new RuntimeException("ID already set.");
		}
		this.id = id;
	}

	public String getName() {
		return name;
	}
	
	public void setName(final String name) {
		this.name = name;
	}
	
	public void setHasLake(final boolean hasLake) {
		this.hasLake = hasLake;
	}
	
	public boolean isCoast() {
		return hasCoast;
	}
	
	public void setHasCoast(final boolean hasCoast) {
		this.hasCoast = hasCoast;
	}
	
	public boolean isForest() {
		return hasForest;
	}
	
	public void setHasForest(final boolean hasForest) {
		this.hasForest = hasForest;
	}

	public boolean isPopulated() {
		return population>0;
	}

	public int getPopulation() {
		return population;
	}
	
	public void setPopulation(final int population) {
		this.population = population;
	}
	
	public boolean isRiver() {
		return hasRiver;
	}
	
	public void setHasRiver(final boolean hasRiver) {
		this.hasRiver = hasRiver;
	}
	
	public int getWealth() {
		return wealth;
	}
	
	public void setWealth(final int wealth) {
		this.wealth = wealth;
	}

	public int getFood() {
		return food;
	}

	public void setFood(final int food) {
		this.food = food;
	}

	public boolean isCapital() {
		return isCapital;
	}

	public void setCapital(final boolean capital) {
		isCapital = capital;
	}

	public int getRank() {
		return rank;
	}

	public void setRank(final int rank) {
		this.rank = rank;
	}

	public Terrain getTerrain() {
		return terrain;
	}

	public void setTerrain(final Terrain terrain) {
		this.terrain = terrain;
	}

	public Flora getResource() {
		return resource;
	}
	
	public void setResource(final Flora resource) {
		this.resource = resource;
	}
	
	public int getCulture() {
		return culture;
	}

	public void setCulture(final int culture) {
		this.culture = culture;
	}

	public int getArmy() {
		return army;
	}

	public void setArmy(final int army) {
		this.army = army;
	}

	public int getFortification() {
		return fortification;
	}

	public void setFortification(final int fortification) {
		this.fortification = fortification;
	}

	@Override
	public int hashCode() {
		return id.hashCode();
	}
	
	@Override
	public boolean equals(final Object object) {
		return (object!=null && object instanceof Province) ? this.id.equals(((Province) object).id) : false;
	}

	@Override
	public String toString() {
		return Messages.translate(name);
	}

	// names the module parser (bundle.ModuleConfigParser) sets a nature's "type:" line under; the
	// values come in the order of the fields above

	public void setVisibilityFar(final boolean far) {
		setHasRiver(far);
	}

	public void setAbilityWater(final boolean water) {
		setHasLake(water);
	}

	public void setAbilityBeach(final boolean beach) {
		setHasCoast(beach);
	}

	public void setAbilityEarth(final boolean earth) {
		setHasForest(earth);
	}

	public void setRandomizable(final int randomizable) {
		setPopulation(randomizable);
	}

	public void setAmountMin(final int amountMin) {
		setWealth(amountMin);
	}

	/** Same as getWealth. */
	public int getAmountMin() {
		return getWealth();
	}

	public void setAmountMax(final int amountMax) {
		setFood(amountMax);
	}

	/** Same as getFood. */
	public int getAmountMax() {
		return getFood();
	}

	public void setAmountRel(final boolean amountRel) {
		setCapital(amountRel);
	}

	public void setGenPer1000000(final int chance) {
		setRank(chance);
	}

	public void setGenPlacingType(final Terrain terrain) {
		setTerrain(terrain);
	}

	public void setGenPlacingBloc(final Flora flora) {
		setResource(flora);
	}

	public void setGenSpacing(final int spacing) {
		setCulture(spacing);
	}

	public void setLimitDetection(final int limitDetection) {
		setArmy(limitDetection);
	}

	public void setActionPointsMod(final int actionPointsMod) {
		setFortification(actionPointsMod);
	}

	/**
	 * The least amount a tile of this kind holds: a tile may be emptied completely.
	 */
	public int getMinAmount() {
		return 0;
	}

	/**
	 * The full amount a tile of this kind holds: its population.
	 */
	public int getMaxAmount() {
		return getPopulation();
	}

	/** Whether the province lies at the water; same as isCoast. */
	public boolean isWaterside() {
		return isCoast();
	}

	/** Whether the nature is seen and used from afar, by any nation; same as isRiver (visibility far). */
	public boolean isUniversal() {
		return isRiver();
	}

	// names the map generator (campaign.MapGenerator) reads a nature under

	/** Same as isRiver. */
	public boolean hasRiver() {
		return isRiver();
	}

	/** Whether the nature, on water, is placed only on water next to land; same as isCoast. */
	public boolean isLandOnly() {
		return isCoast();
	}

	/** What the nature adds to the move cost of its tile ("actionPointsMod"), as getFortification. */
	public int getPower() {
		return getFortification();
	}

	// names the board renderer (map.render.BattleMotion) reads a town's type under

	/** The level of the type, which a town's size is measured against; as getRank. */
	public int getLevel() {
		return getRank();
	}

	/** Same as getLevel: the largest size a town of this type draws. */
	public int getMaxSize() {
		return getLevel();
	}

	/** Whether a town of this type is shown to every nation, as isCapital. */
	public boolean isLandmark() {
		return isCapital();
	}

	/** Whether a building of this type is shown to every nation, as isLandmark. */
	public boolean isOpen() {
		return isLandmark();
	}

	/** Whether a building of this kind stays shown on hidden tiles (visibility far), as isUniversal. */
	public boolean isReserved() {
		return isUniversal();
	}

	/** The most a tile of this kind holds (the module's "amountMax"), as getAmountMax. */
	public int getCapacity() {
		return getAmountMax();
	}

	/** Whether the amount is given relative to the capacity (the module's "amountRel"), as isCapital. */
	public boolean isPercent() {
		return isCapital();
	}
}
