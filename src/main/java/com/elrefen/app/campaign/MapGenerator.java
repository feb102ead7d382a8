/*
 * Builds random scenarios. A MapGenerator holds fixed scenario metadata, start settings and
 * per-province name lists, and generate turns one GenerationOptions into a finished Scenario. Each
 * pass runs in a fixed order: create the match, derive land and water from a tilt falloff plus
 * noise, assign climate bands, then add blocks, rivers, forest, a crater and volcanoes. It then
 * places province resources, settlements, pieces, nations and coalitions. Later steps read what
 * earlier ones wrote, such as shore and river tiles, tile heights and placed buildings. When too
 * few settlements or actors result, the pass starts over with a new match and further draws from
 * the same SeededRandom.
 */
package com.elrefen.app.campaign;

import com.elrefen.app.diplomacy.Invention;
import com.elrefen.app.diplomacy.TradeBundle;
import com.elrefen.app.formation.ComputerPosition;
import com.elrefen.app.formation.Unit;
import com.elrefen.app.map.Flora;
import com.elrefen.app.map.GameDate;
import com.elrefen.app.map.RuleSet;
import com.elrefen.app.map.Terrain;
import com.elrefen.app.map.Tile;
import com.elrefen.app.map.WorldMap;
import com.elrefen.app.game.rules.HexDirection;
import com.elrefen.app.climate.ClimateZone;
import com.elrefen.app.climate.HexPosition;
import com.elrefen.app.climate.Province;
import com.elrefen.app.climate.ProvinceClimate;
import com.elrefen.app.director.edit.WorldFinisher;
import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.math.Version;
import com.elvovex.lib.format.quantity.RomanFormatter;
import com.elvovex.lib.math.random.BaseNoise;
import com.elvovex.lib.math.random.ClampedFunction;
import com.elvovex.lib.math.random.Function2D;
import com.elvovex.lib.math.random.OctaveFunction;
import com.elvovex.lib.math.random.OffsetFunction;
import com.elvovex.lib.math.random.SeededRandom;
import com.elvovex.lib.suid.Pair;
import com.elvovex.lib.suid.Rank;
import com.elvovex.lib.suid.UnsignedInt;
import com.elvovex.lib.node.link.Ref;
import com.elvovex.lib.pict.Pict;
import com.elvovex.lib.time.DateTime;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.properties.OrderedMap;
import com.elvovex.lib.properties.IntListMap;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.account.PackKey;

import java.util.ArrayList;
import java.util.List;

/**
 * Generating a random scenario (map).
  */
public final class MapGenerator implements Ref {

	/**
	 * Inside generate this name is shadowed by the local SeededRandom also called random, so every
	 * use of random there reaches the local and never this serializer.
	 */
	public static final ObjectSerializer random = new WorldSerializer();

	/**
	 * Returned by getTarget, so getTypeName is the hex form of this zero for every generator;
	 * generate also tags its Scenario with UnsignedInt.ZERO directly.
	 */
	public final static UnsignedInt kind = UnsignedInt.ZERO;


	// default world sizes
	public final static Pair[] sizes = new Pair[]{
		new Pair(50, 34), new Pair(60, 40), new Pair(70, 50), new Pair(80, 50), new Pair(90, 60), new Pair(100, 60),
		new Pair(120,75), new Pair(140,90), new Pair(150,100), new Pair(175,120), new Pair(200,135), new Pair(225,150), new Pair(250,175), new Pair(300,200), new Pair(350,225), new Pair(400,250)
	};

	// percentage level
	public final static int[] levels = new int[]{0, 25, 50, 100, 200, 400};
	/**
	 * Built once when the class loads, through Messages.translate, and pairs index for index with
	 * levels, so "standard" matches 100. That is the value at which riverAmount, natureAmount,
	 * volcanism and floraDensity leave counts and thresholds in generate unscaled.
	 */
	public final static String[] amountLabels = new String[]{
		Messages.translate("none[i18n]: none"),
		Messages.translate("veryfew[i18n]: very few"),
		Messages.translate("few[i18n]: few"),
		Messages.translate("standard[i18n]: standard"),
		Messages.translate("much[i18n]: much"),
		Messages.translate("verymuch[i18n]: very much")
	};


	// environment assets
	PackKey environment;
	/**
	 * Together with environment, generatorKey and type, these values go unchanged into
	 * GameState.createMatch on every pass of generate.
	 */
	Version settings;
	DateTime resources;
	DateTime assets;

	// random match data
	String generatorKey;
	Rank type;
	String subtitle;
	Member iconSource;
	String generatorName;
	String generatorDescription;
	Pict scenarioIcon;
	String mapName;
	GameDate worldType;
	/**
	 * Base army value per nation, scaled in generate by resourcePercent: 500 at 50 percent gives
	 * 250.
	 */
	int startResources;
	/**
	 * Indexed in the match's character order; entries past the character count are ignored, and
	 * characters without an entry get no setStockFor call.
	 */
	int[] startResourceAmounts;
	/**
	 * Applied to every piece placed on a settlement; the pieces that become a nation's army are
	 * then given actorStrength on top.
	 */
	int startingPopulation;
	/**
	 * create sets this from the population at that moment, so a later setStartingPopulation does
	 * not change it.
	 */
	int actorStrength;
	boolean open;
	boolean visible;

	// data
	RuleSet rules;
	/**
	 * Maps a province id to its list of names, with key -1 holding settlement names. getFieldName
	 * and countFieldNames walk the groups in the map's key order, and generate hands names out in
	 * the order they were added.
	 */
	IntListMap/*<Integer,List<String>>*/ nameGroups;

	
	// constructor
	MapGenerator() {
	}
	
	// create
	static MapGenerator create(PackKey environment, Version settings, DateTime resources, DateTime assets, String generatorKey, Rank type, String subtitle, Member iconSource, String generatorName, String generatorDescription, Pict scenarioIcon) {
		// Fills every field so generate can run without further setters: no map name, a start in
		// year 1, no start resources, a population of 25000 and an actor strength of twice that,
		// 50000, plus fresh rules and an empty name map.
		MapGenerator game = new MapGenerator();
		game.environment = environment;
		game.settings = settings;
		game.resources = resources;
		game.assets = assets;
		game.generatorKey = generatorKey;
		game.type = type;
		game.subtitle = subtitle;
		game.iconSource = iconSource;
		game.generatorName = generatorName;
		game.generatorDescription = generatorDescription;
		game.scenarioIcon = scenarioIcon;
		game.setMapName(null);
		game.setWorldType(GameDate.createForYear(1));
		game.setStartResources(0);
		game.setStartResourceAmounts(new int[0]);
		game.setStartingPopulation(25000);
		game.setActorStrength(game.getStartingPopulation()*2);
		game.rules = RuleSet.create();
		game.open = true;
    	game.visible = true;
    	game.nameGroups = new IntListMap(32);
		return game;
	}

	@Override
	public final UnsignedInt getTarget() {
		return kind;
	}


	/**
	 * Validates the random generator data.
	 * @throws TaskException
	 */
	public void validate() throws TaskException {
		// validate
        if (generatorName==null || generatorName.length()<1) {
        	// Checks in order and stops at the first failure: a non-empty name, then a description
        	// of 1 to 128 characters, then a scenario icon. Strings stored through the setters are
        	// checked only when this method runs.
        	throw new TaskException("Random generator name \"" + Messages.translate(generatorName) + "\" is too short.");
        }
        if (generatorDescription==null || generatorDescription.length()<1 || generatorDescription.length()>128) {
        	throw new TaskException("Random generator description \"" + Messages.translate(generatorDescription) + "\" is too short/long (max. 128 characters).");
        }		
        if (scenarioIcon==null) {
        	throw new TaskException("No scenario icon set for random generator \"" + Messages.translate(generatorName) + "\".");
        }
	}

	/**
	 * Gets the scenario type name.
	 * @return
	 */
	public String getTypeName() {
		// Always the hex form of kind, so the type field has no effect on this name; type is
		// passed to createMatch separately.
		return getTarget().toHex();
	}

	/**
	 * Sets the environment for this random generator.
	 * @param environment
	 */
	/**
	 * Same as setEnvironment(environment).
	 */
	public void setLocation(PackKey environment) {
		setEnvironment(environment);
	}

	public void setEnvironment(PackKey environment) {
		this.environment = environment;
	}

	/**
	 * Sets the settings for this random generator.
	 * @param settings
	 */
	void setSettings(Version settings) {
		this.settings = settings;
	}

	/**
	 * Sets the time of the generator's clock.
	 */
	void setClock(DateTime resources) {
		// Stores the value in resources, which generate passes to createMatch as its resources
		// argument.
		this.resources = resources;
	}

	/**
	 * Sets the (web) assets.
	 * @param assets
	 */
	void setAssets(DateTime assets) {
		this.assets = assets;
	}

	/**
	 * Gets the type subtitle.
	 * @return
	 */
	public String getSubtitle() {
		return subtitle;
	}

	/**
	 * Sets the random generator subtitle.
	 * @param subtitle
	 */
	void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}

	/**
	 * Gets the (member) source of the icon.
	 * @return
	 */
	public Member getIconSource() {
		return iconSource;
	}

	/**
	 * Returns the random name.
	 * @return
	 */
	public String getGeneratorName() {
		return generatorName;
	}

	/**
	 * Returns the generator description.
	 * @return
	 */
	public String getGeneratorDescription() {
		return generatorDescription;
	}


	/**
	 * Returns the scenario icon.
	 * @return
	 */
	public Pict getScenarioIcon() {
		return scenarioIcon;
	}

	/**
	 * Sets the map name.
	 * @param mapName
	 */
	public void setMapName(String mapName) {
		// The name becomes the remark of the match on every pass of generate; create starts it as
		// null.
		this.mapName = mapName;
	}

	/**
	 * Gets the world type.
	 * @return
	 */
	public GameDate getWorldType() {
		return worldType;
	}

	/** Same as getWorldType: the date the generated world starts at. */
	public GameDate getStartDate() {
		return getWorldType();
	}

	/** Same as getGeneratorName. */
	public String getName() {
		return getGeneratorName();
	}

	/** Same as getGeneratorDescription. */
	public String getDescription() {
		return getGeneratorDescription();
	}

	/**
	 * Sets the world type.
	 * @param worldType
	 */
	public void setWorldType(GameDate worldType) {
		this.worldType = worldType;
	}

	/**
	 * Sets the start resources.
	 * @param startResources
	 */
	public void setStartResources(int startResources) {
		this.startResources = startResources;
	}

	/**
	 * Sets the resource amounts.
	 * @param startResourceAmounts
	 */
	public void setStartResourceAmounts(int[] startResourceAmounts) {
		this.startResourceAmounts = startResourceAmounts;
	}


	/**
	 * Gets the starting population.
	 * @return
	 */
	public int getStartingPopulation() {
		return startingPopulation;
	}

	/**
	 * Sets the starting population.
	 * @param startingPopulation
	 */
	public void setStartingPopulation(int startingPopulation) {
		this.startingPopulation = startingPopulation;
	}

	/**
	 * Sets the actor strength.
	 * @param actorStrength
	 */
	public void setActorStrength(int actorStrength) {
		this.actorStrength = actorStrength;
	}

	/**
	 * Sets the open setting.
	 * @param open
	 */
	public void setOpen(boolean open) {
		this.open = open;
	}

	/**
	 * Sets the visible setting.
	 * @param visible
	 */
	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	/**
	 * Gets the field name.
	 * @param index
	 * @return
	 */

	public String getFieldName(int index) {
		// Treats all groups as one list joined in key order, subtracting each group's size until
		// the index falls inside a group. Example with groups of 3 and 4 names: index 5 skips the
		// first group, becomes 2, and returns the third name of the second group. Any index from
		// countFieldNames() up runs past every group and reaches the exception.
		for (int i=0; i<nameGroups.size(); i++) {
			List names = (List)nameGroups.get(nameGroups.keyAt(i));
			if (index < names.size()) {
				return (String)names.get(index);
			} else {
				index -= names.size();
			}
		}

		throw new RuntimeException("Illegal index for field name.");
	}

	/**
	 * Returns the field name count.
	 * @return
	 */
	public int countFieldNames() {
		// Sums every group, including the settlement names under -1, so the result is the bound of
		// the index range getFieldName accepts.
		int count = 0;
		for (int i=0; i<nameGroups.size(); i++) {
			count += ((List)nameGroups.get(nameGroups.keyAt(i))).size();
		}
		return count;
	}

	/**
	 * Adds a field name for the specified province id (-1 for none);
	 * @param provinceId
	 * @param name
	 */
	public void addFieldName(int provinceId, String name) {
		// Creates the group on first use of an id. Duplicate names are kept, and the order of adds
		// is the order in which generate assigns names.
		Integer key = provinceId;
		if (!nameGroups.containsKey(key)) {
			final List fieldNames = new ArrayList(128);
			nameGroups.put(key, fieldNames);
		}

		((List)nameGroups.get(key)).add(name);
	}


	/**
	 * Generates a new match. The terrain generation is repeated until enough settlements could be placed.
	 * @param worldData
	 * @param component
	 * @return
	 */
	public Scenario generate(WorldData worldData, GenerationOptions component) {
		// Each pass of the do-while builds a fresh GameState and overwrites game, so only the last
		// pass reaches Scenario.create. A pass fails through continue, which jumps straight to the
		// loop test with success false. This object's settings are read again on every pass; only
		// the random draws differ between passes.
		GameState game;

		boolean success;
		do {
			// Must be reset each pass, because the checks that fail a pass only ever set it to
			// false.
			success = true;

			// generate random match
			game = GameState.createMatch(environment, settings, resources, assets, generatorKey, type, getSubtitle(), getTypeName(), worldData, component.width, component.height, component.wrapping);
			game.setRemark(this.mapName);
			// add generation specific match data
			game.setRanked(true);
			game.getRuleSet().setFlag(false);
			game.getBoard().setRegion(component.climate);
			SeededRandom random = component.random;
			// routes whose resources are placed next to settlements (instead of all over the map)
			List ignoreRoutes = new ArrayList(game.getRouteCount());
			for (int i=0; i<game.getRouteCount(); i++) {
				Province current = game.getRouteAt(i);
				if (current.hasRiver()) {
					for (int j=0; j<game.getWonderCount(); j++) {
						ComputerPosition wonder = game.getWonderAt(j);
						if (!wonder.hasSupply() && wonder.hasCargo() && wonder.getCargo().getSupply()!=null && wonder.getCargo().getSupply().isActive() && current.equals(wonder.getCargo().getRepair())) {
							ignoreRoutes.add(current);
							break;
						}
					}
				}
			}
			
			// generate terrain
			WorldMap map = game.getBoard();
			int width = map.getWidth();
			int height = map.getHeight();
			Falloff tilt;
			double amp;
			double spacing;
			double seaLevel;
			int riverLength;
			int riverMax;
			// These stay at Integer.MIN_VALUE except in the two shapes that pick a center, and the
			// crater step runs only when both are non-negative.
			int meteorColumn = Integer.MIN_VALUE;
			int meteorRow = Integer.MIN_VALUE;
			int riverCount;
			// Each shape fixes the falloff, noise amplitude, rivers per area, sea level, noise
			// spacing and the range of river lengths. Example for ISLANDS on a 90 by 60 map:
			// 5400/900 gives 6 rivers, each drawn 3 to 8 long.
			switch (component.shape) {
			case ISLANDS :
				tilt = new ConstantFalloff(this);
				amp = 0.30;
				riverCount = (width*height)/900;
				seaLevel = 0.83;
				spacing = 0.05;
				riverLength = 3;
				riverMax = 8; // length between 3 and 8
				break;
			case CONTINENTS :
				tilt = new ScaledBandFalloff(this, width, height);
				amp = 0.50;
				riverCount = (width*height)/625;
				seaLevel = 0.75;
				spacing = 0.025;
				riverLength = 6;
				riverMax = 15;
				break;
			case GREAT_PLAIN:
				tilt = new UnitFalloff(this);
				amp = 0.20;
				riverCount = (width*height)/400;
				seaLevel = 0.60;
				spacing = 0.05;
				riverLength = 6;
				riverMax = 24;
				break;
			case INLAND_SEA:
				tilt = new InvertedBandFalloff(this, width, height);
				amp = 0.25;
				riverCount = (width*height)/400;
				// Width-scaled shapes use integer division. A 128-wide map gets river lengths 10
				// to 20 and a spacing of 0.04, and widths over 1280 give a length range of 0 to 0.
				riverLength = 1280/width;
				riverMax = 2560/width;
				seaLevel = 0.45;
				spacing = 5.12/width;
				break;
			// The integer terms width*3/8 and width/4 put the island center in the middle quarter
			// of each axis. For width 100 that is 37 plus up to 25, so x lies between 37 and 62;
			// the rounded center later seeds the crater.
			case INLAND_SEA_WITH_ISLAND:
				// random island center
				double x = width*3/8+random.nextFraction()*(width/4);
				double y = height*3/8+random.nextFraction()*(height/4);
				meteorColumn = Math.round((float)x);
				meteorRow = Math.round((float)y);
				tilt = new CenterFalloff(this, width, height, x, y);
				amp = 0.25;
				riverCount = (width*height)/400;
				riverLength = 1280/width;
				riverMax = 2560/width;
				seaLevel = 0.45;
				spacing = 5.12/width;
				break;
			case PANGEA :
				tilt = new PlainBandFalloff(this, width, height);
				amp = 0.25;
				riverCount = (width*height)/625;
				riverLength = 896/width;
				riverMax = 2816/width;
				seaLevel = 0.50;
				spacing = 3.84/width;
				break;
			// On a wide map the center column falls in the centered square whose side is the
			// height, and the row falls in the middle half. Example 100 by 60: the column lies
			// between 20 and 80 and the row between 15 and 45. A tall map mirrors this.
			case PANGEA_WITH_CRATER:
				// random location
				if (width > height) {
					x = (width-height)/2+random.nextFraction()*height;
				} else {
					x = width/4+random.nextFraction()*(width/2);
				}
				if (height > width) {
					y = (height-width)/2+random.nextFraction()*width;
				} else {
					y = height/4+random.nextFraction()*(height/2);
				}
				meteorColumn = Math.round((float)x);
				meteorRow = Math.round((float)y);
				tilt = new InnerFalloff(this, width, height, x, y);
				amp = 0.25;
				riverCount = (width*height)/625;
				riverLength = 512/width;
				riverMax = 2176/width;
				seaLevel = 0.50;
				spacing = 3.84/width;
				break;
			case CENTRAL_ISLAND:
				tilt = new CornerFalloff(this, height, width); // note: height and width are passed swapped
				amp = 0.25;
				riverCount = (width*height)/625;
				riverLength = 896/width;
				riverMax = 2816/width;
				seaLevel = 0.50;
				spacing = 3.84/width;
				break;
			default:
				throw new RuntimeException("Terrain generation not implemented for: " + component.shape);
			}
			// get climate zones from top (N) to bottom (S)
			List climate = new ArrayList(ClimateZone.getAll().length);
			int offset;
			switch (component.region) {
			case ALL:
				climate.add(ClimateZone.NORTH_POLAR);
				climate.add(ClimateZone.NORTH_TUNDRA);
				climate.add(ClimateZone.NORTH_MODERATE_COLD);
				climate.add(ClimateZone.NORTH_MODERATE_COLD);
				climate.add(ClimateZone.NORTH_MODERATE_COLD);
				climate.add(ClimateZone.NORTH_MODERATE_MEAN);
				climate.add(ClimateZone.NORTH_MODERATE_MEAN);
				climate.add(ClimateZone.NORTH_MODERATE_MEAN);
				climate.add(ClimateZone.NORTH_MODERATE_WARM);
				climate.add(ClimateZone.NORTH_MODERATE_WARM);
				climate.add(ClimateZone.NORTH_MODERATE_WARM);
				climate.add(ClimateZone.NORTH_TROPICAL);
				climate.add(ClimateZone.NORTH_TROPICAL);
				climate.add(ClimateZone.NORTH_TROPICAL);
				climate.add(ClimateZone.NORTH_DESERT);
				climate.add(ClimateZone.NORTH_DESERT);
				climate.add(ClimateZone.EQUATORIAL);
				climate.add(ClimateZone.EQUATORIAL);
				climate.add(ClimateZone.EQUATORIAL);
				climate.add(ClimateZone.EQUATORIAL);
				climate.add(ClimateZone.EQUATORIAL);
				climate.add(ClimateZone.SOUTH_DESERT);
				climate.add(ClimateZone.SOUTH_DESERT);
				climate.add(ClimateZone.SOUTH_TROPICAL);
				climate.add(ClimateZone.SOUTH_TROPICAL);
				climate.add(ClimateZone.SOUTH_TROPICAL);
				climate.add(ClimateZone.SOUTH_MODERATE_WARM);
				climate.add(ClimateZone.SOUTH_MODERATE_WARM);
				climate.add(ClimateZone.SOUTH_MODERATE_WARM);
				climate.add(ClimateZone.SOUTH_MODERATE_MEAN);
				climate.add(ClimateZone.SOUTH_MODERATE_MEAN);
				climate.add(ClimateZone.SOUTH_MODERATE_MEAN);
				climate.add(ClimateZone.SOUTH_MODERATE_COLD);
				climate.add(ClimateZone.SOUTH_MODERATE_COLD);
				climate.add(ClimateZone.SOUTH_MODERATE_COLD);
				climate.add(ClimateZone.SOUTH_TUNDRA);
				climate.add(ClimateZone.SOUTH_POLAR);
				offset = 19;
				break;
			case TEMPERATURE_TEMPERATE:
				climate.add(ClimateZone.NORTH_MODERATE_COLD);
				climate.add(ClimateZone.NORTH_MODERATE_COLD);
				climate.add(ClimateZone.NORTH_MODERATE_MEAN);
				climate.add(ClimateZone.NORTH_MODERATE_MEAN);
				climate.add(ClimateZone.NORTH_MODERATE_MEAN);
				climate.add(ClimateZone.NORTH_MODERATE_WARM);
				climate.add(ClimateZone.NORTH_MODERATE_WARM);
				climate.add(ClimateZone.NORTH_MODERATE_WARM);
				climate.add(ClimateZone.NORTH_TROPICAL);
				climate.add(ClimateZone.NORTH_TROPICAL);
				climate.add(ClimateZone.NORTH_DESERT);
				climate.add(ClimateZone.EQUATORIAL);
				climate.add(ClimateZone.SOUTH_DESERT);
				climate.add(ClimateZone.SOUTH_TROPICAL);
				climate.add(ClimateZone.SOUTH_TROPICAL);
				climate.add(ClimateZone.SOUTH_MODERATE_WARM);
				climate.add(ClimateZone.SOUTH_MODERATE_WARM);
				climate.add(ClimateZone.SOUTH_MODERATE_WARM);
				climate.add(ClimateZone.SOUTH_MODERATE_MEAN);
				climate.add(ClimateZone.SOUTH_MODERATE_MEAN);
				climate.add(ClimateZone.SOUTH_MODERATE_MEAN);
				climate.add(ClimateZone.SOUTH_MODERATE_COLD);
				climate.add(ClimateZone.SOUTH_MODERATE_COLD);
				offset = 12;
				break;
			case TEMPERATURE_TROPICAL:
				climate.add(ClimateZone.NORTH_TROPICAL);
				climate.add(ClimateZone.NORTH_TROPICAL);
				climate.add(ClimateZone.NORTH_TROPICAL);
				climate.add(ClimateZone.NORTH_DESERT);
				climate.add(ClimateZone.NORTH_DESERT);
				climate.add(ClimateZone.EQUATORIAL);
				climate.add(ClimateZone.EQUATORIAL);
				climate.add(ClimateZone.EQUATORIAL);
				climate.add(ClimateZone.EQUATORIAL);
				climate.add(ClimateZone.EQUATORIAL);
				climate.add(ClimateZone.SOUTH_DESERT);
				climate.add(ClimateZone.SOUTH_DESERT);
				climate.add(ClimateZone.SOUTH_TROPICAL);
				climate.add(ClimateZone.SOUTH_TROPICAL);
				climate.add(ClimateZone.SOUTH_TROPICAL);
				offset = 8;
				break;
			case HEMISPHERE_NORTH:
				climate.add(ClimateZone.NORTH_POLAR);
				climate.add(ClimateZone.NORTH_TUNDRA);
				climate.add(ClimateZone.NORTH_MODERATE_COLD);
				climate.add(ClimateZone.NORTH_MODERATE_COLD);
				climate.add(ClimateZone.NORTH_MODERATE_COLD);
				climate.add(ClimateZone.NORTH_MODERATE_COLD);
				climate.add(ClimateZone.NORTH_MODERATE_MEAN);
				climate.add(ClimateZone.NORTH_MODERATE_MEAN);
				climate.add(ClimateZone.NORTH_MODERATE_MEAN);
				climate.add(ClimateZone.NORTH_MODERATE_MEAN);
				climate.add(ClimateZone.NORTH_MODERATE_WARM);
				climate.add(ClimateZone.NORTH_MODERATE_WARM);
				climate.add(ClimateZone.NORTH_MODERATE_WARM);
				climate.add(ClimateZone.NORTH_MODERATE_WARM);
				climate.add(ClimateZone.NORTH_TROPICAL);
				climate.add(ClimateZone.NORTH_TROPICAL);
				climate.add(ClimateZone.NORTH_TROPICAL);
				climate.add(ClimateZone.NORTH_DESERT);
				climate.add(ClimateZone.NORTH_DESERT);
				climate.add(ClimateZone.EQUATORIAL);
				climate.add(ClimateZone.EQUATORIAL);
				climate.add(ClimateZone.EQUATORIAL);
				climate.add(ClimateZone.EQUATORIAL);
				climate.add(ClimateZone.EQUATORIAL);
				offset = 24;
				break;
			case HEMISPHERE_SOUTH:
				climate.add(ClimateZone.EQUATORIAL);
				climate.add(ClimateZone.EQUATORIAL);
				climate.add(ClimateZone.EQUATORIAL);
				climate.add(ClimateZone.EQUATORIAL);
				climate.add(ClimateZone.EQUATORIAL);
				climate.add(ClimateZone.SOUTH_DESERT);
				climate.add(ClimateZone.SOUTH_DESERT);
				climate.add(ClimateZone.SOUTH_TROPICAL);
				climate.add(ClimateZone.SOUTH_TROPICAL);
				climate.add(ClimateZone.SOUTH_TROPICAL);
				climate.add(ClimateZone.SOUTH_MODERATE_WARM);
				climate.add(ClimateZone.SOUTH_MODERATE_WARM);
				climate.add(ClimateZone.SOUTH_MODERATE_WARM);
				climate.add(ClimateZone.SOUTH_MODERATE_WARM);
				climate.add(ClimateZone.SOUTH_MODERATE_MEAN);
				climate.add(ClimateZone.SOUTH_MODERATE_MEAN);
				climate.add(ClimateZone.SOUTH_MODERATE_MEAN);
				climate.add(ClimateZone.SOUTH_MODERATE_MEAN);
				climate.add(ClimateZone.SOUTH_MODERATE_COLD);
				climate.add(ClimateZone.SOUTH_MODERATE_COLD);
				climate.add(ClimateZone.SOUTH_MODERATE_COLD);
				climate.add(ClimateZone.SOUTH_MODERATE_COLD);
				climate.add(ClimateZone.SOUTH_TUNDRA);
				climate.add(ClimateZone.SOUTH_POLAR);
				offset = 0;
				break;
			default:
				throw new RuntimeException("Climate not implemented: " + component.region);
			}
			// climateNoise drives both the land shape, with the shape's amplitude, and the climate
			// shift. hillNoise is sampled at scale 1/10 for hills on open water and 1/11 for
			// blocks on land. rockNoise and floraNoise serve shore rocks and forest.
			final Function2D climateNoise = OctaveFunction.create(BaseNoise.SOURCE, 5, random, 2.0, amp);
			final Function2D hillNoise = OctaveFunction.create(new ClampedFunction(BaseNoise.SOURCE), 9, random, 1.25, 0.65);
			final Function2D rockNoise = new OffsetFunction(BaseNoise.SOURCE, random);
			final Function2D floraNoise = new OffsetFunction(BaseNoise.SOURCE, random);
			// A percentage with integer division: 50 halves the count, and 0 leaves no rivers.
			riverCount = riverCount * component.riverAmount / 100;
			// Zero at volcanism 100, +0.025 per doubling and -0.025 per halving. At 0 the
			// logarithm is negative infinity, so no land tile falls below the rock or hill
			// threshold.
			final double volcanFactor = 0.025*Math.log(((double)component.volcanism/100)) / Math.log(2);
			final double floraFactor;
			if (component.floraDensity == 0) {
				floraFactor = 99.99; // no flora
			} else {
				// Drops by 0.05 per doubling of density and lowers every forest threshold by that
				// much: density 200 gives -0.05 and density 50 gives +0.05. Density 0 raises every
				// threshold by 99.99.
				floraFactor = -0.05*Math.log(((double)component.floraDensity/100)) / Math.log(2);
			}
			double rockLimit;
			double hillLimit;
			// rockLimit gates rocks on shore water tiles and hillLimit gates hills on open water.
			// Amounts below 100 scale linearly; amounts from 100 up scale by a square root and a
			// tenth power. Example: 50 gives 0.85 and 0.14, 100 gives 0.7 and 0.16, and 200 gives
			// about 0.495 and 0.171.
			if (component.mountainAmount == 0) {
				rockLimit = 99.99;
				hillLimit = -99.99; // no mountains
			} else {
				if (component.mountainAmount < 100) {
					rockLimit = 1.0 - 0.3*((double)component.mountainAmount/100);
					hillLimit = 0.16 - 0.01*(100.0/component.mountainAmount);
				} else {
					rockLimit = 0.7 / Math.sqrt((double)component.mountainAmount/100);
					hillLimit = 0.16 * Math.pow((double)component.mountainAmount/100, 0.1);
				}
			}

			// iterate over board (terrain, climate and blocks)
			List rivers = new ArrayList(width*height/50);
			// Every shore water tile is added to rivers as a possible river source, whether or not
			// it gets a rock.
			for (int row=0; row<height; row++) {
				for (int col=0; col<width; col++) {
					// odd columns are shifted by half a row
					double x = col;
					double y = row + (col%2==0? 0.0 : 0.5);
					// (1 + n)/2 maps a noise value in -1..1 onto 0..1; the same noise value feeds
					// both the land test and the climate shift.
					double noise = (1 + climateNoise.evaluate(x*spacing, y*spacing)) / 2;
					// Averages the falloff weight and the noise, then compares the result with the
					// sea level. Example for ISLANDS at 0.83: weight 0.9 and noise 0.8 give 0.85,
					// so ground is 0.02 and the tile is grass. Noise 0.7 gives 0.80, which is
					// water.
					double factor = (tilt.weightAt(x, y) + noise) / 2;
					double ground = factor - seaLevel;
					Tile tile = map.getTile(col, row);
					if (ground < 0) {
						tile.setTerrain(Terrain.WATER);
					} else if (ground < 0.01) { // next to water
						tile.setTerrain(Terrain.EARTH_PLAIN);
					} else {
						tile.setTerrain(Terrain.EARTH_GRASS); // simple default
					}
					// climate zone by row, varied by noise
					float height_ = (float)(noise/0.2);
					// The noise moves the band by up to noise/0.2 entries, negated north of the
					// offset row, and the row's share of the list is added before rounding.
					// Example for ALL with 60 rows, row 30 and noise 0.5: row 30 is not below 30,
					// so 2.5 + 18.5 rounds to 21, SOUTH_DESERT.
					if (row < height*offset/climate.size()) {
						height_ = -height_;
					}
					int level = Math.round(height_ + (float)climate.size()*row/height);
					// limit levels (avoid out of bounds error)
					if (level < 0) {
						level = 0;
					} else if (level >= climate.size()) {
						level = climate.size() - 1;
					}
					ClimateZone zone = (ClimateZone)climate.get(level);
					tile.getSurface().setClimate(zone);
					// no grass in deserts
					if (tile.getTerrain()==Terrain.EARTH_GRASS) {
						switch (zone) {
						case NORTH_DESERT:
						case SOUTH_DESERT:
							tile.setTerrain(Terrain.EARTH_PLAIN);
							break;
						default:
							break;
						}
					}
					// calculate blocks
					if (tile.getTerrain().isWater()) {
						// Shore water tiles may get a rock when rockNoise exceeds rockLimit; open
						// water gets a hill where hillNoise is below hillLimit.
						if (map.isShoreAt(col, row)) {
							double info = ((rockNoise.evaluate(x/10, y/10)+1)/2);
							if (info > rockLimit) {
								boolean landOnBothSides = false;
								// Each axis is checked once, through a direction and its opposite.
								// A shore tile with land at both ends of any axis gets no rock, so
								// a one-tile strait between two land tiles stays free of blocks.
								for (int i=0; i<HexDirection.getAll().length/2; i++) {
									HexDirection direction = HexDirection.getAll()[i];
									HexDirection opposite = direction.getOpposite();
									if (map.isNeighborInBounds(col, row, direction) && map.isNeighborInBounds(col, row, opposite)) {
										if (map.getNeighbor(col, row, direction).getTerrain().isLand() && map.getNeighbor(col, row, opposite).getTerrain().isLand()) {
											landOnBothSides = true;
										}
									}
								}
								if (!landOnBothSides) {
									tile.setFlora(Flora.BLOCK_ROCK);
								}
							}
							rivers.add(tile.getPosition());
						} else {
							double noise2 = hillNoise.evaluate((x)/10, (y)/10);
							if (noise2 < hillLimit) {
								tile.setFlora(Flora.BLOCK_HILL);
							}
						}
					} else {
						// Land under 0.2+volcanFactor gets a rock, and land in the next 0.02 band
						// gets a hill. Non-plain land under either becomes sparse grass.
						double info = (hillNoise.evaluate((x)/11, (y)/11));
						if (info < 0.2+volcanFactor) {
							tile.setFlora(Flora.BLOCK_ROCK);
							if (tile.getTerrain()!=Terrain.EARTH_PLAIN) tile.setTerrain(Terrain.EARTH_GRASS_SPARSE);
						} else if (info < 0.22+volcanFactor) {
							tile.setFlora(Flora.BLOCK_HILL);
							if (tile.getTerrain()!=Terrain.EARTH_PLAIN) tile.setTerrain(Terrain.EARTH_GRASS_SPARSE);
						}
					}
				}
			}

			// add rivers (no particular pattern)
			while (riverCount > 0 && rivers.size() > 0) {
				// choose the land neighbor with the least water around
				HexPosition position = (HexPosition)rivers.get(random.nextInt(rivers.size()));
				// Sources are drawn with replacement. Only a source touching a river is removed,
				// and that rejection does not use up riverCount. The loop ends when the rivers are
				// all placed or the candidates run out.
				HexDirection leastOpen = null;
				int leastDistance = Integer.MAX_VALUE;
				// Picks the land neighbor that touches the fewest water tiles; on ties the first
				// one in direction order wins, which sends rivers inland.
				for (int i=0; i<HexDirection.getAll().length; i++) {
					HexDirection current = HexDirection.getAll()[i];
					if (map.isNeighborInBounds(position, current)) {
						if (!map.getNeighbor(position, current).getTerrain().isWater()) {
							int distance = map.countTerrain(map.getNeighbor(position, current).getPosition(), Terrain.WATER);
							if (distance < leastDistance) {
								leastDistance = distance;
								leastOpen = current;
							}
						}
					}
				}
				// no river next to an existing river
				if (map.countFlora(position, Flora.RIVER) > 0 || map.countFlora(map.getNeighbor(position, leastOpen).getPosition(), Flora.RIVER) > 0) {
					rivers.remove(position);
					continue;
				}

				// now flow river in vicinity of this tile
				boolean affected = false;
				// Drawn from riverLength to riverMax inclusive. The loop runs while length is at
				// least 0, so a draw of 3 allows up to four steps.
				int length = (riverLength + random.nextInt(riverMax - riverLength + 1));
				// Each step marks the current position, starting with the shore water tile itself,
				// and then moves on to next. The tile one beyond next decides whether the river
				// continues.
				while (length >= 0) {
					HexPosition next = map.getNeighbor(position, leastOpen).getPosition();
					// make river wobbly
					if (!affected) {
						affected = true;
					} else {
						// From the second step on, the direction turns clockwise or
						// counter-clockwise with a chance of 1 in 5 each and stays straight 3
						// times in 5. The turn is applied after next is taken, so it bends the
						// following step.
						int p = random.nextInt(5);
						if (p==0) {
							leastOpen = leastOpen.getClockwise();
						} else if (p==1) {
							leastOpen = leastOpen.getCounterClockwise();
						}
					}
					
					// stop river if on edge, or on water
					if (map.isNeighborInBounds(next, leastOpen)) {
						// A stop sets length to 0, and the decrement below then ends the loop.
						// Water ahead, water beside the tile ahead or a river beside it stop the
						// river without marking position; leaving the map marks position first.
						if (map.getNeighbor(next, leastOpen).getTerrain().isWater()) {
							length = 0;
						} else if (map.countTerrain(map.getNeighbor(next, leastOpen).getPosition(), Terrain.WATER) > 0) {
							length = 0;
						} else if (map.countFlora(map.getNeighbor(next, leastOpen).getPosition(), Flora.RIVER) > 0) {
							length = 0;
						} else {
							map.getTileAt(position).setFlora(Flora.RIVER);
						}
					} else { // edge
						map.getTileAt(position).setFlora(Flora.RIVER);
						length = 0;
					}
					length--;
					position = next;
				}
				
				riverCount--;
			}
			
			// add forest (around shores, rivers and blocks)
			for (int row=0; row<height; row++) {
				for (int col=0; col<width; col++) {
					// Sources are shore water tiles and tiles with river or block flora. Any land
					// tile without flora within hex distance 2 of a source may get forest. In row
					// order, the first source that reaches a tile decides its flora, and later
					// sources skip it.
					Terrain terrain = map.getTile(col, row).getTerrain();
					Flora flora = map.getTile(col, row).getFlora();
					if ((terrain.isWater() && map.isShoreAt(col, row)) || (flora!=null && (flora.isRiver() || flora.isBlock()))) {
						for (int dy=-2; dy<=2; dy++) {
							for (int dx=-2; dx<=2; dx++) {
								int column = col+dx;
								int r = row+dy;
								// The 5 by 5 box is filtered by hex distance, so only tiles up to
								// two steps away are used.
								int distance = HexPosition.distance(col, row, column, r);
								if (map.isInBounds(column,r) && distance <= 2) {
									Tile tile = map.getTile(column, r);
									// only add flora on land if not existing yet
									if (!tile.hasFlora() && !tile.getTerrain().isWater()) {
										// Samples floraNoise at a third of the scale, with the
										// same half-row shift for odd columns as the terrain pass,
										// and maps the value onto 0..1.
										double info = ((floraNoise.evaluate(column/3.0, ((column%2==0 ? 0.0 : 0.5) + r)/3.0)+1)/2);
										
										// The penalties thin the forest away from sources: minus
										// 0.30 at distance 2 and minus 0.40 when the source is
										// water. Example: a raw 0.9 at distance 2 from a shore
										// gives 0.20, below every threshold at density 100.
										if (distance >= 2) {
											info -= 0.30;
										}
										
										if (terrain.isWater())
											info -= 0.40;
										// palms in hot climate zones
										boolean palm = false;
										switch (tile.getSurface().getClimate()) {
										case NORTH_DESERT:
										case SOUTH_DESERT:
										case EQUATORIAL:
										case NORTH_TROPICAL:
										case SOUTH_TROPICAL:
											palm = true;
											break;
										default:
											break;
										}
										// At density 100 the thresholds are: above 0.55 dense
										// forest, above 0.43 plain forest, above 0.41 sparse
										// grass, and above 0.36 sparse grass two times in five.
										// nextInt runs only when the conditions before it pass, so
										// it consumes a random value only then.
										if (info > 0.55+floraFactor) {
											if (palm) {
												tile.setFlora(Flora.FLORA_PALM_DENSE);
											} else {
												tile.setFlora(Flora.FLORA_PINE_DENSE);
											}
										} else if (info > 0.43+floraFactor) {
											if (palm) {
												tile.setFlora(Flora.FLORA_PALM);
											} else {
												tile.setFlora(Flora.FLORA_PINE);
											}
										}
										if (info > 0.41+floraFactor && tile.getTerrain()!=Terrain.EARTH_PLAIN) {
											tile.setTerrain(Terrain.EARTH_GRASS_SPARSE);
										}
										if (info > 0.36+floraFactor && tile.getTerrain()!=Terrain.EARTH_PLAIN && random.nextInt(5)<2) { // random stroke of grass
											tile.setTerrain(Terrain.EARTH_GRASS_SPARSE);
										}
									}
								}
							}
						}
					}
				}
			}

			// add impact crater (on the rock closest to the center)
			if (meteorColumn >= 0 && meteorRow >= 0) {
				// The land rock nearest the center by distanceToCell becomes fire, the first in
				// row order on ties. Without any land rock the map stays unchanged.
				Tile foundTile = null;
				int foundDistance = Integer.MAX_VALUE;
				for (int row=0; row<height; row++) {
					for (int col=0; col<width; col++) {
						// calculate distance to meteor center
						Tile tile = map.getTile(col, row);
						if (!tile.getTerrain().isWater()) {
							if (tile.getFlora()==Flora.BLOCK_ROCK) {
								int distance = tile.getPosition().distanceToCell(meteorColumn, meteorRow);
								if (distance < foundDistance) {
									foundDistance = distance;
									foundTile = tile;
								}
							}
						}
					}
				}
				if (foundTile!=null) {
					foundTile.setFlora(Flora.BLOCK_FIRE);
				}
			}
			
			// add vulcanos (on rocks)
			int vulcanos = (int)((((double)component.volcanism)*3/100));
			// Example at volcanism 100: 300/100 = 3, then 3*100/128 = 2 on a 100-wide map and 3 on
			// a 128-wide one. Each volcano gets up to 1001 random draws to find a land rock; a
			// fire tile is no longer a rock, so none is chosen twice.
			vulcanos = vulcanos*width/128;
			for (int i=0; i<vulcanos; i++) {
				// find rock
				boolean success0 = false;
				int tries = 1000; // make we don't get into infinite loop
				while (!success0 && tries >= 0) {
					Tile tile = map.getTile(random.nextInt(width), random.nextInt(height));
					if (!tile.getTerrain().isWater() && tile.getFlora()==Flora.BLOCK_ROCK) {
						tile.setFlora(Flora.BLOCK_FIRE);
						success0 = true;
						continue;
					}
					tries--;
				}
			}

			// gather all river structures (river tiles bordering two+ unblocked tiles), and all shore tiles
			List<HexPosition> structureTiles = new ArrayList<HexPosition>(width*height/50);
			// structureTiles holds river tiles with at least two in-bounds neighbors not
			// flora-blocked, the candidates for river resources. naturalTiles holds every tile
			// where isShoreAt holds, for the naval branch. Picks remove entries from both lists,
			// across all provinces.
			List<HexPosition> naturalTiles = new ArrayList<HexPosition>(width*height/20);
			for (int row=0; row<height; row++) {
				for (int col=0; col<width; col++) {
					Tile tile = map.getTile(col, row);
					if (map.isShoreAt(col, row)) {
						naturalTiles.add(tile.getPosition());
					}
					if (tile.getFlora()==Flora.RIVER) {
						int count = 0;
						for (int i=0; i<HexDirection.getAll().length; i++) {
							HexDirection direction = HexDirection.getAll()[i];
							if (map.isNeighborInBounds(col, row, direction) && !map.getNeighbor(col, row, direction).isFloraBlocked()) {
								count++;
							}
						}
						if (count >= 2) {
							structureTiles.add(tile.getPosition());
						}
					}
				}
			}

			game.resetBoard();
			// Each tile has a lower and an upper height, and heightMap below is sized by the
			// largest of either.
			int maxHeight = Integer.MIN_VALUE;
			// find map height range first
			for (int row=0; row<height; row++) {
				for (int col=0; col<width; col++) {
					int current = map.getTileHeight(col, row, true);
					if (current > maxHeight) {
						maxHeight = current;
					}
					current = map.getTileHeight(col, row, false);
					if (current > maxHeight) {
						maxHeight = current;
					}
				}
			}
			// create height map (tile count per height)
			int[] heightMap = new int[maxHeight+1];
			// Counts tiles per height, counting a tile once at each of its distinct heights.
			// Settlements and upgrade buildings later require at least 25 tiles at both of their
			// heights.
			for (int row=0; row<height; row++) {
				for (int col=0; col<width; col++) {
					int lower = map.getTileHeight(col, row, true);
					heightMap[lower]++;
					int current = map.getTileHeight(col, row, false);
					if (current!=lower) {
						heightMap[current]++;
					}
				}
			}
			// Integer.MIN_VALUE makes every heightMap[h] < 25 test true for height 0.
			heightMap[0] = Integer.MIN_VALUE; // height 0 never qualifies

			// terrainCount is the number of non-water tiles, the base for land resources here and
			// for home-world resources later.
			int waterCount = map.countTerrain(Terrain.WATER);
			int terrainCount = (width*height) - waterCount;

			// place natural resources by rank
			for (int i=0; i<game.getRouteCount(); i++) {
				Province culture = game.getRouteAt(i);
				if (culture.getRank() > 0 && !ignoreRoutes.contains(culture)) { // only if rank set, and not home-world!
	
					// Names come from the group keyed by this province's id. A null group leaves
					// the buildings unnamed.
					List names = (List)nameGroups.get(culture.getId().intValue());
					int nameIndex = 0;
					int nameSet = 0;
					Terrain terrain = culture.getTerrain();
					Flora flora = culture.getResource();
					boolean naval = culture.isLandOnly();
					int religion = culture.getCulture();

					// regular gain
					int addGain = culture.getWealth();
					// When wealth and food differ, each building's offset is set. Example with
					// wealth 4 and food 2: the offset is 2, or half the time (4+2)/2 = 3.
					int currBuilding = culture.getFood();
					
					// tiles of this route are the settlements of an upgrade wonder
					boolean upgrade = false;
					// When this province is the transport province of an upgrade wonder, its
					// buildings later become that wonder's settlements, so they must meet the same
					// occupancy and height rules as random settlements.
					out: for (int j=0; j<game.getWonderCount(); j++) {
						ComputerPosition wonder = game.getWonderAt(j);
						if (wonder.hasUpgrade() && wonder.hasTransport() && culture.equals(wonder.getTransport().getProvince())) {
							upgrade = true;
							break out;
						}
					}
					// Rank is a count per million tiles of the matching kind, computed in long to
					// keep the product from overflowing. Example: rank 20000 over 4000 land tiles
					// gives 20000*4000/1000000 = 80 buildings.
					int countDiv1M;
					if (terrain==null) { // no restriction, take whole map
						countDiv1M = (int)((((long)culture.getRank()) * width*height) / 1000000);
					} else if (terrain.isWater()) { // by water tile count
						countDiv1M = (int)((((long)culture.getRank()) * waterCount) / 1000000);
					} else if (flora==Flora.RIVER) {
						countDiv1M = (int)((((long)culture.getRank()) * structureTiles.size()) / 1000000);
					} else { // rest is land
						countDiv1M = (int)((((long)culture.getRank()) * terrainCount) / 1000000);
					}

					// scale routes that are repaired by a cargo
					boolean cargo = false;
					for (int j=0; j<game.getWonderCount(); j++) {
						ComputerPosition wonder = game.getWonderAt(j);
						if (wonder.hasCargo() && culture.equals(wonder.getCargo().getRepair())) {
							cargo = true;
							break;
						}
					}
					// Provinces repaired by some wonder's cargo scale by natureAmount, so 50
					// percent turns 80 into 40. The floor of one below then applies to every
					// province.
					if (cargo) {
						countDiv1M = countDiv1M*component.natureAmount/100;
					}
					
					// make we place 1 on small maps
					if (countDiv1M == 0) {
						countDiv1M = 1;
					}
					
					for (; countDiv1M > 0; countDiv1M--) {
						boolean success0 = false;
						// Up to width*height+1 picks per building. River and naval candidates are
						// removed when drawn even if rejected. When their list is empty, tries
						// becomes -1, so this pass runs with tile null and the loop ends.
						for (int tries = width*height; !success0 && tries >= 0; tries--) { // make we don't get into endless loop
							// pick tile
							Tile tile;
							if (flora==Flora.RIVER) { // must be one of the structure tiles
								if (structureTiles.size() > 0) { // remove entry from candidates!
									tile = map.getTileAt(structureTiles.remove(random.nextInt(structureTiles.size())));
								} else {
									tries = -1;
									tile = null;
								}
							} else if (naval) {
								if (naturalTiles.size() > 0) { // remove entry from candidates for next pass
									tile = map.getTileAt(naturalTiles.remove(random.nextInt(naturalTiles.size())));
								} else {
									tries = -1;
									tile = null;
								}
							} else {
								tile = map.getTile(random.nextInt(width), random.nextInt(height));
							}
							// apply terrain restrictions
							if (tile!=null && !tile.hasBuilding() && (terrain==null || terrain.isWater()==tile.getTerrain().isWater()) && (terrain==null || !terrain.isWater() || naval==map.isLandAt(tile.getPosition()))) {
								// Reached only for an unbuilt tile whose water-ness matches the
								// province terrain; water provinces also need naval to equal
								// isLandAt. A null province flora accepts tiles without flora as
								// well as plain pine or palm, while dense forest matches only a
								// province that asks for it.
								boolean check = true;
								// better check for subtype: grassy
								if (terrain!=null && terrain.isLand() && terrain.isGrassy()) {
									if (!tile.getTerrain().isGrassy()) {
										check = false;
									}
								}
	
								// must match resource (pine and palm are OK too if no resource required), river resources need two+ rivers
								if (check && (flora==tile.getFlora() || (flora==null && (tile.getFlora()==Flora.FLORA_PINE || tile.getFlora()==Flora.FLORA_PALM)))
										&& (flora!=Flora.RIVER || map.countFlora(tile.getPosition(), Flora.RIVER)>=2)
										&& !map.isBlockedFor(tile.getPosition(), religion, culture)) {
									boolean valid = true;
									// The occupancy and height rules repeat the ones for random
									// settlements, because these tiles are collected as
									// settlements later.
									if (upgrade) {
										if (map.isOccupied(tile.getPosition())) {
											valid = false;
										}
										// needs 25+ tiles at its heights
										int hLower = map.getPositionHeight(tile.getPosition(), true);
										int hUpper = map.getPositionHeight(tile.getPosition(), false);
										if (heightMap[hLower] < 25 || heightMap[hUpper] < 25) {
											valid = false;
										}
									}
									if (valid) {
										// add building
										tile.setBuilding(ProvinceClimate.create(culture));

										// Names cycle through the group. From the second pass over
										// the list on, each name gets RomanFormatter's form of the
										// pass number: 2, then 3 and so on.
										if (names!=null) {
											String name = Messages.translate((String)names.get(nameIndex));
											if (nameSet > 0) {
												name += " " + RomanFormatter.INSTANCE.format(nameSet+1);
											}
											tile.setName(name);
											nameIndex++;
											if (nameIndex>=names.size()) { // next super-set
												nameSet++;
												nameIndex = 0;
											}
										}
										// don't apply offset if equal to growth
										if (addGain != currBuilding) {
											// 50% on default, 50% to average of gain/building
											tile.getBuilding().setOffset(random.nextInt(2)==0 ? currBuilding : (addGain+currBuilding)/2);
										}
										success0 = true;
									}
								}
							}
						}
	
						// A failed placement is only logged, and the province ends up with fewer
						// buildings.
						if (!success0) {
							Log2.debug("Cannot place nature: " + culture + " (ID=" + culture.getId().getValue() + ").");
						}
					}
				}
			}

			
			// place settlements
			List wonderNames = (List)nameGroups.get(-1);
			// Settlement names come from the group under -1 and cycle the same way as province
			// names.
			int wonderNameIndex = 0;
			// Indexed like the wonders; entries stay null for wonders without upgrade, and later
			// loops skip those.
			List[] starts = new List[game.getWonderCount()];
			int wonderSet = 0;
			int wonderCount = 0;
			for (int i=0; i<game.getWonderCount(); i++) {
				ComputerPosition wonder = game.getWonderAt(i);
				if (wonder.hasUpgrade()) {
					starts[i] = new ArrayList<HexPosition>(width*height/50);
					Province dedicated;
					if (wonder.hasTransport()) {
						dedicated = wonder.getTransport().getProvince();
					} else {
						dedicated = null;
					}
					// Dedicated wonders take every tile that already holds their province's
					// building, so their settlements come from the resource pass, without spacing
					// rules or new names.
					if (dedicated != null) {
						// take the tiles placed for the province
						for (int y=0; y<height; y++) {
							for (int x=0; x<width; x++) {
								Tile tile = map.getTile(x, y);
								if (dedicated.equals(tile.getBuildingType())) {
									starts[i].add(tile.getPosition());
								}
							}
						}
					} else {
						// Otherwise the target is 20000 per million tiles, which is 2 percent: 120
						// on a 100 by 60 map. A candidate must be unbuilt inland land without
						// block or river flora, more than 5 away from this wonder's own
						// settlements, unoccupied, and at heights held by at least 25 tiles.
						for (int j = (int)(20000L * width*height / 1000000L); j > 0; j--) {
							boolean success0 = false;
							for (int tries = width*height; !success0 && tries >= 0; tries--) { // make we don't get into endless loop
								// pick tile
								Tile tile = map.getTile(random.nextInt(width), random.nextInt(height));
								// apply terrain restrictions
								if (!starts[i].contains(tile.getPosition()) && !tile.getTerrain().isWater() && !tile.hasBuilding() && !map.isShoreAt(tile.getPosition()) && (!tile.hasFlora() || (!tile.getFlora().isBlock() && !tile.getFlora().isRiver()))) {
									// keep a distance of more than 5 to the other settlements
									boolean opt0 = false;
									for (int k=0; k<starts[i].size(); k++) {
										HexPosition other = (HexPosition)starts[i].get(k);
										if (tile.getPosition().distanceTo(other) <= 5) {
											opt0 = true;
											break;
										}
									}
									if (!opt0) {
										boolean valid = true;
										if (map.isOccupied(tile.getPosition())) {
											valid = false;
										}
										// needs 25+ tiles at its heights
										int hLower = map.getPositionHeight(tile.getPosition(), true);
										int hUpper = map.getPositionHeight(tile.getPosition(), false);
										if (heightMap[hLower] < 25 || heightMap[hUpper] < 25) {
											valid = false;
										}

										if (valid) { // finalize
											starts[i].add(tile.getPosition());
											if (wonderNames!=null) {
												String name = Messages.translate((String)wonderNames.get(wonderNameIndex));
												if (wonderSet > 0) {
													name += " " + RomanFormatter.INSTANCE.format(wonderSet+1);
												}
												tile.setName(name);
												wonderNameIndex++;
												if (wonderNameIndex>=wonderNames.size()) {
													wonderNameIndex = 0;
													wonderSet++;
												}
											}
											success0 = true;
										}
									}
								}
							}
							if (!success0) {
								Log2.debug("Cannot place settlement (no open space found).");
							}
						}
					}
					wonderCount += starts[i].size();
				}
			}

			// Fewer than two settlements in total restarts the whole pass; continue jumps to the
			// loop test with success false.
			if (wonderCount < 2) {
				Log2.debug("Not enough settlements (need to repeat terrain generation): " + wonderCount);
				success = false;
				continue;
			}

			// place home-world natural resources close to settlements
			for (int i=0; i<game.getRouteCount(); i++) {
				Province culture = game.getRouteAt(i);
				if (culture.getRank() > 0 && ignoreRoutes.contains(culture)) { // only if rank set, and home-world!
					Terrain terrain = culture.getTerrain();
					Flora flora = culture.getResource();
					boolean naval = culture.isLandOnly();
					int religion = culture.getCulture();
					int addGain = culture.getWealth();
					int currBuilding = culture.getFood();
					// This count is scaled by natureAmount without a floor of one, so a count of 0
					// places nothing.
					int countDiv1M = (int)((((long)culture.getRank()) * terrainCount) / 1000000);
					countDiv1M = (countDiv1M * component.natureAmount) / 100;
					for (int j=0; j<starts.length; j++) {
						List list = starts[j];
						if (list!=null) {
							for (int k=0; k<list.size(); k++) {
								HexPosition position = (HexPosition)list.get(k);
								// number to place around this settlement (distance 1-2)
								int placeCounter;
								// If there are at least as many items as settlements, each
								// settlement gets (nextInt(2*count)+wonderCount/2)/wonderCount,
								// about count/wonderCount on average. Example with count 30 and 10
								// settlements: (0..59 + 5)/10 gives 0 to 6. With fewer items, each
								// settlement gets one with chance count/wonderCount.
								if (countDiv1M >= wonderCount) {
									placeCounter = (random.nextInt(countDiv1M*2)+wonderCount/2)/wonderCount;
								} else {
									placeCounter = (random.nextInt(wonderCount) < countDiv1M ? 1 : 0);
								}
								for (; placeCounter > 0; placeCounter--) {
									boolean success0 = false;
									// Up to 65 tile draws per item.
									for (int l=64; !success0 && l>=0; l--) { // make we don't get into infinite loop
										// pick tile
										Tile tile = null; // draw until in range
										// Redraws offsets in a 5 by 5 box until one lies in bounds
										// within distance 2. The settlement tile itself always
										// qualifies, so each draw succeeds with a chance of at
										// least 1 in 25.
										while (tile==null) {
											int x = position.getColumn()-2+random.nextInt(5);
											int y = position.getRow()-2+random.nextInt(5);
											if (map.isInBounds(x, y) && HexPosition.distance(position.getColumn(), position.getRow(), x, y) <= 2) {
												tile = map.getTile(x, y);
											}
										}
										
										// apply terrain restrictions
										if (!tile.hasBuilding() && (terrain==null || terrain.isWater()==tile.getTerrain().isWater()) && (terrain==null || !terrain.isWater() || naval==map.isLandAt(tile.getPosition()))) {
											// Unlike the map-wide pass, a land province asking for
											// sparse grass also requires sparse grass on the tile.
											boolean check = true;
											// better check for subtype: grassy or sparse grass
											if (terrain!=null && terrain.isLand()) {
												if (terrain.isGrassy() && !tile.getTerrain().isGrassy()) {
													check = false;
												} else if (terrain==Terrain.EARTH_GRASS_SPARSE && tile.getTerrain()!=Terrain.EARTH_GRASS_SPARSE) {
													check = false;
												}
											}
		
											// must match resource (pine and palm are OK too if no resource required), river resources need two+ rivers
											if (check && (flora==tile.getFlora() || (flora==null && (tile.getFlora()==Flora.FLORA_PINE || tile.getFlora()==Flora.FLORA_PALM)))
													&& (flora!=Flora.RIVER || map.countFlora(tile.getPosition(), Flora.RIVER)>=2)
													&& !map.isBlockedFor(tile.getPosition(), religion, culture)) {
												// add building
												tile.setBuilding(ProvinceClimate.create(culture));
												// don't apply offset if equal to growth
												if (addGain != currBuilding) {
													// 50% on default, 50% to average of gain/building
													tile.getBuilding().setOffset(random.nextInt(2)==0 ? currBuilding : (addGain+currBuilding)/2);
												}
												success0 = true;
											}
										}
									}
	
									if (!success0) {
										Log2.debug("Cannot place food-nature (by settlement): " + culture + " (ID=" + culture.getId().getValue() + ").");
									}
								}
							}
						}
					}
				}
			}

			// place actor pieces
			int counter = component.actorCount;
			// Actors are capped by the number of settlements, and fewer than two restarts the
			// pass.
			if (counter > wonderCount) counter = wonderCount;
			if (counter < 2) {
				Log2.debug("Not enough settlements for actors (need to repeat terrain generation): " + counter);
				success = false;
				continue;
			}
			// Example: 30 settlements and actorRatio 100 give 10*100/100 = 10, raised to counter
			// when that is lower.
			int actToProv = (wonderCount/3)*component.actorRatio/100;
			if (actToProv < counter)
				actToProv = counter; // at least one for each actor
			// create a list of pieces placed on settlements
			List pieces = new ArrayList(wonderCount);
			for (int i=0; i<game.getWonderCount(); i++) {
				ComputerPosition wonder = game.getWonderAt(i);
				if (wonder.hasUpgrade()) {
					List list = starts[i];
					if (list!=null) {
						int locCount;
						boolean unlimited;
						if (wonder.hasTransport() && wonder.getTransport().getProvince()!=null) {
							// Dedicated wonders place a share proportional to their settlements
							// plus one, capped at their size: 12 of 30 settlements with actToProv
							// 10 give 120/30+1 = 5. Other wonders place a piece on every
							// settlement.
							locCount = list.size()*actToProv/wonderCount+1;
							if (locCount > list.size()) locCount = list.size();
							unlimited = false;
						} else {
							locCount = list.size();
							unlimited = true;
						}
						for (int j=0; j<locCount; j++) {
							// With actorRatio 0, limited wonders stop adding once the total number
							// of pieces reaches counter; unlimited ones always place.
							if (unlimited || component.actorRatio > 0 || pieces.size() < counter) {
								// Each piece uses up a random settlement, so the starts lists
								// shrink here after the home-world pass has used them.
								HexPosition field = (HexPosition)list.remove(random.nextInt(list.size()));
								Unit army = game.placePiece(game.allocatePiece(), wonder, field.getColumn(), field.getRow());
								army.getUpgrade().apply(game, startingPopulation);
								army.getUpgrade().setData(army.getUpgradeData().resolve(army.getUpgrade().getData()));
								pieces.add(army);
							}
						}
					}
				}
			}

			for (int i=0; i<counter; i++) {
				// One nation per actor, each built from the command at the same index.
				game.addNation(game.getLastId(), game.getCommandAt(i));
			}

			// assign a random piece to each nation
			for (int k=0; k<game.getCount(); k++) {
				com.elrefen.app.diplomacy.Province nation = game.getNationAt(k);
				// resetStats runs after the army value is set and before the stocks; every amount
				// scales by resourcePercent with integer division.
				nation.setArmy(startResources*component.resourcePercent/100);
				nation.resetStats();
				for (int j=0; j<game.getCharacterCount(); j++) {
					if (j < startResourceAmounts.length) {
						nation.setStockFor(game.getCharacterAt(j), startResourceAmounts[j]*component.resourcePercent/100);
					}
				}
				
				// Each nation takes a random remaining piece; pieces that are not picked stay on
				// the map.
				Unit army = (Unit)pieces.remove(random.nextInt(pieces.size()));
				army.getBattle().setProvince(nation);
				
				army.getUpgrade().apply(game, actorStrength);
				army.getUpgrade().setData(army.getUpgradeData().resolve(army.getUpgrade().getData()));

				// choose a home: prefer an enabled invention the nation has, then the longest range
				ComputerPosition home = null;
				boolean inventionDiscoveryTypical = false;
				for (int j=0; j<game.getWonderCount(); j++) {
					ComputerPosition wonder = game.getWonderAt(j);
					if (wonder.hasBattle() && wonder.hasSupply() && wonder.getSupply().isActive() && wonder.getMovement().isEnabled()) {
						boolean opt = false;
						// opt is what the nation's region reports for the transport's first
						// disabled invention; it stays false when all of them are enabled or none
						// exist.
						if (wonder.hasTransport() && wonder.getTransport().getInventions().length>0) {
							Invention add = null;
							for (int l=0; l<wonder.getTransport().getInventions().length; l++) {
								if (!wonder.getTransport().getInventions()[l].getEnabled()) {
									add = wonder.getTransport().getInventions()[l];
									break;
								}
							}
							if (add != null) {
								opt = nation.getRegion().getInventionData(add);
							}
						}
						// A candidate replaces the current home when none is set yet, when it
						// turns opt from false to true, or when opt is equal and its supply range
						// is longer. A candidate with opt false never displaces one with opt true.
						if (home==null || (!inventionDiscoveryTypical && opt) || (inventionDiscoveryTypical==opt && wonder.getSupply().getRange() > home.getSupply().getRange())) {
							home = wonder;
							inventionDiscoveryTypical = opt;
						}
					}
				}
				if (home != null) {
					// With a home, the army gets a child piece of the home wonder and that piece's
					// battle is activated; otherwise the army itself is activated.
					game.addChildPiece(game.allocatePiece(), home, army).getBattle().setActive(true);
				} else {
					army.getBattle().setActive(true);
				}
	
				// add free land around the piece to the nation
				HexPosition position = army.getMovement().getPosition();
				// Claims each land neighbor that has no owner and no unit, so tiles taken by
				// earlier nations stay theirs.
				for (int i=0; i<HexDirection.getAll().length; i++) {
					HexDirection direction = HexDirection.getAll()[i];
					if (map.isNeighborInBounds(position, direction)) {
						Tile neighbor = map.getNeighbor(position, direction);
						if (neighbor.isLand() && neighbor.getOwner()==null && !neighbor.hasAnyUnit()) {
							neighbor.setOwner(nation);
						}
					}
				}
			}
			
			// create coalitions
			if (component.ownerCount > 0) {
				// The number of coalitions is ownerCount when it does not exceed counter;
				// otherwise counter stays the number of actors.
				if (component.ownerCount <= counter) {
					counter = component.ownerCount;
				}
				
				// list: for picking
				List list = new ArrayList(game.getCount());
				for (int i=0; i<game.getCount(); i++) {
					list.add(game.getNationAt(i));
				}
				// Example: 7 nations in 3 coalitions gives size 2, so the first two take 2 random
				// nations each and the last takes the remaining 3.
				int size = list.size()/counter;
				if (size==0) size = 1;
				// the last coalition takes the rest
				for (int i=0; i<counter; i++) {
					TradeBundle round = game.addMatter(game.getLastMatterId(), game.getTreatyAt(i));
					if (i!=counter-1) {
						for (int j=0; j<size; j++) {
							((com.elrefen.app.diplomacy.Province)list.remove(random.nextInt(list.size()))).setTrade(round);
						}
					} else {
						for (int j=0; j<list.size(); j++) {
							((com.elrefen.app.diplomacy.Province)list.get(j)).setTrade(round);
						}
					}
				}
			}
						
			// prepare world match
			WorldFinisher.prepareWorld(game);
		} while (!success);
		
		// The Scenario takes the owner, name, description and icon from the options, not from this
		// generator.
		return Scenario.create(UnsignedInt.ZERO, component.owner, component.name, component.description, component.icon, game);
	}

	// names the editor and the AI trainer read the generator under

	/** The date the generated world starts at, as setWorldType. */
	public void setStartDate(GameDate startDate) {
		setWorldType(startDate);
	}

	/** Sets the generator's description, which getDescription returns. */
	public void setDescription(String description) {
		// Stores any string; the 128-character limit is enforced only by validate.
		this.generatorDescription = description;
	}

	/** The number of field names, as countFieldNames. */
	public int getSize() {
		// Counts every group, including the settlement names under -1.
		return countFieldNames();
	}

	/** The icon of the generated scenarios, as getScenarioIcon. */
	public Pict getIcon() {
		return getScenarioIcon();
	}

	/** Same as getIcon. */
	public Pict getEra() {
		return getScenarioIcon();
	}

	/** The date the generated world starts at, as getWorldType. */
	public GameDate getMapIcon() {
		return getWorldType();
	}

	/** Same as getMapIcon. */
	public GameDate getClimate() {
		return getWorldType();
	}

	/** The name generated scenarios get, as getName. */
	public String getType() {
		return getName();
	}

	/** The description generated scenarios get, as getDescription. */
	public String getStyle() {
		return getDescription();
	}

	/** Generates a scenario with the given options, as generate. */
	public Scenario createScenario(WorldData worldData, GenerationOptions options) {
		// The result may come from several passes, since generate repeats until enough settlements
		// and actors are placed.
		return generate(worldData, options);
	}
}
