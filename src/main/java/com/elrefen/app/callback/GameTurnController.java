package com.elrefen.app.callback;

import com.elrefen.app.ai.MapView;
import com.elrefen.app.formation.Unit;
import com.elrefen.app.map.Tile;
import com.elrefen.app.map.render.MapPanel;
import com.elrefen.app.ui.action.BuildDialog;
import com.elrefen.app.ui.action.BuildScreen;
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
import com.elvovex.lib.tutor.core.StepId;
import com.elvovex.lib.ui.media.Acoustic;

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

	// panels of the entry, each reporting to its callback
	private CommandPanel commandPanel;
	private PillagePanel pillagePanel;
	private DefensePanel defensePanel;
	private OffensePanel offensePanel;
	private DisbandPanel disbandPanel;
	private EnhancePanel enhancePanel;
	private RestoreDialog restoreDialog;
	private SettlementPanel settlementPanel;
	private SettlementDialog settlementDialog;
	private BuildDialog buildDialog;
	private BuildScreen buildScreen;
	private SettleDialog settleDialog;
	private ChangeHostPanel changeHostPanel;
	private UsePowersPanel usePowersPanel;
	private DeclareWarDialog declareWarDialog;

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

	@Override
	protected void initialize() throws TaskException {
		// the views are built with the screen, in getGame2Sounds
	}

	/**
	 * Builds the map below the hud and the panels of the entry; the game has no background
	 * tracks, its sounds come from the sound bank as the events happen.
	 */
	@Override
	protected Acoustic[] getGame2Sounds() {
		MapView session = getSession();
		this.mapInput = new MapPanel(session, new TurnSelectionDispatcher(this));
		addFirst(mapInput);

		this.commandPanel = new CommandPanel(session, new InputCallback(this));
		addBeforeEnd(commandPanel);

		this.pillagePanel = new PillagePanel(session, new AttackCallback(this));
		this.defensePanel = new DefensePanel(session, new RevampDropCallback(this));
		this.offensePanel = new OffensePanel(session, new RevampEntryCallback(this));
		this.disbandPanel = new DisbandPanel(session, new RemoveCallback(this));
		this.enhancePanel = new EnhancePanel(session, new RevampCallback(this));
		this.restoreDialog = new RestoreDialog(session, new RevampFieldCallback(this));
		this.settlementPanel = new SettlementPanel(session, new ReloadListener(this));
		this.settlementDialog = new SettlementDialog(session, new ListenerUpdateCallback(this), false);
		this.buildDialog = new BuildDialog(session, new CloseListener(this));
		this.buildScreen = new BuildScreen(session, new CreateCallback(this));
		this.settleDialog = new SettleDialog(session, new ExitListener(this));
		this.changeHostPanel = new ChangeHostPanel(session, new RefreshListener(this));
		this.usePowersPanel = new UsePowersPanel(session, new RevampListener(this));
		this.declareWarDialog = new DeclareWarDialog(session, new TurnEndListener(this));

		return new Acoustic[0];
	}

	@Override
	protected void enterSetup() {
		this.phase = null;
		mapInput.setInteractive(false);
	}

	/** A turn opens with the events of the last one. */
	@Override
	protected void enterEntry() {
		runEvents();
		mapInput.setInteractive(true);
	}

	@Override
	protected void enterBreak() {
		this.phase = null;
		mapInput.setInteractive(false);
	}

	@Override
	protected void enterEnded() {
		this.phase = null;
		mapInput.setInteractive(false);
	}

	@Override
	protected void exitState() {
		endTurn();
		this.phase = null;
	}

	@Override
	protected void exitDelay() {
		// the delays leave the entry as it stood
	}

	/** Shows the events of the last turn (again). */
	void runEvents() {
		clearPending();
		this.phase = Phase.ENTRY_EVENT;
	}

	/**
	 * Moves the entry on: after the events the orders are taken; with the orders taken the turn is
	 * sent.
	 */
	void showNext() {
		clearPending();
		if (phase == Phase.ENTRY_EVENT) {
			this.phase = Phase.ENTRY_INPUT;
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
		}
	}

	/** Selects the tile, with the unit on it or none, and offers their commands. */
	void selectTarget(Tile tile, Unit unit) {
		mapInput.selectTile(tile.getPosition());
		if (unit != null) {
			mapInput.select(unit);
		}
		commandPanel.setSelection(tile, unit, false);
	}

	/** Starts picking a target for the unit; the phase tells which kind of target. */
	void showTargets(Unit unit, Phase targetPhase) {
		this.targetUnit = unit;
		this.phase = targetPhase;
		mapInput.select(unit);
	}

	/** The unit whose target is being picked, or null. */
	Unit getTargetUnit() {
		return targetUnit;
	}

	/** Draws the map again after a change. */
	void refreshView() {
		mapInput.refresh();
	}

	/** Leaves the game. */
	void closeGame() {
		endTurn();
		getSession().leave();
	}
}
