/*
 * Keeps fourteen catalogs of world content. Each catalog has an ID generator, a list of
 * descriptors in insertion order, and one or more maps from a descriptor's ID to its loaded data.
 * The add methods either draw a new ID or register the descriptor's own ID, and they reject an ID
 * that is already taken; the update methods swap descriptor and data at the same ID without moving
 * the entry. Matters, nations and leagues keep a root entry at index 0, which their indexed
 * getters and counts hide. mergeFrom folds another world into this one, retain and release walk
 * every stored data object, and the many one-line methods under other names all forward to the
 * same list searches and map reads.
 */
package com.elrefen.app.campaign;

import com.elrefen.app.diplomacy.GameTask;
import com.elrefen.app.diplomacy.Invention;
import com.elrefen.app.diplomacy.Negotiation;
import com.elrefen.app.diplomacy.Realm;
import com.elrefen.app.diplomacy.ServiceBundle;
import com.elrefen.app.diplomacy.ServiceHandle;
import com.elrefen.app.diplomacy.TradeBundle;
import com.elrefen.app.diplomacy.TradeGood;
import com.elrefen.app.diplomacy.TradeItem;
import com.elrefen.app.formation.ActionGraphics;
import com.elrefen.app.formation.ActionType;
import com.elrefen.app.formation.ComputerPosition;
import com.elrefen.app.formation.Formation;
import com.elrefen.app.formation.Mode;
import com.elrefen.app.formation.PieceGraphics;
import com.elrefen.app.formation.Unit;
import com.elrefen.app.economy.structures.Building;
import com.elrefen.app.economy.structures.Estate;
import com.elrefen.app.economy.structures.ItemId;
import com.elrefen.app.economy.structures.MovingSprite;
import com.elrefen.app.economy.structures.NamedRef;
import com.elrefen.app.economy.structures.ObjectId;
import com.elrefen.app.economy.structures.PairedSprite;
import com.elrefen.app.economy.structures.TerrainSprite;
import com.elrefen.app.economy.structures.TileMap;
import com.elrefen.app.economy.structures.UnitSprite;
import com.elrefen.app.map.Tile;
import com.elrefen.app.climate.AnimationSet;
import com.elrefen.app.climate.EffectHandle;
import com.elrefen.app.climate.Province;
import com.elrefen.app.economy.pricing.ServicePair;
import com.elrefen.app.economy.pricing.Settlement;
import com.elrefen.app.piece.sound.Balance;
import com.elrefen.app.piece.sound.Effect;
import com.elrefen.app.piece.sound.Melody;
import com.elrefen.app.piece.sound.PieceSound;
import com.elvovex.lib.suid.LocalIdGenerator;
import com.elvovex.lib.suid.UnsignedInt;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.boot.app.config.core.Retainable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class WorldData implements StateReader, Retainable
{
	/**
	 * Shared by every WorldData instance and built once when the class is initialised; it does not
	 * depend on any catalog content.
	 */
	public static final ObjectSerializer NULL_ID = new StateSerializer();
	
	// combats
	LocalIdGenerator combatIds;
	/**
	 * Combat descriptors in insertion order. Unlike most catalogs, combatData is keyed by each
	 * combat's getTarget() value rather than getId(), and every combat lookup, add and update uses
	 * that same key.
	 */
	List combats;
	private Map combatData;
	
	// objekt
	LocalIdGenerator objektIds;
	/**
	 * Each catalog follows this shape. The list fixes the order the indexed getters return, the
	 * private map holds the loaded data under the descriptor's ID, and the generator supplies IDs
	 * for descriptors added without one.
	 */
	List objekts;
	private Map objektData;
	
	// matters
	LocalIdGenerator matterIds;
	/**
	 * Index 0 holds the root matter. getMatter and matterCount skip it, while readUnit, retain and
	 * release include it.
	 */
	List matters;
	private Map matterData;
	
	// planar
	LocalIdGenerator planarIds;
	/**
	 * Planar data is a PairedSprite per planar, stored under the planar's getId().
	 */
	List planars;
	private Map planarData;
	
	// decree
	LocalIdGenerator decreeIds;
	/**
	 * Decree data uses the economy.structures ServiceHandle type, not the diplomacy ServiceHandle
	 * imported for inventions.
	 */
	List decrees;
	private Map decreeData;
	
	// estates
	LocalIdGenerator estateIds;
	List estates;
	private Map estateData;
	
	// melody
	LocalIdGenerator melodyIds;
	/**
	 * Melody descriptors are Balance objects, and their data is the Melody stored under the
	 * Balance's ID.
	 */
	List melodies;
	private Map melodyData;
	
	// inventions
	LocalIdGenerator inventIds;
	List inventions;
	private Map inventionData;
	
	// effects
	LocalIdGenerator effectIds;
	/**
	 * Effect data is a PieceSound; resolveSchema also reads these sounds for the effects that
	 * schemas bind to actions.
	 */
	List effects;
	private Map effectData;
	
	// nature
	LocalIdGenerator natureIds;
	/**
	 * natureKinds and natureHandlers are parallel maps: addNature and updateNature write both
	 * under the same nature ID.
	 */
	List natures;
	private Map natureKinds;
	private Map natureHandlers;
	
	// nation
	LocalIdGenerator nationIds;
	/**
	 * Index 0 holds the root nation. getNation and nationCount hide it, but findNation scans it.
	 */
	List nations;
	private Map nationData;
	
	// leagues
	LocalIdGenerator leagueIds;
	/**
	 * Index 0 holds the root league, handled the same way as the root nation.
	 */
	List leagues;
	private Map leagueData;
	
	// belief
	LocalIdGenerator beliefIds;
	/**
	 * Beliefs have no add method; only mergeFrom appends to this list, and it registers each new
	 * ID with beliefIds itself.
	 */
	List beliefs;
	private Map beliefData;
	
	// schemas
	LocalIdGenerator schemaIds;
	/**
	 * Schemas are keyed by getTarget(). The three maps below are parallel and are written together
	 * by addSchema and updateSchema. schemaRules is the only one whose values retain and release
	 * allow to be null.
	 */
	List schemas;
	private Map schemaGraphics;
	private Map schemaRefs;
	private Map schemaRules;
	
	/**
	 * Leaves every field null. create fills all of them, but setMaps fills only the maps. On that
	 * route the lists and generators stay null until they are assigned directly, which their
	 * package-private access allows within this package.
	 */
	WorldData() {
	}
	
	/**
	 * Builds an empty world: each catalog gets its own LocalIdGenerator, an empty ArrayList and
	 * empty HashMap(s), so no generator is shared between catalogs. The maps are non-null
	 * afterwards, so calling setMaps on the result throws.
	 */
	public static WorldData create() {
		WorldData worldData = new WorldData();
		
		// combats
		worldData.combatIds = LocalIdGenerator.create();
		worldData.combats = new ArrayList();
		worldData.combatData = new HashMap();
		
		// objekt
		worldData.objektIds = LocalIdGenerator.create();
		worldData.objekts = new ArrayList();
		worldData.objektData = new HashMap();
		
		// matters
		worldData.matterIds = LocalIdGenerator.create();
		worldData.matters = new ArrayList();
		worldData.matterData = new HashMap();
		
		// planar
		worldData.planarIds = LocalIdGenerator.create();
		worldData.planars = new ArrayList();
		worldData.planarData = new HashMap();
		
		// decree
		worldData.decreeIds = LocalIdGenerator.create();
		worldData.decrees = new ArrayList();
		worldData.decreeData = new HashMap();
		
		// estates
		worldData.estateIds = LocalIdGenerator.create();
		worldData.estates = new ArrayList();
		worldData.estateData = new HashMap();
		
		// melody
		worldData.melodyIds = LocalIdGenerator.create();
		worldData.melodies = new ArrayList();
		worldData.melodyData = new HashMap();
		
		// inventions
		worldData.inventIds = LocalIdGenerator.create();
		worldData.inventions = new ArrayList();
		worldData.inventionData = new HashMap();
		
		// effects
		worldData.effectIds = LocalIdGenerator.create();
		worldData.effects = new ArrayList();
		worldData.effectData = new HashMap();
		
		// nature
		worldData.natureIds = LocalIdGenerator.create();
		worldData.natures = new ArrayList();
		worldData.natureKinds = new HashMap();
		worldData.natureHandlers = new HashMap();
		
		// nation
		worldData.nationIds = LocalIdGenerator.create();
		worldData.nations = new ArrayList();
		worldData.nationData = new HashMap();
		
		// leagues
		worldData.leagueIds = LocalIdGenerator.create();
		worldData.leagues = new ArrayList();
		worldData.leagueData = new HashMap();
		
		// belief
		worldData.beliefIds = LocalIdGenerator.create();
		worldData.beliefs = new ArrayList();
		worldData.beliefData = new HashMap();
		
		// schemas
		worldData.schemaIds = LocalIdGenerator.create();
		worldData.schemas = new ArrayList();
		worldData.schemaGraphics = new HashMap();
		worldData.schemaRefs = new HashMap();
		worldData.schemaRules = new HashMap();
		
		return worldData;
	}

	/**
	 * Installs data maps built elsewhere on an instance made by the package-private constructor.
	 * rhythmGraphics, rhythmRefs and rhythmRules become the schema graphics, action refs and
	 * rules. The map references are stored as passed, so later adds write into the caller's maps;
	 * descriptor lists and generators are left untouched.
	 */
	public void setMaps(Map effectData, Map melodyData, Map planarData, Map objektData, Map matterData,
			Map combatData, Map inventionData, Map estateData, Map decreeData, Map natureKinds,
			Map natureHandlers, Map nationData, Map leagueData, Map beliefData,
			Map rhythmGraphics, Map rhythmRefs, Map rhythmRules)
	{
		// Only effectData and schemaGraphics are tested as the already-set marker. A second call
		// throws unless both were installed as null the first time.
		if (this.effectData != null || this.schemaGraphics != null) {
			throw new RuntimeException("Parameters already set.");
		}
		
		// effects
		this.effectData = effectData;
		
		// melody
		this.melodyData = melodyData;
		
		// planar
		this.planarData = planarData;
		
		// objekt
		this.objektData = objektData;
		
		// matters
		this.matterData = matterData;
		
		// combats
		this.combatData = combatData;
		
		// inventions
		this.inventionData = inventionData;
		
		// estates
		this.estateData = estateData;
		
		// decree
		this.decreeData = decreeData;
		
		// natures
		this.natureKinds = natureKinds;
		// Stored alongside natureKinds; the two are read separately by getNatureKind and
		// getNatureHandler.
		this.natureHandlers = natureHandlers;
		
		// nations
		this.nationData = nationData;
		
		// leagues
		this.leagueData = leagueData;
		
		// beliefs
		this.beliefData = beliefData;
		
		// schemas
		this.schemaGraphics = rhythmGraphics;
		// ActionGraphics per schema, later read by resolveSchema to find the effect bound to an
		// action.
		this.schemaRefs = rhythmRefs;
		this.schemaRules = rhythmRules;
	}
	
	/**
	 * A TaskException here means index 0 holds null. If the nations or leagues list is empty,
	 * get(0) throws IndexOutOfBoundsException instead.
	 */
	public void validate() throws TaskException {
		if (getRootNation() == null) {
			throw new TaskException("NULL-Nation is missing.");
		}
		if (getRootLeague() == null) {
			throw new TaskException("NULL-League is missing.");
		}
	}
	
	/**
	 * Checks that every command in the game state names a known nation, then that every treaty
	 * names a known league, and throws on the first miss. findNation and findLeague also scan
	 * index 0, so a reference to a root entry passes.
	 */
	public void validateReferences(GameState state) throws TaskException {
		// verify nations
		for (int i=0; i<state.getCommandCount(); i++) {
			if (findNation(state.getCommandAt(i).getId()) == null) {
				throw new TaskException("Nation is missing: " + state.getCommandAt(i));
			}
		}
		
		// verify leagues
		for (int i=0; i<state.getTreatyCount(); i++) {
			if (findLeague(state.getTreatyAt(i).getId()) == null) {
				throw new TaskException("League is missing: " + state.getTreatyAt(i));
			}
		}
	}
	
	/**
	 * Updates the entries that exist here from the given world data, keeping
	 * their IDs, and adds the entries that only exist in the given world data.
	 */
	public void mergeFrom(WorldData original) {
		// check matters for valid length
		int matterCount = this.matterCount();
		// Counts the visible matters this world would have after the merge: its own non-root
		// matters plus each non-root matter of the source whose ID is not found here. Example: 3
		// here plus 2 new gives 5 and throws below, while 1 new gives 4 and passes. The check runs
		// before anything changes, so a throw leaves this world untouched.
		for (int i=0; i<original.matterCount(); i++) {
			if (this.readUnit(original.getMatter(i).getId()) == null) {
				matterCount++;
			}
		}
		// The limit applies to visible matters only; the root matter at index 0 is not counted.
		if (matterCount > 4) {
			throw new RuntimeException("Too many matters: max. 4.");
		}
		
		// check combat data for existence
		if (count() > 0) {
			// This check applies only when this world already holds combats. Every combat of the
			// source must then exist here, matched by getTarget(). A world with no combats takes
			// all the source's combats in the add phase below.
			for (int i=0; i<original.count(); i++) {
				if (this.readBuilding(original.getBuilding(i).getTarget()) == null) {
					throw new RuntimeException("Combat does not exist in original: " + this.readBuilding(original.getBuilding(i).getTarget()));
				}
			}
		}
		
		// update existing data from original
		for (int i=0; i<effects.size(); i++) {
			// Update phase: for each of this world's own entries whose ID the source also holds,
			// the descriptor and its data are replaced by the source's, at the same list position.
			// Entries only this world has stay as they are. Because this runs before the add
			// phase, newly added entries are not visited again.
			Effect effect = original.findEffect(((Effect) effects.get(i)).getId());
			if (effect != null) {
				updateEffect(effect, original.getEffectData(effect));
			}
		}
		for (int i=0; i<melodies.size(); i++) {
			Balance melody = original.findMelody(((Balance) melodies.get(i)).getId());
			if (melody != null) {
				updateMelody(melody, original.getMelodyData(melody));
			}
		}
		for (int i=0; i<planars.size(); i++) {
			ItemId planar = original.findPlanar(((ItemId) planars.get(i)).getId());
			if (planar != null) {
				updatePlanar(planar, original.getPlanarData(planar));
			}
		}
		for (int i=0; i<objekts.size(); i++) {
			ObjectId objekt = original.findObjekt(((ObjectId) objekts.get(i)).getId());
			if (objekt != null) {
				updateObjekt(objekt, original.getObjektData(objekt));
			}
		}
		for (int i=0; i<matters.size(); i++) {
			// This loop covers the whole matters list, index 0 included, so the root matter is
			// refreshed when the source holds a matter with the same ID.
			Settlement matter = original.readUnit(((Settlement) matters.get(i)).getId());
			if (matter != null) {
				updateMatter(matter, original.getMatterData(matter));
			}
		}
		for (int i=0; i<inventions.size(); i++) {
			Invention invention = original.readCity(((Invention) inventions.get(i)).getId());
			if (invention != null) {
				updateInvention(invention, original.getInventionData(invention));
			}
		}
		for (int i=0; i<estates.size(); i++) {
			Estate estate = original.readPlayer(((Estate) estates.get(i)).getId());
			if (estate != null) {
				updateEstate(estate, original.getEstateData(estate));
			}
		}
		for (int i=0; i<decrees.size(); i++) {
			Building decree = original.readArmy(((Building) decrees.get(i)).getId());
			if (decree != null) {
				updateDecree(decree, original.getDecreeData(decree));
			}
		}
		for (int i=0; i<combats.size(); i++) {
			// Combats are matched on getTarget(), the key their data map uses.
			NamedRef combat = original.readBuilding(((NamedRef) combats.get(i)).getTarget());
			if (combat != null) {
				updateCombat(combat, original.getCombatData(combat));
			}
		}
		for (int i=0; i<natures.size(); i++) {
			Province nature = original.readTech(((Province) natures.get(i)).getId());
			if (nature != null) {
				updateNature(nature, original.getNatureKind(nature), original.getNatureHandler(nature));
			}
		}
		for (int i=0; i<nations.size(); i++) {
			// The root nation at index 0 is included and refreshed from the source's entry with
			// its ID; leagues below work the same way.
			Realm nation = original.findNation(((Realm) nations.get(i)).getId());
			if (nation != null) {
				updateNation(nation, original.getNationData(nation));
			}
		}
		for (int i=0; i<leagues.size(); i++) {
			TradeGood league = original.findLeague(((TradeGood) leagues.get(i)).getId());
			if (league != null) {
				updateLeague(league, original.getLeagueData(league));
			}
		}
		for (int i=0; i<beliefs.size(); i++) {
			TradeItem belief = original.readRoad(((TradeItem) beliefs.get(i)).getId());
			if (belief != null) {
				updateBelief(belief, original.getBeliefData(belief));
			}
		}
		for (int i=0; i<schemas.size(); i++) {
			// A schema update replaces graphics, action refs and rules together, and the source's
			// rules may be null.
			ComputerPosition schema = original.readRegion(((ComputerPosition) schemas.get(i)).getTarget());
			if (schema != null) {
				updateSchema(schema, original.getSchemaGraphics(schema), original.getSchemaActions(schema), original.getSchemaRules(schema));
			}
		}
		
		// add new data from original
		for (int i=0; i<original.effectCount(); i++) {
			// Add phase: appends each source entry whose ID this world lacks, in the source's
			// order and with the source's ID. The add methods then register that ID with this
			// world's generator through advancePast.
			Effect effect = original.getEffect(i);
			if (this.findEffect(effect.getId()) == null) {
				addEffect(effect, original.getEffectData(effect));
			}
		}
		for (int i=0; i<original.melodyCount(); i++) {
			Balance melody = original.getMelody(i);
			if (this.findMelody(melody.getId()) == null) {
				addMelody(melody, original.getMelodyData(melody));
			}
		}
		for (int i=0; i<original.planarCount(); i++) {
			ItemId planar = original.getPlanar(i);
			if (this.findPlanar(planar.getId()) == null) {
				addPlanar(planar, original.getPlanarData(planar));
			}
		}
		for (int i=0; i<original.objektCount(); i++) {
			ObjectId objekt = original.getObjekt(i);
			if (this.findObjekt(objekt.getId()) == null) {
				addObjekt(objekt, original.getObjektData(objekt));
			}
		}
		for (int i=0; i<original.matterCount(); i++) {
			// getMatter skips the source's index 0, so the source's root matter is never appended;
			// it can only refresh this world's root in the update phase. Nations and leagues below
			// skip their roots the same way.
			Settlement matter = original.getMatter(i);
			if (this.readUnit(matter.getId()) == null) {
				addMatter(matter, original.getMatterData(matter));
			}
		}
		for (int i=0; i<original.count(); i++) {
			NamedRef combat = original.getBuilding(i);
			// The presence test and addCombat's duplicate test both key on getTarget(), so they
			// agree.
			if (this.readBuilding(combat.getTarget()) == null) {
				addCombat(combat, original.getCombatData(combat));
			}
		}
		for (int i=0; i<original.inventionCount(); i++) {
			Invention invention = original.getInvention(i);
			if (this.readCity(invention.getId()) == null) {
				addInvention(invention, original.getInventionData(invention));
			}
		}
		for (int i=0; i<original.estateCount(); i++) {
			Estate estate = original.getEstate(i);
			if (this.readPlayer(estate.getId()) == null) {
				addEstate(estate, original.getEstateData(estate));
			}
		}
		for (int i=0; i<original.decreeCount(); i++) {
			Building decree = original.getDecree(i);
			if (this.readArmy(decree.getId()) == null) {
				addDecree(decree, original.getDecreeData(decree));
			}
		}
		for (int i=0; i<original.natureCount(); i++) {
			Province nature = original.getNature(i);
			if (this.readTech(nature.getId()) == null) {
				// New natures carry both the kind and the handler of the source into the two
				// parallel maps.
				addNature(nature, original.getNatureKind(nature), original.getNatureHandler(nature));
			}
		}
		for (int i=0; i<original.nationCount(); i++) {
			Realm nation = original.getNation(i);
			if (findNation(nation.getId()) == null) {
				addNation(nation, original.getNationData(nation));
			}
		}
		for (int i=0; i<original.leagueCount(); i++) {
			TradeGood league = original.getLeague(i);
			if (this.findLeague(league.getId()) == null) {
				addLeague(league, original.getLeagueData(league));
			}
		}
		for (int i=0; i<original.beliefCount(); i++) {
			TradeItem belief = original.getBelief(i);
			if (this.readRoad(belief.getId()) == null) {
				// With no addBelief, the steps are done inline: the ID is registered with
				// beliefIds, then the descriptor is appended and its task stored. Each source
				// belief must carry a non-null ID, since readRoad calls equals on it.
				beliefIds.advancePast(belief.getId());
				beliefs.add(belief);
				beliefData.put(belief.getId(), original.getBeliefData(belief));
			}
		}
		for (int i=0; i<original.schemaCount(); i++) {
			// New schemas bring their graphics, action refs and rules from the source through
			// addSchema.
			ComputerPosition schema = original.getSchema(i);
			if (this.readRegion(schema.getTarget()) == null) {
				addSchema(schema, original.getSchemaGraphics(schema), original.getSchemaActions(schema), original.getSchemaRules(schema));
			}
		}
	}
	
	public Effect getEffect(int number) {
		return (Effect) effects.get(number);
	}

	public int effectCount() {
		return effects.size();
	}
	
	/**
	 * Scans in list order and returns the first descriptor whose ID equals id, or null when none
	 * does. id must be non-null because equals is called on it. Every find and read method below
	 * works this way, and some compare getTarget() instead.
	 */
	public Effect findEffect(UnsignedInt id) {
		for (int i=0; i<effects.size(); i++) {
			if (id.equals(((Effect) effects.get(i)).getId())) {
				return (Effect) effects.get(i);
			}
		}
		return null;
	}
	
	/**
	 * Two paths. A descriptor without an ID gets the generator's next one. A descriptor with an ID
	 * throws a RuntimeException if data is already stored under that ID; otherwise the ID goes to
	 * advancePast. Either way the descriptor is appended and its data stored under the final ID,
	 * and the other add methods follow the same steps.
	 */
	public void addEffect(Effect effect, PieceSound data) {
		if (effect.getId() == null) {
			effect.setResourceId(effectIds.next());
		} else {
			if (effectData.get(effect.getId()) != null) {
				throw new RuntimeException("Effect ID already exists: " + effect.getId());
			}
			effectIds.advancePast(effect.getId());
		}
		effects.add(effect);
		effectData.put(effect.getId(), data);
	}
	
	/**
	 * Finds the stored entry with the same ID, puts the new descriptor at that index so list order
	 * is kept, and overwrites its data. An unknown ID throws. The stored entries always carry IDs,
	 * because the add methods set one.
	 */
	public void updateEffect(Effect effect, PieceSound data) {
		for (int i=0; i<effects.size(); i++) {
			if (((Effect) effects.get(i)).getId().equals(effect.getId())) {
				effects.set(i, effect);
				effectData.put(effect.getId(), data);
				return;
			}
		}
		throw new RuntimeException("Effect not found.");
	}

	/**
	 * Returns null when no data is stored under the descriptor's ID.
	 */
	public PieceSound getEffectData(Effect effect) {
		return (PieceSound) effectData.get(effect.getId());
	}
	
	// melodies
	
	public Balance getMelody(int number) {
		return (Balance) melodies.get(number);
	}

	public int melodyCount() {
		return melodies.size();
	}
	
	public Balance findMelody(UnsignedInt id) {
		for (int i=0; i<melodies.size(); i++) {
			if (id.equals(((Balance) melodies.get(i)).getId())) {
				return (Balance) melodies.get(i);
			}
		}
		return null;
	}
	
	/**
	 * Melodies follow the shared add steps; an assigned ID is set through setResourceId, as for
	 * effects.
	 */
	public void addMelody(Balance melody, Melody data) {
		if (melody.getId() == null) {
			melody.setResourceId(melodyIds.next());
		} else {
			if (melodyData.get(melody.getId()) != null) {
				throw new RuntimeException("Melody ID already exists: " + melody.getId());
			}
			melodyIds.advancePast(melody.getId());
		}
		melodies.add(melody);
		melodyData.put(melody.getId(), data);
	}

	public void updateMelody(Balance melody, Melody data) {
		for (int i=0; i<melodies.size(); i++) {
			if (((Balance) melodies.get(i)).getId().equals(melody.getId())) {
				melodies.set(i, melody);
				melodyData.put(melody.getId(), data);
				return;
			}
		}
		throw new RuntimeException("Melody not found.");
	}

	/**
	 * Removes the first list element equal to melody and the data stored under its ID. If either
	 * is absent, that part does nothing and no exception is thrown.
	 */
	public void removeMelody(Balance melody) {
		melodies.remove(melody);
		melodyData.remove(melody.getId());
	}
	
	public Melody getMelodyData(Balance melody) {
		return (Melody) melodyData.get(melody.getId());
	}

	// planars
	
	public ItemId getPlanar(int number) {
		return (ItemId) planars.get(number);
	}

	public int planarCount() {
		return planars.size();
	}
	
	public ItemId findPlanar(UnsignedInt id) {
		for (int i=0; i<planars.size(); i++) {
			if (id.equals(((ItemId) planars.get(i)).getId())) {
				return (ItemId) planars.get(i);
			}
		}
		return null;
	}
	
	/**
	 * Planars and objekts store an assigned ID through setObjectId rather than setResourceId.
	 */
	public void addPlanar(ItemId planar, PairedSprite data) {
		if (planar.getId() == null) {
			planar.setObjectId(planarIds.next());
		} else {
			if (planarData.get(planar.getId()) != null) {
				throw new RuntimeException("Planar ID already exists: " + planar.getId());
			}
			planarIds.advancePast(planar.getId());
		}
		planars.add(planar);
		planarData.put(planar.getId(), data);
	}

	public void updatePlanar(ItemId planar, PairedSprite data) {
		for (int i=0; i<planars.size(); i++) {
			if (((ItemId) planars.get(i)).getId().equals(planar.getId())) {
				planars.set(i, planar);
				planarData.put(planar.getId(), data);
				return;
			}
		}
		throw new RuntimeException("Planar not found.");
	}

	public PairedSprite getPlanarData(ItemId planar) {
		return (PairedSprite) planarData.get(planar.getId());
	}

	// objekts
	
	public ObjectId getObjekt(int number) {
		return (ObjectId) objekts.get(number);
	}

	public int objektCount() {
		return objekts.size();
	}
	
	public ObjectId findObjekt(UnsignedInt id) {
		for (int i=0; i<objekts.size(); i++) {
			if (id.equals(((ObjectId) objekts.get(i)).getId())) {
				return (ObjectId) objekts.get(i);
			}
		}
		return null;
	}
	
	public void addObjekt(ObjectId objekt, MovingSprite data) {
		if (objekt.getId() == null) {
			objekt.setObjectId(objektIds.next());
		} else {
			if (objektData.get(objekt.getId()) != null) {
				throw new RuntimeException("Objekt ID already exists: " + objekt.getId());
			}
			objektIds.advancePast(objekt.getId());
		}
		objekts.add(objekt);
		objektData.put(objekt.getId(), data);
	}

	public void updateObjekt(ObjectId objekt, MovingSprite data) {
		for (int i=0; i<objekts.size(); i++) {
			if (((ObjectId) objekts.get(i)).getId().equals(objekt.getId())) {
				objekts.set(i, objekt);
				objektData.put(objekt.getId(), data);
				return;
			}
		}
		throw new RuntimeException("Objekt not found.");
	}

	public MovingSprite getObjektData(ObjectId objekt) {
		return (MovingSprite) objektData.get(objekt.getId());
	}

	// matters
	
	@Override
	public Settlement getRootMatter() {
		// The root matter is whichever matter was added first, whatever its ID. An empty list
		// throws IndexOutOfBoundsException.
		return (Settlement) matters.get(0);
	}
	
	/**
	 * Example: with matters [root, A, B], getMatter(0) is A and getMatter(1) is B, while
	 * getMatter(2) reads index 3 and throws.
	 */
	public Settlement getMatter(int number) {
		// note: we skip the NULL-matter
		return (Settlement) matters.get(number + 1);
	}

	/**
	 * Example: [root, A, B] gives 2. An empty list gives -1, so loops bounded by this count run
	 * zero times.
	 */
	public int matterCount() {
		// note: we hide the NULL-matter (index 0)
		return matters.size() - 1;
	}

	/** The number of tradeable matters, as matterCount. */
	public int getTradeCount() {
		return matterCount();
	}

	/** The tradeable matter of the given number, as getMatter. */
	public Settlement getTrade(int number) {
		return getMatter(number);
	}
	
	@Override
	public Settlement readUnit(UnsignedInt id) {
		for (int i=0; i<matters.size(); i++) {
			if (id.equals(((Settlement) matters.get(i)).getId())) {
				return (Settlement) matters.get(i);
			}
		}
		return null;
	}
	
	/**
	 * The first matter added without an ID gets ZERO and becomes the root; each later one without
	 * an ID draws from matterIds. Example: adding three ID-less matters to an empty world gives
	 * ZERO and then two generator IDs, and matterCount becomes 2.
	 */
	public void addMatter(Settlement matter, ServicePair data) {
		if (matter.getId() == null) {
			// always start matter IDs at ZERO...
			matter.setId(matters.size() == 0 ? UnsignedInt.ZERO : matterIds.next());
		} else {
			if (matterData.get(matter.getId()) != null) {
				throw new RuntimeException("Matter ID already exists: " + matter.getId());
			}
			matterIds.advancePast(matter.getId());
		}
		matters.add(matter);
		matterData.put(matter.getId(), data);
	}

	public void updateMatter(Settlement matter, ServicePair data) {
		for (int i=0; i<matters.size(); i++) {
			if (((Settlement) matters.get(i)).getId().equals(matter.getId())) {
				matters.set(i, matter);
				matterData.put(matter.getId(), data);
				return;
			}
		}
		throw new RuntimeException("Matter not found.");
	}

	/**
	 * A null matter reads the ZERO slot, which holds the root's data when the root's ID is ZERO.
	 */
	public ServicePair getMatterData(Settlement matter) {
		// support NULL-matter
		return (ServicePair) matterData.get(matter != null ? matter.getId() : UnsignedInt.ZERO);
	}

	// combats
	
	@Override
	public NamedRef getBuilding(int number) {
		// Combats have no root entry, so the index and count are used as stored.
		return (NamedRef) combats.get(number);
	}

	@Override
	public int count() {
		return combats.size();
	}
	
	@Override
	public NamedRef readBuilding(UnsignedInt id) {
		for (int i=0; i<combats.size(); i++) {
			if (id.equals(((NamedRef) combats.get(i)).getTarget())) {
				return (NamedRef) combats.get(i);
			}
		}
		return null;
	}
	
	/**
	 * The duplicate test, generator bookkeeping and storage all use getTarget() as the combat's
	 * key.
	 */
	public void addCombat(NamedRef combat, TerrainSprite data) {
		if (combat.getTarget() == null) {
			combat.setId(combatIds.next());
		} else {
			if (combatData.get(combat.getTarget()) != null) {
				throw new RuntimeException("Combat ID already exists: " + combat.getTarget());
			}
			combatIds.advancePast(combat.getTarget());
		}
		combats.add(combat);
		combatData.put(combat.getTarget(), data);
	}

	public void updateCombat(NamedRef combat, TerrainSprite data) {
		for (int i=0; i<combats.size(); i++) {
			if (((NamedRef) combats.get(i)).getTarget().equals(combat.getTarget())) {
				combats.set(i, combat);
				combatData.put(combat.getTarget(), data);
				return;
			}
		}
		throw new RuntimeException("Combat not found.");
	}

	public TerrainSprite getCombatData(NamedRef combat) {
		return (TerrainSprite) combatData.get(combat.getTarget());
	}

	// inventions
	
	public Invention getInvention(int number) {
		return (Invention) inventions.get(number);
	}

	public int inventionCount() {
		return inventions.size();
	}
	
	@Override
	public Invention readCity(UnsignedInt id) {
		for (int i=0; i<inventions.size(); i++) {
			if (id.equals(((Invention) inventions.get(i)).getId())) {
				return (Invention) inventions.get(i);
			}
		}
		return null;
	}
	
	/**
	 * Inventions, estates, decrees, leagues and schemas store an assigned ID through setKey.
	 */
	public void addInvention(Invention invention, ServiceHandle data) {
		if (invention.getId() == null) {
			invention.setKey(inventIds.next());
		} else {
			if (inventionData.get(invention.getId()) != null) {
				throw new RuntimeException("Invent ID already exists: " + invention.getId());
			}
			inventIds.advancePast(invention.getId());
		}
		inventions.add(invention);
		inventionData.put(invention.getId(), data);
	}

	public void updateInvention(Invention invention, ServiceHandle data) {
		for (int i=0; i<inventions.size(); i++) {
			if (((Invention) inventions.get(i)).getId().equals(invention.getId())) {
				inventions.set(i, invention);
				inventionData.put(invention.getId(), data);
				return;
			}
		}
		throw new RuntimeException("Invent not found.");
	}

	public ServiceHandle getInventionData(Invention invention) {
		return (ServiceHandle) inventionData.get(invention.getId());
	}

	// estates
	
	public Estate getEstate(int number) {
		return (Estate) estates.get(number);
	}

	public int estateCount() {
		return estates.size();
	}
	
	@Override
	public Estate readPlayer(UnsignedInt id) {
		for (int i=0; i<estates.size(); i++) {
			if (id.equals(((Estate) estates.get(i)).getId())) {
				return (Estate) estates.get(i);
			}
		}
		return null;
	}
	
	/**
	 * Estate data is a UnitSprite stored under the estate's getId().
	 */
	public void addEstate(Estate estate, UnitSprite data) {
		if (estate.getId() == null) {
			estate.setKey(estateIds.next());
		} else {
			if (estateData.get(estate.getId()) != null) {
				throw new RuntimeException("Estate ID already exists: " + estate.getId());
			}
			estateIds.advancePast(estate.getId());
		}
		estates.add(estate);
		estateData.put(estate.getId(), data);
	}

	public void updateEstate(Estate estate, UnitSprite data) {
		for (int i=0; i<estates.size(); i++) {
			if (((Estate) estates.get(i)).getId().equals(estate.getId())) {
				estates.set(i, estate);
				estateData.put(estate.getId(), data);
				return;
			}
		}
		throw new RuntimeException("Estate not found.");
	}

	public UnitSprite getEstateData(Estate estate) {
		return (UnitSprite) estateData.get(estate.getId());
	}
	
	// decree
	
	public Building getDecree(int number) {
		return (Building) decrees.get(number);
	}

	public int decreeCount() {
		return decrees.size();
	}
	
	@Override
	public Building readArmy(UnsignedInt id) {
		for (int i=0; i<decrees.size(); i++) {
			if (id.equals(((Building) decrees.get(i)).getId())) {
				return (Building) decrees.get(i);
			}
		}
		return null;
	}
	
	/**
	 * The fully qualified name keeps this ServiceHandle apart from the diplomacy ServiceHandle
	 * that inventions carry.
	 */
	public void addDecree(Building decree, com.elrefen.app.economy.structures.ServiceHandle data) {
		if (decree.getId() == null) {
			decree.setKey(decreeIds.next());
		} else {
			if (decreeData.get(decree.getId()) != null) {
				throw new RuntimeException("Decree ID already exists: " + decree.getId());
			}
			decreeIds.advancePast(decree.getId());
		}
		decrees.add(decree);
		decreeData.put(decree.getId(), data);
	}

	public void updateDecree(Building decree, com.elrefen.app.economy.structures.ServiceHandle data) {
		for (int i=0; i<decrees.size(); i++) {
			if (((Building) decrees.get(i)).getId().equals(decree.getId())) {
				decrees.set(i, decree);
				decreeData.put(decree.getId(), data);
				return;
			}
		}
		throw new RuntimeException("Decree not found.");
	}

	public com.elrefen.app.economy.structures.ServiceHandle getDecreeData(Building decree) {
		return (com.elrefen.app.economy.structures.ServiceHandle) decreeData.get(decree.getId());
	}

	// natures
	
	public Province getNature(int number) {
		return (Province) natures.get(number);
	}

	public int natureCount() {
		return natures.size();
	}
	
	@Override
	public Province readTech(UnsignedInt id) {
		for (int i=0; i<natures.size(); i++) {
			if (id.equals(((Province) natures.get(i)).getId())) {
				return (Province) natures.get(i);
			}
		}
		return null;
	}
	
	/**
	 * Only natureKinds is checked for a duplicate ID; both maps then receive their value under
	 * that same ID.
	 */
	public void addNature(Province nature, AnimationSet kind, EffectHandle handler) {
		if (nature.getId() == null) {
			nature.setId(natureIds.next());
		} else {
			if (natureKinds.get(nature.getId()) != null) {
				throw new RuntimeException("Nature ID already exists: " + nature.getId());
			}
			natureIds.advancePast(nature.getId());
		}
		natures.add(nature);
		natureKinds.put(nature.getId(), kind);
		natureHandlers.put(nature.getId(), handler);
	}

	/**
	 * Replaces the descriptor in place and overwrites both the kind and the handler, even if only
	 * one of them changed.
	 */
	public void updateNature(Province nature, AnimationSet kind, EffectHandle handler) {
		for (int i=0; i<natures.size(); i++) {
			if (((Province) natures.get(i)).getId().equals(nature.getId())) {
				natures.set(i, nature);
				natureKinds.put(nature.getId(), kind);
				natureHandlers.put(nature.getId(), handler);
				return;
			}
		}
		throw new RuntimeException("Nature not found.");
	}

	public AnimationSet getNatureKind(Province nature) {
		return (AnimationSet) natureKinds.get(nature.getId());
	}

	public EffectHandle getNatureHandler(Province nature) {
		return (EffectHandle) natureHandlers.get(nature.getId());
	}
	
	// nations
	
	public Realm getRootNation() {
		// Returns whatever sits at index 0; throws IndexOutOfBoundsException when no nation has
		// been added.
		return (Realm) nations.get(0);
	}
	
	/**
	 * Example: with [root, A, B], getNation(0) is A and getNation(1) is B.
	 */
	public Realm getNation(int number) {
		// note: we skip the NULL-nation
		return (Realm) nations.get(number + 1);
	}

	/**
	 * Example: [root, A, B] gives 2; a list holding only the root gives 0.
	 */
	public int nationCount() {
		// note: we hide the NULL-nation (index 0) from the user
		return nations.size() - 1;
	}
	
	/**
	 * Scans from index 0, so the root nation can be found by its ID, as validateReferences relies
	 * on.
	 */
	public Realm findNation(UnsignedInt id) {
		for (int i=0; i<nations.size(); i++) {
			if (id.equals(((Realm) nations.get(i)).getId())) {
				return (Realm) nations.get(i);
			}
		}
		return null;
	}
	
	/**
	 * As with matters, the first nation added without an ID becomes the root with ID ZERO, and
	 * later ID-less ones draw from nationIds.
	 */
	public void addNation(Realm nation, ServiceBundle data) {
		if (nation.getId() == null) {
			// NULL-nation has ID ZERO...
			nation.setId(nations.size() == 0 ? UnsignedInt.ZERO : nationIds.next());
		} else {
			if (nationData.get(nation.getId()) != null) {
				throw new RuntimeException("Nation ID already exists: " + nation.getId());
			}
			nationIds.advancePast(nation.getId());
		}
		nations.add(nation);
		nationData.put(nation.getId(), data);
	}

	public void updateNation(Realm nation, ServiceBundle data) {
		for (int i=0; i<nations.size(); i++) {
			if (((Realm) nations.get(i)).getId().equals(nation.getId())) {
				nations.set(i, nation);
				nationData.put(nation.getId(), data);
				return;
			}
		}
		throw new RuntimeException("Nation not found.");
	}

	public void moveNation(Realm nation, boolean up) {
		// Index 0 holds the NULL-nation (the root), so the first visible nation does not move up.
		// A missing nation gives index -1, which fails on the down branch.
		int index = nations.indexOf(nation);
		// Example: with [root, A, B, C], moving B (index 2) up gives [root, B, A, C]. Moving A
		// (index 1) up changes nothing, and moving C (index 3) down changes nothing because it is
		// last.
		if (up) {
			if (index > 1) {
				nations.add(index - 1, nations.remove(index));
			}
		} else {
			if (index < nations.size() - 1) {
				nations.add(index + 1, nations.remove(index));
			}
		}
	}

	public void removeNation(Realm nation) {
		// Removes the first list element equal to nation and the data under its ID; an absent
		// nation leaves both unchanged.
		nations.remove(nation);
		nationData.remove(nation.getId());
	}

	/**
	 * Reads the nation through the territory's region. A null region falls back to the ZERO slot
	 * in getNationData.
	 */
	public ServiceBundle getNationDataFor(com.elrefen.app.diplomacy.Province territory) {
		return getNationData(territory.getRegion());
	}
	
	/**
	 * Passing null reads the ZERO slot, which is the root nation's data when the root's ID is
	 * ZERO.
	 */
	public ServiceBundle getNationData(Realm nation) {
		// support NULL-nation
		return (ServiceBundle) nationData.get(nation != null ? nation.getId() : UnsignedInt.ZERO);
	}

	/** The artwork of the nation (its leader's picture), as getNationDataFor. */
	public ServiceBundle getEffectData(com.elrefen.app.diplomacy.Province territory) {
		// Overloads getEffectData(Effect) by parameter type: a diplomacy Province argument returns
		// nation data, while an Effect returns its PieceSound.
		return getNationDataFor(territory);
	}

	// leagues
	
	public TradeGood getRootLeague() {
		// Returns index 0; throws IndexOutOfBoundsException when no league has been added.
		return (TradeGood) leagues.get(0);
	}
	
	public TradeGood getLeague(int number) {
		// note: we skip the NULL-league
		return (TradeGood) leagues.get(number + 1);
	}

	/**
	 * Example: [root, L1] gives 1; getLeague(0) is then L1.
	 */
	public int leagueCount() {
		// note: we hide the NULL-league (index 0) from the user
		return leagues.size() - 1;
	}
	
	public TradeGood findLeague(UnsignedInt id) {
		for (int i=0; i<leagues.size(); i++) {
			if (id.equals(((TradeGood) leagues.get(i)).getId())) {
				return (TradeGood) leagues.get(i);
			}
		}
		return null;
	}
	
	/**
	 * The first league added without an ID becomes the root with ID ZERO; later ID-less leagues
	 * draw from leagueIds.
	 */
	public void addLeague(TradeGood league, Negotiation data) {
		if (league.getId() == null) {
			// NULL-league has ID ZERO
			league.setKey(leagues.size() == 0 ? UnsignedInt.ZERO : leagueIds.next());
		} else {
			if (leagueData.get(league.getId()) != null) {
				throw new RuntimeException("League ID already exists: " + league.getId());
			}
			leagueIds.advancePast(league.getId());
		}
		leagues.add(league);
		leagueData.put(league.getId(), data);
	}

	public void updateLeague(TradeGood league, Negotiation data) {
		for (int i=0; i<leagues.size(); i++) {
			if (((TradeGood) leagues.get(i)).getId().equals(league.getId())) {
				leagues.set(i, league);
				leagueData.put(league.getId(), data);
				return;
			}
		}
		throw new RuntimeException("League not found.");
	}

	public void removeLeague(TradeGood league) {
		leagues.remove(league);
		leagueData.remove(league.getId());
	}

	public Negotiation getLeagueDataByRef(TradeBundle treaty) {
		// The treaty's trade good is the league; a null one falls back to the ZERO slot, as in
		// getLeagueData.
		return getLeagueData(treaty.getTrade());
	}

	public Negotiation getLeagueData(TradeGood league) {
		// support NULL-league
		return (Negotiation) leagueData.get(league != null ? league.getId() : UnsignedInt.ZERO);
	}

	// beliefs
	
	public TradeItem getBelief(int number) {
		return (TradeItem) beliefs.get(number);
	}

	public int beliefCount() {
		return beliefs.size();
	}
	
	@Override
	public TradeItem readRoad(UnsignedInt id) {
		for (int i=0; i<beliefs.size(); i++) {
			if (id.equals(((TradeItem) beliefs.get(i)).getId())) {
				return (TradeItem) beliefs.get(i);
			}
		}
		return null;
	}

	/**
	 * Beliefs can be updated here, but only mergeFrom appends them.
	 */
	public void updateBelief(TradeItem belief, GameTask task) {
		for (int i=0; i<beliefs.size(); i++) {
			if (((TradeItem) beliefs.get(i)).getId().equals(belief.getId())) {
				beliefs.set(i, belief);
				beliefData.put(belief.getId(), task);
				return;
			}
		}
		throw new RuntimeException("Belief not found.");
	}
	
	public GameTask getBeliefData(TradeItem belief) {
		return (GameTask) beliefData.get(belief.getId());
	}

	// schemas
	
	public ComputerPosition getSchema(int number) {
		return (ComputerPosition) schemas.get(number);
	}

	public int schemaCount() {
		return schemas.size();
	}
	
	/**
	 * Matches on getTarget(), the key all three schema maps use.
	 */
	@Override
	public ComputerPosition readRegion(UnsignedInt schemaKey) {
		for (int i=0; i<schemas.size(); i++) {
			if (schemaKey.equals(((ComputerPosition) schemas.get(i)).getTarget())) {
				return (ComputerPosition) schemas.get(i);
			}
		}
		return null;
	}
	
	/**
	 * The duplicate test looks only at schemaGraphics; all three maps then get their value under
	 * the same key. rules may be null, which retain and release allow.
	 */
	public void addSchema(ComputerPosition schema, PieceGraphics graphics, ActionGraphics refs, TileMap rules) {
		// note: NULL-schema not supported
		if (schema.getTarget() == null) {
			schema.setKey(schemaIds.next());
		} else {
			if (schemaGraphics.get(schema.getTarget()) != null) {
				throw new RuntimeException("Schema ID already exists: " + schema.getTarget());
			}
			schemaIds.advancePast(schema.getTarget());
		}
		schemas.add(schema);
		schemaGraphics.put(schema.getTarget(), graphics);
		schemaRefs.put(schema.getTarget(), refs);
		schemaRules.put(schema.getTarget(), rules);
	}

	public void updateSchema(ComputerPosition schema, PieceGraphics graphics, ActionGraphics refs, TileMap rules) {
		for (int i=0; i<schemas.size(); i++) {
			if (((ComputerPosition) schemas.get(i)).getTarget().equals(schema.getTarget())) {
				schemas.set(i, schema);
				schemaGraphics.put(schema.getTarget(), graphics);
				schemaRefs.put(schema.getTarget(), refs);
				schemaRules.put(schema.getTarget(), rules);
				return;
			}
		}
		throw new RuntimeException("Schema not found.");
	}

	public PieceGraphics getSchemaGraphics(ComputerPosition schema) {
		// Returns null for a schema with no graphics stored.
		return (PieceGraphics) schemaGraphics.get(schema.getTarget());
	}
	
	public Formation getSchemaFormation(ComputerPosition schema) {
		// The schema must have been added. With no graphics under its key, the cast value is null
		// and calling getGraphic throws NullPointerException.
		return ((PieceGraphics) schemaGraphics.get(schema.getTarget())).getGraphic();
	}
	
	public Formation getNeighborFormation(ComputerPosition schema, Tile input, Tile n, Tile e, Tile s, boolean w) {
		// The schema's graphics choose the formation from the input tile, the north, east and
		// south tiles, and the w flag.
		return ((PieceGraphics) schemaGraphics.get(schema.getTarget())).getNeighborGraphic(input, n, e, s, w);
	}

	public Formation resolveInput(Unit unit) {
		// The unit's position is a schema descriptor (resolveUnitSchema passes it on as one), and
		// its getTarget() key selects the graphics that give the unit's formation.
		return ((PieceGraphics) schemaGraphics.get(unit.getPosition().getTarget())).getGraphic(unit);
	}

	public Formation resolveUnitFormation(Unit unit, GameState state, Mode mode) {
		// The same graphics lookup, but the formation also depends on the game state and the mode.
		return ((PieceGraphics) schemaGraphics.get(unit.getPosition().getTarget())).getGraphic(unit, state, mode);
	}

	public ActionGraphics getSchemaActions(ComputerPosition schema) {
		// Returns null for a schema with no action refs stored.
		return (ActionGraphics) schemaRefs.get(schema.getTarget());
	}
	
	public PieceSound resolveSchema(ComputerPosition schema, ActionType action) {
		// Asks the schema's action refs for the effect bound to this action. If one exists, its
		// stored sound is returned; otherwise a PieceSound is built from the action's aspect. A
		// bound effect with no stored data yields null.
		Effect reference = ((ActionGraphics) schemaRefs.get(schema.getTarget())).getGraphic(action);
		return reference != null ? getEffectData(reference) : PieceSound.create(action.getAspect());
	}
	
	public PieceSound resolveUnitSchema(Unit unit, ActionType action) {
		// The unit's position serves directly as the schema, so units and schemas share the same
		// action refs.
		return resolveSchema(unit.getPosition(), action);
	}
	
	public TileMap getSchemaRules(ComputerPosition schema) {
		return (TileMap) schemaRules.get(schema.getTarget());
	}

	public TileMap getInputRule(Unit unit) {
		// Returns null when the unit's schema was stored without rules.
		return (TileMap) schemaRules.get(unit.getPosition().getTarget());
	}

	/**
	 * Retains all world data.
	 */
	@Override
	public void retain() {
		// effects
		for (int i=0; i<effects.size(); i++) {
			// Every data object except schema rules must be non-null, because retain is called on
			// it directly. A null one throws NullPointerException partway through, after the
			// earlier catalogs have already been retained.
			getEffectData((Effect) effects.get(i)).retain();
		}
		
		// melody
		for (int i=0; i<melodies.size(); i++) {
			getMelodyData((Balance) melodies.get(i)).retain();
		}
		
		// planar
		for (int i=0; i<planars.size(); i++) {
			getPlanarData((ItemId) planars.get(i)).retain();
		}
		
		// objekt
		for (int i=0; i<objekts.size(); i++) {
			getObjektData((ObjectId) objekts.get(i)).retain();
		}
		
		// matters
		for (int i=0; i<matters.size(); i++) {
			// This loop covers the whole list, so the root matter's data is retained as well.
			getMatterData((Settlement) matters.get(i)).retain();
		}
		
		// inventions
		for (int i=0; i<inventions.size(); i++) {
			getInventionData((Invention) inventions.get(i)).retain();
		}
		
		// estates
		for (int i=0; i<estates.size(); i++) {
			getEstateData((Estate) estates.get(i)).retain();
		}

		// decree
		for (int i=0; i<decrees.size(); i++) {
			getDecreeData((Building) decrees.get(i)).retain();
		}

		// combats
		for (int i=0; i<combats.size(); i++) {
			getCombatData((NamedRef) combats.get(i)).retain();
		}
		
		// natures
		for (int i=0; i<natures.size(); i++) {
			// Kinds and handlers are walked in two passes: all kinds first, then all handlers.
			getNatureKind((Province) natures.get(i)).retain();
		}
		for (int i=0; i<natures.size(); i++) {
			getNatureHandler((Province) natures.get(i)).retain();
		}
		
		// nations
		for (int i=0; i<nations.size(); i++) {
			// The root nation's data is retained too, since the loop starts at index 0.
			getNationData((Realm) nations.get(i)).retain();
		}

		// leagues
		for (int i=0; i<leagues.size(); i++) {
			getLeagueData((TradeGood) leagues.get(i)).retain();
		}
		
		// beliefs
		for (int i=0; i<beliefs.size(); i++) {
			getBeliefData((TradeItem) beliefs.get(i)).retain();
		}

		// schemas
		for (int i=0; i<schemas.size(); i++) {
			getSchemaGraphics((ComputerPosition) schemas.get(i)).retain();
		}
		for (int i=0; i<schemas.size(); i++) {
			getSchemaActions((ComputerPosition) schemas.get(i)).retain();
		}
		for (int i=0; i<schemas.size(); i++) {
			TileMap rules = getSchemaRules((ComputerPosition) schemas.get(i));
			// Rules are the only optional part; a schema stored with null rules is skipped.
			if (rules != null) {
				rules.retain();
			}
		}

	}

	/**
	 * Releases all world data.
	 */
	@Override
	public void release() {
		// effects
		for (int i=0; i<effects.size(); i++) {
			// Follows retain catalog by catalog in the same order, so each data object retained
			// there is released once here.
			getEffectData((Effect) effects.get(i)).release();
		}
		
		// melody
		for (int i=0; i<melodies.size(); i++) {
			getMelodyData((Balance) melodies.get(i)).release();
		}

		// planar
		for (int i=0; i<planars.size(); i++) {
			getPlanarData((ItemId) planars.get(i)).release();
		}

		// objekt
		for (int i=0; i<objekts.size(); i++) {
			getObjektData((ObjectId) objekts.get(i)).release();
		}

		// matters
		for (int i=0; i<matters.size(); i++) {
			getMatterData((Settlement) matters.get(i)).release();
		}

		// inventions
		for (int i=0; i<inventions.size(); i++) {
			getInventionData((Invention) inventions.get(i)).release();
		}

		// estates
		for (int i=0; i<estates.size(); i++) {
			getEstateData((Estate) estates.get(i)).release();
		}

		// decree
		for (int i=0; i<decrees.size(); i++) {
			getDecreeData((Building) decrees.get(i)).release();
		}

		// combats
		for (int i=0; i<combats.size(); i++) {
			getCombatData((NamedRef) combats.get(i)).release();
		}
		
		// nature
		for (int i=0; i<natures.size(); i++) {
			getNatureKind((Province) natures.get(i)).release();
		}
		for (int i=0; i<natures.size(); i++) {
			getNatureHandler((Province) natures.get(i)).release();
		}
		
		// nations
		for (int i=0; i<nations.size(); i++) {
			getNationData((Realm) nations.get(i)).release();
		}

		// leagues
		for (int i=0; i<leagues.size(); i++) {
			getLeagueData((TradeGood) leagues.get(i)).release();
		}

		// beliefs
		for (int i=0; i<beliefs.size(); i++) {
			getBeliefData((TradeItem) beliefs.get(i)).release();
		}

		// schemas
		for (int i=0; i<schemas.size(); i++) {
			getSchemaGraphics((ComputerPosition) schemas.get(i)).release();
		}
		for (int i=0; i<schemas.size(); i++) {
			getSchemaActions((ComputerPosition) schemas.get(i)).release();
		}
		for (int i=0; i<schemas.size(); i++) {
			TileMap rules = getSchemaRules((ComputerPosition) schemas.get(i));
			// As in retain, schemas without rules are skipped.
			if (rules != null) {
				rules.release();
			}
		}

	}

	// the same lookups under the names the module parser and the bundle loader use

	/**
	 * The settlement with the default ID (the NULL-matter).
	 */
	@Override
	public Settlement getDefaultUnit() {
		return getRootMatter();
	}

	public Settlement findMatter(UnsignedInt id) {
		// The methods from here on add no behaviour of their own. Each forwards to a method above,
		// so its null handling, exceptions and root skipping are those of that method. For
		// example, findMatter finds the root matter by ID, while getMatterCount excludes it.
		return readUnit(id);
	}

	public int getMatterCount() {
		return matterCount();
	}

	public NamedRef findCombat(UnsignedInt id) {
		return readBuilding(id);
	}

	public Invention findInvent(UnsignedInt id) {
		return readCity(id);
	}

	public void addInvent(Invention invention, ServiceHandle data) {
		// Goes through addInvention, so ID assignment and the duplicate check apply unchanged.
		addInvention(invention, data);
	}

	public Estate findEstate(UnsignedInt id) {
		return readPlayer(id);
	}

	public Building findDecree(UnsignedInt id) {
		return readArmy(id);
	}

	public Province findNature(UnsignedInt id) {
		return readTech(id);
	}

	public AnimationSet getNatureData(Province nature) {
		return getNatureKind(nature);
	}

	public void replaceNation(Realm nation, ServiceBundle data) {
		updateNation(nation, data);
	}

	public void replaceLeague(TradeGood league, Negotiation data) {
		updateLeague(league, data);
	}

	public TradeItem findBelief(UnsignedInt id) {
		return readRoad(id);
	}

	public ComputerPosition findSchema(UnsignedInt id) {
		return readRegion(id);
	}

	public int getSchemaCount() {
		return schemaCount();
	}

	public TileMap getArea(ComputerPosition schema) {
		return getSchemaRules(schema);
	}

	/** What checks a schema once its module is loaded: the schema itself, which validates its parts. */
	public ComputerPosition getSchemaVerifier(ComputerPosition schema) {
		// Returns its argument unchanged; no check runs in this class.
		return schema;
	}

	public int getPlanarCount() {
		return planarCount();
	}

	public int getObjektCount() {
		return objektCount();
	}

	// the parts of a bundle, by the kind of part the bundle stores for them

	public int getMelodyCount() {
		return melodyCount();
	}

	public Balance getMelodyInfo(int number) {
		return getMelody(number);
	}

	public int getPairedSpriteCount() {
		// Counts and descriptors by data type: the PairedSprite pair indexes planars, the
		// MovingSprite pair objekts, the ServicePair pair matters with the root skipped, and so on
		// for each catalog below.
		return planarCount();
	}

	public ItemId getPairedSpriteInfo(int number) {
		return getPlanar(number);
	}

	public int getMovingSpriteCount() {
		return objektCount();
	}

	public ObjectId getMovingSpriteInfo(int number) {
		return getObjekt(number);
	}

	/**
	 * The matter stored before the indexed ones, the NULL-matter.
	 */
	public Settlement getPatternInfo() {
		return getRootMatter();
	}

	public int getServicePairCount() {
		// Excludes the root matter, which getPatternInfo returns on its own.
		return matterCount();
	}

	public Settlement getServicePairInfo(int number) {
		return getMatter(number);
	}

	public int getTerrainSpriteCount() {
		return count();
	}

	public NamedRef getTerrainSpriteInfo(int number) {
		return getBuilding(number);
	}

	public int getServiceHandleCount() {
		return inventionCount();
	}

	public Invention getServiceHandleInfo(int number) {
		return getInvention(number);
	}

	public int getUnitSpriteCount() {
		return estateCount();
	}

	public Estate getUnitSpriteInfo(int number) {
		return getEstate(number);
	}

	public int getSlotSpriteCount() {
		return decreeCount();
	}

	public Building getSlotSpriteInfo(int number) {
		// Slot sprites are the decrees, indexed in list order with no root entry.
		return getDecree(number);
	}

	public int getTileMapCount() {
		return schemaCount();
	}

	public ComputerPosition getTileMapInfo(int number) {
		return getSchema(number);
	}

	// the per-part data of the combats and schemas, under the names the bundle writer uses

	/**
	 * Same as getCombatData(combat).
	 */
	public TerrainSprite getNatureKind(NamedRef combat) {
		// An overload: a NamedRef argument returns combat data, while a climate Province reaches
		// the nature kind method above. Java picks by the argument's declared type.
		return getCombatData(combat);
	}

	/**
	 * Same as getSchemaGraphics(schema).
	 */
	public PieceGraphics findEffect(ComputerPosition schema) {
		// Overloads findEffect(UnsignedInt): a ComputerPosition argument returns schema graphics
		// instead of searching effects. findPlanar and findObjekt below are overloaded the same
		// way.
		return getSchemaGraphics(schema);
	}

	/**
	 * Same as getSchemaActions(schema).
	 */
	public ActionGraphics findPlanar(ComputerPosition schema) {
		return getSchemaActions(schema);
	}

	/**
	 * Same as getSchemaRules(schema).
	 */
	public TileMap findObjekt(ComputerPosition schema) {
		return getSchemaRules(schema);
	}

	// the map editor's names

	public Balance getBalance(int number) {
		return getMelody(number);
	}

	public int balanceCount() {
		return melodyCount();
	}

	public void addBalance(Balance melody, Melody data) {
		// Goes through addMelody, so the same ID assignment and duplicate check apply.
		addMelody(melody, data);
	}

	public void updateBalance(Balance melody, Melody data) {
		updateMelody(melody, data);
	}

	public void removeBalance(Balance melody) {
		removeMelody(melody);
	}

	/** Same as getMelodyData. */
	public Melody getMelody(Balance melody) {
		return getMelodyData(melody);
	}

	/** Moves the nation one place up or down; same as moveNation. */
	public void setNationEnabled(Realm nation, boolean up) {
		// Delegates to moveNation, so the root at index 0 keeps its place when the first visible
		// nation is moved up.
		moveNation(nation, up);
	}

	/** Same as getNationData. */
	public ServiceBundle getBundle(Realm nation) {
		return getNationData(nation);
	}

	/** The artwork of the province's nation. */
	public ServiceBundle getEntry(com.elrefen.app.diplomacy.Province province) {
		// A province whose region is null gets the data in the ZERO slot.
		return getNationData(province.getRegion());
	}

	/** Same as getLeagueData. */
	public Negotiation getNegotiation(TradeGood league) {
		return getLeagueData(league);
	}

	/** The artwork of the coalition's league; same as getLeagueDataByRef. */
	public Negotiation getNegotiation(TradeBundle coalition) {
		return getLeagueDataByRef(coalition);
	}

	public Negotiation getTeamInfo(TradeBundle coalition) {
		return getLeagueDataByRef(coalition);
	}

	public Negotiation getCoalitionInfo(TradeGood league) {
		return getLeagueData(league);
	}

	// names the board renderer (map.render.BattleMotion) looks the artwork up under, through the
	// game context's getEffects, getFormations, getImages, getArtwork, getFormationFinder and
	// getSprites

	/** The sound of the unit's action; same as resolveUnitSchema. */
	public PieceSound create(Unit unit, ActionType action) {
		return resolveUnitSchema(unit, action);
	}

	/** The unit's formation in the given mode; same as resolveUnitFormation. */
	public Formation get(Unit unit, com.elvovex.lib.game.result.Ranking state, Mode mode) {
		// The Ranking argument is cast to GameState, so any other Ranking implementation throws
		// ClassCastException here.
		return resolveUnitFormation(unit, (GameState) state, mode);
	}

	/** The schema's formation between the given neighbour tiles; same as getNeighborFormation. */
	public Formation find(ComputerPosition schema, Tile input, Tile n, Tile e, Tile s, boolean w) {
		return getNeighborFormation(schema, input, n, e, s, w);
	}

	/** Same as find. */
	public Formation formationAt(ComputerPosition schema, Tile input, Tile n, Tile e, Tile s, boolean w) {
		return getNeighborFormation(schema, input, n, e, s, w);
	}

	/** The animation of a building type (a nature); same as getNatureKind. */
	public AnimationSet getAnimationFor(Province nature) {
		// Reads natureKinds only; the handler is reached through getNatureHandler or
		// lookup(Province).
		return getNatureKind(nature);
	}

	/** Same as getSchemaGraphics. */
	public PieceGraphics getUnitTypeGraphics(ComputerPosition schema) {
		return getSchemaGraphics(schema);
	}

	/** Same as getSchemaCount. */
	public int getUnitTypeCount() {
		return getSchemaCount();
	}

	/** Same as getSchema. */
	public ComputerPosition getUnitType(int number) {
		return getSchema(number);
	}

	/** The graphics of the unit's schema, as getSchemaGraphics. */
	public PieceGraphics getUnitArt(ComputerPosition schema) {
		return getSchemaGraphics(schema);
	}

	/** The animation of a town (a building type), as getAnimationFor. */
	public AnimationSet getTownArt(Province nature) {
		return getAnimationFor(nature);
	}

	/** The flag images of a realm (its nation data), as getNationData. */
	public ServiceBundle getFlagImage(Realm nation) {
		return getNationData(nation);
	}

	/** The sprite of a combat type, as getCombatData. */
	public TerrainSprite getSprite(NamedRef combat) {
		// getSprite is overloaded: a NamedRef returns combat data, an Estate returns estate data.
		return getCombatData(combat);
	}

	// names the management and diplomacy panels look the artwork up under, through the game
	// context's getContext, getEngine, getActions, getIcons, getLibrary and getResources

	/** The sound of the unit's action; same as resolveUnitSchema. */
	public PieceSound issue(Unit unit, ActionType action) {
		return resolveUnitSchema(unit, action);
	}

	/** Same as issue. */
	public PieceSound startAction(Unit unit, ActionType action) {
		// These forwarders only look the sound up; nothing is queued, started or stored in this
		// class.
		return resolveUnitSchema(unit, action);
	}

	/** Same as issue. */
	public PieceSound createAction(Unit unit, ActionType action) {
		return resolveUnitSchema(unit, action);
	}

	/** The unit's formation; same as resolveInput. */
	public Formation getFormation(Unit unit) {
		return resolveInput(unit);
	}

	/** The style a matter is shown in: the matter itself, whose size holds its colour. */
	public Settlement getStyle(Settlement matter) {
		// Returns its argument; no data map is read.
		return matter;
	}

	/** The artwork of the combat type, with its icon; same as getCombatData. */
	public TerrainSprite getIcon(NamedRef combat) {
		return getCombatData(combat);
	}

	/** The icons of the matter; same as getMatterData. */
	public ServicePair forResource(Settlement matter) {
		return getMatterData(matter);
	}

	/** Same as forResource. */
	public ServicePair get(Settlement matter) {
		// get is overloaded by argument type: a Settlement returns matter data, an Estate returns
		// estate data, and a Unit with ranking and mode returns a formation.
		return getMatterData(matter);
	}

	/** The artwork of the province's nation; same as getEntry. */
	public ServiceBundle getColor(com.elrefen.app.diplomacy.Province province) {
		return getEntry(province);
	}

	/** The icon of the decree; same as getDecreeData. */
	public com.elrefen.app.economy.structures.ServiceHandle getEntry(Building decree) {
		return getDecreeData(decree);
	}

	/** The sprite of the estate; same as getEstateData. */
	public UnitSprite getSprite(Estate estate) {
		return getEstateData(estate);
	}

	// names the game screen's panels (ui.action, ui.profile, callback) look the artwork and the
	// world's lists up under, through the map view's getAssets, getScene, getAnimator,
	// getActionQueue, getCatalog, getPictures, getIconRegistry and getRegions

	/** The sound of the unit's action, to be played; same as resolveUnitSchema. */
	public PieceSound add(Unit unit, ActionType action) {
		// Like issue, add only reads the sound; nothing is added to any list or map.
		return resolveUnitSchema(unit, action);
	}

	/** Same as add. */
	public PieceSound animate(Unit unit, ActionType action) {
		return resolveUnitSchema(unit, action);
	}

	/** Same as add. */
	public PieceSound queueAction(Unit unit, ActionType action) {
		return resolveUnitSchema(unit, action);
	}

	/** Same as add. */
	public PieceSound createAnimation(Unit unit, ActionType action) {
		return resolveUnitSchema(unit, action);
	}

	/** Same as add. */
	public PieceSound getUnitSound(Unit unit, ActionType action) {
		return resolveUnitSchema(unit, action);
	}

	/** The icons of the matter; same as getMatterData. */
	public ServicePair iconFor(Settlement matter) {
		return getMatterData(matter);
	}

	/** Same as iconFor. */
	public ServicePair forUnit(Settlement matter) {
		// forUnit is overloaded: a Settlement returns matter data, a TradeBundle returns league
		// data, and a ComputerPosition returns the schema's formation.
		return getMatterData(matter);
	}

	/** The icon of the invention; same as getInventionData. */
	public ServiceHandle inventionIcon(Invention invention) {
		// inventionIcon, getInventionView and getIcon(Invention) all return the same stored
		// ServiceHandle.
		return getInventionData(invention);
	}

	/** Same as inventionIcon. */
	public ServiceHandle getInventionView(Invention invention) {
		return getInventionData(invention);
	}

	/** The artwork of the league; same as getLeagueData. */
	public Negotiation tradeGoodIcon(TradeGood league) {
		return getLeagueData(league);
	}

	/** The artwork of the coalition's league; same as getLeagueDataByRef. */
	public Negotiation forUnit(TradeBundle coalition) {
		return getLeagueDataByRef(coalition);
	}

	/** The formation of the schema; same as getSchemaFormation. */
	public Formation forPosition(ComputerPosition schema) {
		return getSchemaFormation(schema);
	}

	/** The icon of the decree; same as getDecreeData. */
	public com.elrefen.app.economy.structures.ServiceHandle pictureFor(Building decree) {
		return getDecreeData(decree);
	}

	/** Same as get. */
	public UnitSprite lookup(Estate estate) {
		// lookup is overloaded: an Estate returns its sprite, a climate Province its handler, and
		// a Realm its nation data.
		return getEstateData(estate);
	}

	/** The artwork of the province's nation; same as getEntry. */
	public ServiceBundle forProvince(com.elrefen.app.diplomacy.Province province) {
		return getEntry(province);
	}

	/** Same as forProvince. */
	public ServiceBundle getNationView(com.elrefen.app.diplomacy.Province province) {
		return getEntry(province);
	}

	/** The artwork of the realm; same as getNationData. */
	public ServiceBundle forRegion(Realm nation) {
		// A null realm reads the ZERO slot through getNationData.
		return getNationData(nation);
	}

	/** Same as forRegion. */
	public ServiceBundle getRegionById(Realm nation) {
		return getNationData(nation);
	}

	/** The icons of the matter, which a row is labelled with; same as getMatterData. */
	public ServicePair describe(Settlement matter) {
		return getMatterData(matter);
	}

	/** The sprite of a tile; same as getPlanarData. */
	public PairedSprite getTileData(ItemId planar) {
		return getPlanarData(planar);
	}

	/** The sprite of an object; same as getObjektData. */
	public MovingSprite getTargetData(ObjectId objekt) {
		return getObjektData(objekt);
	}

	/** The number of estates, which a game state holds as its cities; same as estateCount. */
	public int getCityCount() {
		// Estates have no root entry, so this equals the full list size.
		return estateCount();
	}

	/** Same as getEstate. */
	public Estate getCityAt(int number) {
		return getEstate(number);
	}

	/**
	 * The number of matters besides the root matter, as a game state counts its characters (see
	 * GameState.getCharacterCount); as matterCount.
	 */
	public int getCharacterCount() {
		// Example: with matters [root, A, B] this gives 2, and getCharacterAt(0) is A.
		return matterCount();
	}

	/** The matters besides the root matter, in the order a game state holds its characters; as getMatter. */
	public Settlement getCharacterAt(int index) {
		return getMatter(index);
	}

	/** Same as count: the number of combats. */
	public int getCombatCount() {
		return count();
	}

	/** Same as getBuilding: the combat at the index. */
	public NamedRef getCombat(int number) {
		return getBuilding(number);
	}

	/** Same as natureCount. */
	public int getNatureCount() {
		return natureCount();
	}

	/** Same as beliefCount. */
	public int getBeliefCount() {
		return beliefCount();
	}

	/** Same as inventionCount. */
	public int getInventionCount() {
		return inventionCount();
	}

	/** Same as estateCount. */
	public int getEstateCount() {
		return estateCount();
	}

	/** Same as decreeCount. */
	public int getDecreeCount() {
		return decreeCount();
	}

	/** Same as nationCount. */
	public int getNationCount() {
		return nationCount();
	}

	/** Same as leagueCount. */
	public int getLeagueCount() {
		return leagueCount();
	}

	/** The number of schemas (the positions units are built to), as schemaCount. */
	public int getPositionCount() {
		// Schemas have no root entry; every stored schema is counted.
		return schemaCount();
	}

	/** Same as getSchema. */
	public ComputerPosition getPosition(int number) {
		return getSchema(number);
	}

	/** Same as iconFor. */
	public ServicePair getIcon(Settlement matter) {
		// getIcon is overloaded for Settlement, Invention, Estate and NamedRef, and each overload
		// returns the data stored for that catalog.
		return getMatterData(matter);
	}

	/** Same as inventionIcon. */
	public ServiceHandle getIcon(Invention invention) {
		return getInventionData(invention);
	}

	/** The sprite of the estate; same as getEstateData. */
	public UnitSprite get(Estate estate) {
		return getEstateData(estate);
	}

	/** Same as get. */
	public UnitSprite getIcon(Estate estate) {
		return getEstateData(estate);
	}

	/** The rules of the unit's schema, its tile map; same as getInputRule. */
	public TileMap findMelody(Unit unit) {
		// Overloads findMelody(UnsignedInt): a Unit argument returns its schema's rules, which can
		// be null, rather than a melody.
		return getInputRule(unit);
	}

	/** The sound of a building type (a nature), as getNatureHandler. */
	public EffectHandle lookup(Province nature) {
		return getNatureHandler(nature);
	}

	/** The artwork of the realm, its emblem; as getNationData. */
	public ServiceBundle lookup(Realm nation) {
		// A null realm falls back to the ZERO slot, as in getNationData.
		return getNationData(nation);
	}

	/** Same as forRegion. */
	public ServiceBundle lookupRegion(Realm nation) {
		return getNationData(nation);
	}

	/** The formation of the schema, whose lead is its icon; same as getSchemaFormation. */
	public Formation forUnit(ComputerPosition schema) {
		return getSchemaFormation(schema);
	}

	/** The animation of a building type (a nature); same as getNatureKind. */
	public AnimationSet forProvince(Province nature) {
		return getNatureKind(nature);
	}

	/** The number of matters without the root matter (the resources a game starts with), as matterCount. */
	public int getResourceCount() {
		return matterCount();
	}

	/** Keeps the world data loaded for the screen it is handed on to, as retain. */
	public void suspend() {
		// Each call retains every data object again, exactly as retain does; release is the call
		// that undoes one.
		retain();
	}
}
