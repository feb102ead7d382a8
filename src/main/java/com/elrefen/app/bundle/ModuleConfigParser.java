/*
 * Reads a module configuration text section by section and turns each entry into game definitions
 * registered in the shared WorldData. The sections must come in a fixed order: effects, melodies,
 * planars, objekts, matters, combats, natures, inventions, estates, decrees, nations, leagues,
 * schemas. Later sections look up earlier entries by ID, so referenced items must already be
 * defined. Each image or sound a line names is loaded asynchronously by a handler that receives
 * this parser. beginTask raises the shared pendingLoads count under the lock, and finishIfDone
 * raises finishedLoads; when the two match, schemas are verified, unused planars and objekts are
 * logged and a RefreshTask is posted. reportError sets the shared failed flag and forwards only
 * the first error.
 */
package com.elrefen.app.bundle;

import com.elrefen.app.campaign.WorldData;
import com.elrefen.app.climate.AnimationSet;
import com.elrefen.app.climate.EffectHandle;
import com.elrefen.app.climate.Province;
import com.elrefen.app.component.ComponentOutput;
import com.elrefen.app.component.ComponentPosition;
import com.elrefen.app.component.Armament;
import com.elrefen.app.component.CivComponent;
import com.elrefen.app.component.DetectionInfo;
import com.elrefen.app.component.GeneratorComponent;
import com.elrefen.app.component.Hosting;
import com.elrefen.app.component.ItemSlot;
import com.elrefen.app.component.MovementComponent;
import com.elrefen.app.diplomacy.Invention;
import com.elrefen.app.diplomacy.Negotiation;
import com.elrefen.app.diplomacy.Realm;
import com.elrefen.app.diplomacy.ServiceBundle;
import com.elrefen.app.diplomacy.ServiceHandle;
import com.elrefen.app.diplomacy.Stockpile;
import com.elrefen.app.diplomacy.TradeGood;
import com.elrefen.app.diplomacy.TradeItem;
import com.elrefen.app.economy.pricing.ServicePair;
import com.elrefen.app.economy.pricing.Settlement;
import com.elrefen.app.economy.structures.Building;
import com.elrefen.app.economy.structures.Estate;
import com.elrefen.app.economy.structures.ItemId;
import com.elrefen.app.economy.structures.MapMarker;
import com.elrefen.app.economy.structures.MovingSprite;
import com.elrefen.app.economy.structures.NamedRef;
import com.elrefen.app.economy.structures.ObjectId;
import com.elrefen.app.economy.structures.PairedSprite;
import com.elrefen.app.economy.structures.TerrainSprite;
import com.elrefen.app.economy.structures.TileMap;
import com.elrefen.app.economy.structures.UnitSprite;
import com.elrefen.app.formation.ActionGraphics;
import com.elrefen.app.formation.ActionType;
import com.elrefen.app.formation.Aspect;
import com.elrefen.app.formation.ComputerPosition;
import com.elrefen.app.formation.PieceGraphics;
import com.elrefen.app.game.rules.Elevation;
import com.elrefen.app.game.rules.Size;
import com.elrefen.app.map.Flora;
import com.elrefen.app.map.Terrain;
import com.elrefen.app.piece.sound.Balance;
import com.elrefen.app.piece.sound.Effect;
import com.elrefen.app.piece.sound.Melody;
import com.elrefen.app.piece.sound.PieceEvent;
import com.elrefen.app.piece.sound.PieceSound;
import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.handle.Item;
import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.color.HsbColor;
import com.elvovex.lib.color.SaturationFilter;
import com.elvovex.lib.core.pict.Sound;
import com.elvovex.lib.properties.CountMap;
import com.elvovex.lib.properties.IdList;
import com.elvovex.lib.properties.TypedProperties;
import com.elvovex.lib.suid.UnsignedInt;
import com.elvovex.lib.a.task.ResourceLoader;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.a.task.ValueHolder;
import com.elvovex.lib.base.text.lines.LineReader;

/**
 * As a Callback, the parser receives the whole module text through onSuccess and parses it at
 * once. Load failures reach it through onError. The asynchronous handlers it creates get a
 * reference to it so they can reach its package-visible completion and error methods.
 */
final class ModuleConfigParser implements Callback {

	/**
	 * Registry that every section writes finished entries into with add/replace calls. Later
	 * sections read entries back from it by ID, for example findMatter or findInvent.
	 */
	final WorldData game;
	/**
	 * Root item whose container resolves the relative file names written in the config into
	 * loadable items.
	 */
	final Item resources;
	
	/**
	 * One-element array owned by the caller, so the count is visible outside this instance.
	 * Element 0 counts loads started through beginTask and is only changed while holding lock.
	 */
	final int[] pendingLoads;
	/**
	 * Element 0 turns true on the first reported error. After that, reportError forwards nothing
	 * more and finishIfDone stops counting completions.
	 */
	final boolean[] failed;
	/**
	 * Element 0 counts completions recorded by finishIfDone. The completion work runs when this
	 * equals pendingLoads[0].
	 */
	final int[] finishedLoads;
	
	/**
	 * Receives at most one error per parse, because reportError checks failed[0] first.
	 */
	final Callback errorHandler;
	
	private int lineNumber;
	/**
	 * Shared instance handed to OptionParser.applyOptions each time an option line is read.
	 */
	private TypedProperties properties;
	
	/**
	 * Guards the three shared arrays so beginTask, finishIfDone and reportError never interleave,
	 * even when called from load handlers.
	 */
	private Object lock;
	
	ModuleConfigParser(WorldData game, Item resources, int[] pendingLoads, boolean[] failed, int[] finishedLoads, Callback errorHandler) {
		this.game = game; 
		this.resources = resources;
		
		this.pendingLoads = pendingLoads;
		this.failed = failed;
		this.finishedLoads = finishedLoads;

		this.errorHandler = errorHandler;
		
		this.lineNumber = 0;
		this.properties = new TypedProperties();

		this.lock = new Object();
	}

	@Override
	public void onSuccess(Object result) {
		// The cast happens before parseModule's try block, so a non-String result throws here
		// instead of being reported through errorHandler.
		parseModule((String) result);
	}

	/**
	 * Reads the key/value options written on a config line into a TypedProperties that the section
	 * code queries with typed getters and defaults.
	 */
	private TypedProperties lookupProperties(String info) {
		return OptionParser.applyOptions(properties, info);
	}

	@Override
	public void onProgress(float estimate) {
		// ignore
	}

	/**
	 * Each section is a loop that reads lines until its own list-end marker, so sections cannot be
	 * reordered or skipped. A bad line goes to fail, which only records the first error, and
	 * reading goes on. Any exception, such as a bad number, a missing token or a missing required
	 * ID, leaves the whole method through the catch at the end.
	 */
	public void parseModule(String moduleData) {
		try {
			// One reader is used across all sections, so each loop continues exactly where the
			// previous one stopped.
			LineReader in = LineReader.open(moduleData);
			
			/* --------------------------------------------------------------------------------
			* effects
			* --------------------------------------------------------------------------------  
			*/

			String line;
			// Holds the entry currently being built. It is null between an effect-end! and the
			// next effect: line, so a property line outside an entry throws and ends parsing.
			Effect effect = null;
			PieceSound salt = null;
			
			boolean end = false;
			while (!end) {
				// Leading and trailing blanks are trimmed before any prefix test, so indentation
				// in the config is free.
				line = in.readLine().trim();
				lineNumber++;

				// skip empty lines and comments
				if (line.length() == 0) continue;
				// Only a '#' in the first non-blank column marks a comment; a '#' later on a line
				// is kept as part of the value.
				if (line.charAt(0) == '#') continue;

				// check for start and end of list
				if (line.startsWith("effect-list:")) continue;
				else if (line.startsWith("effect-list-end!")) { end = true; continue; }

				// start of a new entry (with an explicit ID in brackets)
				else if (line.startsWith("effect:") || line.startsWith("effect(")) {
					// The bracket form carries a fixed numeric ID; the plain form leaves the ID to
					// Effect.create.
					boolean build = line.startsWith("effect(");

					// The name is the first blank-separated token after the first ':'. For
					// "effect(12): gun_shot extra" this gives "gun_shot", which toDisplayName then
					// converts.
					String name = line.substring(line.indexOf(':')+1).trim().split(" ")[0];
					name = OptionParser.toDisplayName(name);

					// The ID is the text between the first '(' and the first ')'. For "effect(12):
					// gun_shot" that is "12", parsed as a decimal int and wrapped as UnsignedInt.
					if (build) effect = Effect.create(name, UnsignedInt.of(Integer.parseInt(line.substring(line.indexOf('(')+1, line.indexOf(')')))));
					else effect = Effect.create(name);
					
					// A fresh PieceSound pairs with each effect so the tune: and type: lines of
					// this entry fill it in.
					salt = PieceSound.create();
				}
				else if (line.startsWith("effect-end!")) {
					// fail only records the error, so the effect is still added below and reading
					// continues.
					if (salt.getType() == null) fail("No type defined for audible (" + line + ")");

					// The sound object is registered now, even though a tune: load for it may
					// still be running.
					game.addEffect(effect, salt);
					
					effect = null;
					salt = null;
				}
				else if (line.startsWith("type:")) {
					final String value = line.substring(line.indexOf(':')+1).trim().split(" ")[0];
					// An unknown code gives null and is reported as an invalid line; the sound
					// keeps no type.
					PieceEvent type = PieceEvent.fromCode(value);
					
					if (type != null) salt.setType(type);
					else fail("Invalid: " + line);
				}
				else if (line.startsWith("tune:")) {
					// The whole rest of the line is taken as the file name, blanks included. The
					// melody section below keeps only the first token.
					final String value = line.substring(line.indexOf(':')+1).trim();
					// The count is raised before the load is started so that a handler finishing
					// quickly cannot make finished equal pending too early.
					beginTask();
					// TileHandler receives the current PieceSound and is responsible for putting
					// the loaded sound into it.
					Sound.load(new TileHandler(this, salt), resources.getContainer().resolve(value));
				}
				else { fail("Invalid: " + line); continue; }
			}
			
			/* --------------------------------------------------------------------------------
			* melodys
			* --------------------------------------------------------------------------------  
			*/

			Balance balance = null;
			Melody melody = null;
			
			// The shared flag is cleared so the next section's loop runs.
			end = false;
			while (!end) {
				line = in.readLine().trim();
				lineNumber++;

				// skip empty lines and comments
				if (line.length() == 0) continue;
				if (line.charAt(0) == '#') continue;

				// check for start and end of list
				if (line.startsWith("melody-list:")) continue;
				else if (line.startsWith("melody-list-end!")) { end = true; continue; }

				// start of a new entry (with an explicit ID in brackets)
				else if (line.startsWith("melody:") || line.startsWith("melody(")) {
					boolean build = line.startsWith("melody(");

					String name = line.substring(line.indexOf(':')+1).trim().split(" ")[0];
					name = OptionParser.toDisplayName(name);

					// Same "(ID)" extraction as for effects; for "melody(3): theme" the Balance
					// gets UnsignedInt 3.
					if (build) balance = Balance.create(name, UnsignedInt.of(Integer.parseInt(line.substring(line.indexOf('(')+1, line.indexOf(')')))));
					else balance = Balance.create(name);
					
					melody = Melody.create();
				}
				else if (line.startsWith("melody-end!")) {
					// Registered at the end marker, while the sound load for this melody may still
					// be pending.
					game.addMelody(balance, melody);
					
					balance = null;
					melody = null;
				}
				else if (line.startsWith("tune:")) {
					final String value = line.substring(line.indexOf(':')+1).trim();
					// Only the first blank-separated token is the file; any further tokens on the
					// line are ignored.
					String[] param = value.split(" ");
					beginTask();
					// The handler is bound to this entry's Melody object, so later entries do not
					// affect it.
					Sound.load(new MelodyTargetLoader(this, melody), resources.getContainer().resolve(param[0]));
				}
				else { fail("Invalid: " + line); continue; }
			}
			
			/* --------------------------------------------------------------------------------
			* planars
			* --------------------------------------------------------------------------------  
			*/

			PairedSprite view = null;
			ItemId id = null;
			
			end = false;
			while (!end) {
				line = in.readLine().trim();
				lineNumber++;

				// skip empty lines and comments
				if (line.length() == 0) continue;
				if (line.charAt(0) == '#') continue;

				// check for start and end of list
				if (line.startsWith("planar-list:")) continue;
				else if (line.startsWith("planar-list-end!")) { end = true; continue; }

				// start of a new entry (with an explicit ID in brackets)
				else if (line.startsWith("planar:") || line.startsWith("planar(")) {
					boolean build = line.startsWith("planar(");
					
					// Planars have no name; the bracket form sets the ID, and otherwise
					// ItemId.createEmpty gives an ID without a number.
					if (build) id = ItemId.of(UnsignedInt.of(Integer.parseInt(line.substring(line.indexOf('(')+1, line.indexOf(')')))));
					else id = ItemId.createEmpty();
					
					view = PairedSprite.create();
				}
				else if (line.startsWith("planar-end!")) {
					game.addPlanar(id, view);
					
					id = null;
					view = null;
				}
				else if (line.startsWith("view:")) {
					// The first token may name two files joined by '+'. "grass.png+grass_icon.png"
					// resolves frameA to grass.png and frameB to grass_icon.png; without '+' only
					// frameA is loaded.
					final String value = line.substring(line.indexOf(':')+1).trim().split(" ")[0];
					Item frameA, frameB;
					if (value.indexOf('+') >= 0) {
						frameA = resources.getContainer().resolve(value.substring(0, value.indexOf('+')));
						frameB = resources.getContainer().resolve(value.substring(value.indexOf('+')+1));
					}
					else {
						frameA = resources.getContainer().resolve(value);
						frameB = null;
					}
					beginTask();
					// Each file gets its own pending count, so a view with two files adds two.
					Services.getResources().load(new TerrainImageCallback(this, view), frameA);
					if (frameB != null) {
						beginTask();
						// The second file goes to a different handler type that targets the same
						// PairedSprite.
						Services.getResources().load(new TerrainIconCallback(this, view), frameB);
					}
				}
				else { fail("Invalid: " + line); continue; }
			}
			
			/* --------------------------------------------------------------------------------
			* objekts
			* --------------------------------------------------------------------------------  
			*/

			MovingSprite moving = null;
			ObjectId oid = null;
			
			end = false;
			while (!end) {
				line = in.readLine().trim();
				lineNumber++;

				// skip empty lines and comments
				if (line.length() == 0) continue;
				if (line.charAt(0) == '#') continue;

				// check for start and end of list
				if (line.startsWith("objekt-list:")) continue;
				else if (line.startsWith("objekt-list-end!")) { end = true; continue; }

				// start of a new entry (with an explicit ID in brackets)
				else if (line.startsWith("objekt:") || line.startsWith("objekt(")) {
					boolean build = line.startsWith("objekt(");
					
					// Same ID scheme as planars; the ID is what the area rows of the schema
					// section later refer to.
					if (build) oid = ObjectId.of(UnsignedInt.of(Integer.parseInt(line.substring(line.indexOf('(')+1, line.indexOf(')')))));
					else oid = ObjectId.createEmpty();
					
					moving = MovingSprite.create();
				}
				else if (line.startsWith("objekt-end!")) {
					game.addObjekt(oid, moving);
					
					oid = null;
					moving = null;
				}
				else if (line.startsWith("type:")) {
					// Only the "level" option is read from the type line; when it is absent the
					// level becomes -1.
					TypedProperties prop = lookupProperties(line);
					moving.setLevel(prop.getInt("level", -1));
				}
				else if (line.startsWith("view:")) {
					final String value = line.substring(line.indexOf(':')+1).trim().split(" ")[0];
					Item frameA, frameB;
					if (value.indexOf('+') >= 0) {
						frameA = resources.getContainer().resolve(value.substring(0, value.indexOf('+')));
						frameB = resources.getContainer().resolve(value.substring(value.indexOf('+')+1));
					}
					else {
						frameA = resources.getContainer().resolve(value);
						frameB = null;
					}
					beginTask();
					// Image and icon for an objekt load independently into the same MovingSprite
					// through different handlers.
					Services.getResources().load(new UnitImageCallback(this, moving), frameA);
					if (frameB != null) {
						beginTask();
						Services.getResources().load(new UnitIconCallback(this, moving), frameB);
					}
				}
				else { fail("Invalid: " + line); continue; }
			}
			
			/* --------------------------------------------------------------------------------
			* matters
			* --------------------------------------------------------------------------------  
			*/

			Settlement mintage = null;
			ServicePair matter = null;
			
			end = false;
			while (!end) {
				line = in.readLine().trim();
				lineNumber++;

				// skip empty lines and comments
				if (line.length() == 0) continue;
				if (line.charAt(0) == '#') continue;

				// check for start and end of list
				if (line.startsWith("matter-list:")) continue;
				else if (line.startsWith("matter-list-end!")) { end = true; continue; }

				// cash details
				else if (line.startsWith("matter-cash:")) {
					String[] param = line.substring(line.indexOf(':')+1).trim().split(" ");
					String name = OptionParser.toDisplayName(param[0]);
					// The six hex digits are read as 24-bit RGB, and subtracting 2^24 sets the top
					// byte to all ones in two's complement. "FF0000" gives 16711680 - 16777216 =
					// -65536, which is 0xFFFF0000.
					int rgb = Integer.parseInt(param[1], 16) - 16777216;
					// The cash entry is created with UnsignedInt.NONE as its ID instead of a
					// parsed one. It is closed by matter-cash-end! and then registered like any
					// other matter.
					mintage = Settlement.create(name, rgb, UnsignedInt.NONE);
					matter = ServicePair.create();
				}
				else if (line.startsWith("matter-cash-end!")) {
					game.addMatter(mintage, matter);
					
					mintage = null;
					matter = null;
				}

				// start of a new entry (with an explicit ID in brackets)
				else if (line.startsWith("matter:") || line.startsWith("matter(")) {
					boolean build = line.startsWith("matter(");

					String[] param = line.substring(line.indexOf(':')+1).trim().split(" ");
					String name = OptionParser.toDisplayName(param[0]);
					int rgb = Integer.parseInt(param[1], 16) - 16777216;

					// With the bracket form the ID comes from the brackets, and param[1] is still
					// the hex color after the name.
					if (build) mintage = Settlement.create(name, rgb, UnsignedInt.of(Integer.parseInt(line.substring(line.indexOf('(')+1, line.indexOf(')')))));
					else mintage = Settlement.create(name, rgb);
					
					matter = ServicePair.create();
				}
				else if (line.startsWith("matter-end!")) {
					game.addMatter(mintage, matter);
					
					mintage = null;
					matter = null;
				}
				else if (line.startsWith("type:")) {
					TypedProperties prop = lookupProperties(line);
					// Missing options fall back to decay 0, food false and foodPer1000000 0.
					int decayPer = prop.getInt("decay", 0);
					boolean foodPer = prop.getBoolean("food", false);
					int foodPer1000000 = prop.getInt("foodPer1000000", 0);
					mintage.setDecay(decayPer);
					mintage.setFood(foodPer);
					mintage.setFoodPer1000000(foodPer1000000);
				}
				else if (line.startsWith("icon:")) {
					// The icon line must name two files. The first goes to ImageLoadCallback and
					// the second to ImageErrorCallback; a single token makes param[1] throw and
					// ends parsing.
					final String[] param = line.substring(line.indexOf(':')+1).trim().split(" ");
					beginTask();
					Services.getResources().load(new ImageLoadCallback(this, matter), resources.getContainer().resolve(param[0]));
					beginTask();
					Services.getResources().load(new ImageErrorCallback(this, matter), resources.getContainer().resolve(param[1]));
				}
				else { fail("Invalid: " + line); continue; }
			}
			
			/* --------------------------------------------------------------------------------
			* combats
			* --------------------------------------------------------------------------------  
			*/

			TerrainSprite sprite = null;
			NamedRef ref = null;
			
			// combat list
			end = false;
			while (!end) {
				line = in.readLine().trim();
				lineNumber++;

				// skip empty lines and comments
				if (line.length() == 0) continue;
				if (line.charAt(0) == '#') continue;

				// check for start and end of list
				if (line.startsWith("combat-list:")) continue;
				else if (line.startsWith("combat-list-end!")) { end = true; continue; }

				// start of a new entry (with an explicit ID in brackets)
				else if (line.startsWith("combat:") || line.startsWith("combat(")) {
					boolean custom = line.startsWith("combat(");

					String name = line.substring(line.indexOf(':')+1).trim().split(" ")[0];
					name = OptionParser.toDisplayName(name);

					// Combat entries get a NamedRef. Schemas later look these up by number through
					// findCombat in their arm: line.
					if (custom) ref = NamedRef.create(name, UnsignedInt.of(Integer.parseInt(line.substring(line.indexOf('(')+1, line.indexOf(')')))));
					else ref = NamedRef.create(name);
					sprite = TerrainSprite.create();
				}
				else if (line.startsWith("combat-end!")) {
					game.addCombat(ref, sprite);
					
					ref = null;
					sprite = null;
				}
				else if (line.startsWith("icon:")) {
					final String[] param = line.substring(line.indexOf(':')+1).trim().split(" ");
					beginTask();
					Services.getResources().load(new ObjectImageCallback(this, sprite), resources.getContainer().resolve(param[0]));
				}
				else if (line.startsWith("view:")) {
					final String[] param = line.substring(line.indexOf(':')+1).trim().split(" ");

					// spritesheet params
					final int splitCount = Integer.parseInt(param[1]);
					final int splitGap = Integer.parseInt(param[2]);
					final boolean useTopRows = param[3].equalsIgnoreCase("y");
					final boolean useLeftCols = param[4].equalsIgnoreCase("y");
					// The two optional flags default to true when omitted; only "y" in any case
					// sets them, and any other text clears them.
					final boolean mask1 = param.length >= 6 ? param[5].equalsIgnoreCase("y") : true;
					final boolean mask2 = param.length >= 7 ? param[6].equalsIgnoreCase("y") : true;
					
					beginTask();
					// All split settings are handed to one handler, which applies them to the
					// image once it is loaded.
					Services.getResources().load(new ImageSplitHandler(this, useTopRows, useLeftCols, splitCount, splitGap, sprite, mask1, mask2), resources.getContainer().resolve(param[0]));
				}
				else { fail("Invalid: " + line); continue; }
			}
			
			/* --------------------------------------------------------------------------------
			* natures
			* --------------------------------------------------------------------------------  
			*/

			Province province = null;
			AnimationSet set = null;
			EffectHandle possible = null;
			
			// Set by the list header and applied to every view in the natures section; it stays
			// null when no Sepia filter is given.
			SaturationFilter filter = null;
			
			end = false;
			while (!end) {
				line = in.readLine().trim();
				lineNumber++;

				// skip empty lines and comments
				if (line.length() == 0) continue;
				if (line.charAt(0) == '#') continue;

				// check for start and end of list
				if (line.startsWith("nature-list:")) {
					TypedProperties prop = lookupProperties(line);
					// The filter option must start with "Sepia" and carry a number after ':'.
					// "Sepia:40" splits into "Sepia" and "40", giving SaturationFilter(40, true);
					// other values leave the filter unset.
					String fx = prop.getString("filter", "");
					if (fx != null && fx.length() > 0 && fx.startsWith("Sepia")) {
						String[] param = fx.split(":");
						filter = new SaturationFilter(Integer.parseInt(param[1]), true);
					}
					continue;
				}
				else if (line.startsWith("nature-list-end!")) { end = true; continue; }

				// start of a new entry (with an explicit ID in brackets)
				else if (line.startsWith("nature:") || line.startsWith("nature(")) {
					boolean custom = line.startsWith("nature(");

					String name = line.substring(line.indexOf(':')+1).trim().split(" ")[0];
					name = OptionParser.toDisplayName(name);

					if (custom) province = Province.create(name, UnsignedInt.of(Integer.parseInt(line.substring(line.indexOf('(')+1, line.indexOf(')')))));
					else province = Province.create(name);
					set = AnimationSet.create();
					possible = EffectHandle.create();
				}
				else if (line.startsWith("nature-end!")) {
					game.addNature(province, set, possible);
					
					province = null;
					set = null;
					possible = null;
				}
				else if (line.startsWith("type:")) {
					// Every option has a default, so a type line may set only some of them.
					TypedProperties prop = lookupProperties(line);
					boolean far = prop.getBoolean("visibilityFar", false);
					boolean water = prop.getBoolean("abilityWater", false);
					boolean boat = prop.getBoolean("abilityBeach", false);
					boolean drive = prop.getBoolean("abilityEarth", false);
					int role = prop.getInt("randomizable", 0);
					int low = prop.getInt("amountMin", 0);
					int high = prop.getInt("amountMax", 0);
					boolean relate = prop.getBoolean("amountRel", false);
					int level = prop.getInt("limitDetection", 0);
					int points = prop.getInt("actionPointsMod", 0);
					int chance = prop.getInt("genPer1000000", 0);
					// The placing type and bloc are codes looked up through fromCode; the empty
					// default is passed to fromCode like any other code.
					Terrain kind = Terrain.fromCode(prop.getString("genPlacingType", ""));
					Flora flowers = Flora.fromCode(prop.getString("genPlacingBloc", ""));
					int neighbors = prop.getInt("genSpacing", 0);
					
					province.setVisibilityFar(far);
					province.setAbilityWater(water);
					province.setAbilityBeach(boat);
					province.setAbilityEarth(drive);
					province.setRandomizable(role);
					province.setAmountMin(low);
					province.setAmountMax(high);
					province.setAmountRel(relate);
					// The generation chance is stored as a count per one million, read from
					// genPer1000000.
					province.setGenPer1000000(chance);
					province.setGenPlacingType(kind);
					province.setGenPlacingBloc(flowers);
					province.setGenSpacing(neighbors);
					province.setLimitDetection(level);
					province.setActionPointsMod(points);
				}
				else if (line.startsWith("view:")) {
					// parse grafics tag
					final String[] param = line.substring(line.indexOf(':')+1).trim().split(" ");

					// The first token may name two files joined by '+', exactly as in the planar
					// section.
					String value = param[0];
					Item frameA, frameB;
					if (value.indexOf('+') >= 0) {
						frameA = resources.getContainer().resolve(value.substring(0, value.indexOf('+')));
						frameB = resources.getContainer().resolve(value.substring(value.indexOf('+')+1));
					}
					else {
						frameA = resources.getContainer().resolve(value);
						frameB = null;
					}
					
					// index is given with a trailing character
					int index = Integer.parseInt(param[1].substring(0, param[1].length()-1));

					value = param[2];
					// The third token is a bracketed triple. For "(4,7,2)" x is the text between
					// '(' and the first comma (4), y is between the first and second comma (7) and
					// z is between the second comma and the final character (2).
					int x = Integer.parseInt(value.substring(1, value.indexOf(',')));
					int y = Integer.parseInt(value.substring(value.indexOf(',')+1, value.indexOf(',', value.indexOf(',')+1)));
					int z = Integer.parseInt(value.substring(value.indexOf(',', value.indexOf(',')+1)+1, value.length()-1));
					
					// Tokens from index 4 onward are joined with single blanks into the mode text.
					// With exactly four tokens the mode is an empty string, and with fewer it
					// stays null.
					String mode = null;
					if (param.length >= 4) {
						StringBuilder s = new StringBuilder(256);
						for (int n = 4; n < param.length; n++) {
							s.append(param[n]);
							if (n < param.length-1) s.append(' ');
						}
						mode = s.toString();
					}
					
					// x is stored on the shared AnimationSet right away; y, z, index and mode
					// travel with each load handler instead.
					set.setX(x);
					
					beginTask();
					// Both handlers get the section filter, which may be null, together with the
					// same placement values, so the two frames are treated alike.
					Services.getResources().load(new TileGridHandler(this, filter, index, y, z, mode, set), frameA);
					if (frameB != null) {
						beginTask();
						Services.getResources().load(new SpriteSheetLoader(this, filter, index, y, z, mode, set), frameB);
					}
				}
				else if (line.startsWith("tune:")) {
					final String value = line.substring(line.indexOf(':')+1).trim();
					beginTask();
					// The whole rest of the line is the sound file, which is loaded into this
					// nature's EffectHandle.
					Sound.load(new MelodyLoader(this, possible), resources.getContainer().resolve(value));
				}
				else { fail("Invalid: " + line); continue; }
			}
			
			/* --------------------------------------------------------------------------------
			* inventions
			* --------------------------------------------------------------------------------  
			*/

			Invention invent = null;
			ServiceHandle handle = null;
			
			end = false;
			while (!end) {
				line = in.readLine().trim();
				lineNumber++;

				// skip empty lines and comments
				if (line.length() == 0) continue;
				if (line.charAt(0) == '#') continue;

				// check for start and end of list
				if (line.startsWith("invent-list:")) continue;
				else if (line.startsWith("invent-list-end!")) { end = true; continue; }

				// start of a new entry (with an explicit ID in brackets)
				else if (line.startsWith("invent:") || line.startsWith("invent(")) {
					boolean build = line.startsWith("invent(");

					String name = line.substring(line.indexOf(':')+1).trim().split(" ")[0];
					name = OptionParser.toDisplayName(name);

					if (build) invent = Invention.create(name, UnsignedInt.of(Integer.parseInt(line.substring(line.indexOf('(')+1, line.indexOf(')')))));
					else invent = Invention.create(name);
					handle = ServiceHandle.create();
				}
				else if (line.startsWith("invent-end!")) {
					game.addInvent(invent, handle);
					
					invent = null;
					handle = null;
				}
				else if (line.startsWith("desc:")) {
					// substring(5) skips exactly the five characters of "desc:", so the whole
					// remaining text, blanks included, becomes the description.
					final String value = line.substring(5).trim();
					invent.setDescription(OptionParser.toDisplayName(value));
				}
				else if (line.startsWith("type:")) {
					TypedProperties prop = lookupProperties(line);
					boolean show = prop.getBoolean("buildable", true);

					// The format is "matterID:amount" pairs separated by commas. "1:50,3:20" maps
					// matter 1 to 50 and matter 3 to 20. This loop has no empty check, so an empty
					// value reaches substring(0, -1) and ends parsing with an exception.
					String[] buy = prop.getString("buildExpenses", "").split(",");
					// The map is sized by the number of matters known now, which is why the
					// matters section must come before the sections that cost anything.
					CountMap buyCosts = new CountMap(game.getMatterCount());
					for (int n = 0; n < buy.length; n++) {
						Settlement item = game.findMatter(UnsignedInt.of(Integer.parseInt(buy[n].substring(0, buy[n].indexOf(':')))));
						int amount = Integer.parseInt(buy[n].substring(buy[n].indexOf(':')+1));
						buyCosts.put(item, Integer.valueOf(amount));
					}
					
					String[] need = prop.getString("needsInvents", "").split(",");
					Invention[] required;
					// An empty option splits into one empty string, which is treated as "no
					// requirements" and gives an empty array.
					if (need.length == 1 && need[0].equals("")) required = new Invention[0];
					else {
						required = new Invention[need.length];
						for (int n = 0; n < need.length; n++) {
							required[n] = game.findInvent(UnsignedInt.of(Integer.parseInt(need[n])));
							// Throwing, instead of calling fail, ends the whole parse through the
							// outer catch. An invention can therefore only require inventions
							// listed above it.
							if (required[n] == null) throw new TaskException("invent with ID " + need[n] + " not found. The invent has to be defined beforehand.");
						}
					}
					
					// Exactly five comma-separated integers are expected, defaulting to all zeros.
					// Fewer than five values make have[4] throw and end parsing.
					String[] have = prop.getString("advance", "0,0,0,0,0").split(",");
					Stockpile advance = Stockpile.of(
							Integer.parseInt(have[0]),
							Integer.parseInt(have[1]),
							Integer.parseInt(have[2]),
							Integer.parseInt(have[3]),
							Integer.parseInt(have[4]));
		
					invent.setBuildable(show);
					invent.setBuildExpenses(buyCosts);
					invent.setNeedsInvents(required);
					invent.setAdvance(advance);
				}
				else if (line.startsWith("view:")) {
					final String[] param = line.substring(line.indexOf(':')+1).trim().split(" ");
					beginTask();
					// Only the first token names the image; it loads into this invention's
					// ServiceHandle.
					Services.getResources().load(new ImageLoader(this, handle), resources.getContainer().resolve(param[0]));
				}
				else { fail("Invalid: " + line); continue; }
			}
			
			/* --------------------------------------------------------------------------------
			* estates
			* --------------------------------------------------------------------------------  
			*/

			Estate estate = null;
			UnitSprite sketch = null;
			
			end = false;
			while (!end) {
				line = in.readLine().trim();
				lineNumber++;

				// skip empty lines and comments
				if (line.length() == 0) continue;
				if (line.charAt(0) == '#') continue;

				// check for start and end of list
				if (line.startsWith("estate-list:")) continue;
				else if (line.startsWith("estate-list-end!")) { end = true; continue; }

				// start of a new entry (with an explicit ID in brackets)
				else if (line.startsWith("estate:") || line.startsWith("estate(")) {
					boolean build = line.startsWith("estate(");

					String name = line.substring(line.indexOf(':')+1).trim().split(" ")[0];
					name = OptionParser.toDisplayName(name);

					if (build) estate = Estate.create(name, UnsignedInt.of(Integer.parseInt(line.substring(line.indexOf('(')+1, line.indexOf(')')))));
					else estate = Estate.create(name);
					
					sketch = UnitSprite.create();
				}
				else if (line.startsWith("estate-end!")) {
					game.addEstate(estate, sketch);
					
					estate = null;
					sketch = null;
				}
				else if (line.startsWith("desc:")) {
					final String value = line.substring(5).trim();
					estate.setDescription(OptionParser.toDisplayName(value));
				}
				else if (line.startsWith("type:")) {
					TypedProperties prop = lookupProperties(line);
					// Same "matterID:amount" format and the same non-empty requirement as for
					// inventions.
					String[] buy = prop.getString("buildExpenses", "").split(",");
					CountMap buyCosts = new CountMap(game.getMatterCount());
					for (int n = 0; n < buy.length; n++) {
						Settlement item = game.findMatter(UnsignedInt.of(Integer.parseInt(buy[n].substring(0, buy[n].indexOf(':')))));
						int amount = Integer.parseInt(buy[n].substring(buy[n].indexOf(':')+1));
						buyCosts.put(item, Integer.valueOf(amount));
					}
					
					String[] maintain = prop.getString("fieldExpenses", "").split(",");
					CountMap maintainCosts = new CountMap(game.getMatterCount());
					// The loop stops at once when the option is empty, so field expenses may be
					// left out, unlike build expenses.
					for (int n = 0; n < maintain.length && !maintain[0].equals(""); n++) {
						Settlement item = game.findMatter(UnsignedInt.of(Integer.parseInt(maintain[n].substring(0, maintain[n].indexOf(':')))));
						int amount = Integer.parseInt(maintain[n].substring(maintain[n].indexOf(':')+1));
						maintainCosts.put(item, Integer.valueOf(amount));
					}
					
					boolean land = prop.getBoolean("needsPlacementLand", false);
					boolean aqua = prop.getBoolean("needsPlacementAqua", false);
					
					String[] need = prop.getString("needsInvents", "").split(",");
					Invention[] required;
					if (need.length == 1 && need[0].equals("")) required = new Invention[0];
					else {
						required = new Invention[need.length];
						for (int n = 0; n < need.length; n++) {
							required[n] = game.findInvent(UnsignedInt.of(Integer.parseInt(need[n])));
							if (required[n] == null) throw new TaskException("Invent with ID " + need[n] + " not found. The invent has to be defined beforehand.");
						}
					}
					
					String[] should = prop.getString("needsEstates", "").split(",");
					Estate[] requires;
					if (should.length == 1 && should[0].equals("")) requires = new Estate[0];
					else {
						requires = new Estate[should.length];
						for (int n = 0; n < should.length; n++) {
							requires[n] = game.findEstate(UnsignedInt.of(Integer.parseInt(should[n])));
							// A missing estate ID ends parsing, so an estate can only depend on
							// estates defined above it.
							if (requires[n] == null) throw new TaskException("Estate with ID " + should[n] + " not found. The estate has to be defined beforehand.");
						}
					}
					
					String blibe = prop.getString("needsBelief", "");
					TradeItem belief;
					// An empty needsBelief means no belief requirement and stores null; otherwise
					// the number is looked up with findBelief.
					if (blibe.equals("")) belief = null;
					else {
						int num = Integer.parseInt(blibe);
						belief = game.findBelief(UnsignedInt.of(num));
					}
					
					boolean clear = prop.getBoolean("clearPossible", false);
					String[] change = prop.getString("clearOutcomes", "").split(",");
					CountMap changeCosts = new CountMap(game.getMatterCount());
					// Clear outcomes use the "matterID:amount" list format and may be empty, which
					// leaves the map empty.
					if (change != null && change.length >= 1 && !change[0].equals("")) {
						for (int n = 0; n < change.length; n++) {
							Settlement buy2 = game.findMatter(UnsignedInt.of(Integer.parseInt(change[n].substring(0, change[n].indexOf(':')))));
							int buy2sum = Integer.parseInt(change[n].substring(change[n].indexOf(':')+1));
							changeCosts.put(buy2, Integer.valueOf(buy2sum));
						}
					}
					
					String proceed = prop.getString("output", "");
					Settlement produce = null;
					int amount = 0;
					// The output is one "matterID:amount" pair. "2:5" produces 5 of matter 2; an
					// empty value leaves no output and amount 0.
					if (!proceed.equals("")) {
						produce = game.findMatter(UnsignedInt.of(Integer.parseInt(proceed.substring(0, proceed.indexOf(':')))));
						amount = Integer.parseInt(proceed.substring(proceed.indexOf(':')+1));
					}
					
					String[] have = prop.getString("advance", "0,0,0,0,0").split(",");
					Stockpile advance = Stockpile.of(
							Integer.parseInt(have[0]),
							Integer.parseInt(have[1]),
							Integer.parseInt(have[2]),
							Integer.parseInt(have[3]),
							Integer.parseInt(have[4]));

					estate.setOutputAmount(amount);
					estate.setOutput(produce);
					estate.setBuildExpenses(buyCosts);
					estate.setFieldExpenses(maintainCosts);
					estate.setNeedsPlacementLand(land);
					estate.setNeedsPlacementAqua(aqua);
					estate.setNeedsInvents(required);
					estate.setNeedsEstates(requires);
					estate.setNeedsBelief(belief);
					estate.setClearPossible(clear);
					estate.setClearOutcomes(changeCosts);
					estate.setAdvance(advance);
				}
				else if (line.startsWith("view:")) {
					// parse grafics tag
					final String[] param = line.substring(line.indexOf(':')+1).trim().split(" ");

					String value = param[0];
					Item frameA, frameB;
					if (value.indexOf('+') >= 0) {
						frameA = resources.getContainer().resolve(value.substring(0, value.indexOf('+')));
						frameB = resources.getContainer().resolve(value.substring(value.indexOf('+')+1));
					}
					else {
						frameA = resources.getContainer().resolve(value);
						frameB = null;
					}
					
					// The second token is a bracketed pair. "(12,-4)" gives x = 12 and y = -4,
					// which both image handlers receive as offsets.
					value = param[1];
					int x = Integer.parseInt(value.substring(1, value.indexOf(',')));
					int y = Integer.parseInt(value.substring(value.indexOf(',')+1, value.length()-1));
					beginTask();
					Services.getResources().load(new OffsetImageLoader(this, x, y, sketch), frameA);
					if (frameB != null) {
						beginTask();
						// The optional second image loads through ShadowImageLoader with the same
						// offsets.
						Services.getResources().load(new ShadowImageLoader(this, x, y, sketch), frameB);
					}
				}
				else if (line.startsWith("icon:")) {
					final String[] param = line.substring(line.indexOf(':')+1).trim().split(" ");
					Item res = resources.getContainer().resolve(param[0]);
					// The icon line is "file rank". A missing rank token makes param[1] throw and
					// ends parsing.
					int rank = Integer.parseInt(param[1]);
					beginTask();
					Services.getResources().load(new FrameImageLoader(this, sketch, rank), res);
				}
				else { fail("Invalid: " + line); continue; }
			}
			
			/* --------------------------------------------------------------------------------
			* decrees
			* --------------------------------------------------------------------------------  
			*/

			Building build = null;
			// Written out in full because the ServiceHandle imported at the top is a different
			// type with the same simple name.
			com.elrefen.app.economy.structures.ServiceHandle hand = null;
			
			end = false;
			while (!end) {
				line = in.readLine().trim();
				lineNumber++;

				// skip empty lines and comments
				if (line.length() == 0) continue;
				if (line.charAt(0) == '#') continue;

				// check for start and end of list
				if (line.startsWith("decree-list:")) continue;
				else if (line.startsWith("decree-list-end!")) { end = true; continue; }

				// start of a new entry (with an explicit ID in brackets)
				else if (line.startsWith("decree:") || line.startsWith("decree(")) {
					boolean custom = line.startsWith("decree(");

					String name = line.substring(line.indexOf(':')+1).trim().split(" ")[0];
					name = OptionParser.toDisplayName(name);

					if (custom) build = Building.create(name, UnsignedInt.of(Integer.parseInt(line.substring(line.indexOf('(')+1, line.indexOf(')')))));
					else build = Building.create(name);
					hand = com.elrefen.app.economy.structures.ServiceHandle.create();
				}
				else if (line.startsWith("decree-end!")) {
					game.addDecree(build, hand);
					
					build = null;
					hand = null;
				}
				else if (line.startsWith("desc:")) {
					final String value = line.substring(5).trim();
					build.setDescription(OptionParser.toDisplayName(value));
				}
				else if (line.startsWith("type:")) {
					TypedProperties prop = lookupProperties(line);
					// Decrees read their costs from "expenses", not "buildExpenses", in the same
					// "matterID:amount" format that must not be empty.
					String[] buy = prop.getString("expenses", "").split(",");
					CountMap buyCosts = new CountMap(game.getMatterCount());
					for (int n = 0; n < buy.length; n++) {
						Settlement item = game.findMatter(UnsignedInt.of(Integer.parseInt(buy[n].substring(0, buy[n].indexOf(':')))));
						int amount = Integer.parseInt(buy[n].substring(buy[n].indexOf(':')+1));
						buyCosts.put(item, Integer.valueOf(amount));
					}

					// The defaults are per-million expenses on, an initial restriction of
					// Integer.MAX_VALUE and a next-step restriction of 0.
					boolean per = prop.getBoolean("expensesPer1000000", true);
					int kept = prop.getInt("restrictionInit", Integer.MAX_VALUE);
					int add = prop.getInt("restrictionNext", 0);
					
					String[] need = prop.getString("needsInvents", "").split(",");
					Invention[] required;
					if (need.length == 1 && need[0].equals("")) required = new Invention[0];
					else {
						required = new Invention[need.length];
						for (int n = 0; n < need.length; n++) {
							required[n] = game.findInvent(UnsignedInt.of(Integer.parseInt(need[n])));
							if (required[n] == null) throw new TaskException("invent with ID " + need[n] + " not found. The invent has to be defined beforehand.");
						}
					}
					
					String[] should = prop.getString("needsEstates", "").split(",");
					Estate[] requires;
					if (should.length == 1 && should[0].equals("")) requires = new Estate[0];
					else {
						requires = new Estate[should.length];
						for (int n = 0; n < should.length; n++) {
							requires[n] = game.findEstate(UnsignedInt.of(Integer.parseInt(should[n])));
						}
					}
					
					String blibe = prop.getString("needsBelief", "");
					TradeItem belief;
					if (blibe.equals("")) belief = null;
					else {
						int num = Integer.parseInt(blibe);
						belief = game.findBelief(UnsignedInt.of(num));
					}
					
					int humanity = prop.getInt("outputHappiness", 0);
					int expansion = prop.getInt("outputResidents", 0);
					int faithful = prop.getInt("outputBelievers", 0);
					int infection = prop.getInt("outputInfection", 0);
		
					build.setExpenses(buyCosts);
					build.setExpensesPer1000000(per);
					// Both restriction values are widened to long for the setters.
					build.setRestrictionInit((long) kept);
					build.setRestrictionNext((long) add);
					build.setNeedsInvents(required);
					build.setNeedsEstates(requires);
					build.setNeedsBelief(belief);
					build.setOutputHappiness(humanity);
					build.setOutputResidents(expansion);
					build.setOutputBelievers(faithful);
					build.setOutputInfection(infection);
				}
				else if (line.startsWith("icon:")) {
					final String[] param = line.substring(line.indexOf(':')+1).trim().split(" ");
					beginTask();
					Services.getResources().load(new PlainImageLoader(this, hand), resources.getContainer().resolve(param[0]));
				}
				else { fail("Invalid: " + line); continue; }
			}
			
			/* --------------------------------------------------------------------------------
			* nations
			* --------------------------------------------------------------------------------  
			*/

			Realm realm = null;
			ServiceBundle bundle = null;
			// The nations section has its own filter, set from the nation-list header. It is
			// applied to each nation color and handed to the image loaders.
			SaturationFilter sat = null;
			
			end = false;
			while (!end) {
				line = in.readLine().trim();
				lineNumber++;

				// skip empty lines and comments
				if (line.length() == 0) continue;
				if (line.charAt(0) == '#') continue;

				// check for start and end of list
				if (line.startsWith("nation-list:")) {
					TypedProperties prop = lookupProperties(line);
					String fx = prop.getString("filter", "");
					if (fx != null && fx.length() > 0 && fx.startsWith("Sepia")) {
						String[] param = fx.split(":");
						sat = new SaturationFilter(Integer.parseInt(param[1]), true);
					}
					continue;
				}
				else if (line.startsWith("nation-list-end!")) { end = true; continue; }

				else if (line.startsWith("nation-null:")) {
					// A nation line is "name adjective plural RRGGBB". The color is converted as
					// in the matters section and then passed through the sepia filter when one is
					// set.
					String[] param = line.substring(line.indexOf(':')+1).trim().split(" ");
					String name = OptionParser.toDisplayName(param[0]);
					String adjective = OptionParser.toDisplayName(param[1]);
					String plural = OptionParser.toDisplayName(param[2]);
					int rgb = Integer.parseInt(param[3], 16) - 16777216;
					if (sat != null) rgb = sat.apply(rgb);
					// The null nation gets UnsignedInt.NONE and an empty Stockpile as its ID and
					// starting stock.
					realm = Realm.create(name, adjective, plural, rgb, Stockpile.create(), UnsignedInt.NONE);
					bundle = ServiceBundle.create();
				}
				else if (line.startsWith("nation-null-end!")) {
					// When the realm has an ID that is already registered, the entry replaces the
					// existing nation; otherwise it is added.
					if (realm.getId() != null && game.findNation(realm.getId()) != null) game.replaceNation(realm, bundle);
					else game.addNation(realm, bundle);
					
					realm = null;
					bundle = null;
				}
				else if (line.startsWith("nation:") || line.startsWith("nation(")) {
					boolean custom = line.startsWith("nation(");

					String[] param = line.substring(line.indexOf(':')+1).trim().split(" ");
					String name = OptionParser.toDisplayName(param[0]);
					String adjective = OptionParser.toDisplayName(param[1]);
					String plural = OptionParser.toDisplayName(param[2]);
					int rgb = Integer.parseInt(param[3], 16) - 16777216;
					if (sat != null) rgb = sat.apply(rgb);
					Stockpile have = Stockpile.create();
					// With the bracket form the parsed ID is passed on. That ID is what the end
					// marker checks against existing nations.
					if (custom) realm = Realm.create(name, adjective, plural, rgb, have, UnsignedInt.of(Integer.parseInt(line.substring(line.indexOf('(')+1, line.indexOf(')')))));
					else realm = Realm.create(name, adjective, plural, rgb, have);
					bundle = ServiceBundle.create();
				}
				else if (line.startsWith("nation-end!")) {
					if (realm.getId() != null && game.findNation(realm.getId()) != null) game.replaceNation(realm, bundle);
					else game.addNation(realm, bundle);
					
					realm = null;
					bundle = null;
				}
				else if (line.startsWith("type:")) {
					TypedProperties prop = lookupProperties(line);
					// Nations list their inventions under the key "invents", not "needsInvents".
					// Each ID must already be defined, or parsing ends.
					String[] need = prop.getString("invents", "").split(",");
					Invention[] required;
					if (need.length == 1 && need[0].equals("")) required = new Invention[0];
					else {
						required = new Invention[need.length];
						for (int n = 0; n < need.length; n++) {
							required[n] = game.findInvent(UnsignedInt.of(Integer.parseInt(need[n])));
							if (required[n] == null) throw new TaskException("Invent (" + need[n] + ") does not exist.");
						}
					}
					
					String[] have = prop.getString("advance", "0,0,0,0,0").split(",");
					Stockpile advance = Stockpile.of(
							Integer.parseInt(have[0]),
							Integer.parseInt(have[1]),
							Integer.parseInt(have[2]),
							Integer.parseInt(have[3]),
							Integer.parseInt(have[4]));
		
					realm.setInvents(required);
					realm.setAdvance(advance);
				}
				else if (line.startsWith("icon:")) {
					final String[] param = line.substring(line.indexOf(':')+1).trim().split(" ");
					beginTask();
					Services.getResources().load(new FilteredImageLoader(this, sat, bundle), resources.getContainer().resolve(param[0]));
				}
				else if (line.startsWith("flag:")) {
					final String[] param = line.substring(line.indexOf(':')+1).trim().split(" ");
					beginTask();
					// The flag line is "file (x,y)". "(3,5)" sets flag offsets 3 and 5 on the
					// bundle before the flag image starts loading.
					String value = param[1];
					int offsetX = Integer.parseInt(value.substring(1, value.indexOf(',')));
					int offsetY = Integer.parseInt(value.substring(value.indexOf(',')+1, value.length()-1));
					bundle.setFlagOffsetX(offsetX);
					bundle.setFlagOffsetY(offsetY);
					Services.getResources().load(new OverlayImageLoader(this, sat, bundle), resources.getContainer().resolve(param[0]));
				}
				else { fail("Invalid: " + line); continue; }
			}
			
			/* --------------------------------------------------------------------------------
			* leagues
			* --------------------------------------------------------------------------------  
			*/

			TradeGood alliance = null;
			Negotiation isotope = null;
			
			// The leagues section's own filter, set from the league-list header in the same
			// "Sepia:N" form.
			SaturationFilter filter2 = null;
			
			end = false;
			while (!end) {
				line = in.readLine().trim();
				lineNumber++;

				// skip empty lines and comments
				if (line.length() == 0) continue;
				if (line.charAt(0) == '#') continue;

				// check for start and end of list
				if (line.startsWith("league-list:")) {
					TypedProperties prop = lookupProperties(line);
					String fx = prop.getString("filter", "");
					if (fx != null && fx.length() > 0 && fx.startsWith("Sepia")) {
						String[] param = fx.split(":");
						filter2 = new SaturationFilter(Integer.parseInt(param[1]), true);
					}
					continue;
				}
				else if (line.startsWith("league-list-end!")) { end = true; continue; }

				else if (line.startsWith("league-null:")) {
					// League lines have no plural: "name adjective RRGGBB".
					String[] param = line.substring(line.indexOf(':')+1).trim().split(" ");
					String name = OptionParser.toDisplayName(param[0]);
					String adjective = OptionParser.toDisplayName(param[1]);
					int rgb = Integer.parseInt(param[2], 16) - 16777216;
					if (filter2 != null) rgb = filter2.apply(rgb);
					alliance = TradeGood.create(name, adjective, rgb, Stockpile.create(), UnsignedInt.NONE);
					isotope = Negotiation.create();
				}
				else if (line.startsWith("league-null-end!")) {
					// Same rule as for nations: an existing ID is replaced, any other entry is
					// added.
					if (alliance.getId() != null && game.findLeague(alliance.getId()) != null) game.replaceLeague(alliance, isotope);
					else game.addLeague(alliance, isotope);
					
					alliance = null;
					isotope = null;
				}
				else if (line.startsWith("league:") || line.startsWith("league(")) {
					boolean custom = line.startsWith("league(");

					String[] param = line.substring(line.indexOf(':')+1).trim().split(" ");
					String name = OptionParser.toDisplayName(param[0]);
					String adjective = OptionParser.toDisplayName(param[1]);
					int rgb = Integer.parseInt(param[2], 16) - 16777216;
					if (filter2 != null) rgb = filter2.apply(rgb);
					Stockpile have = Stockpile.create();
					if (custom) alliance = TradeGood.create(name, adjective, rgb, have, UnsignedInt.of(Integer.parseInt(line.substring(line.indexOf('(')+1, line.indexOf(')')))));
					else alliance = TradeGood.create(name, adjective, rgb, have);
					isotope = Negotiation.create();
				}
				else if (line.startsWith("league-end!")) {
					if (alliance.getId() != null && game.findLeague(alliance.getId()) != null) game.replaceLeague(alliance, isotope);
					else game.addLeague(alliance, isotope);
					
					alliance = null;
					isotope = null;
				}
				else if (line.startsWith("icon:")) {
					final String[] param = line.substring(line.indexOf(':')+1).trim().split(" ");
					beginTask();
					Services.getResources().load(new PrimaryImageLoader(this, filter2, isotope), resources.getContainer().resolve(param[0]));
				}
				else if (line.startsWith("flag:")) {
					final String[] param = line.substring(line.indexOf(':')+1).trim().split(" ");
					beginTask();
					String value = param[1];
					int offsetX = Integer.parseInt(value.substring(1, value.indexOf(',')));
					// The league flag uses the same "file (x,y)" offset format as the nation flag.
					int offsetY = Integer.parseInt(value.substring(value.indexOf(',')+1, value.length()-1));
					isotope.setFlagOffsetX(offsetX);
					isotope.setFlagOffsetY(offsetY);
					Services.getResources().load(new SecondaryImageLoader(this, filter2, isotope), resources.getContainer().resolve(param[0]));
				}
				else { fail("Invalid: " + line); continue; }
			}
			
			/* --------------------------------------------------------------------------------
			* schemas
			* --------------------------------------------------------------------------------  
			*/

			HsbColor hsb = new HsbColor();
			ComputerPosition schema = null;
			PieceGraphics graphics = null;
			ActionGraphics sounds = null;
			TileMap map = null;

			// Counts the area rows read for the current schema, 0 to 9. It is reset when an area
			// starts and when a schema ends.
			int table = 0;
			SaturationFilter filter3 = null;
			
			end = false;
			while (!end) {
				line = in.readLine().trim();
				lineNumber++;

				// skip empty lines and comments
				if (line.length() == 0) continue;
				if (line.charAt(0) == '#') continue;

				// check for start and end of list
				if (line.startsWith("schema-list:")) {
					TypedProperties prop = lookupProperties(line);
					String fx = prop.getString("filter", "");
					if (fx != null && fx.length() > 0 && fx.startsWith("Sepia")) {
						String[] param = fx.split(":");
						filter3 = new SaturationFilter(Integer.parseInt(param[1]), true);
					}
					continue;
				}
				else if (line.startsWith("schema-list-end!")) { end = true; continue; }

				// start of a new entry (with an explicit ID in brackets)
				else if (line.startsWith("schema:") || line.startsWith("schema(")) {
					// A schema line needs at least two tokens, the name and the slogan, both
					// converted with toDisplayName.
					final String[] param = line.substring(line.indexOf(':')+1).trim().split(" ");
					String name = OptionParser.toDisplayName(param[0]);
					String slogan = OptionParser.toDisplayName(param[1]);

					boolean custom = line.startsWith("schema(");
					if (custom) schema = ComputerPosition.create(name, slogan, UnsignedInt.of(Integer.parseInt(line.substring(line.indexOf('(')+1, line.indexOf(')')))));
					else schema = ComputerPosition.create(name, slogan);
				}
				else if (line.startsWith("schema-end!")) {
					// The schema is registered with whatever view, sounds and area it collected,
					// and any part that was never opened is passed as null. Clearing all four
					// afterward returns the parser to the "between schemas" state.
					game.addSchema(schema, graphics, sounds, map);
					schema = null;
					graphics = null;
					sounds = null;
					map = null;
					table = 0;
				}
				else if (line.startsWith("spec:")) {
					// A spec: line only checks that a schema is open and no view has started yet;
					// it creates nothing.
					if (schema == null || graphics != null) { fail("Invalid: " + line);continue; }
				}
				else if (line.startsWith("spec-end!")) {
					// A validation failure is recorded through fail, so the schema is still
					// registered at schema-end! and reading goes on.
					try {
						schema.validate();
					} catch (TaskException e) {
						fail("Failure: " + e.getMessage());
					}
				}
				else if (line.startsWith("view:")) {
					// Here fail does not skip the line, so a misplaced view: line still creates
					// the graphics object.
					if (schema == null || graphics != null) fail("Invalid: " + line);
					final String[] param = line.substring(line.indexOf(':')+1).trim().split(" ");

					Aspect[] aspect;
					// An empty view: line splits into one empty token and gives a schema without
					// aspects.
					if (param.length == 0 || param[0].trim().length() == 0) {
						aspect = new Aspect[0];
					}
					else {
						aspect = new Aspect[param.length];
						for (int n = 0; n < param.length; n++) {
							String value = param[n];
							// Each token maps to one Aspect. An unknown token is reported, and its
							// slot in the array is left null.
							if (value.equals("snowy")) aspect[n] = Aspect.SNOWY;
							else if (value.equals("direction")) aspect[n] = Aspect.MOV_DIRECTION;
							else if (value.equals("animation"))aspect[n] = Aspect.MOV_ANIMATION;
							else if (value.equals("connector"))aspect[n] = Aspect.POS_CONNECTOR;
							else if (value.equals("crossover"))aspect[n] = Aspect.POS_CROSSOVER;
							else if (value.equals("beachover"))aspect[n] = Aspect.POS_BEACHOVER;
							else if (value.equals("fortified"))aspect[n] = Aspect.ARM_FORTIFIED;
							else if (value.equals("destroyed"))aspect[n] = Aspect.ARM_DESTROYED;
							else if (value.equals("largeness"))aspect[n] = Aspect.LARGENESS;
							else fail("Aspect name not found: " + value);
						}
					}
					graphics = PieceGraphics.create(aspect);
				}
				else if (line.startsWith("view-end!")) {
					if (graphics == null) { fail("Invalid: " + line);continue; }
				}
				else if (line.startsWith("hear:")) {
					// Opening the sounds block moves the state machine on, so later lines are read
					// as action-effect lines.
					if (schema == null || sounds != null) fail("Invalid: " + line);
					sounds = ActionGraphics.create();
				}
				else if (line.startsWith("hear-end!")) {
					if (sounds == null) { fail("Invalid: " + line);continue; }
				}
				else if (line.startsWith("area:")) {
					// Opening an area creates a new map and restarts the row counter.
					if (schema == null || map != null) fail("Invalid: " + line);
					map = TileMap.create();
					table = 0;
				}
				else if (line.startsWith("area-end!")) {
					if (map == null) { fail("Invalid: " + line);continue; }
				}

				// specification of the schema's components (before view, sounds and area)
				else if (schema != null && graphics == null && sounds == null && map == null) {
					if (line.startsWith("pos:")) {
						TypedProperties prop = lookupProperties(line);
						// Altitude is read as a label, with the label of Elevation.BASE as
						// default, and converted back with fromLabel.
						String altitude = prop.getString("altitude", Elevation.BASE.getLabel());
						boolean waterable = prop.getBoolean("abilityWater", false);
						boolean climbable = prop.getBoolean("abilityBeach", false);
						boolean driveable = prop.getBoolean("abilityEarth", false);
						boolean founddable = prop.getBoolean("crossesRiver", false);
						boolean rushable = prop.getBoolean("crossesBlock", false);
						boolean setupable = prop.getBoolean("exactlyCross", false);
						boolean placeable = prop.getBoolean("streets", false);
						
						schema.setPosition(ComponentPosition.create(Elevation.fromLabel(altitude), waterable, climbable, driveable, founddable, rushable, setupable, placeable));
					}
					else if (line.startsWith("own:")) {
						TypedProperties prop = lookupProperties(line);
						// Without rangeDetection the detection range is Integer.MAX_VALUE; zoc
						// defaults to true.
						int detect = prop.getInt("rangeDetection", Integer.MAX_VALUE);
						boolean deny = prop.getBoolean("capturable", false);
						boolean defend = prop.getBoolean("zoc", true);
						boolean operate = prop.getBoolean("commandoable", false);

						schema.setOwnership(DetectionInfo.create(detect, deny, defend, operate));
					}
					else if (line.startsWith("mov:")) {
						TypedProperties prop = lookupProperties(line);
						
						// The defaults are 1 action point and Integer.MAX_VALUE distance.
						int actionPointsMax = prop.getInt("actionPointsMax", 1);
						int distanceMax = prop.getInt("distanceMax", Integer.MAX_VALUE);
						boolean captureable = prop.getBoolean("capturer", false);
						boolean climbable = prop.getBoolean("traveler", false);
						
						String[] consume = prop.getString("consume", "").split(",");
						CountMap consumeOutcomes = new CountMap(game.getMatterCount());
						// Consumed matters use the "matterID:amount" list and may be empty.
						for (int n = 0; n < consume.length && !consume[0].equals(""); n++) {
							Settlement item = game.findMatter(UnsignedInt.of(Integer.parseInt(consume[n].substring(0, consume[n].indexOf(':')))));
							int amount = Integer.parseInt(consume[n].substring(consume[n].indexOf(':')+1));
							consumeOutcomes.put(item, Integer.valueOf(amount));
						}
						
						String fuels = prop.getString("consumeFuel", "");
						Settlement fuelOutcome = null;
						int fuelAmount = 0;
						// consumeFuel is a single "matterID:amount" pair; when it is empty there
						// is no fuel matter and the amount is 0.
						if (fuels != null && fuels.length() > 0) {
							fuelOutcome = game.findMatter(UnsignedInt.of(Integer.parseInt(fuels.substring(0, fuels.indexOf(':')))));
							fuelAmount = Integer.parseInt(fuels.substring(fuels.indexOf(':')+1));
						}

						boolean builder = prop.getBoolean("skillBuilder", false);
						boolean founder = prop.getBoolean("skillSettler", false);
						boolean workman = prop.getBoolean("skillWorkman", false);
						boolean destroyer = prop.getBoolean("traitDestroy", false);
						boolean plotter = prop.getBoolean("powerPlotter", false);
						boolean disease = prop.getBoolean("powerDisease", false);
						boolean weather = prop.getBoolean("powerWeather", false);
						boolean believer = prop.getBoolean("powerBelieve", false);
						boolean medical = prop.getBoolean("powerMedical", false);
						
						int overDiff = prop.getInt("attritionMoves", 0);
						int overUndiff = prop.getInt("attritionFight", 0);
						
						// rainingEffect wins over weatherEffect when both are set, and 0 is used
						// when neither is. The same order applies to snowingEffect and
						// frostedEffect.
						int weatherEffect = (prop.getInt("rainingEffect", prop.getInt("weatherEffect", 0)));
						int frostedEffect = (prop.getInt("snowingEffect", prop.getInt("frostedEffect", 0)));
						int terrainEffect = prop.getInt("terrainEffect", 0);
						
						schema.setMovement(MovementComponent.create(actionPointsMax, distanceMax, captureable, climbable, consumeOutcomes, fuelOutcome, fuelAmount,
								builder, founder, workman, destroyer, plotter, disease, weather, believer, medical,
								overDiff, overUndiff, weatherEffect, frostedEffect, terrainEffect
						));
					}
					else if (line.startsWith("arm:")) {
						TypedProperties prop = lookupProperties(line);
						
						// The strength maximum defaults to 100, and the "combat" option defaults
						// to ID 0 for the findCombat lookup.
						int actionPointsMax = prop.getInt("strengthMax", 100);
						NamedRef myself = game.findCombat(UnsignedInt.of(prop.getInt("combat", 0)));
						
						CountMap fight = new CountMap(16);
						if (prop.contains("combatBonuses")) {
							// Bonuses are "combatID:amount" pairs, each trimmed before splitting
							// on ':'.
							String[] expenses = prop.getString("combatBonuses", "").split(",");
							for (int n = 0; n < expenses.length; n++) {
								String[] cost = expenses[n].trim().split(":");
								NamedRef item = game.findCombat(UnsignedInt.of(Integer.parseInt(cost[0])));
								int amount = Integer.parseInt(cost[1]);
								fight.put(item, Integer.valueOf(amount));
							}
						}

						int rangeAttack = prop.getInt("rangeAttack", 0);
						int defense = 0;
						int defenseCap = 0;
						Invention defenseInvent = null;
						int offense = 0;
						int offenseCap = 0;
						Invention offenseInvent = null;
						
						// format: value|costs|cap|invent
						String interferce = prop.getString("defense", "");
						
						CountMap defCosts = new CountMap(8);
						
						// Defense is "value|costs|cap|invent". For "5|2:10,3:4|8|12" the value is
						// 5, the costs are matter 2→10 and 3→4, the cap is 8 and the invention ID
						// is 12. The invention is only looked up for IDs of 1 or more. Without any
						// '|' the defaults of zero and null stay.
						int offset = interferce.indexOf('|');
						int offset2 = interferce.indexOf('|', offset+1);
						int offset3 = interferce.lastIndexOf('|');
						if (offset >= 0) {
							defense = Integer.parseInt(interferce.substring(0, offset));
							offset++;
							String[] costs = interferce.substring(offset, offset2).split(",");
							for (int n = 0; n < costs.length; n++) {
								Settlement buy = game.findMatter(UnsignedInt.of(Integer.parseInt(costs[n].substring(0, costs[n].indexOf(':')))));
								int buysum = Integer.parseInt(costs[n].substring(costs[n].indexOf(':')+1));
								defCosts.put(buy, Integer.valueOf(buysum));
							}
							defenseCap = (Integer.parseInt(interferce.substring(offset2+1, offset3)));
							int techId = Integer.parseInt(interferce.substring(offset3+1));
							if (techId >= 1) defenseInvent = game.findInvent(UnsignedInt.of(techId));
						}
						
						interferce = prop.getString("offense", "");
						
						CountMap offCosts = new CountMap(8);
						
						// Offense uses the same four-part format as defense.
						offset = interferce.indexOf('|');
						offset2 = interferce.indexOf('|', offset+1);
						offset3 = interferce.lastIndexOf('|');
						if (offset >= 0) {
							offense = Integer.parseInt(interferce.substring(0, offset));
							offset++;
							String[] costs = interferce.substring(offset, offset2).split(",");
							for (int n = 0; n < costs.length; n++) {
								Settlement buy = game.findMatter(UnsignedInt.of(Integer.parseInt(costs[n].substring(0, costs[n].indexOf(':')))));
								int buysum = Integer.parseInt(costs[n].substring(costs[n].indexOf(':')+1));
								offCosts.put(buy, Integer.valueOf(buysum));
							}
							offenseCap = (Integer.parseInt(interferce.substring(offset2+1, offset3)));
							int techId = Integer.parseInt(interferce.substring(offset3+1));
							if (techId >= 1) offenseInvent = game.findInvent(UnsignedInt.of(techId));
						}
						
						int shield = 0;
						CountMap healCosts = new CountMap(8);
						int actionPointsExtra = 0;
						int cashCap = 0;
						boolean shieldActive = false;
						
						interferce = prop.getString("restore", "");
						// Restore is "shield|costs|extraAP|flag[|cashCap]". "20|1:5|2|y|300" gives
						// shield 20, heal cost matter 1→5, 2 extra action points, active true and
						// cash cap 300. The cost part may be empty, as in "20||2|n".
						String[] also = interferce.split("\\|");
						if (also != null && also.length >= 1 && !also[0].equals("")) {
							shield = Integer.parseInt(also[0]);
							String buys2 = also[1];
							String[] costs = buys2.split(",");
							if (costs != null && costs.length >= 1 && !costs[0].equals("")) {
								for (int n = 0; n < costs.length; n++) {
									Settlement buy = game.findMatter(UnsignedInt.of(Integer.parseInt(costs[n].substring(0, costs[n].indexOf(':')))));
									int sum = Integer.parseInt(costs[n].substring(costs[n].indexOf(':')+1));
									healCosts.put(buy, Integer.valueOf(sum));
								}
							}
							actionPointsExtra = Integer.parseInt(also[2]);
							String care = also[3];
							// The flag counts as true when its first character is y, Y, t or T;
							// anything else is false.
							shieldActive = care.charAt(0) == 'y' || care.charAt(0) == 'Y' || care.charAt(0) == 't' || care.charAt(0) == 'T';
							if (also.length > 4) cashCap = Integer.parseInt(also[4]);
						}
						
						// The weather and terrain fallbacks are read again here with the same key
						// order as in the mov: line. Hosted modifiers default to 100 and rotated90
						// to false.
						schema.setArmament(Armament.create(
								actionPointsMax, myself, fight, rangeAttack,
								defense, defCosts, defenseCap, defenseInvent,
								offense, offCosts, offenseCap, offenseInvent,
								shield, healCosts, actionPointsExtra, cashCap, shieldActive,
								prop.getInt("rainingEffect", prop.getInt("weatherEffect", 0)),
								prop.getInt("snowingEffect", prop.getInt("frostedEffect", 0)),
								prop.getInt("terrainEffect", 0),
								prop.getInt("concealEffect", 0),
								prop.getInt("campingEffect", 0),
								prop.getInt("hostedOffenseMod", 100),
								prop.getInt("hostedDefenseMod", 100),
								prop.getBoolean("rotated90", false)
						));
					}
					else if (line.startsWith("gen:")) {
						TypedProperties prop = lookupProperties(line);
						String[] buy = prop.getString("buildExpenses", "").split(",");
						CountMap buyCosts = new CountMap(game.getMatterCount());
						for (int n = 0; n < buy.length; n++) {
							Settlement item = game.findMatter(UnsignedInt.of(Integer.parseInt(buy[n].substring(0, buy[n].indexOf(':')))));
							int amount = Integer.parseInt(buy[n].substring(buy[n].indexOf(':')+1));
							buyCosts.put(item, Integer.valueOf(amount));
						}
						
						int residents = prop.getInt("buildResidents", 0);
						int population = prop.getInt("buildPoints", 0);
						boolean minimalHappiness = prop.getBoolean("needsBoundHappiness", true);
						boolean builder = prop.getBoolean("needsSkillBuilder", false);
						boolean founder = prop.getBoolean("needsSkillSettler", false);
						boolean workman = prop.getBoolean("needsSkillWorkman", false);
						boolean destroyer = prop.getBoolean("needsTraitDestroy", false);
						String natterly = prop.getString("needsNature", "");
						// An empty needsNature means no nature. When a nature is given, the amount
						// bounds default to that nature's own amountMin and amountMax.
						Province towerly = natterly.equals("") ? null : game.findNature(UnsignedInt.of(Integer.parseInt(natterly)));
						int splinty = prop.getInt("needsNatureRange", 0);
						int natmin = prop.getInt("needsNatureAmountMin", towerly != null ? towerly.getAmountMin() : 0);
						int natmax = prop.getInt("needsNatureAmountMax", towerly != null ? towerly.getAmountMax() : 0);
						String schemaly = prop.getString("needsSchema", "");
						// The current schema is only added at schema-end!, so it is not yet in the
						// game at this point.
						ComputerPosition safety = schemaly.equals("") ? null : game.findSchema(UnsignedInt.of(Integer.parseInt(schemaly)));
						
						String[] need = prop.getString("needsInvents", "").split(",");
						Invention[] required;
						if (need.length == 1 && need[0].equals("")) required = new Invention[0];
						else {
							required = new Invention[need.length];
							for (int n = 0; n < need.length; n++) {
								required[n] = game.findInvent(UnsignedInt.of(Integer.parseInt(need[n])));
								if (required[n] == null) throw new TaskException("invent with ID " + need[n] + " not found. The invent has to be defined beforehand.");
							}
						}
						
						String[] should = prop.getString("needsEstates", "").split(",");
						Estate[] requires;
						if (should.length == 1 && should[0].equals("")) requires = new Estate[0];
						else {
							requires = new Estate[should.length];
							for (int n = 0; n < should.length; n++) {
								requires[n] = game.findEstate(UnsignedInt.of(Integer.parseInt(should[n])));
								if (requires[n] == null) throw new TaskException("Estate with ID " + should[n] + " does not exist.");
							}
						}
						
						String blibe = prop.getString("needsBelief", "");
						TradeItem belief;
						if (blibe.equals("")) belief = null;
						else {
							int num = Integer.parseInt(blibe);
							belief = game.findBelief(UnsignedInt.of(num));
						}
						
						boolean clear = prop.getBoolean("clearPossible", false);
						String[] change = prop.getString("clearOutcomes", "").split(",");
						CountMap changeCosts = new CountMap(game.getMatterCount());
						if (change != null && change.length >= 1 && !change[0].equals("")) {
							for (int n = 0; n < change.length; n++) {
								Settlement buy2 = game.findMatter(UnsignedInt.of(Integer.parseInt(change[n].substring(0, change[n].indexOf(':')))));
								int buy2sum = Integer.parseInt(change[n].substring(change[n].indexOf(':')+1));
								changeCosts.put(buy2, Integer.valueOf(buy2sum));
							}
						}
						
						schema.setGenerator(GeneratorComponent.create(buyCosts, residents, population, minimalHappiness,
								builder, founder, workman, destroyer, towerly, splinty, natmin, natmax, safety, required, requires, belief, clear, changeCosts));
					}
					else if (line.startsWith("bin:")) {
						TypedProperties prop = lookupProperties(line);
						int hostableMax = prop.getInt("hostableMax", 1);
						// Partitions are comma-separated "elevation/flags" items, defaulting to
						// "Base/E". "Base/WB" gives a base-level slot for water and beach. Letters
						// other than W, B and E are ignored.
						String[] ents = prop.getString("partitions", "Base/E").split(",");
						ItemSlot[] slot = new ItemSlot[ents.length];
						for (int n = 0; n < ents.length; n++) {
							// format: elevation/flags (W = water, B = beach, E = earth)
							String[] param = ents[n].split("/");
							Elevation height = Elevation.fromLabel(param[0].trim());
							boolean earth = false;
							boolean beach = false;
							boolean water = false;
							for (int i = 0; i < param[1].length(); i++) {
								if (param[1].charAt(i) == 'W') water = true;
								else if (param[1].charAt(i) == 'B') beach = true;
								else if (param[1].charAt(i) == 'E') earth = true;
							}
							slot[n] = ItemSlot.create(height, water, beach, earth);
						}
						
						int actionPointsExtra = prop.getInt("actionPointsMod", 0);
						boolean hostedCapaMod = prop.getBoolean("hostedStrengthMod", false);
						int hostedOffenseMod = prop.getInt("hostedOffenseMod", 100);
						int hostedDefenseMod = prop.getInt("hostedDefenseMod", 100);
						schema.setHosting(Hosting.create(hostableMax, slot, actionPointsExtra, hostedCapaMod, hostedOffenseMod, hostedDefenseMod));
					}
					else if (line.startsWith("civ:")) {
						TypedProperties prop = lookupProperties(line);
						// largenessMax is an index into Size.all() and defaults to the ordinal of
						// Size.maxSize; an index outside the array throws.
						Size size = Size.all()[prop.getInt("largenessMax", Size.maxSize.ordinal())];
						
						boolean land = prop.getBoolean("placementLand", true);
						boolean aqua = prop.getBoolean("placementAqua", true);
						
						String[] need = prop.getString("decrees", "").split(",");
						Building[] required;
						if (need.length == 1 && need[0].equals("")) required = new Building[0];
						else {
							required = new Building[need.length];
							for (int n = 0; n < need.length; n++) {
								required[n] = game.findDecree(UnsignedInt.of(Integer.parseInt(need[n])));
								if (required[n] == null) throw new TaskException("Decree with ID " + need[n] + " does not exist.");
							}
						}
						
						String[] rampage = prop.getString("pillage", "").split(",");
						
						int gainMaterial = 0;
						int gainCash = 0;
						int disruptEnemy = 0;
						// Pillage for civ takes three values, "material,cash,disrupt", and
						// "10,5,2" sets them in that order. An empty value leaves all three at 0.
						if (rampage.length != 1 || !rampage[0].equals("")) {
							gainMaterial = Integer.parseInt(rampage[0]);
							gainCash = Integer.parseInt(rampage[1]);
							disruptEnemy = Integer.parseInt(rampage[2]);
						}
						
						CivComponent logic = CivComponent.create(size, land, aqua, required, gainMaterial, gainCash, disruptEnemy);
						
						schema.setCiv(logic);
					}
					else if (line.startsWith("out:")) {
						TypedProperties prop = lookupProperties(line);
						String proceed = prop.getString("output", "");
						Settlement produce = null;
						int amount = 0;
						if (!proceed.equals("")) {
							produce = game.findMatter(UnsignedInt.of(Integer.parseInt(proceed.substring(0, proceed.indexOf(':')))));
							amount = Integer.parseInt(proceed.substring(proceed.indexOf(':')+1));
						}
						
						String[] have = prop.getString("advance", "0,0,0,0,0").split(",");
						Stockpile advance = Stockpile.of(
								Integer.parseInt(have[0]),
								Integer.parseInt(have[1]),
								Integer.parseInt(have[2]),
								Integer.parseInt(have[3]),
								Integer.parseInt(have[4]));
						
						String placingly = prop.getString("placing", "");
						Province placing = placingly.equals("") ? null : game.findNature(UnsignedInt.of(Integer.parseInt(placingly)));
						
						// Defaults are a temperature range of -80 to 70 and a groundwater range of
						// 0 to 100.
						int temperatureMin = prop.getInt("temperatureMin", -80);
						int temperatureMax = prop.getInt("temperatureMax", 70);
						
						int reservoir = prop.getInt("groundwaterMin", 0);
						int storage = prop.getInt("groundwaterMax", 100);
						
						// format per step: size|costs|invent, steps separated by "->"
						String[] enlarges = prop.getString("enlarges", "").split("->");
						int[] enlarge;
						CountMap[] enlargesCosts;
						Invention[] enlargesInvent;
						if (enlarges.length == 1 && enlarges[0].equals("")) {
							enlarge = new int[0];
							enlargesCosts = new CountMap[0];
							enlargesInvent = new Invention[0];
						}
						else {
							enlargesCosts = new CountMap[enlarges.length];
							enlarge = new int[enlarges.length];
							enlargesInvent = new Invention[enlarges.length];
							for (int n = 0; n < enlarges.length; n++) {
								int offset = enlarges[n].indexOf('|');
								int offset2 = enlarges[n].lastIndexOf('|');
								enlarge[n] = Integer.parseInt(enlarges[n].substring(0, offset));
								enlargesCosts[n] = new CountMap(8);
								String[] costs = enlarges[n].substring(offset+1, offset2).split(",");
								for (int i = 0; i < costs.length; i++) {
									Settlement buy = game.findMatter(UnsignedInt.of(Integer.parseInt(costs[i].substring(0, costs[i].indexOf(':')))));
									int buysum = Integer.parseInt(costs[i].substring(costs[i].indexOf(':')+1));
									enlargesCosts[n].put(buy, Integer.valueOf(buysum));
								}
								int techId = Integer.parseInt(enlarges[n].substring(offset2+1));
								if (techId >= 1) enlargesInvent[n] = game.findInvent(UnsignedInt.of(techId));
								else enlargesInvent[n] = null;
							}
						}
						
						String[] rampage = prop.getString("pillage", "").split(",");
						
						int gainMaterial = 0;
						int gainCash = 0;
						// The out: line reads only two pillage values, "material,cash".
						if (rampage.length != 1 || !rampage[0].equals("")) {
							gainMaterial = Integer.parseInt(rampage[0]);
							gainCash = Integer.parseInt(rampage[1]);
						}
						
						ComponentOutput logic = ComponentOutput.create(amount, produce, advance, placing,
								temperatureMin, temperatureMax, reservoir, storage,
								enlarge, enlargesCosts, enlargesInvent, gainMaterial, gainCash,
								prop.getInt("droughtEffect", 0));
						
						schema.setOutput(logic);
					}
					else { fail("Invalid: " + line); continue; }
				}

				// inside the view: one graphics line per entry
				else if (schema != null && graphics != null && sounds == null && map == null) {
					// The text before the first ':' is split on '-' into color codes, and the
					// tokens after it hold the files and the bracketed settings.
					String[] colorCodes = line.substring(0, line.indexOf(':')).trim().split("-");
					String[] param = line.substring(line.indexOf(':')+1).trim().split(" ");

					// Copied now because lineNumber keeps advancing while the images load, so an
					// error reported later can name the line that declared them.
					final int lineNo = lineNumber;
					
					// One pending count covers the whole line, whatever number of images it names,
					// because a single task consumes them all.
					beginTask();

					// split of primary and secondary images (each with an optional alternative after '|')
					String value = param[0];
					Item frameB = null;
					Item frameA = null;
					Item frameC = null;
					Item frameD = null;

					// The file token is "D|C+B|A". The part before '+' names the primary image
					// with an optional alternative after '|', and the part after names the
					// secondary pair. Only frameD is always present.
					if (value.indexOf('+') >= 0) {
						String valueX = value.substring(0, value.indexOf('+'));
						if (valueX.indexOf('|') >= 0) {
							frameD = resources.getContainer().resolve(valueX.substring(0, valueX.indexOf('|')));
							frameC = resources.getContainer().resolve(valueX.substring(valueX.indexOf('|')+1));
						}
						else {
							frameD = resources.getContainer().resolve(valueX);
							frameC = null;
						}
						valueX = value.substring(value.indexOf('+')+1);
						if (valueX.indexOf('|') >= 0) {
							frameB = resources.getContainer().resolve(valueX.substring(0, valueX.indexOf('|')));
							frameA = resources.getContainer().resolve(valueX.substring(valueX.indexOf('|')+1));
						}
						else {
							frameB = resources.getContainer().resolve(valueX);
							frameA = null;
						}
					}
					else {
						if (value.indexOf('|') >= 0) {
							frameD = resources.getContainer().resolve(value.substring(0, value.indexOf('|')));
							frameC = resources.getContainer().resolve(value.substring(value.indexOf('|')+1));
						}
						else {
							frameD = resources.getContainer().resolve(value);
							frameC = null;
						}
					}
					// The second token is bracketed "x,y,annexed,limited[,interval[,range]]".
					// "(2,3,y,n)" gives tile 2,3, annexed true, limited false, and the defaults
					// interval 100 and range 1.
					value = param[1].substring(1, param[1].length()-1);
					String[] cell = value.split(",");
					int tileX = Integer.parseInt(cell[0]);
					int tileY = Integer.parseInt(cell[1]);
					boolean annexed = cell[2].charAt(0) == 'y' || cell[2].charAt(0) == 'Y' || cell[2].charAt(0) == 't' || cell[2].charAt(0) == 'T';
					boolean limited = cell[3].charAt(0) == 'y' || cell[3].charAt(0) == 'Y' || cell[3].charAt(0) == 't' || cell[3].charAt(0) == 'T';
					int interval = cell.length >= 5 ? Integer.parseInt(cell[4]) : 100;
					int range = cell.length >= 6 ? Integer.parseInt(cell[5]) : 1;
					
					// The first four characters and the last character are dropped, leaving four
					// comma-separated values: the land value, an aqua letter, then the high and
					// low terrain values.
					value = param[2].substring(4, param[2].length()-1);
					String[] detail = value.split(",");
					int asLand = Integer.parseInt(detail[0]);
					char aquaLevel = detail[1].charAt(0);
					// The aqua letter 'n' gives 0 and 'w' gives -1; any other letter gives 1.
					int beach_downsurge = aquaLevel == 'n' ? 0 : aquaLevel == 'w' ? -1 : 1;
					int terrainHigh = Integer.parseInt(detail[2]);
					int terrainLow = Integer.parseInt(detail[3]);
					
					// Same trimming as the previous token, leaving
					// "maxTemp,minTemp,minWater[,orient]". Orientation defaults to true when the
					// fourth value is missing.
					value = param[3].substring(4, param[3].length()-1);
					String[] water = value.split(",");
					boolean orientate = water.length >= 4 ? water[3].charAt(0) == 'y' || water[3].charAt(0) == 'Y' || water[3].charAt(0) == 't' || water[3].charAt(0) == 'T':true;
					int maxTemp = Integer.parseInt(water[0]);
					int minTemp = Integer.parseInt(water[1]);
					int minWater = Integer.parseInt(water[2]);	
					
					// queue the images and the task that uses them
					final ResourceLoader loader = new ResourceLoader();
					ValueHolder imageD = loader.holderFor(frameD);
					ValueHolder imageC = frameC != null ? loader.holderFor(frameC) : null;
					ValueHolder imageB = frameB != null ? loader.holderFor(frameB) : null;
					ValueHolder imageA = frameA != null ? loader.holderFor(frameA) : null;
					
					loader.start(new TileRenderTask(
							this, imageD, imageC, imageB, imageA, colorCodes, schema, hsb, filter3, param, tileX, tileY,
							graphics, annexed, limited, interval, range, asLand, beach_downsurge, terrainHigh, terrainLow,
							orientate, maxTemp, minTemp, minWater, lineNo));
				}

				// inside the sounds: effect per action
				else if (schema != null && graphics != null && sounds != null && map == null) {
					if (line.startsWith("create:")) {
						// The effect number is 1-based, and a missing value gives 0 and sets
						// nothing. "effect=3" gives index 2, which is turned back into UnsignedInt
						// 3 for findEffect.
						int effectIndex = lookupProperties(line).getInt("effect", 0) - 1;
						if (effectIndex >= 0) sounds.setEffect(ActionType.CREATE, game.findEffect(UnsignedInt.of(effectIndex + 1)));
					}
					else if (line.startsWith("remove:")) {
						int effectIndex = lookupProperties(line).getInt("effect", 0) - 1;
						if (effectIndex >= 0) sounds.setEffect(ActionType.REMOVE, game.findEffect(UnsignedInt.of(effectIndex + 1)));
					}
					else if (line.startsWith("revamp:")) {
						int effectIndex = lookupProperties(line).getInt("effect", 0) - 1;
						if (effectIndex >= 0) sounds.setEffect(ActionType.REVAMP, game.findEffect(UnsignedInt.of(effectIndex + 1)));
					}
					else if (line.startsWith("select:")) {
						int effectIndex = lookupProperties(line).getInt("effect", 0) - 1;
						if (effectIndex >= 0) sounds.setEffect(ActionType.SELECT, game.findEffect(UnsignedInt.of(effectIndex + 1)));
					}
					else if (line.startsWith("motion:")) {
						int effectIndex = lookupProperties(line).getInt("effect", 0) - 1;
						if (effectIndex >= 0) sounds.setEffect(ActionType.MOTION, game.findEffect(UnsignedInt.of(effectIndex + 1)));
					}
					else if (line.startsWith("combat:")) {
						int effectIndex = lookupProperties(line).getInt("effect", 0) - 1;
						if (effectIndex >= 0) sounds.setEffect(ActionType.COMBAT, game.findEffect(UnsignedInt.of(effectIndex + 1)));
					}
					else if (line.startsWith("impact:")) {
						int effectIndex = lookupProperties(line).getInt("effect", 0) - 1;
						if (effectIndex >= 0) sounds.setEffect(ActionType.IMPACT, game.findEffect(UnsignedInt.of(effectIndex + 1)));
					}
					else if (line.startsWith("defeat:")) {
						int effectIndex = lookupProperties(line).getInt("effect", 0) - 1;
						if (effectIndex >= 0) sounds.setEffect(ActionType.DEFEAT, game.findEffect(UnsignedInt.of(effectIndex + 1)));
					}
					else if (line.startsWith("invade:")) {
						int effectIndex = lookupProperties(line).getInt("effect", 0) - 1;
						if (effectIndex >= 0) sounds.setEffect(ActionType.INVADE, game.findEffect(UnsignedInt.of(effectIndex + 1)));
					}
					else if (line.startsWith("output:")) {
						int effectIndex = lookupProperties(line).getInt("effect", 0) - 1;
						if (effectIndex >= 0) sounds.setEffect(ActionType.OUTPUT, game.findEffect(UnsignedInt.of(effectIndex + 1)));
					}
					else { fail("Invalid: " + line); continue; }
				}

				// inside the area: 9 rows of 18 planar IDs, then objekts
				else if (schema != null && graphics != null && sounds != null && map != null) {
					// The first nine lines of an area are rows of 18 planar IDs, parsed digit by
					// digit between blanks. A row "3 14" sets columns 0 and 1 to planars 3 and 14,
					// and the remaining 16 columns look up ID 0.
					if (table < 9) {
						int p = 0;
						for (int n = 0; n < 18; n++) {
							while (p < line.length() && line.charAt(p) == ' ') p++;
							int q = 0;
							while (p < line.length() && line.charAt(p) != ' ') {
								q *= 10;
								q += line.charAt(p) - '0';
								p++;
							}
							map.setPlanar(n, table, game.findPlanar(UnsignedInt.of(q)));
						}
						// After the ninth row, only objekt: lines are accepted until area-end!.
						table++;
					}
					else if (line.startsWith("objekt:")) {
						// An objekt line is "objekt: ID (x,y)". "objekt: 7 (3,4)" places objekt 7
						// at 3,4. The split is on single blanks, so a double blank shifts the
						// tokens.
						String[] param = line.split(" ");
						int val = Integer.parseInt(param[1]);
						String coor = param[2];
						int x = Integer.parseInt(coor.substring(1, coor.indexOf(',')));
						int y = Integer.parseInt(coor.substring(coor.indexOf(',')+1, coor.length() -1));
						map.addMarker(MapMarker.create(game.findObjekt(UnsignedInt.of(val)), x, y));
					}
					else { fail("Invalid: " + line); continue; }
				}
				else { fail("Invalid: " + line); continue; }
			}
			
			/* --------------------------------------------------------------------------------
			* done reading -- the rest completes once all loads are finished
			* --------------------------------------------------------------------------------
			*/
			
			finishIfDone();

		} catch (Exception e) {
			// Any exception, including TaskException from missing IDs and number or index errors,
			// is wrapped and reported with the current lineNumber, which ends parsing.
			failWith(TaskException.wrap(e));
		}
	}

	@Override
	public void onError(TaskException e) {
		// Load failures reported back to the parser are forwarded with the current lineNumber; the
		// static reportError can be used instead when the right line is known.
		failWith(e);
	}

	/**
	 * Must be called before each asynchronous load starts, so that the pending count is never
	 * below the number of loads in flight.
	 */
	private void beginTask() {
		synchronized (lock) {
			pendingLoads[0]++;
		}
	}
	
	/**
	 * Each call records one completion, and the parser's own call after the last section counts as
	 * one of them. The completion work runs only on the call that makes finished equal pending.
	 */
	final void finishIfDone() {
		synchronized (lock) {
			// After a failure, completions are no longer counted, so the completion work cannot
			// run.
			if (!failed[0]) {
				finishedLoads[0]++;
				
				// all finished?
				if (finishedLoads[0] == pendingLoads[0]) {
					// verify the schemas
					for (int n = 0; n < game.getSchemaCount(); n++) {
						ComputerPosition t = game.getSchema(n);
						try {
							// Each schema is checked by the verifier the game returns for it. A
							// failure is reported through failWith, whose lock is re-entered on
							// the same thread, and the loop still checks the remaining schemas.
							game.getSchemaVerifier(t).verify(t);
						} catch (TaskException e) {
							failWith(e);
						}
					}
					
					// create ID list of all planars
					IdList planars = new IdList(256);
					// The lists start with the ID of every planar and every objekt defined in the
					// module.
					for (int n = 0; n < game.getPlanarCount(); n++) planars.add(game.getPlanar(n).getId());
					
					// create ID list of all objekts
					IdList objekts = new IdList(256);
					for (int n = 0; n < game.getObjektCount(); n++) objekts.add(game.getObjekt(n).getId());
					
					// mark all planars and objekts used in schema areas
					for (int n = 0; n < game.getSchemaCount(); n++) {
						ComputerPosition t = game.getSchema(n);
						// Only schemas with an area are scanned, and each one covers the same 18
						// by 9 grid the area rows filled in.
						if (t.hasArea()) {
							TileMap map = game.getArea(game.getSchema(n));
							if (map != null) {
								for (int y = 0; y < 9; y++) {
									for (int x = 0; x < 18; x++) {
										// Every cell of the grid is marked, so a planar counts as
										// used as soon as one area cell refers to it.
										planars.markUsed(map.getPlanar(x, y).getId());
									}
								}
								for (int n2 = 0; n2 < map.getMarkerCount(); n2++) {
									objekts.markUsed(map.getMarker(n2).getObjekt().getId());
								}
							}
						}
					}
					
					// give warnings about unused planars (if any)
					String list = null;
					// The IDs the lists still report after marking are joined with ", " and logged
					// as one warning. Entries 4 and 9 would give "Unused Planars: 4, 9".
					if (planars.size() > 0) {
						for (int n = 0; n < planars.size(); n++) {
							if (list == null) list = String.valueOf(((UnsignedInt) planars.get(n)).getValue());
							else list = list + ", " + String.valueOf(((UnsignedInt) planars.get(n)).getValue());
						}
						Log2.warn("Unused Planars: " + list);
					}
					
					// give warnings about unused Objekts (if any)
					list = null;
					if (objekts.size() > 0) {
						for (int n = 0; n < objekts.size(); n++) {
							if (list == null) list = String.valueOf(((UnsignedInt) objekts.get(n)).getValue());
							else list = list + ", " + String.valueOf(((UnsignedInt) objekts.get(n)).getValue());
						}
						Log2.warn("Unused Objekts: " + list);
					}
					
					// The final step is handed to the screen service as a RefreshTask rather than
					// run on this thread.
					Services.getScreen().post(new RefreshTask(this));
				}
			}
		}
	}

	/**
	 * Records an error against the line just read. It does not stop parsing, and only the first
	 * error ever reaches errorHandler.
	 */
	final void fail(String msg) {
		failAt(msg, lineNumber);
	}

	/**
	 * Lets an error be tied to a line other than the current one.
	 */
	private void failAt(String msg, int lineNo) {
		reportError(new TaskException(msg), lineNo);
	}

	/**
	 * Used for exceptions, so the message gets the current line, which after parsing is the last
	 * line read.
	 */
	void failWith(TaskException e) {
		reportError(e, lineNumber);
	}

	/**
	 * Reports the error of a load the parser started.
	 */
	static void failWith(ModuleConfigParser parser, TaskException e) {
		parser.failWith(e);
	}

	/**
	 * Same as failWith(e).
	 */
	void handleError(TaskException e) {
		failWith(e);
	}

	/**
	 * Synchronized with beginTask and finishIfDone, so the failed flag and the counters change
	 * consistently.
	 */
	private void reportError(TaskException e, int lineNo) {
		synchronized (lock) {
			if (!failed[0]) {
				failed[0] = true;
				// Errors with a positive line number are wrapped with a "line #N" prefix added to
				// their message; a line number of 0 or less forwards the error unchanged.
				if (lineNo > 0)
					errorHandler.onError(new TaskException(e, "Error at module.config (line #" + lineNo + "): " + (e != null ? e.getMessage() : e)));
				else
					errorHandler.onError(e);
			}
		}
	}

	/**
	 * Reports the error of a load the parser started for the given line of module.config.
	 */
	static void reportError(ModuleConfigParser parser, TaskException e, int lineNo) {
		// Lets code outside the instance report an error for a line it saved earlier, such as the
		// lineNo captured for a render task.
		parser.reportError(e, lineNo);
	}
}
