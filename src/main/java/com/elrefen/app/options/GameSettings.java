/*
 * Holds the player's option values: readOptions fills them from a TypedProperties, with a default
 * for each key (some chosen by platform category, market store or the detailed-view flag), and
 * writeOptions puts them back under the same key strings. The constructor is private, and the only
 * place an instance is made is create, which hands it with the caller's callback to the inherited
 * loadSettings. Each setter for a stored field assigns and calls the inherited save() only when
 * the new value differs from the current one. Many other methods are alternate names that forward
 * to a getter or setter here or to an inherited SettingsBase member, so one stored value can be
 * read under several names. isReady depends on SoundBank's effect slots rather than on any option.
 */
package com.elrefen.app.options;

import com.elrefen.app.sound.SoundBank;
import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.config.PlatformCategory;
import com.elvovex.lib.boot.config.Store;
import com.elvovex.lib.boot.gain.GainControl;
import com.elvovex.lib.boot.handle.Handle;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.b.b.b.login.SettingsBase;
import com.elvovex.lib.choice.Choice;
import com.elvovex.lib.players.AiDifficulty;
import com.elvovex.lib.properties.TypedProperties;
import com.elvovex.lib.suid.Suid;
import com.elvovex.lib.a.task.ValueHolder;

/**
 * Preserves the player's game options.
 */
public final class GameSettings extends SettingsBase {

	/**
	 * The new instance and the callback go straight to the inherited loadSettings, and its
	 * ValueHolder is returned unchanged; what the holder carries and when the callback runs are
	 * decided there.
	 */
	public static ValueHolder /* GameSettings */ create(Callback callback) {
		return loadSettings(callback, new GameSettings());
	}

	/** Same as create: loads the settings. */
	public static ValueHolder setStyle(Callback callback) {
		return create(callback);
	}
	
	/**
	 * All fields keep their Java defaults (false, 0.0f, null) until readOptions assigns them.
	 */
	private GameSettings() {
	}
	
	@Override
	protected void readOptions(TypedProperties properties) {
		// When the key is missing, the default is the Suid text of NORMAL_EASY's type id, so a
		// default and a stored value both go through the same AiDifficulty.parse call.
		this.difficultyAI = AiDifficulty.parse(properties.getString("setup_difficulty_ai", ((Suid) AiDifficulty.NORMAL_EASY.getTypeId().getValue()).toText()));
		// Default by platform: a non-mobile category with a store other than APPLE gets
		// Choice.DEFAULT's code; a MOBILE category on any store, or an APPLE store on any
		// category, gets CHOICE_OFF's code. The chosen code is then parsed like a stored one.
		this.commandoUnit = Choice.parse(properties.getString("setup_commando_unit", (Services.get().getPlatform().getCategory() != PlatformCategory.MOBILE && Services.get().getMarket().getStore() != Store.APPLE ? Choice.DEFAULT.getCode() : Choice.CHOICE_OFF.getCode())));

		this.confirmEndTurn = properties.getBoolean("control_confirm_endturn", false);
		this.directMovements = properties.getBoolean("control_direct_movements", true);
		// Defaults to the opposite of isDetailedView: with the detailed view on, options start
		// expanded (false); with it off, they start minified (true).
		this.optionsMinified = properties.getBoolean("control_options_minified", !Services.get().isDetailedView());
		// Defaults to true only on the MOBILE platform category; elsewhere it starts false unless
		// a stored value says otherwise.
		this.calculateFast = properties.getBoolean("control_calculate_fast", Services.get().getPlatform().getCategory() == PlatformCategory.MOBILE);

		this.replayPersonalBattles = properties.getBoolean("control_replay_personal_battles", true);
		// The key ends in _v02, and writeOptions uses that exact string. Keys must match character
		// for character between the two methods, or a saved value is never found again and the
		// default is read each time.
		this.replayPersonalMoves = properties.getBoolean("control_replay_personal_moves_v02", false);
		this.replayPersonalDiploWarNew = properties.getBoolean("control_replay_personal_diplo_warnew", true);
		this.replayPersonalDiploWarEnd = properties.getBoolean("control_replay_personal_diplo_warend", true);
		this.replayPersonalDiploOther = properties.getBoolean("control_replay_personal_diplo_other", true);
		this.replayPersonalExchange = properties.getBoolean("control_replay_personal_exchange", true);
		this.replayEnemyIntrusion = properties.getBoolean("control_replay_enemy_intrusion", true);
		this.replayEnemyBattles = properties.getBoolean("control_replay_enemy_battles", false);
		this.replayEnemyMoves = properties.getBoolean("control_replay_enemy_moves", false);
		this.replayEnemyDiploWarNew = properties.getBoolean("control_replay_enemy_diplo_warnew", false);
		this.replayEnemyDiploWarEnd = properties.getBoolean("control_replay_enemy_diplo_warend", false);
		this.replayRelatedBattles = properties.getBoolean("control_replay_related_battles", false);
		this.replayRelatedMoves = properties.getBoolean("control_replay_related_moves", false);
		this.replayRelatedDiploWarNew = properties.getBoolean("control_replay_related_diplo_warnew", true);
		this.replayRelatedDiploWarEnd = properties.getBoolean("control_replay_related_diplo_warend", true);
		this.replayOtherBattles = properties.getBoolean("control_replay_other_battles", false);
		this.replayOtherMoves = properties.getBoolean("control_replay_other_moves", false);
		this.replayOtherDiploWarNew = properties.getBoolean("control_replay_other_diplo_warnew", false);
		this.replayOtherDiploWarEnd = properties.getBoolean("control_replay_other_diplo_warend", false);
		this.replayWeather = properties.getBoolean("control_replay_weather", true);
		this.replayDrought = properties.getBoolean("control_replay_drought", true);
		// Read as a float with a default of 1.0f; no range is enforced here or in setEventSpeed,
		// so zero or a negative stored value comes back as is.
		this.eventSpeed = properties.getFloat("control_event_speed", 1.0f);

		this.displayHexes = properties.getBoolean("display_hexes", true);
		// This key and the next three default to isDetailedView(), so on a detailed view they
		// start on and otherwise off until the player changes them.
		this.displayTileRelations = properties.getBoolean("display_tile_relations", Services.get().isDetailedView());
		this.displayOverviewMap = properties.getBoolean("display_overview_map", Services.get().isDetailedView());
		this.displayInputPopupInfo = properties.getBoolean("display_input_popup_info", Services.get().isDetailedView());
		// Like the _v02 key above, this _v03 key must stay identical in writeOptions for the value
		// to survive a save and reload.
		this.displaySettlementNames = properties.getBoolean("display_settlement_names_v03", Services.get().isDetailedView());
		this.displayRenderAi = properties.getBoolean("display_render_ai", false);
	}
	
	@Override
	protected void writeOptions(TypedProperties properties) {
		// Written as the same Suid text that readOptions parses back; a null difficulty is passed
		// on as a null string instead of being dereferenced.
		properties.setString("setup_difficulty_ai", (this.difficultyAI != null ? ((Suid) this.difficultyAI.getTypeId().getValue()).toText() : null));
		// Unlike the difficulty, commandoUnit is dereferenced without a check, so it has to hold a
		// value by the time writeOptions runs.
		properties.setString("setup_commando_unit", this.commandoUnit.getCode());

		// The keys below mirror readOptions one for one; adding an option means adding its key to
		// both methods and a field with its accessor pair.
		properties.setBoolean("control_confirm_endturn", this.confirmEndTurn);
		properties.setBoolean("control_direct_movements", this.directMovements);
		properties.setBoolean("control_options_minified", this.optionsMinified);
		properties.setBoolean("control_calculate_fast", this.calculateFast);

		properties.setBoolean("control_replay_personal_battles", this.replayPersonalBattles);
		properties.setBoolean("control_replay_personal_moves_v02", this.replayPersonalMoves);
		properties.setBoolean("control_replay_personal_diplo_warnew", this.replayPersonalDiploWarNew);
		properties.setBoolean("control_replay_personal_diplo_warend", this.replayPersonalDiploWarEnd);
		properties.setBoolean("control_replay_personal_diplo_other", this.replayPersonalDiploOther);
		properties.setBoolean("control_replay_personal_exchange", this.replayPersonalExchange);
		properties.setBoolean("control_replay_enemy_intrusion", this.replayEnemyIntrusion);
		properties.setBoolean("control_replay_enemy_battles", this.replayEnemyBattles);
		properties.setBoolean("control_replay_enemy_moves", this.replayEnemyMoves);
		properties.setBoolean("control_replay_enemy_diplo_warnew", this.replayEnemyDiploWarNew);
		properties.setBoolean("control_replay_enemy_diplo_warend", this.replayEnemyDiploWarEnd);
		properties.setBoolean("control_replay_related_battles", this.replayRelatedBattles);
		properties.setBoolean("control_replay_related_moves", this.replayRelatedMoves);
		properties.setBoolean("control_replay_related_diplo_warnew", this.replayRelatedDiploWarNew);
		properties.setBoolean("control_replay_related_diplo_warend", this.replayRelatedDiploWarEnd);
		properties.setBoolean("control_replay_other_battles", this.replayOtherBattles);
		properties.setBoolean("control_replay_other_moves", this.replayOtherMoves);
		properties.setBoolean("control_replay_other_diplo_warnew", this.replayOtherDiploWarNew);
		properties.setBoolean("control_replay_other_diplo_warend", this.replayOtherDiploWarEnd);
		properties.setBoolean("control_replay_weather", this.replayWeather);
		properties.setBoolean("control_replay_drought", this.replayDrought);
		properties.setFloat("control_event_speed", this.eventSpeed);

		properties.setBoolean("display_hexes", this.displayHexes);
		properties.setBoolean("display_tile_relations", this.displayTileRelations);
		properties.setBoolean("display_overview_map", this.displayOverviewMap);
		properties.setBoolean("display_input_popup_info", this.displayInputPopupInfo);
		properties.setBoolean("display_settlement_names_v03", this.displaySettlementNames);
		properties.setBoolean("display_render_ai", this.displayRenderAi);
	}

	/**
	 * Readiness is taken from SoundBank's two static effect slots, 14 and 15, not from any option
	 * field, so it is independent of whether the options have been read.
	 */
	@Override
	public boolean isReady() {
		// ready once both effect slots are available
		GainControl effect14 = SoundBank.getEffectSlot14();
		GainControl effect15 = SoundBank.getEffectSlot15();
		return (effect14 != null && effect15 != null);
	}
	
	@Override
	public int getSize() {
		// The size reported is the length of ActionIcon.ALL, not a count of the options held in
		// this class.
		return ActionIcon.ALL.length;
	}
	
	/**
	 * Field declaration order has no effect on storage: readOptions and writeOptions name every
	 * key explicitly, so these two can sit apart from the other replay fields.
	 */
	private boolean replayDrought;
	private float eventSpeed;
	
	private boolean displayHexes;
	private boolean displayTileRelations;
	private boolean displayOverviewMap;
	private boolean displayInputPopupInfo;
	private boolean displaySettlementNames;
	private boolean displayRenderAi;
	
	/**
	 * May be null: writeOptions checks it before turning it into text, and setDifficultyAI accepts
	 * null.
	 */
	private AiDifficulty difficultyAI;
	private Choice commandoUnit;
	private boolean confirmEndTurn;
	private boolean directMovements;	
	private boolean optionsMinified;
	private boolean calculateFast;

	private boolean replayPersonalBattles;
	private boolean replayPersonalMoves;
	private boolean replayPersonalDiploWarNew;
	private boolean replayPersonalDiploWarEnd;
	private boolean replayPersonalDiploOther;
	private boolean replayPersonalExchange;
	private boolean replayEnemyIntrusion;
	private boolean replayEnemyBattles;
	private boolean replayEnemyMoves;
	private boolean replayEnemyDiploWarNew;
	private boolean replayEnemyDiploWarEnd;
	private boolean replayRelatedBattles;
	private boolean replayRelatedMoves;
	private boolean replayRelatedDiploWarNew;
	private boolean replayRelatedDiploWarEnd;
	private boolean replayOtherBattles;
	private boolean replayOtherMoves;
	private boolean replayOtherDiploWarNew;
	private boolean replayOtherDiploWarEnd;
	private boolean replayWeather;

	public AiDifficulty getDifficultyAI() {
		return this.difficultyAI;
	}

	/** The AI difficulty stored for new games, as getDifficultyAI. */
	public AiDifficulty getStorePath() {
		return getDifficultyAI();
	}

	/**
	 * Comparison is by reference, so only a different object stores and saves; passing the current
	 * instance again does nothing. Each real change triggers its own save(), so changing n options
	 * in a row saves n times.
	 */
	public void setDifficultyAI(AiDifficulty ai) {
		if(ai != this.difficultyAI) {
			this.difficultyAI = ai;
			save();
		}
	}

	public Choice getCommandoUnit() {
		return this.commandoUnit;
	}

	/**
	 * Same reference check as setDifficultyAI; a null here is accepted and stored, and
	 * writeOptions then needs a value again before it runs.
	 */
	public void setCommandoUnit(Choice commandoUnit) {
		if(commandoUnit != this.commandoUnit) {
			this.commandoUnit = commandoUnit;
			save();
		}
	}

	public boolean isConfirmEndTurn() {
		return this.confirmEndTurn;
	}

	/**
	 * Example: with confirmEndTurn false, passing true stores it and saves once; passing true
	 * again finds no difference and skips the save. The other boolean setters follow the same
	 * pattern.
	 */
	public void setConfirmEndTurn(boolean confirmEndTurn) {
		if(confirmEndTurn != this.confirmEndTurn) {
			this.confirmEndTurn = confirmEndTurn;
			save();
		}
	}

	public boolean isDirectMovements() {
		return this.directMovements;
	}

	public void setDirectMovements(boolean directMovements) {
		if(directMovements != this.directMovements) {
			this.directMovements = directMovements;
			save();
		}
	}

	public boolean isOptionsMinified() {
		return this.optionsMinified;
	}

	public void setOptionsMinified(boolean optionsMinified) {
		if(optionsMinified != this.optionsMinified) {
			this.optionsMinified = optionsMinified;
			save();
		}
	}
	
	public boolean isCalculateFast() {
		return this.calculateFast;
	}

	public void setCalculateFast(boolean calculateFast) {
		if(calculateFast != this.calculateFast) {
			this.calculateFast = calculateFast;
			save();
		}
	}

	public boolean isReplayPersonalBattles() {
		return this.replayPersonalBattles;
	}

	public void setReplayPersonalBattles(boolean replayPersonalBattles) {
		if(replayPersonalBattles != this.replayPersonalBattles) {
			this.replayPersonalBattles = replayPersonalBattles;
			save();
		}
	}

	/**
	 * Reads the field without the this qualifier, which is the same field since there is no local
	 * or parameter of that name.
	 */
	public boolean isReplayPersonalMoves() {
		return replayPersonalMoves;
	}

	public void setReplayPersonalMoves(boolean replayPersonalMoves) {
		if(replayPersonalMoves != this.replayPersonalMoves) {
			this.replayPersonalMoves = replayPersonalMoves;
			save();
		}
	}

	public boolean isReplayPersonalDiploWarNew() {
		return this.replayPersonalDiploWarNew;
	}

	public void setReplayPersonalDiploWarNew(boolean replayPersonalDiploWarNew) {
		if(replayPersonalDiploWarNew != this.replayPersonalDiploWarNew) {
			this.replayPersonalDiploWarNew = replayPersonalDiploWarNew;
			save();
		}
	}

	public boolean isReplayPersonalDiploWarEnd() {
		return this.replayPersonalDiploWarEnd;
	}

	public void setReplayPersonalDiploWarEnd(boolean replayPersonalDiploWarEnd) {
		if(replayPersonalDiploWarEnd != this.replayPersonalDiploWarEnd) {
			this.replayPersonalDiploWarEnd = replayPersonalDiploWarEnd;
			save();
		}
	}

	public boolean isReplayPersonalDiploOther() {
		return this.replayPersonalDiploOther;
	}

	public void setReplayPersonalDiploOther(boolean replayPersonalDiploOther) {
		if(replayPersonalDiploOther != this.replayPersonalDiploOther) {
			this.replayPersonalDiploOther = replayPersonalDiploOther;
			save();
		}
	}
	
	public boolean isReplayPersonalExchange() {
		return this.replayPersonalExchange;
	}

	public void setReplayPersonalExchange(boolean replayPersonalExchange) {
		if(replayPersonalExchange != this.replayPersonalExchange) {
			this.replayPersonalExchange = replayPersonalExchange;
			save();
		}
	}

	public boolean isReplayEnemyIntrusion() {
		return replayEnemyIntrusion;
	}

	public void setReplayEnemyIntrusion(boolean replayEnemyIntrusion) {
		if(replayEnemyIntrusion != this.replayEnemyIntrusion) {
			this.replayEnemyIntrusion = replayEnemyIntrusion;
			save();
		}
	}

	/** Whether enemy moves into the player's territory are replayed, as isReplayEnemyIntrusion. */
	public boolean isReplayEnemyMovesInTerritory() {
		return isReplayEnemyIntrusion();
	}

	public boolean isReplayEnemyBattles() {
		return this.replayEnemyBattles;
	}

	public void setReplayEnemyBattles(boolean replayEnemyBattles) {
		if(replayEnemyBattles != this.replayEnemyBattles) {
			this.replayEnemyBattles = replayEnemyBattles;
			save();
		}
	}

	public boolean isReplayEnemyMoves() {
		return this.replayEnemyMoves;
	}

	public void setReplayEnemyMoves(boolean replayEnemyMoves) {
		if(replayEnemyMoves != this.replayEnemyMoves) {
			this.replayEnemyMoves = replayEnemyMoves;
			save();
		}
	}

	public boolean isReplayEnemyDiploWarNew() {
		return this.replayEnemyDiploWarNew;
	}

	public void setReplayEnemyDiploWarNew(boolean replayEnemyDiploWarNew) {
		if(replayEnemyDiploWarNew != this.replayEnemyDiploWarNew) {
			this.replayEnemyDiploWarNew = replayEnemyDiploWarNew;
			save();
		}
	}

	public boolean isReplayEnemyDiploWarEnd() {
		return this.replayEnemyDiploWarEnd;
	}

	public void setReplayEnemyDiploWarEnd(boolean replayEnemyDiploWarEnd) {
		if(replayEnemyDiploWarEnd != this.replayEnemyDiploWarEnd) {
			this.replayEnemyDiploWarEnd = replayEnemyDiploWarEnd;
			save();
		}
	}

	public boolean isReplayRelatedBattles() {
		return this.replayRelatedBattles;
	}

	public void setReplayRelatedBattles(boolean replayRelatedBattles) {
		if(replayRelatedBattles != this.replayRelatedBattles) {
			this.replayRelatedBattles = replayRelatedBattles;
			save();
		}
	}

	public boolean isReplayRelatedMoves() {
		return this.replayRelatedMoves;
	}

	public void setReplayRelatedMoves(boolean replayRelatedMoves) {
		if(replayRelatedMoves != this.replayRelatedMoves) {
			this.replayRelatedMoves = replayRelatedMoves;
			save();
		}
	}

	public boolean isReplayRelatedDiploWarNew() {
		return this.replayRelatedDiploWarNew;
	}

	public void setReplayRelatedDiploWarNew(boolean replayRelatedDiploWarNew) {
		if(replayRelatedDiploWarNew != this.replayRelatedDiploWarNew) {
			this.replayRelatedDiploWarNew = replayRelatedDiploWarNew;
			save();
		}
	}

	public boolean isReplayRelatedDiploWarEnd() {
		return this.replayRelatedDiploWarEnd;
	}

	public void setReplayRelatedDiploWarEnd(boolean replayRelatedDiploWarEnd) {
		if(replayRelatedDiploWarEnd != this.replayRelatedDiploWarEnd) {
			this.replayRelatedDiploWarEnd = replayRelatedDiploWarEnd;
			save();
		}
	}

	public boolean isReplayOtherBattles() {
		return this.replayOtherBattles;
	}

	public void setReplayOtherBattles(boolean replayOtherBattles) {
		if(replayOtherBattles != this.replayOtherBattles) {
			this.replayOtherBattles = replayOtherBattles;
			save();
		}
	}

	public boolean isReplayOtherMoves() {
		return this.replayOtherMoves;
	}

	public void setReplayOtherMoves(boolean replayOtherMoves) {
		if(replayOtherMoves != this.replayOtherMoves) {
			this.replayOtherMoves = replayOtherMoves;
			save();
		}
	}

	public boolean isReplayOtherDiploWarNew() {
		return this.replayOtherDiploWarNew;
	}

	public void setReplayOtherDiploWarNew(boolean replayOtherDiploWarNew) {
		if(replayOtherDiploWarNew != this.replayOtherDiploWarNew) {
			this.replayOtherDiploWarNew = replayOtherDiploWarNew;
			save();
		}
	}

	public boolean isReplayOtherDiploWarEnd() {
		return this.replayOtherDiploWarEnd;
	}

	public void setReplayOtherDiploWarEnd(boolean replayOtherDiploWarEnd) {
		if(replayOtherDiploWarEnd != this.replayOtherDiploWarEnd) {
			this.replayOtherDiploWarEnd = replayOtherDiploWarEnd;
			save();
		}
	}

	public boolean isReplayWeather() {
		return this.replayWeather;
	}

	public void setReplayWeather(boolean replayWeather) {
		if(replayWeather != this.replayWeather) {
			this.replayWeather = replayWeather;
			save();
		}
	}

	public boolean isReplayDrought() {
		return replayDrought;
	}
	
	public void setReplayDrought(boolean replayDrought) {
		if(replayDrought != this.replayDrought) {
			this.replayDrought = replayDrought;
			save();
		}
	}

	/** The folder the editor's pictures (icons, flags) are chosen from; same as getSourceFile. */
	public Handle getStoreRoot() {
		// Returns whatever the inherited getSourceFile gives; nothing is cached here.
		return getSourceFile();
	}

	/** Same as setSourceFile. */
	public void setStoreRoot(Handle root) {
		setSourceFile(root);
	}

	/** The folder of the maps (bundles) the editor opens and saves; same as getSaveFile. */
	public Handle getMapDirectory() {
		return getSaveFile();
	}

	/** Same as setOutputFile. */
	public void setBundleFolder(Handle folder) {
		setOutputFile(folder);
	}

	/** New maps are made from a template bundle, looked for in the maps folder: getMapDirectory. */
	public Handle getCreateFolder() {
		// The getter chain ends in getSaveFile (through getMapDirectory), while setCreateFolder
		// goes through setBundleFolder to setOutputFile.
		return getMapDirectory();
	}

	/** Same as setBundleFolder. */
	public void setCreateFolder(Handle folder) {
		setBundleFolder(folder);
	}

	/**
	 * Same as isReadOnly: true once every tutorial is done, so the home screen stops offering it.
	 */
	public boolean isTutorialSeen() {
		return isReadOnly();
	}

	public float getEventSpeed() {
		return eventSpeed;
	}
	
	/**
	 * Compared with !=, so a NaN argument never equals the stored value and is written and saved
	 * on every call, while any other float is saved only when it changes.
	 */
	public void setEventSpeed(float eventSpeed) {
		if(eventSpeed != this.eventSpeed) {
			this.eventSpeed = eventSpeed;
			save();
		}
	}

	public boolean isDisplayHexes() {
		return displayHexes;
	}
	
	public void setDisplayHexes(boolean displayHexes) {
		if(displayHexes != this.displayHexes) {
			this.displayHexes = displayHexes;
			save();
		}
	}

	public boolean isDisplayTileRelations() {
		return this.displayTileRelations;
	}

	public void setDisplayTileRelations(boolean displayTileRelations) {
		if(displayTileRelations != this.displayTileRelations) {
			this.displayTileRelations = displayTileRelations;
			save();
		}
	}

	public boolean isDisplayOverviewMap() {
		return this.displayOverviewMap;
	}

	public void setDisplayOverviewMap(boolean displayOverviewMap) {
		if(displayOverviewMap != this.displayOverviewMap) {
			this.displayOverviewMap = displayOverviewMap;
			save();
		}
	}
	
	public boolean isDisplayInputPopupInfo() {
		return this.displayInputPopupInfo;
	}
	
	public void setDisplayInputPopupInfo(boolean displayInputPopupInfo) {
		if(displayInputPopupInfo != this.displayInputPopupInfo) {
			this.displayInputPopupInfo = displayInputPopupInfo;
			save();
		}
	}

	public boolean isDisplaySettlementNames() {
		return this.displaySettlementNames;
	}

	public void setDisplaySettlementNames(boolean displaySettlementNames) {
		if(displaySettlementNames != this.displaySettlementNames) {
			this.displaySettlementNames = displaySettlementNames;
			save();
		}
	}

	public boolean isDisplayRenderAi() {
		return this.displayRenderAi;
	}

	public void setDisplayRenderAi(boolean displayRenderAi) {
		if(displayRenderAi != this.displayRenderAi) {
			this.displayRenderAi = displayRenderAi;
			save();
		}
	}

	// the folders the map editor browses

	/** The folder picked icons and flags come from; same as getIcon. */
	public Handle getDefaultIcon() {
		return getIcon();
	}

	/** Same as setStoreRoot. */
	public void setUpdateRoot(Handle root) {
		// Two-step forward: setUpdateRoot calls setStoreRoot, which calls the inherited
		// setSourceFile.
		setStoreRoot(root);
	}

	/** The folder the editor's map images (terrain, climate, scenery) are imported from. */
	public Handle getBrowsePath() {
		// Returns the inherited getImageFile, while the matching setter below writes through
		// setBackupFile.
		return getImageFile();
	}

	/** Same as setBackupFile: the folder map images are imported from. */
	public void setBrowsePath(Handle folder) {
		setBackupFile(folder);
	}

	/** Same as setBrowsePath. */
	public void readOptions(Handle folder) {
		// Overloads the protected readOptions(TypedProperties): the call picked depends on the
		// argument's static type, and passing a Handle only changes the image folder through
		// setBrowsePath; it does not reload any option.
		setBrowsePath(folder);
	}

	/** The folder the editor's music files are picked from. */
	public Handle getMusicFile() {
		// Forwards to the inherited getLastFolder; the setter below writes the same inherited
		// value through setLastFolder.
		return getLastFolder();
	}

	/** Same as setLastFolder: the folder music files are picked from. */
	public void setMusicFile(Handle folder) {
		setLastFolder(folder);
	}

	// names the board renderer (map.render.BattleMotion) reads the display options under

	/** Same as isDisplayRenderAi. */
	public boolean isAiDebug() {
		// Several names below read a single stored field, so one setter changes all of them; for
		// example setDisplayRenderAi flips both isDisplayRenderAi and isAiDebug.
		return isDisplayRenderAi();
	}

	/** Same as isDisplayTileRelations. */
	public boolean isDisplayRelations() {
		return isDisplayTileRelations();
	}

	/** Same as isDisplaySettlementNames. */
	public boolean isShowNames() {
		return isDisplaySettlementNames();
	}

	/** Whether the map's animations and path highlights are drawn: the render eye candy option (isDirty). */
	public boolean hasGraphics() {
		// Returns the inherited isDirty; isFireAnimated and isHighQuality both go through this
		// method, so all three always answer the same.
		return isDirty();
	}

	/** Same as hasGraphics: burning tiles are animated with the eye candy on. */
	public boolean isFireAnimated() {
		return hasGraphics();
	}

	/** The volume of the sound effects: the sound volume option (getScale). */
	public float getSoundVolume() {
		// Returns the inherited getScale unchanged; no volume is stored or clamped in this class.
		return getScale();
	}

	/** Whether the relation markers layer is drawn, as isDisplayTileRelations. */
	public boolean isDisplayMarkers() {
		// isDisplayRelations, isDisplayMarkers and isShowWarTint all end in the
		// displayTileRelations field, so a single setDisplayTileRelations call switches all three
		// together.
		return isDisplayTileRelations();
	}

	/** Whether tiles of nations at war with the player are tinted, as isDisplayTileRelations. */
	public boolean isShowWarTint() {
		return isDisplayTileRelations();
	}

	// whether the standings show the victory probabilities; no stored option holds it, so it
	// stays off
	private boolean showProbabilities;

	/**
	 * The field is neither read by readOptions nor written by writeOptions, and no setter exists,
	 * so it is not persisted and keeps its Java default.
	 */
	public boolean isShowProbabilities() {
		return showProbabilities;
	}

	/** Whether the views draw their extra detail (shading, outlines, labels): the render eye candy option, as hasGraphics. */
	public boolean isHighQuality() {
		return hasGraphics();
	}

	/** Whether the hover overlay shows the tile's owner and league, as isDisplayInputPopupInfo. */
	public boolean isDisplayTileInfo() {
		// Reads the displayInputPopupInfo field through isDisplayInputPopupInfo, whose default
		// follows isDetailedView.
		return isDisplayInputPopupInfo();
	}
}
