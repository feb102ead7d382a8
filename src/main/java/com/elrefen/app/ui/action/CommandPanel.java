/*
 * Builds and drives a pop-up command panel for the map. The constructor creates every action
 * button, info frame and slot button once, and each button's handler passes the panel's current
 * selection and tile fields to the RelationActionListener when clicked. setSelection first calls
 * reset to clear everything, then stores the new tile and unit. It shows the info frames that
 * match what the unit carries, appends only the actions the current player may take, positions the
 * groups inside the layout and plays a selection sound. selectAt moves the panel next to the
 * mouse, reset and onHelp hide it again, and because handlers read the fields at click time they
 * act on whatever setSelection stored last.
 */
package com.elrefen.app.ui.action;

import com.elrefen.app.game.GameApp;
import com.elrefen.app.options.ActionIcon;
import com.elrefen.app.options.GameSettings;
import com.elrefen.app.ai.MapView;
import com.elrefen.app.pathfinding.PathFinder;
import com.elrefen.app.map.Tile;
import com.elrefen.app.game.rules.HighlightType;
import com.elrefen.app.piece.sound.PieceSound;
import com.elrefen.app.diplomacy.DiplomacyStatus;
import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.formation.ActionType;
import com.elrefen.app.formation.Unit;
import com.elrefen.app.component.GeneratorComponent;
import com.elrefen.app.component.Order;
import com.elrefen.app.component.TownState;
import com.elrefen.app.economy.structures.ArmyOrder;
import com.elrefen.app.sound.SoundBank;
import com.elrefen.app.ui.profile.Frame;
import com.elrefen.app.management.EntityOutputPanel;
import com.elrefen.app.management.NoInfoPanel;
import com.elrefen.app.management.PieceDetailPanel;
import com.elrefen.app.management.SettlementInfoPanel;
import com.elrefen.app.management.UnitDetailPanel;
import com.elrefen.app.management.UnitStatsPanel;
import com.elrefen.app.ui.ballot.TileInfoPanel;
import com.elvovex.lib.animation.ease.ColorAnimation;
import com.elvovex.lib.font2.FontFactory;
import com.elvovex.lib.display.transform.MarginWrapper;
import com.elvovex.lib.display.transform.ScaledWrapper;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.text.editor.field.Button2;
import com.elvovex.lib.text.editor.field.ClickableLabel;
import com.elvovex.lib.view.layout.LayoutGroup;
import com.elvovex.lib.view.layout.MinSizeView;
import com.elvovex.lib.view.layout.PaddedLayout;
import com.elvovex.lib.view.layout.PaddedLayout2;
import com.elvovex.lib.view.layout.WeightedLinearLayout;
import com.elvovex.lib.core.gui.element.type.ButtonState;
import com.elvovex.lib.core.gui.element.type.Visibility;
import com.elvovex.lib.tutorial.Tutorials;

/**
 * Panel shown over the map for one tile or unit; it keeps a single instance of every button and
 * view and only re-adds or shows those that apply on each setSelection call.
 */
public class CommandPanel extends PaddedLayout {
	
	/**
	 * Tile and unit of the last setSelection call; reset does not clear them, so getTile and the
	 * click handlers still see them after the panel is hidden.
	 */
	com.elrefen.app.map.Tile tile;
	com.elrefen.app.formation.Unit selection;
	
	/**
	 * Offset added to the mouse position in selectAt, so the panel's origin lands 296 left of and
	 * 205 above the pointer; setSelection also uses -originX (296) as the horizontal center of
	 * actionMenu.
	 */
	private final int originX = -296;
	private final int originY = -205;
	/**
	 * tileInfoX and spacing are the x and y at which levelDownButton is placed when a unit is
	 * selected, here (125, 27).
	 */
	private final int tileInfoX = 125;
	private final int spacing = 27;
	
	/**
	 * Top-left position of infoPanel when popup info is on; otherwise emptyInfo goes 16 left of
	 * and 22 below it, at (401, 77).
	 */
	private final int minimapX = 417;
	private final int minimapY = 55;
	
	/**
	 * actionList is centered on x = 171 at y = 80.
	 */
	private final int actionsX = 171;
	private final int actionsY = 80;
	
	/**
	 * Position of unitsRow, (27, 110).
	 */
	private final int statusX = 27;
	private final int statusY = 110;
	
	/**
	 * Position of buildingsRow, (80, 80).
	 */
	private final int portraitY = 80;
	private final int portraitX = 80;
	
	/**
	 * Source of the player, game state, path finder and assets for every check and lookup in
	 * setSelection.
	 */
	private MapView game;
	/**
	 * Holds all positioned groups; reset empties it and setSelection places the groups again on
	 * each call.
	 */
	private LayoutGroup layout;
	private Element levelDownButton;
	
	/**
	 * Top row of movement and nation actions, centered above the panel and rebuilt on every
	 * setSelection.
	 */
	WeightedLinearLayout actionMenu;
	
	/*
	 * Common
	 */
	private MarginWrapper infoBar;
	
	/**
	 * View-nation button; its icon is infoBar, whose content setSelection sets to the occupier's
	 * emblem.
	 */
	private ClickableLabel viewNationButton;
	private PaddedLayout2 viewNationWrapper;
	
	/*
	 * Unit
	 */
	private ClickableLabel moveEngageButton;
	/**
	 * actionMenu holds these PaddedLayout2 wrappers rather than the bare buttons, so a button and
	 * its padding are added together.
	 */
	private PaddedLayout2 moveEngageWrapper;
	
	private ClickableLabel moveNoEngageButton;
	private PaddedLayout2 moveNoEngageWrapper;
	
	private ClickableLabel attackPositionButton;
	private PaddedLayout2 attackPositionWrapper;
	
	private ClickableLabel attackUnitButton;
	private PaddedLayout2 attackUnitWrapper;
	
	private ClickableLabel distantMoveButton;
	private PaddedLayout2 distantMoveWrapper;
	
	private ClickableLabel exploreButton;
	private PaddedLayout2 exploreWrapper;
	
	private ClickableLabel encampButton;
	private PaddedLayout2 encampWrapper;
	
	private ClickableLabel viewSettlementButton;
	private PaddedLayout2 viewSettlementWrapper;
	
	/*
	 * Order
	 */
	private WeightedLinearLayout actionList;
	
	/**
	 * Buttons appended to actionList only when the matching rule in setSelection holds;
	 * inspectButton is appended on every call.
	 */
	private Element usePowersButton;
	private Element buildButton;
	private Element settleButton;
	private Element changeHostButton;
	private Element createButton;
	private Element disbandButton;
	private Element constructButton;
	private Element enhanceButton;
	private Element healButton;
	private Element markDoneButton;
	private Element addDefensesButton;
	private Element addOffensesButton;
	private Element destroyButton;
	private Element pillageButton;
	private Element messageButton;
	private Element cancelRelationButton;
	private Element declareWarButton;
	private Element inspectButton;
	
	/*
	 * Messages
	 */
	private RelationMessagePanel titleLabel;
	
	/**
	 * Placed at the minimap position only when the settings enable input popup info; emptyInfo
	 * takes its place otherwise.
	 */
	private MinSizeView infoPanel;
	private RelationPrompt emptyInfo;
	
	private Element hostIcon;    // Shown when a selection has no other info
	
	/**
	 * Each view below is paired with the Frame that holds it; reset hides every frame and clears
	 * its view, and setSelection shows a frame only after filling its view.
	 */
	private SettlementInfoPanel settlementView;
	private Element settlementIcon;
    
	private EntityOutputPanel unitView;
	private Element unitIcon;
	
	private UnitStatsPanel buildingView;
	private Element buildingIcon;
	
	private UnitDetailPanel defenseView;
	private Element defenseIcon;
	
	private TileInfoPanel tileView;
	private Element tileIcon;
	
	/**
	 * Slots 0, 1, 4 and 6 go into buildingsRow and slots 2, 3, 5 and 7 into unitsRow, so each row
	 * gets four slots.
	 */
	private WeightedLinearLayout unitsRow;
	private WeightedLinearLayout buildingsRow;
	
	/**
	 * unitSlots[i] displays unitViews[i]; the garrison loop in setSelection fills both by the same
	 * index.
	 */
	private Button2[] unitSlots;
	private PieceDetailPanel[] unitViews;
	
	/**
	 * Builds every component once; each handler reads selection and tile when clicked, not when
	 * created, so nothing is rebuilt per selection.
	 */
	public CommandPanel(MapView gameView, final RelationActionListener listener) {
		
		game = gameView;
		
		layout = new LayoutGroup(16);
		
		// The frame decorator wraps layout at 700 by 400; selectAt measures this child to size the
		// panel.
		setChild(new FrameDecorator(this, layout, 700, 400));
		
		/* Build components */
		
		CityScreen cityScreen = new CityScreen();
		cityScreen.setHandler(new ActionHandler() {

			@Override
			public void onAction() {
				listener.onLevelUp(selection);
			}
			
		});
		// Clicking this label calls onLevelUp with the current selection; setSelection places it
		// only when a unit is selected.
		levelDownButton = Tutorials.wrap(ActionIcon.LEVEL_DOWN,
	            new ClickableLabel(cityScreen, Messages.translate("1LevelDown[i18n]: 1 Level Down") + "..."));
		
		actionMenu = new SeparatorLine(this, 16);
		
		// infoBar starts empty and receives the occupier's emblem in setSelection, so the
		// view-nation icon follows the occupying province.
		infoBar = new MarginWrapper(null, 10, 11, 10, 11);
		
		ProvinceTable viewNation = new ProvinceTable(infoBar);
		viewNation.setHandler(new ActionHandler() {

			@Override
			public void onAction() {
				listener.onViewNation(selection, tile);
			}
			
		});
		viewNationButton = new ClickableLabel(viewNation, Messages.translate("ViewNation[i18n]: View Nation") + "...");
		viewNationWrapper = new PaddedLayout2(Tutorials.wrap(ActionIcon.VIEW_NATION,
						viewNationButton), 3, 2, 0, 0);
		
		// Movement buttons also carry an alternate image; setSelection enables or disables each
		// one from the selected unit's supply order.
		ProvinceTable moveEngage = new ProvinceTable(ActionIcons.moveEngage());
		moveEngage.setAltImage(ActionIcons.moveEngageAlt());
		moveEngage.setHandler(new ActionHandler() {

			@Override
            public void onAction() {
				listener.onMoveToEngage(selection, tile);
			}
			
		});
		moveEngageButton = new ClickableLabel(moveEngage,
	            Messages.translate("MoveToPositionEngageAsNeeded[i18n]: Move to Position/Engage as Needed") + "...");
		moveEngageWrapper = new PaddedLayout2(Tutorials.wrap(ActionIcon.MOVE_ENGAGE,
						moveEngageButton), 2, 1, 0, 0);
		
		ProvinceTable moveNoEngage = new ProvinceTable(ActionIcons.moveNoEngage());
		moveNoEngage.setAltImage(ActionIcons.moveNoEngageAlt());
		moveNoEngage.setHandler(new ActionHandler() {

			@Override
            public void onAction() {
				listener.onMoveNonEngage(selection, tile);
			}
			
		});
		moveNoEngageButton = new ClickableLabel(moveNoEngage,
	            Messages.translate("MoveToPositionDontEngage[i18n]: Move to Position/Don't Engage") + "...");
		moveNoEngageWrapper = new PaddedLayout2(moveNoEngageButton, 2, 1, 0, 0);
		
		ProvinceTable attackPosition = new ProvinceTable(ActionIcons.attackPosition());
		attackPosition.setAltImage(ActionIcons.attackPositionAlt());
		attackPosition.setHandler(new ActionHandler() {

			@Override
            public void onAction() {
				listener.onAttackPosition(selection, tile);
			}
			
		});
		attackPositionButton = new ClickableLabel(attackPosition,
	            Messages.translate("AttackPosition[i18n]: Attack Position (not Unit)") + "...");
		attackPositionWrapper =  new PaddedLayout2(attackPositionButton, 2, 1, 0, 0);
		
		ProvinceTable attackUnit = new ProvinceTable(ActionIcons.attackUnit());
		attackUnit.setAltImage(ActionIcons.attackUnitAlt());
		attackUnit.setHandler(new ActionHandler() {

			@Override
            public void onAction() {
				listener.onAttackUnit(selection, tile);
			}
			
		});
		attackUnitButton = new ClickableLabel(attackUnit,
	            Messages.translate("AttackFollowUnit[i18n]: Attack/Follow Unit") + "...");
		attackUnitWrapper =  new PaddedLayout2(attackUnitButton, 2, 1, 0, 0);
		
		ProvinceTable distantMove = new ProvinceTable(ActionIcons.distantMove());
		distantMove.setAltImage(ActionIcons.distantMoveAlt());
		distantMove.setHandler(new ActionHandler() {

			@Override
            public void onAction() {
				listener.onMoveDistant(selection, tile);
			}
			
		});
		distantMoveButton = new ClickableLabel(distantMove,
	            Messages.translate("TargetDistantAction[i18n]: Move to a distant location") + "...");
		distantMoveWrapper = new PaddedLayout2(Tutorials.wrap(ActionIcon.DISTANT_MOVE, distantMoveButton), 2, 1, 0, 0);
		
		ProvinceTable explore = new ProvinceTable(ActionIcons.explore());
		explore.setAltImage(ActionIcons.exploreAlt());
		explore.setHandler(new ActionHandler() {

			@Override
            public void onAction() {
				listener.onExplore(selection, tile);
			}
			
		});
		exploreButton = new ClickableLabel(explore,
	            Messages.translate("TargetExploreAction[i18n]: Auto-Explore unknown territory") + "...");
		exploreWrapper = new PaddedLayout2(Tutorials.wrap(ActionIcon.EXPLORE, exploreButton), 2, 1, 0, 0);
		
		ProvinceTable encamp = new ProvinceTable(ActionIcons.encamp());
		encamp.setAltImage(ActionIcons.encampAlt());
		encamp.setHandler(new ActionHandler() {

			@Override
            public void onAction() {
				listener.onEncamp(selection, tile);
			}
			
		});
		encampButton = new ClickableLabel(encamp,
	            Messages.translate("EncampAndDefendPosition[i18n]: Encamp and Defend Position") + "...");
		encampWrapper = new PaddedLayout2(Tutorials.wrap(ActionIcon.ENCAMP, encampButton), 2, 1, 0, 0);
		
		// The settlement icon is wrapped in a cycling color animation, unlike the other action
		// icons.
		ProvinceTable viewSettlement = new ProvinceTable(
				new ScaledWrapper(ActionIcons.settlement(), new ColorAnimation(1.0, 0xffffa800).cycle().build()));
		viewSettlement.setHandler(new ActionHandler() {

			@Override
			public void onAction() {
				listener.onViewTile(selection, tile);
			}
			
		});
		viewSettlementButton = new ClickableLabel(viewSettlement,
	            Messages.translate("ViewSettlement[i18n]: View Settlement") + "...");
		viewSettlementWrapper = new PaddedLayout2(Tutorials.wrap(ActionIcon.VIEW_SETTLEMENT, viewSettlementButton),
						3, 2, 0, 0);
		
		actionList = new ScaleAxis(this, 16);
		
		ProvinceTable usePowers = new ProvinceTable(ActionIcons.usePowers());
		usePowers.setHandler(new ActionHandler() {

			@Override
            public void onAction() {
				listener.onUsePowers(selection, tile);
			}
			
		});
		usePowersButton = new ClickableLabel(usePowers, 
				Messages.translate("UsePowers[i18n]: Use Powers") + "...");
		
		// Build and Settle are given a text string instead of an icon from ActionIcons.
		ProvinceTable build = new ProvinceTable("Build");
		build.setHandler(new ActionHandler() {

			@Override
            public void onAction() {
				listener.onDoBuild(selection, tile);
			}
			
		});
		buildButton = new ClickableLabel(build, Messages.translate("Build[i18n]: Build") + "...");
		
		ProvinceTable settle = new ProvinceTable("Settle");
		settle.setHandler(new ActionHandler() {

			@Override
            public void onAction() {
				listener.onDoSettle(selection, tile);
			}
			
		});
		settleButton = new ClickableLabel(settle, Messages.translate("Settle[i18n]: Settle") + "...");
		
		ProvinceTable changeHost = new ProvinceTable(ActionIcons.changeHost());
		changeHost.setHandler(new ActionHandler() {

			@Override
			public void onAction() {
				listener.onChangeHost(selection, tile);
			}
			
		});
		changeHostButton = new ClickableLabel(changeHost,
	            Messages.translate("ChangeHost[i18n]: Change Host") + "...");
		
		ProvinceTable disband = new ProvinceTable(ActionIcons.disband());
		disband.setHandler(new ActionHandler() {

			@Override
			public void onAction() {
				listener.onDisband(selection, tile);
			}
			
		});
		disbandButton = Tutorials.wrap(ActionIcon.DISBAND,
				new ClickableLabel(disband, Messages.translate("Disband[i18n]: Disband") + "..."));
		
		ProvinceTable create = new ProvinceTable(ActionIcons.create());
		create.setHandler(new ActionHandler() {

			@Override
			public void onAction() {
				listener.onCreateUnit(selection, tile);
			}
			
		});
		createButton = Tutorials.wrap(ActionIcon.CREATE,
				new ClickableLabel(create, Messages.translate("Create[i18n]: Create") + "..."));
		
		ProvinceTable enhance = new ProvinceTable(ActionIcons.enhance());
		enhance.setHandler(new ActionHandler() {

			@Override
			public void onAction() {
				listener.onProvideEnhancements(selection, tile);
			}
			
		});
		enhanceButton = Tutorials.wrap(ActionIcon.ENHANCE,
				new ClickableLabel(enhance, Messages.translate("Enhance[i18n]: Enhance") + "..."));
		
		ProvinceTable heal = new ProvinceTable(ActionIcons.heal());
		heal.setHandler(new ActionHandler() {

			@Override
			public void onAction() {
				listener.onHealAtSettlement(selection, tile);
			}
			
		});
		healButton = Tutorials.wrap(ActionIcon.HEAL,
				new ClickableLabel(heal, Messages.translate("HealRepair[i18n]: Heal/Repair") + "..."));
		
		ProvinceTable markDone = new ProvinceTable(ActionIcons.markDone());
		markDone.setHandler(new ActionHandler() {

			@Override
			public void onAction() {
				listener.onDoDone(selection, tile);
			}
			
		});
		markDoneButton = new ClickableLabel(markDone, Messages.translate("MarkAsDone[i18n]: Mark as Done") + "...");
		
		ProvinceTable addDefenses = new ProvinceTable(ActionIcons.addDefenses());
		addDefenses.setHandler(new ActionHandler() {

			@Override
			public void onAction() {
				listener.onAddDefenses(selection, tile);
			}
			
		});
		addDefensesButton = Tutorials.wrap(ActionIcon.ADD_DEFENSES,
				new ClickableLabel(addDefenses, Messages.translate("AddDefenses[i18n]: Add Defenses") + "..."));
		
		ProvinceTable addOffenses = new ProvinceTable(ActionIcons.addOffenses());
		addOffenses.setHandler(new ActionHandler() {

			@Override
			public void onAction() {
				listener.onAddOffenses(selection, tile);
			}
			
		});
		addOffensesButton = Tutorials.wrap(ActionIcon.ADD_OFFENSES,
				new ClickableLabel(addOffenses, Messages.translate("AddOffenses[i18n]: Add Offenses") + "..."));
		
		// Destroy reuses the disband icon; setSelection shows either this button or disbandButton,
		// depending on whether the unit has a supply order.
		ProvinceTable destroy = new ProvinceTable(ActionIcons.disband());
		destroy.setHandler(new ActionHandler() {

			@Override
			public void onAction() {
				listener.onDestroy(selection, tile);
			}
			
		});
		destroyButton = new ClickableLabel(destroy, Messages.translate("Destroy[i18n]: Destroy") + "...");
		
		ProvinceTable pillage = new ProvinceTable(ActionIcons.pillage());
		pillage.setHandler(new ActionHandler() {

			@Override
			public void onAction() {
				listener.onPillage(selection, tile);
			}
			
		});
		pillageButton = new ClickableLabel(pillage, Messages.translate("Pillage[i18n]: Pillage") + "...");
		
		ProvinceTable message = new ProvinceTable(ActionIcons.message());
		message.setHandler(new ActionHandler() {

			@Override
			public void onAction() {
				listener.onMessage(selection, tile);
			}
			
		});
		messageButton = new ClickableLabel(message, Messages.translate("Message[i18n]: Message") + "...");
		
		ProvinceTable cancelRelation = new ProvinceTable(ActionIcons.cancelRelation());
		cancelRelation.setHandler(new ActionHandler() {

			@Override
			public void onAction() {
				listener.onCancelRelation(selection, tile);
			}
			
		});
		cancelRelationButton = new ClickableLabel(cancelRelation,
	            Messages.translate("CancelRelation[i18n]: Cancel Relation") + "...");
		
		ProvinceTable declareWar = new ProvinceTable(ActionIcons.declareWar());
		declareWar.setHandler(new ActionHandler() {

			@Override
			public void onAction() {
				listener.onDeclareWar(selection, tile);
			}
			
		});
		declareWarButton = Tutorials.wrap(ActionIcon.DECLARE_WAR,
				new ClickableLabel(declareWar, Messages.translate("DeclareWar[i18n]: Declare War") + "..."));
		
		// Construct reuses the create icon and is offered only when no unit is selected.
		ProvinceTable construct = new ProvinceTable(ActionIcons.create());
		construct.setHandler(new ActionHandler() {

			@Override
			public void onAction() {
				listener.onDoConstruct(selection, tile);
			}
			
		});
		constructButton = Tutorials.wrap(ActionIcon.CONSTRUCT,
				new ClickableLabel(construct, Messages.translate("Construct[i18n]: Construct") + "..."));
		
		ProvinceTable inspect = new ProvinceTable(ActionIcons.inspect());
		inspect.setHandler(new ActionHandler() {

			@Override
            public void onAction() {
            	listener.onInspect(selection, tile);
            }
			
		});
		inspectButton = Tutorials.wrap(ActionIcon.INSPECT,
				new ClickableLabel(inspect, Messages.translate("Inspect[i18n]: Inspect") + "..."));
		
		/*
		 * Main UI - creating it
		 */
		titleLabel = new RelationMessagePanel(new MessageHandler() {
			
			@Override
			public void onAction(Transmission content) {
				listener.onInfoSelect(selection, tile, content);
			}
			
		});
		// infoPanel wraps titleLabel with the sizes 236 and 100 and is the component setSelection
		// measures and places.
		infoPanel = new MinSizeView(titleLabel, 236, 100);
		
		// The prompt shown instead of infoPanel; clicking it calls onInfoEmpty with the current
		// selection and tile.
		emptyInfo = new RelationPrompt(new ActionHandler() {

			@Override
			public void onAction() {
				listener.onInfoEmpty(selection, tile);
			}
			
		});
		
		// The info column holds six frames in a fixed order, each 194 wide; all start hidden after
		// reset, and setSelection shows only those that match the selection.
		WeightedLinearLayout column = Ui.column();
		titleLabel.update(column);
		
		hostIcon = new Frame(new NoInfoPanel(true));
		column.append2(Ui.withWidth(hostIcon, 194));
		
		settlementView = new SettlementInfoPanel(gameView, true);
		settlementIcon = new Frame(settlementView);
		column.append2(Ui.withWidth(settlementIcon, 194));
		
		unitView = new EntityOutputPanel(gameView, true);
		unitIcon = new Frame(unitView);
		column.append2(Ui.withWidth(unitIcon, 194));
		
		buildingView = new UnitStatsPanel(gameView, true);
		buildingIcon = new Frame(buildingView);
		column.append2(Ui.withWidth(buildingIcon, 194));
		
		defenseView = new UnitDetailPanel(gameView, true);
		defenseIcon = new Frame(defenseView);
		column.append2(Ui.withWidth(defenseIcon, 194));
		
		tileView = new TileInfoPanel(gameView, true);
		tileIcon = new Frame(tileView);
		column.append2(Ui.withWidth(tileIcon, 194));
		
		unitsRow = Ui.row(8);
		buildingsRow = Ui.row(8);
		// The array's runtime type is BuildMapView[], so storing any other Button2 in unitSlots
		// would throw ArrayStoreException; the loop stores only BuildMapView instances.
		unitSlots = new BuildMapView[8];
		unitViews = new PieceDetailPanel[8];
		
		for (int i = 0; i < unitSlots.length; i++) {
			unitViews[i] = new PieceDetailPanel(gameView);
			
			Button2 slot = new BuildMapView();
            // Each handler is created with this panel, the listener and its slot index i.
            slot.setListener(new UnitSlotHandler(this, listener, i));
            
			slot.setAllImages(FontFactory.createScroll(FontFactory.alignMiddle(unitViews[i]), 52, 52));
			slot.setImage((com.elvovex.lib.ui.media.Picture) null);
			
			unitSlots[i] = slot;
			
			// With eight slots every index from 0 to 7 matches a case; default fires only if the
			// array is made longer than eight.
			switch (i) {
			case 0: case 1: case 4: case 6: // Building slot
				// Slot 0 alone is wrapped for the FIRST_SLOT tutorial.
				if (i == 0) {
					buildingsRow.append2(Tutorials.wrap(ActionIcon.FIRST_SLOT, slot));
				} else {
					buildingsRow.append2(slot);
				}
				break;
			case 2: case 3: case 5: case 7: // Unit slot
				unitsRow.append2(slot);
				break;
			default:
				throw new RuntimeException("Max hostable is too large: " + i);
			}
			
		}
		
		// reset must run last, since it touches titleLabel, every frame, both action groups and
		// every slot, all created above; it also leaves the panel hidden until setSelection.
		reset();
		
	}
	
	/**
	 * Places the panel relative to the mouse, measuring width first because the height is measured
	 * for that width. Example: mouse at (500, 400) puts the panel at (204, 195).
	 */
	public void selectAt(int mouseX, int mouseY) {
		
		int width = getChild().measureWidth();
		updateBounds(mouseX + originX, mouseY + originY, width, getChild().measureHeight(width));
		
	}
	
	public com.elrefen.app.map.Tile getTile() {
		
		return tile;
		
	}
	
	/**
	 * Returns the attacker of the selection's battle when there is one, otherwise the tile's
	 * owner, and null when there is no battle and tile is null; setSelection uses it to decide on
	 * nation and diplomacy actions.
	 */
	public Province getNation() {
		
		if (selection != null && selection.hasBattle()) {
			return selection.getBattle().getAttacker();
		}
		return (tile != null) ? tile.getOwner() : null;
		
	}
	
	/**
	 * Rebuilds the panel for a tile and an optional unit. tile must be non-null when selection is
	 * null, since it is then described, shown and used for the sound. silent only skips the unit's
	 * own select sound; the generic unit sound still plays.
	 */
	public void setSelection(Tile tile, Unit selection, boolean silent) {
		
		// Clears all earlier frames, buttons and slots so nothing from a previous selection stays
		// visible.
		reset();
		
		this.tile = tile;
		this.selection = selection;
		
		// Tracks whether any upgrade, cargo, supply or repair frame was shown; if none was, the
		// host frame is shown instead.
		boolean infoShown = false;
		
		if (selection != null) {
			
			// With an upgrade, the title is the upgrade's label; otherwise it is the title of the
			// unit's position.
			if (selection.hasUpgrade()) {
				
				settlementView.setSettlement(selection.getUpgrade());
				settlementIcon.setVisibility(Visibility.VISIBLE);
				
				titleLabel.setMessage(Messages.translate(selection.getUpgrade().getLabel()));
				
				infoShown = true;
				
			} else {
				
				titleLabel.setMessage(Messages.translate(selection.getPosition().getTitle()));
			}
			
			if (selection.hasCargo()) {
				
				unitView.setTarget(selection.getCargo());
				unitIcon.setVisibility(Visibility.VISIBLE);
				
				infoShown = true;
				
			}
			if (selection.hasSupply()) {
				
				buildingView.setTarget(selection.getSupply());
				buildingIcon.setVisibility(Visibility.VISIBLE);
				
				infoShown = true;
			}
			if (selection.hasRepair()) {
				
				defenseView.setSelected(selection.getRepair());
				defenseIcon.setVisibility(Visibility.VISIBLE);
				
				infoShown = true;
				
			}
			if (!infoShown) {
				hostIcon.setVisibility(Visibility.VISIBLE);
			}
			
		} else {
			
			// With no unit, the title and the tile frame both describe the tile itself.
			titleLabel.setMessage(tile.describe());
			
			tileView.setTile(tile);
			tileIcon.setVisibility(Visibility.VISIBLE);
			
		}

		if (selection != null) {
			
			// Actions below go only to the controlling player. Without a battle, the player must
			// equal the tile's resolved owner; with a battle, the battle's attacker must be the
			// very same object as the player. Example: a unit whose battle attacker is another
			// province gets none of these, but still gets inspect and possibly nation actions
			// further down.
			if ((!selection.hasBattle() && (game.getPlayer() != null)
					&& game.getPlayer().equals(tile.resolveOwner(game.getGameState())))
						|| (selection.hasBattle()
								&& selection.getBattle().getAttacker() == game.getPlayer())) {

				// Movement actions need a supply order; a 190-wide spacer is appended before them.
				if (selection.hasSupply()) {
					
					Order supply = selection.getSupply();
					PathFinder finder = game.getPathFinder();
					
					actionMenu.append2(Ui.spacer(190));
					actionMenu.append2(moveEngageWrapper);
					
					// Each of the four movement buttons is enabled only when the supply order can
					// target with its highlight type: NORMAL_TILE for engage, NORMAL for no
					// engage, ATTACK_TILE for attack position and ATTACK_UNIT for attack unit.
					moveEngageButton.setButtonState(supply.canTarget(finder, game.getGameState(),
							HighlightType.NORMAL_TILE) ? ButtonState.ENABLED : ButtonState.DISABLED);
					actionMenu.append2(moveNoEngageWrapper);
					
					moveNoEngageButton.setButtonState(supply.canTarget(finder, game.getGameState(),
							HighlightType.NORMAL) ? ButtonState.ENABLED : ButtonState.DISABLED);
					actionMenu.append2(attackPositionWrapper);
					
					attackPositionButton.setButtonState(supply.canTarget(finder, game.getGameState(),
							HighlightType.ATTACK_TILE) ? ButtonState.ENABLED : ButtonState.DISABLED);
					actionMenu.append2(attackUnitWrapper);
					
					attackUnitButton.setButtonState(supply.canTarget(finder, game.getGameState(),
							HighlightType.ATTACK_UNIT) ? ButtonState.ENABLED : ButtonState.DISABLED);
					actionMenu.append2(distantMoveWrapper);
					
					// Distant move, explore and encamp are disabled when the order is already in
					// that mode or is done, so the active mode cannot be chosen again.
					distantMoveButton.setButtonState(selection.getSupply().getMode() == ArmyOrder.TARGET_DISTANT
								|| selection.getSupply().isDone()
						? ButtonState.DISABLED : ButtonState.ENABLED);
					
					// Explore and encamp are added only when the supply data is not restricted or
					// the unit is mobile.
					if (!selection.getSupplyData().isRestricted() || selection.getMovement().isMobile()) {
						actionMenu.append2(exploreWrapper);
					
						exploreButton.setButtonState(selection.getSupply().getMode() == ArmyOrder.TARGET_EXPLORE
								|| selection.getSupply().isDone()
							? ButtonState.DISABLED : ButtonState.ENABLED);
						
						actionMenu.append2(encampWrapper);
						
						encampButton.setButtonState(selection.getSupply().getMode() == ArmyOrder.ENCAMP
								|| selection.getSupply().isDone()
							? ButtonState.DISABLED : ButtonState.ENABLED);
						
					}
					
				   // Mark as done is offered only while the order is not done.
				   if(!selection.getSupply().isDone()){
					actionList.append2(markDoneButton);
				   }

					
					// Use powers needs an order type with powers and at least one power left; a
					// count of zero hides it.
					if ((selection.getSupply().getOrderType().hasPowers())
							&& selection.getSupply().getPowerCount() > 0) {
						actionList.append2(usePowersButton);
					}
					
					if (selection.getSupply().getOrderType().canBuild()) {
						actionList.append2(buildButton);
					}
					if (selection.getSupply().getOrderType().canSettle()) {
						actionList.append2(settleButton);
					}
					
					if (selection.getMovement().hasDestination()) {
						
					}
				}
				
				// Create is offered whenever the tile has a unit for this selection, with or
				// without a supply order.
				if (tile.hasUnitFor(game.getGameState(), selection)) {
					
					actionList.append2(createButton);
					
				}
				
				// An upgrade adds the view-settlement action to actionMenu and, if the upgrade is
				// pillageable, pillage to actionList.
				if (selection.hasUpgrade()) {
					actionMenu.append2(viewSettlementWrapper);
					if (selection.getUpgrade().isPillageable()) {
						actionList.append2(pillageButton);
					}
				}
				
				if (selection.hasCargo()) {
					
					if (selection.getCargo().canEnhance()) {
						actionList.append2(enhanceButton);
						
					}
					
					if (selection.getCargo().canPillage()) {
						actionList.append2(pillageButton);
						
					}
					
				}
				
				// Heal is checked against the game state; defenses and offenses depend only on the
				// repair object.
				if (selection.hasRepair()) {
					
					if (selection.getRepair().canHeal(game.getGameState())) {
						actionList.append2(healButton);
					}
					
					if (selection.getRepair().canAddDefenses()) {
						actionList.append2(addDefensesButton);
					}
					
					if (selection.getRepair().canAddOffenses()) {
						actionList.append2(addOffensesButton);
					}
					
				}
				
				// Removal needs an active transport whose carrier is not fixed; units with a
				// supply order get disband, others get destroy.
				if (selection.hasTransport() && selection.getTransport().isActive()
						&& !selection.getTransport().getCarrier().isFixed()) {
					if(selection.hasSupply()) {
						actionList.append2(disbandButton);
					}else {
						actionList.append2(destroyButton);
					}
					
				}
				
				// Garrison slots are filled only for a selection in a battle. Slots from 0 up to
				// the garrison capacity are made visible, and only those below the current size
				// get a piece and are enabled. Example: capacity 4 with 2 units shows slots 0 to
				// 3, with 0 and 1 enabled and 2 and 3 left empty and disabled from reset.
				if(selection.hasBattle() && selection.hasGarrison()) {
					int capacity = selection.getGarrison().getSpec().getCapacity();
					int filled = selection.getGarrison().size();
					Unit unitInGarrison = null;
					for(int i = 0; i < capacity; ++i) {
						if(i < filled) {
							 unitInGarrison = selection.getGarrison().get(i);
							unitViews[i].showPiece(unitInGarrison);
							unitSlots[i].setState(ButtonState.ENABLED);
							
						}
						unitSlots[i].setVisibility(Visibility.VISIBLE);
					}
				}
				
			}
			
		} else {

			// With no unit, construct needs a player equal to the tile's layer owner from
			// GeneratorComponent and a tile with at least one feature.
			if (game.getPlayer() != null) {
				if (game.getPlayer().equals(GeneratorComponent
						.layerOf(game.getGameState(), tile))) {

					if (tile.hasAnyFeature(game.getGameState())) {

						actionList.append2(constructButton);

					}

				}
			}
		}

		// Nation and diplomacy actions target the battle attacker or tile owner from getNation,
		// and apply only when that province is not the current player.
		Province occupier = getNation();
		
		if (occupier != null) {
			
			if (occupier != game.getPlayer()) {
				
			actionMenu.append2(viewNationWrapper);

			// The occupier's emblem becomes the content of infoBar, which is the icon of the
			// view-nation button.
			infoBar.setContent(game.getAssets().lookup(occupier.getEmblem()).resolve());
			
			actionMenu.append2(messageButton);
			actionMenu.append2(Ui.spacer(2));
			
			// Diplomacy buttons need a player, no truce with the occupier active on the current
			// turn, and diplomacy enabled in the rules.
			if (game.getPlayer() != null && !game.getPlayer().getTruces().isActive(occupier,
					game.getGameState().getCalendar().getTurn())) {
				
				if (game.getGameState().getRules().isDiplomacyEnabled()) {
					DiplomacyStatus status = game.getPlayer()
							.getRelations().getStatus(occupier);
					
					// Declare war needs a status that is not already at war, that allows declaring
					// war, and no pending war with the occupier; failing that, cancel relation is
					// offered if the status allows it, so at most one of the two is added.
					if ((status != DiplomacyStatus.AT_WAR)
							&& (status.canDeclareWar())
							&& !game.getPlayer().getRelations().
									hasPendingWar(game.getGameState(), occupier)) {
						
						actionList.append2(declareWarButton);
						
					} else if (status.canCancel()) {

						actionList.append2(cancelRelationButton);
					}
					
				}
				
			}
			
		}
		}

		// Inspect is appended on every call, so actionList is never empty after setSelection.
		actionList.append2(inspectButton);

		// actionMenu is centered on x = 296 at the top edge. Example: a max width of 200 puts it
		// at x = 196.
		layout.moveChild(actionMenu, -originX - (actionMenu.getMaxWidth() / 2), 0);

		// Example: an actionList max width of 100 puts it at x = 121, y = 80.
		layout.moveChild(actionList, actionsX - (actionList.getMaxWidth() / 2), actionsY);

		// The settings choose between the measured infoPanel at the minimap position and the
		// emptyInfo prompt offset from that position.
		if (((GameSettings) GameApp.getInstance().getSettings()).isDisplayInputPopupInfo()) {
			int placementWidth = infoPanel.measureWidth();
			int placementHeight = infoPanel.measureHeight(placementWidth);
			layout.placeChild(infoPanel, minimapX, minimapY,
					placementWidth, placementHeight);
		} else {
			layout.moveChild(emptyInfo, minimapX - 16, minimapY + 22);
		}

		layout.moveChild(unitsRow, statusX, statusY); // Unit slots
		layout.moveChild(buildingsRow, portraitX, portraitY); // Building slots

		// levelDownButton is placed only for a unit selection.
		if (selection != null) {
			
			layout.moveChild(levelDownButton, tileInfoX, spacing);
			
		}

		// Shown only after all groups are placed; reset had hidden the panel.
		setVisibility(Visibility.VISIBLE);

		if (selection == null) {

			// A tile with its own select sound has that asset looked up and resolved; otherwise
			// the generic tile sound plays.
			if (tile.hasSelectSound()) {
				
				game.getAssets().lookup(tile.getSelectSound()).resolve();
				
			} else {
				
				SoundBank.selectTile().play();
				
			}
			
		} else {
			
			// The unit's select sound plays only when not silent and loaded; in every other case
			// the generic unit sound plays.
			PieceSound selectionSound = game.getAssets().getUnitSound(selection, ActionType.SELECT);
			if (!silent && selectionSound.isLoaded()) {

				selectionSound.play();
				
			} else {
				
				SoundBank.selectUnit().play();
			
			}
			
		}

	}
	
	/**
	 * Hides the panel and empties everything setSelection fills: the title, all six info frames
	 * and their views, both action groups, the layout and every slot. tile and selection are left
	 * unchanged.
	 */
	public void reset() {
			
		titleLabel.setMessage((CharSequence) null);

		hostIcon.setVisibility(Visibility.INVISIBLE_GONE);

		settlementView.setSettlement((TownState) null);
		settlementIcon.setVisibility(Visibility.INVISIBLE_GONE);

		unitView.setTarget((Object) null);
		unitIcon.setVisibility(Visibility.INVISIBLE_GONE);

		buildingView.setTarget((Object) null);
		buildingIcon.setVisibility(Visibility.INVISIBLE_GONE);

		defenseView.setSelected((Object) null);
		defenseIcon.setVisibility(Visibility.INVISIBLE_GONE);

		tileView.setTile((Tile) null);
		tileIcon.setVisibility(Visibility.INVISIBLE_GONE);
		
		actionMenu.removeAll();

		actionList.removeAll();
		// The layout is emptied as well, so setSelection positions the groups again after every
		// reset.
		layout.removeAll();
		
		// Every slot goes back to hidden, disabled and empty; the garrison loop re-enables only
		// filled slots.
		for (int i = 0; i < unitSlots.length; i++) {
			
			unitSlots[i].setVisibility(Visibility.INVISIBLE_GONE);
			unitSlots[i].setState(ButtonState.DISABLED);
			unitViews[i].showPiece((Unit) null);
			
		}
		
		setVisibility(Visibility.INVISIBLE_GONE);

	}
	
	/**
	 * Registers the panel-closed tutorial event, then hides and clears the panel through reset.
	 */
	final void onHelp() {

		Tutorials.register(ActionIcon.PANEL_CLOSED);

		reset();

	}
	
}
