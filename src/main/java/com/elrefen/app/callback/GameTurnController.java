package com.elrefen.app.callback;

import com.elrefen.app.a.b.c.alteration.GameController;
import com.elrefen.app.ai.MapView;
import com.elrefen.app.climate.HexPosition;
import com.elrefen.app.core.ui.GameUi;
import com.elrefen.app.diplomacy2.DiplomacyMessageDialog;
import com.elrefen.app.diplomacy2.DiplomacyPanel;
import com.elrefen.app.diplomacy2.EconomyPage;
import com.elrefen.app.diplomacy2.ManagePage;
import com.elrefen.app.diplomacy2.NationInformationPanel;
import com.elrefen.app.diplomacy2.OverviewScreen;
import com.elrefen.app.diplomacy2.StandingsPanel;
import com.elrefen.app.formation.Unit;
import com.elrefen.app.game.rules.HighlightType;
import com.elrefen.app.map.Tile;
import com.elrefen.app.map.render.MapPanel;
import com.elrefen.app.map.render.MapScreen;
import com.elrefen.app.options.ActionIcon;
import com.elrefen.app.ui.action.BuildDialog;
import com.elrefen.app.ui.action.BuildScreen;
import com.elrefen.app.ui.action.CancelRelationDialog;
import com.elrefen.app.ui.action.ChangeHostPanel;
import com.elrefen.app.ui.action.CommandPanel;
import com.elrefen.app.ui.action.DeclareWarDialog;
import com.elrefen.app.ui.action.DefensePanel;
import com.elrefen.app.ui.action.DisbandPanel;
import com.elrefen.app.ui.action.EnhancePanel;
import com.elrefen.app.ui.action.OffensePanel;
import com.elrefen.app.ui.action.PillagePanel;
import com.elrefen.app.ui.action.RestoreDialog;
import com.elrefen.app.ui.action.SettleDialog;
import com.elrefen.app.ui.action.SettlementDialog;
import com.elrefen.app.ui.action.SettlementPanel;
import com.elrefen.app.ui.action.UsePowersPanel;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.ai.training.runner.GamePlayScreen;
import com.elvovex.lib.ai.training.runner.OverlaySceneHolder;
import com.elvovex.lib.ai.training.runner.PlayHud;
import com.elvovex.lib.core.gui.element.type.MessageType;
import com.elvovex.lib.game.director.GameContextHolder;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.tutor.core.StepId;
import com.elvovex.lib.tutorial.Tutorials;
import com.elvovex.lib.ui.media.Acoustic;
import com.elvovex.lib.ui.select.ChoiceMenu;

import java.util.ArrayList;
import java.util.List;

/**
 * The screen of a running game. It follows the session through its states (setup, the entry of a
 * turn, the break while the turn is worked out, the end), keeps the map the player selects and
 * targets on, and hands the callbacks of its panels on to the session.
 * <p>
 * The entry of a turn first shows the events of the last turn (Phase.ENTRY_EVENT), then takes the
 * orders (Phase.ENTRY_INPUT); while a unit's target is picked on the map one of the target phases
 * stands.
 */
public final class GameTurnController extends GamePlayScreen {

	/** Where the entry of the turn stands; null outside the entry state. */
	Phase phase;

	/** The map the player selects and targets on. */
	MapPanel mapInput;

	/** The unit whose target is picked while a target phase stands, else null. */
	private Unit targetUnit;

	/** The commands of the selected unit or tile; its buttons report to an InputCallback. */
	CommandPanel commandPanel;

	// the dialogs of the commands, each reporting to its callback (see InputCallback)
	SettlementPanel spyPanel;
	PillagePanel raidPanel;
	OffensePanel siegePanel;
	BuildScreen rallyPointPanel;
	DefensePanel ambushPanel;
	ChangeHostPanel convoyPanel;
	DisbandPanel sabotagePanel;
	RestoreDialog healPanel;
	SettleDialog retreatPanel;
	EnhancePanel upgradePanel;
	BuildDialog ordersPanel;
	UsePowersPanel diplomacyPanel;

	// the dialogs of a nation
	DeclareWarDialog relationPanel;
	NationInformationPanel movePanel;
	DiplomacyMessageDialog popupPanel;
	CancelRelationDialog productionPanel;
	DiplomacyMessageDialog attackPanel;

	/** The details of the selected tile or unit. */
	SettlementDialog turnSummary;

	/** The notices of the player's nation. */
	com.elrefen.app.diplomacy2.ActionPanel buildPanel;

	/**
	 * The pages of the management bar: the diplomacy of the player's nation (dispatches, inquiries,
	 * relations), its economy, its units, the world and the goals.
	 */
	DiplomacyPanel tradePanel;
	EconomyPage recruitPanel;
	ManagePage unitsPanel;
	OverviewScreen worldPanel;
	StandingsPanel goalsPanel;

	// the hud (turnTimerPanel: the menu panel, the turn countdown and the game buttons of an online seat)
	HappinessPanel turnWarning;
	DiplomacyListModel seatPanel;
	FramePanel turnTimerPanel;
	MapViewPanel overviewPanel;
	EventPanel entryPanel;
	ToolbarPanel toolbar;
	InfoPanel eventBar;
	ListPanel orderBar;
	ManagementPanel managementBar;

	/** Asks whether the turn is to be ended while orders are still open. */
	ChoiceMenu confirmPanel;

	/** The panels opened over the map, the last on top. */
	private PanelStack panels;

	/**
	 * The hud is the one the loading screen installed; the tutorial step is null for a game that is
	 * no tutorial.
	 */
	public GameTurnController(MapView game, StepId tutorial) throws TaskException {
		super((PlayHud) OverlaySceneHolder.getCurrent(), game, tutorial);
	}

	/** The session of the game, under the name the callbacks read it by. */
	MapView getSession() {
		return (MapView) getGame2();
	}

	/** The panels opened over the map. */
	PanelStack getPanels() {
		return panels;
	}

	/** The panels of the break between turns: the same frame over the map. */
	PanelStack getBreakPanel() {
		return panels;
	}

	@Override
	protected void initialize() throws TaskException {
		// the views are built with the screen, in getGame2Sounds
	}

	/**
	 * Builds the map below the hud, the hud and the panels of the entry; the game has no
	 * background tracks, its sounds come from the sound bank as the events happen.
	 */
	@Override
	protected Acoustic[] getGame2Sounds() {
		MapView session = getSession();
		this.mapInput = new MapPanel(session, new TurnSelectionDispatcher(this));
		GameUi.setMapView(mapInput);
		addFirst(mapInput);

		this.commandPanel = new CommandPanel(session, new InputCallback(this));
		addBeforeEnd(commandPanel);

		this.spyPanel = new SettlementPanel(session, new ReloadListener(this));
		this.raidPanel = new PillagePanel(session, new AttackCallback(this));
		this.siegePanel = new OffensePanel(session, new RevampEntryCallback(this));
		this.rallyPointPanel = new BuildScreen(session, new CreateCallback(this));
		this.ambushPanel = new DefensePanel(session, new RevampDropCallback(this));
		this.convoyPanel = new ChangeHostPanel(session, new RefreshListener(this));
		this.sabotagePanel = new DisbandPanel(session, new RemoveCallback(this));
		this.healPanel = new RestoreDialog(session, new RevampFieldCallback(this));
		this.retreatPanel = new SettleDialog(session, new ExitListener(this));
		this.upgradePanel = new EnhancePanel(session, new RevampCallback(this));
		this.ordersPanel = new BuildDialog(session, new CloseListener(this));
		this.diplomacyPanel = new UsePowersPanel(session, new RevampListener(this));

		this.relationPanel = new DeclareWarDialog(session, new TurnEndListener(this));
		this.movePanel = new NationInformationPanel(session, new NationListener(this));
		this.popupPanel = new DiplomacyMessageDialog(session, new ArchiveUpdateCallback(this));
		this.productionPanel = new CancelRelationDialog(session, new RelationCancelCallback(this));
		this.attackPanel = new DiplomacyMessageDialog(session, new ArchiveUpdateCallback(this));
		this.turnSummary = new SettlementDialog(session, new ListenerUpdateCallback(this), false);
		this.buildPanel = new com.elrefen.app.diplomacy2.ActionPanel(session, new TaxSeasonCallback(this));

		// the management bar's pages share one map view
		ManagementCallback management = new ManagementCallback(this);
		MapScreen pageMap = new MapScreen(session);
		this.tradePanel = new DiplomacyPanel(session, management, pageMap);
		this.recruitPanel = new EconomyPage(session, management, pageMap);
		this.unitsPanel = new ManagePage(session, management, pageMap);
		this.worldPanel = new OverviewScreen(session, management, pageMap);
		this.goalsPanel = new StandingsPanel(session, management, pageMap);

		this.turnWarning = new HappinessPanel(new PhaseCallback(this), session);
		addNorthOverlay(turnWarning);
		turnWarning.onShow();
		this.seatPanel = new DiplomacyListModel(new TurnCallback(this));
		addNorthPanel(seatPanel);
		this.turnTimerPanel = new FramePanel(new TurnControlCallback(this));
		addNorthWidget(turnTimerPanel);
		this.overviewPanel = new MapViewPanel(new SoundCallback(this));
		addWestTimer(overviewPanel);
		overviewPanel.onShow();
		this.entryPanel = new EventPanel(new ScaleCallback(this));
		addSouthBox(entryPanel);
		this.managementBar = new ManagementPanel(management);
		addSouthIcon(managementBar);
		managementBar.onShow();
		this.toolbar = new ToolbarPanel(new EventPhaseCallback(this));
		this.eventBar = new InfoPanel(new EntryCallback(this));
		this.orderBar = new ListPanel(new EventCallback(this));
		// the footer's pages are attached once; each state shows its own
		attachFooter(toolbar);
		attachFooter(eventBar);
		attachFooter(orderBar);

		this.confirmPanel = new ChoiceMenu(MessageType.QUESTION,
				Messages.translate("EndTurnPendingETC[i18n]: There are still pending actions. End the turn anyway?"), null,
				new CharSequence[] {Messages.translate("Yes[i18n]: Yes"), Messages.translate("No[i18n]: No")},
				new ConfirmCallback(this), false);

		this.panels = new PanelStack(getFrame());

		return new Acoustic[0];
	}

	/** Before the player has a seat the seat panel is shown, where a nation is joined (and the game started). */
	@Override
	protected void enterSetup() {
		this.phase = null;
		mapInput.setInteractive(false);
		toolbar.onShow();
		seatPanel.onShow();
	}

	/**
	 * A turn opens with the events of the last one; the tutorial hears that the turn came. While
	 * an online game runs, its panel shows the turn's countdown and the game's buttons (Leave among them).
	 */
	@Override
	protected void enterEntry() {
		runEvents();
		mapInput.setInteractive(true);
		if (getGame2() instanceof GameContextHolder) turnTimerPanel.onShow();
		Tutorials.register(ActionIcon.nextTurn);
	}

	@Override
	protected void enterBreak() {
		this.phase = null;
		mapInput.setInteractive(false);
		toolbar.onShow();
		if (getGame2() instanceof GameContextHolder) turnTimerPanel.onShow();
	}

	@Override
	protected void enterEnded() {
		this.phase = null;
		mapInput.setInteractive(false);
		toolbar.onShow();
	}

	@Override
	protected void exitState() {
		endTurn();
		this.phase = null;
		seatPanel.onHide();
		turnTimerPanel.onHide();
	}

	@Override
	protected void exitDelay() {
		// the delays leave the entry as it stood
	}

	/**
	 * Shows the events of the last turn. Shown again while they stand (the turn button), they are
	 * viewed as skipEvents views them.
	 */
	void runEvents() {
		clearPending();
		if (phase == Phase.ENTRY_EVENT) {
			skipEvents();
		} else {
			this.phase = Phase.ENTRY_EVENT;
			eventBar.onShow();
		}
	}

	/**
	 * Skips the events while they are shown (Skip all events): the pending ones are replayed, as a
	 * computer player views them, and the orders are taken.
	 */
	void skipEvents() {
		if (phase == Phase.ENTRY_EVENT) {
			GameController controller = getSession().getController();
			while (controller.hasNext()) {
				controller.advance();
			}
			showNext();
		}
	}

	/**
	 * Moves the entry on: after the events (the tutorial hears they were viewed) the orders are
	 * taken; with the orders taken the turn is sent.
	 */
	void showNext() {
		clearPending();
		if (phase == Phase.ENTRY_EVENT) {
			this.phase = Phase.ENTRY_INPUT;
			orderBar.onShow();
			Tutorials.register(ActionIcon.eventsViewed);
		} else {
			getSession().send();
		}
	}

	/** Drops the target that is being picked, if any; the entry goes back to taking orders. */
	void clearPending() {
		this.targetUnit = null;
		if (phase != null && phase.isTarget()) {
			this.phase = Phase.ENTRY_INPUT;
		}
	}

	/** Ends the action at hand: the pending target and the map's selection are dropped. */
	void endTurn() {
		clearPending();
		if (mapInput != null) {
			mapInput.clearSelection();
			mapInput.flush();
		}
	}

	/**
	 * Selects the tile, with the unit on it or none, and offers their commands; the tiles an own
	 * unit can move to and the enemies it can attack are marked as its targets.
	 */
	void selectTarget(Tile tile, Unit unit) {
		mapInput.flush();
		mapInput.selectTile(tile.getPosition());
		if (unit != null) {
			mapInput.select(unit);
			markTargets(unit, HighlightType.NORMAL_TILE);
			markTargets(unit, HighlightType.ATTACK_UNIT);
		}
		commandPanel.setSelection(tile, unit, false);
	}

	/** Starts picking a target for the unit; the phase tells which kind of target. */
	void showTargets(Unit unit, Phase targetPhase) {
		this.targetUnit = unit;
		this.phase = targetPhase;
		mapInput.flush();
		mapInput.select(unit);
		if (targetPhase.highlight != null) {
			markTargets(unit, targetPhase.highlight);
		}
	}

	/** Marks on the map the positions the highlight type gives the player's own unit, its own tile left out. */
	private void markTargets(Unit unit, HighlightType type) {
		if (unit.hasSupply() && unit.getBattle().isOwnedBy(getSession().getPlayer())) {
			List<HexPosition> targets = new ArrayList<>();
			unit.getSupply().collectHighlights(targets, getSession().getPathFinder(), getSession().getGameState(), type);
			for (HexPosition position : targets) {
				if (!position.equals(unit.getMovement().getTerrain())) {
					mapInput.markMoved(position);
				}
			}
		}
	}

	/**
	 * Orders the selected unit to the marked tile that was tapped, as the target phase's kind
	 * tells or, after a plain selection, an attack on the enemy there or else a move to the tile.
	 */
	void orderTarget(Tile tile) {
		Unit unit = mapInput.getFocus();
		Unit enemy = unit.hasRepair() ? unit.getRepair().findBestTarget(tile) : null;
		HighlightType type = (phase != null && phase.highlight != null) ? phase.highlight
				: (enemy != null ? HighlightType.ATTACK_UNIT : HighlightType.NORMAL_TILE);
		HexPosition[] path = unit.getSupply().findPath(new ArrayList<>(), getSession().getPathFinder(), getSession().getGameState(), type, tile.getPosition());
		GameController controller = getSession().getController();
		controller.moveUnit(unit, type, path, type == HighlightType.ATTACK_UNIT ? null : tile, type == HighlightType.ATTACK_UNIT ? enemy : null);
		controller.commit();
		endTurn();
		refreshView();
	}

	/** The unit whose target is being picked, or null. */
	Unit getTargetUnit() {
		return targetUnit;
	}

	/** Draws the map again after a change. */
	void refreshView() {
		mapInput.refresh();
	}

	/** Leaves the game for the main menu; the game is released (saved) as its scene is left. */
	void closeGame() {
		endTurn();
		GameUi.setMapView(null);
		push(new GameScreen());
	}
}
