/*
 * Defines a themed settings page: the constructor sets up the screen decoration, a title label and
 * one menu item, and createContent builds the body as a single linear layout of rows. Each row
 * pairs a translated caption with a control whose starting state comes from a getter on the
 * GameSettings that GameApp holds. The change listener of each control is given both this page and
 * the control. Most controls are created, given their listener, set from the settings and then
 * wrapped in a grid and appended, so on-screen order follows code order. The Fast AI Updates row
 * is added only when the input reports a desktop platform.
 */
package com.elrefen.app.menu.play;

import com.elrefen.app.game.GameApp;
import com.elrefen.app.options.GameSettings;
import com.elrefen.app.callback.ThemedView;
import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.text.editor.field.DropDownList;
import com.elvovex.lib.text.editor.field.TextButton;
import com.elvovex.lib.text.editor.field.TextLine;
import com.elvovex.lib.text.editor.field.ToggleButton3;
import com.elvovex.lib.text.editor.field.ToggleGroup;
import com.elvovex.lib.view.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.widget2.TextArea;
import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.config.PlatformCategory;
import com.elvovex.lib.client.screen.Route;
import com.elvovex.lib.account.avatar.CommunityScreen;
import com.elvovex.lib.players.AiDifficulty;

/**
 * Settings screen built on ThemedView; the constructor only sets up the frame, title and menu
 * item, while every settings row comes from createContent.
 */
public class SettingsPage extends ThemedView {

	/**
	 * The route is used only to build the MenuScreenDecorator handed to the superclass, which must
	 * run before anything else in the constructor.
	 */
	public SettingsPage(Route route) {
		super(new MenuScreenDecorator(route));

		// Title label, translated through Messages like every caption on this page.
		addLabel(Messages.translate("Settings[i18n]: Settings"));
		// The single menu item's listener is constructed with this page, so its action has a
		// reference back to the screen it sits on.
		addItem(new OpenScreenListener(this), Messages.translate("System[i18n]: System"));
	}

	/**
	 * Builds the full settings layout: a login block at the top, then the Game Setup, Game
	 * Controls and Game Options sections, with rows appended top to bottom. The settings object
	 * from GameApp is cast to GameSettings on every read, so it must be a GameSettings
	 * instance.
	 */
	@Override
	public Element createContent() {
		// HeaderPainter is built with this page and serves as the WeightedLinearLayout that
		// receives every row through append2; the same object is returned at the end.
		WeightedLinearLayout page = new HeaderPainter(this);
		
		// The login block is given the object returned by GameApp.releaseAudio().getSettings(),
		// the same call every row below reads its starting value from.
		CommunityScreen login = new CommunityScreen(GameApp.releaseAudio().getSettings());
		// MainMenuListener is constructed with this page; SettingsPage.this is the same reference
		// as this inside this method.
		login.setListener(new MainMenuListener(SettingsPage.this));
		// Appended first, so the login block sits above all section headers and rows.
		page.append2(login);

		// *** GAME SETUP ***
		page.append2(new TextArea(Messages.translate("GameSetup[i18n]: Game Setup")));
		
		// default difficulty
		DropDownList difficulty = new DropDownList(AiDifficulty.getValues().length+1);
		// The listener is attached before the entries and the selection are set, and it receives
		// the list itself as well as the page.
		difficulty.setChangeListener(new SelectLevelAction(SettingsPage.this, difficulty));
		// Entry 0 is the "default" choice, so each AiDifficulty entry sits one place after its
		// position in getValues(); the list size of getValues().length+1 makes room for this extra
		// entry.
		difficulty.addItem(Messages.translate("default[i18n]: default"));
		// Entries are added in the order getValues() returns them, using each value's toString as
		// its label.
		for (int i=0; i<AiDifficulty.getValues().length; i++) {
			difficulty.addItem(AiDifficulty.getValues()[i].toString());
		}
		// Maps the stored difficulty to a list index: null selects entry 0 ("default"), otherwise
		// ordinal()+1, so a difficulty with ordinal 2 selects index 3. This lines up with the
		// entries added above only while getValues() lists the constants in ordinal order.
		difficulty.setSelectedIndex(((GameSettings) GameApp.releaseAudio().getSettings()).getDifficultyAI() != null ? ((GameSettings) GameApp.releaseAudio().getSettings()).getDifficultyAI().ordinal()+1 : 0);
		// The six-character pattern matches the six children passed: padding, centred caption,
		// spacer, a text button carrying the description, padding, and the list turned by 270
		// degrees.
		Element calculateLevel = Ui.createGrid("..-...",
				Ui.createPadding(8),
				Ui.createCentered(new TextLine(Messages.translate("Difficulty[i18n]: Difficulty"))),
				Ui.createSpacer(0),
				new TextButton( 
						Messages.translate(
								"DifficultyDefaultSetupETC[i18n]: The default difficulty used for newly created games.")),
				Ui.createPadding(9), 
				Ui.createRotated(difficulty, 270)
			);
		// First row of the Game Setup section, directly below its TextArea header.
		page.append2(calculateLevel);
		
		// commando unit
		ToggleGroup group = new ToggleGroup();
		// addValues() is called with no arguments, so the options in this toggle group are not
		// supplied by this page.
		group.addValues();
		// The group's listener gets the page and the group, following the same wiring as the
		// difficulty list.
		group.setListener(new SelectMapAction(SettingsPage.this, group));
		// Unlike the difficulty row there is no null branch, so getCommandoUnit() must return a
		// value here, and the group's options must follow the order of that enum's constants for
		// ordinal() to pick the right one.
		group.setSelectedIndex(((GameSettings) GameApp.releaseAudio().getSettings()).getCommandoUnit().ordinal());
		// Same six-part layout as the difficulty row, with the toggle group wrapped by
		// Ui.createToggleGroup before it is rotated.
		Element commandoUnit = Ui.createGrid("..-...",
				Ui.createPadding(8),
				Ui.createCentered(new TextLine(Messages.translate("CommandoUnit[i18n]: Commando Unit"))),
				Ui.createSpacer(0),
				new TextButton(
						Messages.translate(
								"CommandoUnitDefaultSetupETC[i18n]: Will decide if commando units are enabled by default or not for newly created games.")),
				Ui.createPadding(9),
				Ui.createRotated(Ui.createToggleGroup(group), 270)
			);
		page.append2(commandoUnit);
		
		// *** GAME CONTROLS ***
		page.append2(new TextArea(Messages.translate("GameControls[i18n]: Game Controls")));
		
		// always confirm end turn
		ToggleButton3 endTurn = new ToggleButton3();
		// Shape of each plain toggle row from here on: attach the listener, set the starting state
		// from one boolean getter, wrap everything in a three-part grid, then append.
		endTurn.setListener(new RefreshAction(SettingsPage.this, endTurn));
		// Reads isConfirmEndTurn for the Always Confirm End Turn row.
		endTurn.setSelected(((GameSettings) GameApp.releaseAudio().getSettings()).isConfirmEndTurn());
		// Three-character pattern for three children: padding, centred caption and the centred
		// toggle turned by 270 degrees.
		Element alwaysEndTurn = Ui.createGrid(".-.",
				Ui.createPadding(8),
				Ui.createCentered(new TextLine(Messages.translate("AlwaysConfirmEndTurn[i18n]: Always Confirm End Turn"))),
				Ui.createRotated(Ui.createCentered(endTurn), 270)
			);
		// First row under the Game Controls header.
		page.append2(alwaysEndTurn);
		
		// use auto-select when making moves
		ToggleButton3 select = new ToggleButton3();
		select.setListener(new OpenLinkAction(SettingsPage.this, select));
		// The Movement Auto-Select caption is backed by the isDirectMovements getter.
		select.setSelected(((GameSettings) GameApp.releaseAudio().getSettings()).isDirectMovements());
		Element useAutoSelect = Ui.createGrid(".-.",
				Ui.createPadding(8),
				Ui.createCentered(new TextLine(Messages.translate("MovementAutoSelect[i18n]: Movement Auto-Select"))),
				Ui.createRotated(Ui.createCentered(select), 270)
			);
		page.append2(useAutoSelect);
		
		// minified options
		ToggleButton3 mini = new ToggleButton3();
		mini.setListener(new CloseAction(SettingsPage.this, mini));
		// The Minified Options row reads isOptionsMinified.
		mini.setSelected(((GameSettings) GameApp.releaseAudio().getSettings()).isOptionsMinified());
		Element options = Ui.createGrid(".-.",
				Ui.createPadding(8),
				Ui.createCentered(new TextLine(Messages.translate("MinifiedOptions[i18n]: Minified Options"))),
				Ui.createRotated(Ui.createCentered(mini), 270)
			);
		page.append2(options);
		
		// fast AI updates (desktop only)
		if (Services.getScreen().getInput().getCategory() == PlatformCategory.DESKTOP) {
			// Built only when the input category is DESKTOP, checked each time createContent runs;
			// on other platforms neither the toggle nor its row exists, isCalculateFast is not
			// read, and every later row moves up one place.
			ToggleButton3 fast = new ToggleButton3();
			fast.setListener(new OpenSettingsAction(SettingsPage.this, fast));
			fast.setSelected(((GameSettings) GameApp.releaseAudio().getSettings()).isCalculateFast());
			Element aiUpdates = Ui.createGrid(".-.",
					Ui.createPadding(8),
					Ui.createCentered(new TextLine(Messages.translate("FastAIUpdates[i18n]: Fast AI Updates"))),
					Ui.createRotated(Ui.createCentered(fast), 270)
				);
			// Appended inside the desktop branch, between Minified Options and the event rows.
			page.append2(aiUpdates);
		}
		
		// show personal battles
		ToggleButton3 showPersonalBattles = new ToggleButton3();
		// Event rows follow in groups: personal (battles, moves, declarations, wars ended,
		// diplomacy, trades), enemy (intrusions, battles, moves, declarations, wars ended),
		// ally/related and other (battles, moves, declarations, wars ended), then weather and
		// droughts; each row reads its own isReplay getter.
		showPersonalBattles.setListener(new StandingsHandler(SettingsPage.this, showPersonalBattles));
		// Personal Battles reads isReplayPersonalBattles.
		showPersonalBattles.setSelected(((GameSettings) GameApp.releaseAudio().getSettings()).isReplayPersonalBattles());
		Element showPersonalBattle = Ui.createGrid(".-.",
				Ui.createPadding(8),
				Ui.createCentered(new TextLine(Messages.translate("EventsShowPersonalBattles[i18n]: Events: Show Personal Battles"))),
				Ui.createRotated(Ui.createCentered(showPersonalBattles), 270)
			);
		page.append2(showPersonalBattle);
		
		// show personal moves
		ToggleButton3 showPersonalMoves = new ToggleButton3();
		showPersonalMoves.setListener(new SelectGameAction(SettingsPage.this, showPersonalMoves));
		// Personal Moves reads isReplayPersonalMoves.
		showPersonalMoves.setSelected(((GameSettings) GameApp.releaseAudio().getSettings()).isReplayPersonalMoves());
		Element showPersonalMove = Ui.createGrid(".-.",
				Ui.createPadding(8),
				Ui.createCentered(new TextLine(Messages.translate("EventsShowPersonalMoves[i18n]: Events: Show Personal Moves"))),
				Ui.createRotated(Ui.createCentered(showPersonalMoves), 270)
			);
		page.append2(showPersonalMove);
		
		// show personal declarations of war
		ToggleButton3 showPersonalDeclarations = new ToggleButton3();
		showPersonalDeclarations.setListener(new OpenAction(SettingsPage.this, showPersonalDeclarations));
		// Declarations of War rows read a DiploWarNew getter, while the matching Wars that Ended
		// rows read DiploWarEnd.
		showPersonalDeclarations.setSelected(((GameSettings) GameApp.releaseAudio().getSettings()).isReplayPersonalDiploWarNew());
		Element showPersonalDeclaration = Ui.createGrid(".-.",
				Ui.createPadding(8),
				Ui.createCentered(new TextLine(Messages.translate("EventsShowPersonalDeclarationsOfWar[i18n]: Events: Show Personal Declarations of War"))),
				Ui.createRotated(Ui.createCentered(showPersonalDeclarations), 270)
			);
		page.append2(showPersonalDeclaration);
		
		// show personal wars that ended
		ToggleButton3 showPersonalWarsEnded = new ToggleButton3();
		showPersonalWarsEnded.setListener(new ItemActionF(SettingsPage.this, showPersonalWarsEnded));
		// Personal Wars that Ended reads isReplayPersonalDiploWarEnd.
		showPersonalWarsEnded.setSelected(((GameSettings) GameApp.releaseAudio().getSettings()).isReplayPersonalDiploWarEnd());
		Element showPersonalWarEnded = Ui.createGrid(".-.",
				Ui.createPadding(8),
				Ui.createCentered(new TextLine(Messages.translate("EventsShowPersonalWarsThatEnded[i18n]: Events: Show Personal Wars that Ended"))),
				Ui.createRotated(Ui.createCentered(showPersonalWarsEnded), 270)
			);
		page.append2(showPersonalWarEnded);
		
		// show personal diplomacy changes
		ToggleButton3 showPersonalDiplomacy = new ToggleButton3();
		showPersonalDiplomacy.setListener(new ItemActionG(SettingsPage.this, showPersonalDiplomacy));
		// The Personal Diplomacy caption is backed by isReplayPersonalDiploOther.
		showPersonalDiplomacy.setSelected(((GameSettings) GameApp.releaseAudio().getSettings()).isReplayPersonalDiploOther());
		Element showPersonalChange = Ui.createGrid(".-.",
				Ui.createPadding(8),
				Ui.createCentered(new TextLine(Messages.translate("EventsShowPersonalDiplomacy[i18n]: Events: Show Personal Diplomacy"))),
				Ui.createRotated(Ui.createCentered(showPersonalDiplomacy), 270)
			);
		page.append2(showPersonalChange);
		
		// show personal trades, support
		ToggleButton3 showPersonalTrades = new ToggleButton3();
		showPersonalTrades.setListener(new ItemActionH(SettingsPage.this, showPersonalTrades));
		// The Trades/Support caption is backed by isReplayPersonalExchange.
		showPersonalTrades.setSelected(((GameSettings) GameApp.releaseAudio().getSettings()).isReplayPersonalExchange());
		Element showPersonalTrade = Ui.createGrid(".-.",
				Ui.createPadding(8),
				Ui.createCentered(new TextLine(Messages.translate("EventsShowPersonalTradesSupport[i18n]: Events: Show Personal Trades/Support"))),
				Ui.createRotated(Ui.createCentered(showPersonalTrades), 270)
			);
		page.append2(showPersonalTrade);
		
		// show enemy intrusions
		ToggleButton3 showEnemyIntrusions = new ToggleButton3();
		showEnemyIntrusions.setListener(new ItemActionI(SettingsPage.this, showEnemyIntrusions));
		// The enemy group opens with Enemy Intrusions, a row the personal, ally/related and other
		// groups do not have.
		showEnemyIntrusions.setSelected(((GameSettings) GameApp.releaseAudio().getSettings()).isReplayEnemyIntrusion());
		Element showEnemyIntrusion = Ui.createGrid(".-.",
				Ui.createPadding(8),
				Ui.createCentered(new TextLine(Messages.translate("EventsShowEnemyIntrusions[i18n]: Events: Show Enemy Intrusions"))),
				Ui.createRotated(Ui.createCentered(showEnemyIntrusions), 270)
			);
		page.append2(showEnemyIntrusion);
		
		// show enemy battles
		ToggleButton3 showEnemyBattles = new ToggleButton3();
		showEnemyBattles.setListener(new ItemActionJ(SettingsPage.this, showEnemyBattles));
		// Enemy Battles reads isReplayEnemyBattles.
		showEnemyBattles.setSelected(((GameSettings) GameApp.releaseAudio().getSettings()).isReplayEnemyBattles());
		Element showEnemyBattle = Ui.createGrid(".-.",
				Ui.createPadding(8),
				Ui.createCentered(new TextLine(Messages.translate("EventsShowEnemyBattles[i18n]: Events: Show Enemy Battles"))),
				Ui.createRotated(Ui.createCentered(showEnemyBattles), 270)
			);
		page.append2(showEnemyBattle);
		
		// show enemy movements
		ToggleButton3 showEnemyMoves = new ToggleButton3();
		showEnemyMoves.setListener(new ItemActionK(SettingsPage.this, showEnemyMoves));
		// Enemy Moves reads isReplayEnemyMoves.
		showEnemyMoves.setSelected(((GameSettings) GameApp.releaseAudio().getSettings()).isReplayEnemyMoves());
		Element showEnemyMove = Ui.createGrid(".-.",
				Ui.createPadding(8),
				Ui.createCentered(new TextLine(Messages.translate("EventsShowEnemyMoves[i18n]: Events: Show Enemy Moves"))),
				Ui.createRotated(Ui.createCentered(showEnemyMoves), 270)
			);
		page.append2(showEnemyMove);
		
		// show enemy declarations of war
		ToggleButton3 showEnemyDeclarations = new ToggleButton3();
		showEnemyDeclarations.setListener(new ItemActionL(SettingsPage.this, showEnemyDeclarations));
		// Enemy Declarations of War reads isReplayEnemyDiploWarNew.
		showEnemyDeclarations.setSelected(((GameSettings) GameApp.releaseAudio().getSettings()).isReplayEnemyDiploWarNew());
		Element showEnemyDeclaration = Ui.createGrid(".-.",
				Ui.createPadding(8),
				Ui.createCentered(new TextLine(Messages.translate("EventsShowEnemyDeclarationsOfWar[i18n]: Events: Show Enemy Declarations of War"))),
				Ui.createRotated(Ui.createCentered(showEnemyDeclarations), 270)
			);
		page.append2(showEnemyDeclaration);
		
		// show enemy wars that ended
		ToggleButton3 showEnemyWarsEnded = new ToggleButton3();
		showEnemyWarsEnded.setListener(new ItemActionN(SettingsPage.this, showEnemyWarsEnded));
		// Enemy Wars that Ended reads isReplayEnemyDiploWarEnd.
		showEnemyWarsEnded.setSelected(((GameSettings) GameApp.releaseAudio().getSettings()).isReplayEnemyDiploWarEnd());
		Element showEnemyWarEnded = Ui.createGrid(".-.",
				Ui.createPadding(8),
				Ui.createCentered(new TextLine(Messages.translate("EventsShowEnemyWarsThatEnded[i18n]: Events: Show Enemy Wars that Ended"))),
				Ui.createRotated(Ui.createCentered(showEnemyWarsEnded), 270)
			);
		page.append2(showEnemyWarEnded);
		
		// show ally/related battles
		ToggleButton3 showAllyBattles = new ToggleButton3();
		showAllyBattles.setListener(new ItemActionO(SettingsPage.this, showAllyBattles));
		// The Ally/Related captions are backed by the isReplayRelated getters, starting with
		// isReplayRelatedBattles.
		showAllyBattles.setSelected(((GameSettings) GameApp.releaseAudio().getSettings()).isReplayRelatedBattles());
		Element showAllyBattle = Ui.createGrid(".-.",
				Ui.createPadding(8),
				Ui.createCentered(new TextLine(Messages.translate("EventsShowAllyRelatedBattles[i18n]: Events: Show Ally/Related Battles"))),
				Ui.createRotated(Ui.createCentered(showAllyBattles), 270)
			);
		page.append2(showAllyBattle);
		
		// show ally/related movements
		ToggleButton3 showAllyMoves = new ToggleButton3();
		showAllyMoves.setListener(new ItemActionP(SettingsPage.this, showAllyMoves));
		// Ally/Related Moves reads isReplayRelatedMoves.
		showAllyMoves.setSelected(((GameSettings) GameApp.releaseAudio().getSettings()).isReplayRelatedMoves());
		Element showAllyMove = Ui.createGrid(".-.",
				Ui.createPadding(8),
				Ui.createCentered(new TextLine(Messages.translate("EventsShowAllyRelatedMoves[i18n]: Events: Show Ally/Related Moves"))),
				Ui.createRotated(Ui.createCentered(showAllyMoves), 270)
			);
		page.append2(showAllyMove);
		
		// show ally/related declarations of war
		ToggleButton3 showAllyDeclarations = new ToggleButton3();
		showAllyDeclarations.setListener(new ItemActionQ(SettingsPage.this, showAllyDeclarations));
		// Ally/Related Declarations of War reads isReplayRelatedDiploWarNew.
		showAllyDeclarations.setSelected(((GameSettings) GameApp.releaseAudio().getSettings()).isReplayRelatedDiploWarNew());
		Element showAllyDeclaration = Ui.createGrid(".-.",
				Ui.createPadding(8),
				Ui.createCentered(new TextLine(Messages.translate("EventsShowAllyRelatedDeclarationsOfWar[i18n]: Events: Show Ally/Related Declarations of War"))),
				Ui.createRotated(Ui.createCentered(showAllyDeclarations), 270)
			);
		page.append2(showAllyDeclaration);
		
		// show ally/related wars that ended
		ToggleButton3 showAllyWarsEnded = new ToggleButton3();
		showAllyWarsEnded.setListener(new ItemActionR(SettingsPage.this, showAllyWarsEnded));
		// Ally/Related Wars that Ended reads isReplayRelatedDiploWarEnd.
		showAllyWarsEnded.setSelected(((GameSettings) GameApp.releaseAudio().getSettings()).isReplayRelatedDiploWarEnd());
		Element showAllyWarEnded = Ui.createGrid(".-.",
				Ui.createPadding(8),
				Ui.createCentered(new TextLine(Messages.translate("EventsShowAllyRelatedWarsThatEnded[i18n]: Events: Show Ally/Related Wars that Ended"))),
				Ui.createRotated(Ui.createCentered(showAllyWarsEnded), 270)
			);
		page.append2(showAllyWarEnded);
		
		// show other battles
		ToggleButton3 showOtherBattles = new ToggleButton3();
		showOtherBattles.setListener(new ItemActionS(SettingsPage.this, showOtherBattles));
		// The "other" group reads the isReplayOther getters, starting with isReplayOtherBattles.
		showOtherBattles.setSelected(((GameSettings) GameApp.releaseAudio().getSettings()).isReplayOtherBattles());
		Element showOtherBattle = Ui.createGrid(".-.",
				Ui.createPadding(8),
				Ui.createCentered(new TextLine(Messages.translate("EventsShowOtherBattles[i18n]: Events: Show Other Battles"))),
				Ui.createRotated(Ui.createCentered(showOtherBattles), 270)
			);
		page.append2(showOtherBattle);
		
		// show other movements
		ToggleButton3 showOtherMoves = new ToggleButton3();
		showOtherMoves.setListener(new ItemActionT(SettingsPage.this, showOtherMoves));
		// Other Moves reads isReplayOtherMoves.
		showOtherMoves.setSelected(((GameSettings) GameApp.releaseAudio().getSettings()).isReplayOtherMoves());
		Element showOtherMove = Ui.createGrid(".-.",
				Ui.createPadding(8),
				Ui.createCentered(new TextLine(Messages.translate("EventsShowOtherMoves[i18n]: Events: Show Other Moves"))),
				Ui.createRotated(Ui.createCentered(showOtherMoves), 270)
			);
		page.append2(showOtherMove);
		
		// show other declarations of war
		ToggleButton3 showOtherDeclarations = new ToggleButton3();
		showOtherDeclarations.setListener(new ItemActionU(SettingsPage.this, showOtherDeclarations));
		// Other Declarations of War reads isReplayOtherDiploWarNew.
		showOtherDeclarations.setSelected(((GameSettings) GameApp.releaseAudio().getSettings()).isReplayOtherDiploWarNew());
		Element showOtherDeclaration = Ui.createGrid(".-.",
				Ui.createPadding(8),
				Ui.createCentered(new TextLine(Messages.translate("EventsShowOtherDeclarationsOfWar[i18n]: Events: Show Other Declarations of War"))),
				Ui.createRotated(Ui.createCentered(showOtherDeclarations), 270)
			);
		page.append2(showOtherDeclaration);
		
		// show other wars that ended
		ToggleButton3 showOtherWarsEnded = new ToggleButton3();
		showOtherWarsEnded.setListener(new ItemActionV(SettingsPage.this, showOtherWarsEnded));
		// Other Wars that Ended reads isReplayOtherDiploWarEnd.
		showOtherWarsEnded.setSelected(((GameSettings) GameApp.releaseAudio().getSettings()).isReplayOtherDiploWarEnd());
		Element showOtherWarEnded = Ui.createGrid(".-.",
				Ui.createPadding(8),
				Ui.createCentered(new TextLine(Messages.translate("EventsShowOtherWarsThatEnded[i18n]: Events: Show Other Wars that Ended"))),
				Ui.createRotated(Ui.createCentered(showOtherWarsEnded), 270)
			);
		page.append2(showOtherWarEnded);
		
		// show weather info
		ToggleButton3 showWeather = new ToggleButton3();
		showWeather.setListener(new ItemActionW(SettingsPage.this, showWeather));
		// Weather info is a single row, not part of a personal, enemy, ally/related or other
		// group.
		showWeather.setSelected(((GameSettings) GameApp.releaseAudio().getSettings()).isReplayWeather());
		Element showWeatherInfo = Ui.createGrid(".-.",
				Ui.createPadding(8),
				Ui.createCentered(new TextLine(Messages.translate("EventsShowWeatherInfo[i18n]: Events: Show Weather Info"))),
				Ui.createRotated(Ui.createCentered(showWeather), 270)
			);
		page.append2(showWeatherInfo);
		
		// show droughts
		ToggleButton3 showDrought = new ToggleButton3();
		showDrought.setListener(new ItemActionY(SettingsPage.this, showDrought));
		// Droughts is the last event toggle, read from isReplayDrought.
		showDrought.setSelected(((GameSettings) GameApp.releaseAudio().getSettings()).isReplayDrought());
		Element showDroughts = Ui.createGrid(".-.",
				Ui.createPadding(8),
				Ui.createCentered(new TextLine(Messages.translate("EventsShowDroughts[i18n]: Events: Show Droughts"))),
				Ui.createRotated(Ui.createCentered(showDrought), 270)
			);
		page.append2(showDroughts);
		
		// event speed
		DropDownList eventSpeed = new DropDownList(32);
		// The listener is attached before the entries are added and the selection is set, the same
		// order as the difficulty list.
		eventSpeed.setChangeListener(new VolumeChangeListener(SettingsPage.this, eventSpeed));
		// Adds one entry for each i from 5 to 20 inclusive, 16 entries, labelled i/10 "." i%10:
		// i=5 gives "0.5", i=12 gives "1.2", i=20 gives "2.0", so entry n stands for (n+5)/10.
		for (int i=5; i<=20; i++) {
			eventSpeed.addItem(Messages.translateFormat("factorX[i18n]: factor {0}", (i/10)+"."+(i%10)));
		}
		// Inverse of the labels: the stored speed times 10, rounded half up, minus 5. A speed of
		// 1.0 gives 10-5=5, the "1.0" entry; 0.5 gives index 0 and 2.0 gives index 15. A stored
		// speed outside 0.5 to 2.0 maps to an index outside 0..15.
		eventSpeed.setSelectedIndex(MathUtil.roundHalfUp(((GameSettings) GameApp.releaseAudio().getSettings()).getEventSpeed()*10.0f)-5);
		// The list itself is rotated, not centred first, unlike the toggles.
		Element animationSpeed = Ui.createGrid(".-.",
				Ui.createPadding(8),
				Ui.createCentered(new TextLine(Messages.translate("AnimationSpeedForEvents[i18n]: Animation Speed for Events"))),
				Ui.createRotated(eventSpeed, 270)
			);
		// Last row of the Game Controls section.
		page.append2(animationSpeed);
		
		// *** GAME DISPLAY ***
		page.append2(new TextArea(Messages.translate("GameDisplay[i18n]: Game Options")));
		
		// relation based tile coloring
		ToggleButton3 relations = new ToggleButton3();
		// Rows from here sit under the header whose message key is GameDisplay while its text
		// reads "Game Options".
		relations.setListener(new OpenProfileAction(SettingsPage.this, relations));
		// Relation-Based Tile Coloring reads isDisplayTileRelations.
		relations.setSelected(((GameSettings) GameApp.releaseAudio().getSettings()).isDisplayTileRelations());
		Element relationBased = Ui.createGrid(".-.",
				Ui.createPadding(8),
				Ui.createCentered(new TextLine(Messages.translate("RelationBasedTileColoring[i18n]: Relation-Based Tile Coloring"))),
				Ui.createRotated(Ui.createCentered(relations), 270)
			);
		page.append2(relationBased);
		
		// display overview map
		ToggleButton3 overview = new ToggleButton3();
		overview.setListener(new OpenFriendsAction(SettingsPage.this, overview));
		// Overview Map reads isDisplayOverviewMap.
		overview.setSelected(((GameSettings) GameApp.releaseAudio().getSettings()).isDisplayOverviewMap());
		Element displayOverviewMap = Ui.createGrid(".-.",
				Ui.createPadding(8),
				Ui.createCentered(new TextLine(Messages.translate("OverviewMap[i18n]: Overview Map"))),
				Ui.createRotated(Ui.createCentered(overview), 270)
			);
		page.append2(displayOverviewMap);
		
		// display input popup info
		ToggleButton3 displayPopup = new ToggleButton3();
		displayPopup.setListener(new OpenRankingAction(SettingsPage.this, displayPopup));
		// Input Popup Info reads isDisplayInputPopupInfo.
		displayPopup.setSelected(((GameSettings) GameApp.releaseAudio().getSettings()).isDisplayInputPopupInfo());
		Element displayInputPopupInfo = Ui.createGrid(".-.",
				Ui.createPadding(8),
				Ui.createCentered(new TextLine(Messages.translate("InputPopupInfo[i18n]: Input Popup Info"))),
				Ui.createRotated(Ui.createCentered(displayPopup), 270)
			);
		page.append2(displayInputPopupInfo);
		
		// display settlement names
		ToggleButton3 displayToggle = new ToggleButton3();
		displayToggle.setListener(new OpenNewsAction(SettingsPage.this, displayToggle));
		// Settlement Names reads isDisplaySettlementNames.
		displayToggle.setSelected(((GameSettings) GameApp.releaseAudio().getSettings()).isDisplaySettlementNames());
		Element displaySettlementNames = Ui.createGrid(".-.",
				Ui.createPadding(8),
				Ui.createCentered(new TextLine(Messages.translate("SettlementNames[i18n]: Settlement Names"))),
				Ui.createRotated(Ui.createCentered(displayToggle), 270)
			);
		page.append2(displaySettlementNames);
		
		// render HEX-grid
		ToggleButton3 hexToggle = new ToggleButton3();
		// In this row the starting state is set only after the grid is built and appended, the
		// reverse of the other toggle rows.
		hexToggle.setListener(new OpenShopAction(SettingsPage.this, hexToggle));
		Element renderHEX = Ui.createGrid(".-.",
				Ui.createPadding(8),
				Ui.createCentered(new TextLine(Messages.translate("RenderHEXGrid[i18n]: Render HEX-Grid"))),
				Ui.createRotated(Ui.createCentered(hexToggle), 270)
			);
		page.append2(renderHEX);
		// Reads isDisplayHexes into the toggle that is already inside the appended row.
		hexToggle.setSelected(((GameSettings) GameApp.releaseAudio().getSettings()).isDisplayHexes());
		
		// render AI players
		ToggleButton3 aiToggle = new ToggleButton3();
		aiToggle.setListener(new OpenInboxAction(SettingsPage.this, aiToggle));
		// Render AI reads isDisplayRenderAi; this is the last row appended.
		aiToggle.setSelected(((GameSettings) GameApp.releaseAudio().getSettings()).isDisplayRenderAi());
		Element aiPlayers = Ui.createGrid(".-.",
				Ui.createPadding(8),
				Ui.createCentered(new TextLine(Messages.translate("RenderAI[i18n]: Render AI"))),
				Ui.createRotated(Ui.createCentered(aiToggle), 270)
			);
		page.append2(aiPlayers);
		
		// Returns the HeaderPainter holding every appended row; the platform check means the row
		// count differs between desktop and other platforms.
		return page;
	}

}
