/*
 * Builds a vertical management panel for one selected piece and routes each button either to a
 * sub-dialog or to a direct engine order. The constructor first creates every sub-dialog with a
 * listener bound back to this panel, the session and the callback, then four option groups, each a
 * row of buttons, one per PieceFilter kind. setPiece stores the piece, hides everything and shows
 * only the group that matches the filter fixed at construction, or the prompt label when the piece
 * is null. Listeners and button actions read the package-visible piece and dialog fields, and
 * after each committed order they call setPiece again so button states are recomputed.
 */
package com.elrefen.app.management;

import com.elrefen.app.ai.MapView;
import com.elrefen.app.formation.ActionType;
import com.elrefen.app.formation.Unit;
import com.elrefen.app.ui.action.ActionIcons;
import com.elrefen.app.ui.action.DefensePanel;
import com.elrefen.app.ui.action.DisbandPanel;
import com.elrefen.app.ui.action.EnhancePanel;
import com.elrefen.app.ui.action.OffensePanel;
import com.elrefen.app.ui.action.PillagePanel;
import com.elrefen.app.ui.action.RestoreDialog;
import com.elrefen.app.ui.action.SettlementDialog;
import com.elrefen.app.ui.action.SettlementPanel;
import com.elrefen.app.ui.profile.ChoiceList;
import com.elrefen.app.ui.profile.ColorLabel;
import com.elrefen.app.ui.profile.HighlightButton;
import com.elvovex.lib.ui.media.Picture;
import com.elvovex.lib.ui.media.align.Orientation;
import com.elvovex.lib.font2.FontFactory;
import com.elvovex.lib.display.transform.MarginWrapper;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.view.layout.WeightedLinearLayout;
import com.elvovex.lib.core.gui.element.type.ButtonState;
import com.elvovex.lib.core.gui.element.type.Visibility;
import com.elvovex.lib.ui.widget2.Label;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.select.BasePanel;

public class PieceManagePanel extends WeightedLinearLayout {

	// variables
    private PieceCallback pieceController;
    /**
     * Game view shared with every listener; it supplies the controller that stages and commits
     * orders, the context that issues engine actions, the game state and the current province.
     */
    private MapView session;
    /**
     * Fixed at construction; it decides which of the four option groups setPiece shows for a
     * non-null piece.
     */
    private PieceFilter pieceType;
	/**
	 * Package-visible so listeners and button actions can read it directly; null means nothing is
	 * selected and only the prompt label is shown.
	 */
	Unit piece;
        
	// gui elements (shared)
	private Label titleLabel;

	// gui elements (specific)
	SettlementPanel upgradeButton;
	/**
	 * Sub-dialogs and button groups are package-visible so the button actions and listeners in
	 * this package can call setTarget on them and pass them to update.
	 */
	RestoreDialog repairPanel;
	DefensePanel movePanel;
	SettlementDialog manageButtonGroup;
	/**
	 * Option group shown for the PIECE_CIV filter, with the buttons whose states setPiece sets.
	 */
	private Element managePanelCivGroup;
	private HighlightButton manageButton;
	private HighlightButton manageDetailButton;
	private HighlightButton manageLocationButton;
	private HighlightButton manageCloseButton;
	
	RestoreDialog enhancePanel;
	SettlementDialog enhanceButtonGroup;

	/**
	 * Option group shown for the PIECE_FIX filter.
	 */
	private Element fixPanelGroup;
	private HighlightButton fixButton;
	private HighlightButton fixCloseButton;
	
	RestoreDialog removePanel;
	OffensePanel disbandPanel;
	DefensePanel transferPanel;
	DisbandPanel removeSelector;
	SettlementDialog removeButtonGroup;

	/**
	 * Option group shown for the PIECE_MOV filter; it is the only group with a close button whose
	 * visibility depends on the piece's transport.
	 */
	private Element repairGroup;
	private HighlightButton repairButton;
	private HighlightButton repairDetailButton;
	private HighlightButton repairLocationButton;
	private HighlightButton repairCloseButton;
	private HighlightButton repairNextButton;

    EnhancePanel conquerPanel;
	PillagePanel fortifyPanel;
	SettlementDialog fortifyButtonGroup;
	/**
	 * Option group shown for the PIECE_OUT filter; its pillage button can be removed from the
	 * layout entirely.
	 */
	private Element enhanceGroup;
	private HighlightButton enhanceButton;
	private HighlightButton pillageButton;
	private HighlightButton enhanceCloseButton;
	
	// constructors
    public PieceManagePanel(PieceCallback pieceController, MapView session, PieceFilter pieceType) {
        super(Orientation.VERTICAL, 8);
        this.pieceController = pieceController;
        this.session = session;
        this.pieceType = pieceType;

        // make the label (shown when nothing selected)
        titleLabel = new Label(Messages.translate("Select[i18n]: Select") + " \u27B2");
        // The prompt label and all four groups are added once, in this order, so later selection
        // changes only toggle visibility and never add or remove children.
        this.addExpanding(titleLabel);

        // The sub-dialogs are all built up front, each with a listener that holds this panel, so a
        // button later only has to set a target and show one.
        upgradeButton = new SettlementPanel(session, new RepairConfirmListener(this, session, pieceController));
        
        repairPanel = new RestoreDialog(session, new RevampHandler(this, session, pieceController));

        movePanel = new DefensePanel(session, new DefendPieceHandler(this, session, pieceController));
         	        
        // ----- management panel (civ) [start] -----
        
        manageButtonGroup = new SettlementDialog(session, new NoOpSelectionListener(this), false);

		// create panel
    	WeightedLinearLayout manageLayout = Ui.createRow(6);
		// Each option group is a column of a heading, a chooser row, the padded button row, a
		// second chooser row, an expander and a location heading, built from the same layout
		// string as the other three groups; the button row is created empty and filled after it is
		// placed.
		managePanelCivGroup = Ui.createColumn("....-.", 
        	new ColorLabel(Messages.translate("ManagementOptions[i18n]: Management Options") + ":", 0xFF808080), 
        	new ChoiceList(Orientation.HORIZONTAL),
			Ui.createPadded(manageLayout), new ChoiceList(Orientation.HORIZONTAL), Ui.createExpander(), 
			new ColorLabel(Messages.translate("LocationOnMap[i18n]: Location on Map") + ":", 0xFF808080)); 
        this.addExpanding(managePanelCivGroup);

		manageButton = new HighlightButton(Messages.translate("Manage[i18n]: Manage"));
		manageButton.setImage(FontFactory.createBorder(ActionIcons.manageIcon(), 5, 0, 0, 0));
		manageButton.setListener(new OffenseHandler(this));
        // Buttons with a text caption are fixed at 130 by 60, while icon-only buttons are 60 by
        // 60.
        manageLayout.append2(Ui.createFixedSize(manageButton, 130, 60));
        
    	manageDetailButton = new HighlightButton();
		Picture manageDetailIcon = ActionIcons.repairIcon();
		manageDetailButton.setImage(manageDetailIcon);
		// The pressed look is derived from the same icon, so the normal and pressed states share
		// one picture.
		manageDetailButton.setPressedImage(FontFactory.createLabel(manageDetailIcon, 0x20FFFFFF));
		manageDetailButton.setListener(new MovementHandler(this));
        manageLayout.append2(Ui.createFixedSize(manageDetailButton, 60, 60));

        manageLocationButton = new HighlightButton();
		manageLocationButton.setImage(ActionIcons.locationIcon());
		manageLocationButton.setListener(new VisibilityHandler(this));
        manageLayout.append2(Ui.createFixedSize(manageLocationButton, 60, 60));
        
        // The expanding spacer takes the remaining width, so the button appended after it sits at
        // the far end of the row.
        manageLayout.addExpanding(Ui.createSpacer(0));
        
        manageCloseButton = new HighlightButton();
		manageCloseButton.setImage(ActionIcons.nextIcon());
		manageCloseButton.setListener(new PieceRefreshTask(this));
        manageLayout.append2(Ui.createFixedSize(manageCloseButton, 60, 60));
		
        // ----- management panel (civ) [end] -----

		// enhance options
		enhancePanel = new RestoreDialog(session, new PieceActionHandler(this, session, pieceController));
	
        // ----- management panel (fix) [start] -----
        
 		enhanceButtonGroup = new SettlementDialog(session, new NoOpPieceListener(this), false);
        
		// create panel
    	WeightedLinearLayout fixLayout = Ui.createRow(6);
    	fixPanelGroup = Ui.createColumn("....-.", 
        	new ColorLabel(Messages.translate("ManagementOptions[i18n]: Management Options") + ":", 0xFF808080), 
        	new ChoiceList(Orientation.HORIZONTAL),
			Ui.createPadded(fixLayout), new ChoiceList(Orientation.HORIZONTAL), Ui.createExpander(), 
			new ColorLabel(Messages.translate("LocationOnMap[i18n]: Location on Map") + ":", 0xFF808080)); 
        this.addExpanding(fixPanelGroup);
        
		fixButton = new HighlightButton();
		Picture fixDetailIcon = ActionIcons.repairIcon();
		fixButton.setImage(fixDetailIcon);
		fixButton.setPressedImage(FontFactory.createLabel(fixDetailIcon, 0x20FFFFFF));
		// OpenEnhancePanelAction shows the enhance dialog bound to the current piece.
		fixButton.setListener(new OpenEnhancePanelAction(this));
        fixLayout.append2(Ui.createFixedSize(fixButton, 60, 60));
        
        fixLayout.addExpanding(Ui.createSpacer(0));
        
        fixCloseButton = new HighlightButton();
        fixCloseButton.setImage(ActionIcons.nextIcon());
        // OpenRepairPanelAction shows the enhance button group bound to the current piece.
        fixCloseButton.setListener(new OpenRepairPanelAction(this));
        fixLayout.append2(Ui.createFixedSize(fixCloseButton, 60, 60));

        // ----- management panel (fix) [end] -----

		// remove options
		removePanel = new RestoreDialog(session, new RepairPieceListener(this, session, pieceController));
	
        // ----- repair management panel [start] -----
        
		// disband/transfer selection
		disbandPanel = new OffensePanel(session, new EnhancePieceListener(this, session, pieceController));
		transferPanel = new DefensePanel(session, new MovePieceListener(this, session, pieceController));
		removeSelector = new DisbandPanel(session, new RemovePieceListener(this, session, pieceController));
        
        removeButtonGroup = new SettlementDialog(session, new NoOpPieceSelectListener(this), false);
        
		// create panel
    	WeightedLinearLayout repairLayout = Ui.createRow(6);
    	repairGroup = Ui.createColumn("....-.", 
        	new ColorLabel(Messages.translate("ManagementOptions[i18n]: Management Options") + ":", 0xFF808080), 
        	new ChoiceList(Orientation.HORIZONTAL),
			Ui.createPadded(repairLayout), new ChoiceList(Orientation.HORIZONTAL), Ui.createExpander(), 
			new ColorLabel(Messages.translate("LocationOnMap[i18n]: Location on Map") + ":", 0xFF808080)); 
        this.addExpanding(repairGroup);

		repairButton = new HighlightButton(Messages.translate("Repair[i18n]: Repair"));
        Picture pictureIcon = ActionIcons.repairIcon();
		MarginWrapper repairIcon = FontFactory.createBorder(pictureIcon, 5, 0, 0, 0);
		repairButton.setImage(repairIcon);
		repairButton.setPressedImage(FontFactory.createLabel(repairIcon, 0x20FFFFFF));
		// RepairAction registers the tutorial and shows removePanel for the current piece.
		repairButton.setListener(new RepairAction(this));
        repairLayout.append2(Ui.createFixedSize(repairButton, 130, 60));
        
        repairDetailButton = new HighlightButton();
		repairDetailButton.setImage(ActionIcons.detailIcon());
		// MoveAction shows disbandPanel, whose EnhancePieceListener stages an enhance when a
		// target is chosen.
		repairDetailButton.setListener(new MoveAction(this));
        repairLayout.append2(Ui.createFixedSize(repairDetailButton, 60, 60));

        repairLocationButton = new HighlightButton();
		repairLocationButton.setImage(ActionIcons.locationIcon());
		repairLocationButton.setListener(new ResetTask(this));
        repairLayout.append2(Ui.createFixedSize(repairLocationButton, 60, 60));
        
        repairCloseButton = new HighlightButton();
		repairCloseButton.setImage(ActionIcons.closeIcon());
		repairCloseButton.setListener(new HiddenModifierHandler(this));
        repairLayout.append2(Ui.createFixedSize(repairCloseButton, 60, 60));
        
        repairLayout.addExpanding(Ui.createSpacer(0));
        
        repairNextButton = new HighlightButton();
		repairNextButton.setImage(ActionIcons.nextIcon());
		repairNextButton.setListener(new EncampedModifierHandler(this));
        repairLayout.append2(Ui.createFixedSize(repairNextButton, 60, 60));

        // ----- repair management panel [end] -----

		// create revamp panel
		conquerPanel = new EnhancePanel(session, new RevampPieceHandler(this, session, pieceController));

		// create attack panel
		fortifyPanel = new PillagePanel(session, new AttackPieceHandler(this, session, pieceController));

        // ----- management panel (enhance) [start] -----
        
		fortifyButtonGroup = new SettlementDialog(session, new EmptySelectionListener(this), false);
			
		// create management panel
    	WeightedLinearLayout enhanceLayout = Ui.createRow(6);
    	enhanceGroup = Ui.createColumn("....-.", 
        	new ColorLabel(Messages.translate("ManagementOptions[i18n]: Management Options") + ":", 0xFF808080), 
        	new ChoiceList(Orientation.HORIZONTAL),
			Ui.createPadded(enhanceLayout), new ChoiceList(Orientation.HORIZONTAL), Ui.createExpander(), 
			new ColorLabel(Messages.translate("LocationOnMap[i18n]: Location on Map") + ":", 0xFF808080)); 
        this.addExpanding(enhanceGroup);

		enhanceButton = new HighlightButton(Messages.translate("Enhance[i18n]: Enhance"));
		MarginWrapper enhanceIcon = FontFactory.createBorder(ActionIcons.enhanceIcon(), 5, 0, 0, 0);
		enhanceButton.setImage(enhanceIcon);
		enhanceButton.setPressedImage(FontFactory.createLabel(enhanceIcon, 0x20FFFFFF));
		enhanceButton.setListener(new ExtraInfoHandler(this));
        enhanceLayout.append2(Ui.createFixedSize(enhanceButton, 130, 60));
        
		pillageButton = new HighlightButton(Messages.translate("Pillage[i18n]: Pillage"));
		MarginWrapper pillageIcon = FontFactory.createBorder(ActionIcons.pillageIcon(), 5, 0, 0, 0);
		pillageButton.setImage(pillageIcon);
		pillageButton.setPressedImage(FontFactory.createLabel(pillageIcon, 0x20FFFFFF));
		pillageButton.setListener(new StrengthHandler(this));
        enhanceLayout.append2(Ui.createFixedSize(pillageButton, 130, 60));
        
        enhanceLayout.addExpanding(Ui.createSpacer(0));
        
        enhanceCloseButton = new HighlightButton();
        enhanceCloseButton.setImage(ActionIcons.nextIcon());
        enhanceCloseButton.setListener(new GuardBonusHandler(this));
        enhanceLayout.append2(Ui.createFixedSize(enhanceCloseButton, 60, 60));

        // ----- management panel (enhance) [end] -----
        
        // set initial piece (none)
		this.setPiece(null);
    }
    
	/**
	 * Performs the default action for the selected piece or shows the panel to continue with.
	 */
	public void updateButtons() {
        // Nothing happens when no piece is selected, and also when the piece has neither a repair
        // that can run nor cargo that can unload.
        Unit selected = this.getPiece();
		if (selected != null) {
			// Repair takes priority: a piece whose repair can run in the current game state never
			// reaches the unload branch, even if it also has cargo.
			if (selected.hasRepair() && selected.getRepair().canRepair(session.getGameState())) {
				if (selected.getRepair().isRepairableAt(session.getProvince())) {
					// Repairable in the session's current province, so the revamp is staged,
					// committed and sent to the engine at once, and setPiece then refreshes the
					// buttons for the changed piece; piece equals selected here since getPiece
					// returns that field.
					session.getController().stageRevamp(selected);
			        session.getController().commit();
		            session.getContext().issue(selected, ActionType.REVAMP).execute(); // instruct engine to update
		            pieceController.onSelected(piece);
		    		this.setPiece(piece); // update piece panel
				}
				else if (selected.hasUpgrade()) {
					repairPanel.setTarget(selected);
					update(repairPanel);
				}
				else if (!selected.hasSupply()) {
					enhancePanel.setTarget(selected);
					update(enhancePanel);
				}
				else {
					removePanel.setTarget(selected);
					update(removePanel);
				}
			}
			else if (selected.hasCargo() && selected.getCargo().canUnload()) {
				if (selected.getCargo().canUnloadAt(session.getProvince())) {
					session.getController().stageRevampOutpost(selected);
			        session.getController().commit();
		            session.getContext().issue(selected, ActionType.REVAMP).execute(); // instruct engine to update
		            pieceController.onSelected(piece);
		    		this.setPiece(piece); // update piece panel
				}
				else {
					conquerPanel.setTarget(selected);
					update(conquerPanel);
				}
			}
		}
	}

    public Unit getPiece() {
        return piece;
    }

    /**
     * Sets the piece to manage or null if none.
     * @param piece
     */
    public void setPiece(Unit piece) {
        // Stored first because the listeners and button actions wired in the constructor read this
        // field when they run.
        this.piece = piece;

        // Everything is hidden before anything is shown, so afterwards exactly one group, or the
        // prompt label for null, is visible regardless of what was showing before.
        titleLabel.setVisibility(Visibility.INVISIBLE_GONE);
        managePanelCivGroup.setVisibility(Visibility.INVISIBLE_GONE);
        fixPanelGroup.setVisibility(Visibility.INVISIBLE_GONE);
        repairGroup.setVisibility(Visibility.INVISIBLE_GONE);
        enhanceGroup.setVisibility(Visibility.INVISIBLE_GONE);

        if (piece != null) {
    		// check by type what options we have
            switch (pieceType)  {
             case PIECE_CIV:
             	managePanelCivGroup.setVisibility(Visibility.VISIBLE);
             	// The detail button is enabled only while the repair can run in the current game
             	// state, and the location button stays in the layout only when the repair is
             	// upgradable.
             	manageDetailButton.setState(piece.getRepair().canRepair(session.getGameState()) ? ButtonState.ENABLED : ButtonState.DISABLED);
                manageLocationButton.setVisibility(piece.getRepair().isUpgradable() ? Visibility.VISIBLE : Visibility.INVISIBLE_GONE);
             	break;
             	
             case PIECE_FIX:
            	fixPanelGroup.setVisibility(Visibility.VISIBLE);
            	// Same enabling rule as the other groups: the button is usable only while the
            	// repair can run in the current game state.
            	fixButton.setState(piece.getRepair().canRepair(session.getGameState()) ? ButtonState.ENABLED : ButtonState.DISABLED);
            	break;

             case PIECE_MOV:
            	repairGroup.setVisibility(Visibility.VISIBLE);
            	// Repair is enabled under the same game-state check; the detail and location
            	// buttons stay in the layout only when the repair has a detail or is upgradable.
            	repairButton.setState(piece.getRepair().canRepair(session.getGameState()) ? ButtonState.ENABLED : ButtonState.DISABLED);
            	repairDetailButton.setVisibility(piece.getRepair().hasDetail() ? Visibility.VISIBLE : Visibility.INVISIBLE_GONE);
            	repairLocationButton.setVisibility(piece.getRepair().isUpgradable() ? Visibility.VISIBLE : Visibility.INVISIBLE_GONE);
            	// The close button's DisbandPanel reads the piece's transport, which a ruler lacks: as on the game screen's
            	// command panel, only a piece with one is offered to disband.
            	repairCloseButton.setVisibility(piece.hasTransport() ? Visibility.VISIBLE : Visibility.INVISIBLE_GONE);
            	break;

             case PIECE_OUT:
            	enhanceGroup.setVisibility(Visibility.VISIBLE);
            	// Enhance is enabled when the cargo can unload; pillage appears only when the
            	// cargo's target is taxed, and is then enabled only when the cargo is unloadable.
            	enhanceButton.setState(piece.getCargo().canUnload() ? ButtonState.ENABLED : ButtonState.DISABLED);
            	if (piece.getCargo().getTarget().isTaxed()) {
	            	pillageButton.setVisibility(Visibility.VISIBLE);
	            	pillageButton.setState(piece.getCargo().isUnloadable() ? ButtonState.ENABLED : ButtonState.DISABLED);
            	}
            	else {
	            	pillageButton.setVisibility(Visibility.INVISIBLE_GONE);
            	}
             	break;
                    // Any other filter value throws, but only once a non-null piece is set,
                    // because the null path never reads pieceType.
                    default: throw new RuntimeException("Not implemented: " + pieceType);
            }
        }
        else {
            titleLabel.setVisibility(Visibility.VISIBLE);
        }
    }

	/**
	 * Calls each sub-dialog's and button group's own refresh method, named refresh, updateDisplay
	 * or refreshView depending on its type; each field is checked for null before the call.
	 */
	public void dispose() {
        // dispose all panels that might hold some reference to "piece" data
        if (upgradeButton != null) upgradeButton.refresh();
        if (repairPanel != null) repairPanel.refresh();
        if (movePanel != null) movePanel.updateDisplay();
        if (manageButtonGroup != null) manageButtonGroup.refreshView();
        if (enhancePanel != null) enhancePanel.refresh();
        if (enhanceButtonGroup != null) enhanceButtonGroup.refreshView();
        if (removePanel != null) removePanel.refresh();
        if (disbandPanel != null) disbandPanel.updateDisplay();
        if (transferPanel != null) transferPanel.updateDisplay();
        if (removeSelector != null) removeSelector.updateDisplay();
        if (removeButtonGroup != null) removeButtonGroup.refreshView();
        if (conquerPanel != null) conquerPanel.updateDisplay();
        if (fortifyPanel != null) fortifyPanel.updateDisplay();
        if (fortifyButtonGroup != null) fortifyButtonGroup.refreshView();
    }

	/** Opens the sub-panel over the manage panel. */
	void showPanel(BasePanel dialog) {
		// Hands the panel to the screen from Ui; update and showGroup make the same call.
		Ui.getScreen().showPanel(dialog);
	}

	/** Opens the sub-panel, once set to the piece, to continue with. */
	void update(BasePanel dialog) {
		// The button actions and updateButtons use this one, always after calling setTarget on the
		// dialog they pass.
		Ui.getScreen().showPanel(dialog);
	}

	/** Opens the button group, once set to the piece. */
	void showGroup(BasePanel group) {
		Ui.getScreen().showPanel(group);
	}
}
