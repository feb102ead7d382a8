/*
 * Builds a tabbed management screen with villages, structures, troops and production tabs. Each
 * tab pairs a detail column with a picker list, and both are filtered by the tab's own
 * PieceFilter. Picking an entry runs that tab's select handler, which rewrites the header and
 * loads the piece into the PieceManagePanel. Actions in that panel run a piece listener, which
 * refreshes the picker. The structures tab exists only when some wonder passes the check below,
 * and TabChangeHandler remaps tab indices when structurePicker is null.
 */
package com.elrefen.app.diplomacy2;

import com.elrefen.app.ai.MapView;
import com.elrefen.app.campaign.GameState;
import com.elrefen.app.formation.ComputerPosition;
import com.elrefen.app.map.render.MapScreen;
import com.elrefen.app.management.PieceFilter;
import com.elrefen.app.management.PieceListPanel;
import com.elrefen.app.management.PieceManagePanel;
import com.elrefen.app.options.ActionIcon;
import com.elrefen.app.ui.profile.FramedPanel;
import com.elrefen.app.ui.profile.MessageField;
import com.elrefen.app.ui.profile.VerticalPanel;
import com.elvovex.lib.gui.scroll.MarginBox;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.view.layout.WeightedLinearLayout;

public class ManagePage extends TabPanel {
	
	// header text when no piece is selected
	final String title = Messages.translate("Manage[i18n]: Manage") + ": ...";
	
	// villages
	MessageField villageHeader;
	PieceManagePanel villageList;
	/**
	 * Built empty here; TabChangeHandler hands it to the MapScreen through setPanel when the
	 * village tab is selected.
	 */
	MarginBox villageContent;
	PieceListPanel villagePicker;
	
	// structures
	MessageField structureHeader;
	/**
	 * Null, like the other three structure fields, when no wonder qualifies; createBarStyle and
	 * showLists check for null before using it.
	 */
	PieceManagePanel structureList;
	MarginBox structureContent;
	PieceListPanel structurePicker;
	
	// troops
	MessageField troopHeader;
	PieceManagePanel troopList;
	MarginBox troopContent;
	PieceListPanel troopPicker;
	
	// production
	MessageField productionHeader;
	PieceManagePanel productionList;
	MarginBox productionContent;
	PieceListPanel productionPicker;
	
	/**
	 * Tabs are added in order villages, structures if any, troops, production, so indices run 0 to
	 * 3, or 0 to 2 without structures. The tab listener is attached only after all tabs exist, and
	 * dismissible reaches only that listener.
	 */
	public ManagePage(final MapView session, Dismissible dismissible, final MapScreen nationPanel) {
		super(session, ActionIcon.VILLAGE_TAB, ActionIcon.STRUCTURE_TAB, ActionIcon.TROOP_TAB, ActionIcon.PRODUCTION_TAB);
		
		// villages
		// description/units panel
		WeightedLinearLayout villageLayout = Ui.createSpacedLayout(8);
		
		villageHeader = new MessageField(title);
		villageLayout.append2(villageHeader);
		
		villageList = new PieceManagePanel(new VillagePieceListener(this), session, PieceFilter.PIECE_CIV);
		villageLayout.addExpanding(villageList);
		
		villageContent = new FramedPanel();
		// Every tab wraps its content frame with createSized using Integer.MAX_VALUE and 270.
		villageLayout.append2(Ui.createSized(Ui.createPanelContent(villageContent), Integer.MAX_VALUE, 270));
		
		WeightedLinearLayout villageListLayout = Ui.createSpacedLayout(8);
		villageListLayout.append2(new MessageField(Messages.translate("YourSettlements[i18n]: Your Settlements")));
		villagePicker = new PieceListPanel(new VillageSelectHandler(this, nationPanel), session, PieceFilter.PIECE_CIV);
		villageListLayout.addExpanding(new VerticalPanel(villagePicker));
		
		addSplitTab(Messages.translate("Villages[i18n]: Villages"), villageLayout, villageListLayout);
		
		// structures (only when we have at least one)
		boolean hasStructures = false;
		// Scans wonders by index and stops at the first one that has repair and battle but neither
		// supply nor upgrade. With zero wonders, or no match, the tab is omitted. Example: a
		// wonder with repair, battle and supply does not count.
		for (int i = 0; i < ((GameState)session.getGame()).getWonderCount(); i++) {
			ComputerPosition wonder = ((GameState)session.getGame()).getWonderAt(i);
			if (!wonder.hasSupply() && !wonder.hasUpgrade() && wonder.hasRepair() && wonder.hasBattle()) {
				hasStructures = true;
				break;
			}
		}
		// Skipping this block leaves all four structure fields null, and TabChangeHandler uses
		// that to shift indices.
		if (hasStructures) {
		
			// description/units panel
			WeightedLinearLayout structureLayout = Ui.createSpacedLayout(8);
			
			structureHeader = new MessageField(title);
			structureLayout.append2(structureHeader);
			
			structureList = new PieceManagePanel(new StructurePieceListener(this), session, PieceFilter.PIECE_FIX);
			structureLayout.addExpanding(structureList);
			
			structureContent = new FramedPanel();
			structureLayout.append2(Ui.createSized(Ui.createPanelContent(structureContent), Integer.MAX_VALUE, 270));

			WeightedLinearLayout structureListLayout = Ui.createSpacedLayout(8);
			structureListLayout.append2(new MessageField(Messages.translate("YourStructures[i18n]: Your Structures")));
			structurePicker = new PieceListPanel(new StructureSelectHandler(this, nationPanel), session, PieceFilter.PIECE_FIX);
			structureListLayout.addExpanding(new VerticalPanel(structurePicker));

			addSplitTab(Messages.translate("Structures[i18n]: Structures"), structureLayout, structureListLayout);
		
		}
		
		
		// troops
		// description/units panel
		WeightedLinearLayout troopLayout = Ui.createSpacedLayout(8);
		
		troopHeader = new MessageField(title);
		troopLayout.append2(troopHeader);
		
		troopList = new PieceManagePanel(new TroopPieceListener(this), session, PieceFilter.PIECE_MOV);
		troopLayout.addExpanding(troopList);
		
		troopContent = new FramedPanel();
		troopLayout.append2(Ui.createSized(Ui.createPanelContent(troopContent), Integer.MAX_VALUE, 270));
		
		WeightedLinearLayout troopListLayout = Ui.createSpacedLayout(8);
		troopListLayout.append2(new MessageField(Messages.translate("YourTroops[i18n]: Your Troops")));
		troopPicker = new PieceListPanel(new TroopSelectHandler(this, nationPanel), session, PieceFilter.PIECE_MOV);
		troopListLayout.addExpanding(new VerticalPanel(troopPicker));
		
		addSplitTab(Messages.translate("Troops[i18n]: Troops"), troopLayout, troopListLayout);
		
		
		// production
		// description/units panel
		WeightedLinearLayout productionLayout = Ui.createSpacedLayout(8);
		
		productionHeader = new MessageField(title);
		productionLayout.append2(productionHeader);
		
		productionList = new PieceManagePanel(new ProductionPieceListener(this), session, PieceFilter.PIECE_OUT);
		productionLayout.addExpanding(productionList);
		
		productionContent = new FramedPanel();
		productionLayout.append2(Ui.createSized(Ui.createPanelContent(productionContent), Integer.MAX_VALUE, 270));
		
		WeightedLinearLayout productionListLayout = Ui.createSpacedLayout(8);
		productionListLayout.append2(new MessageField(Messages.translate("YourProduction[i18n]: Your Production")));
		productionPicker = new PieceListPanel(new ProductionSelectHandler(this, nationPanel), session, PieceFilter.PIECE_OUT);
		productionListLayout.addExpanding(new VerticalPanel(productionPicker));
		
		addSplitTab(Messages.translate("Produce[i18n]: Produce"), productionLayout, productionListLayout);
		
		// The same nationPanel reaches the select handlers and this listener, so the map follows
		// both tab switches and piece picks.
		setTabListener(new TabChangeHandler(this, nationPanel, session, dismissible));
		createTabStyle();
	}
	
	public void createTabStyle() {
	}
	
	/**
	 * Asks each existing detail panel to refresh its buttons; the null checks cover the structure
	 * panel when no wonder qualified.
	 */
	public void createBarStyle() {
		// set buttons to current state
		if (villageList != null) {
			villageList.updateButtons();
		}
		if (structureList != null) {
			structureList.updateButtons();
		}
		if (troopList != null) {
			troopList.updateButtons();
		}
		if (productionList != null) {
			productionList.updateButtons();
		}
	}
	
	/**
	 * Disposes each detail panel that was created, skipping the structure panel when it was never
	 * built.
	 */
	public void showLists() {
		if (villageList != null) villageList.dispose();
		if (structureList != null) structureList.dispose();
		if (troopList != null) troopList.dispose();
		if (productionList != null) productionList.dispose();
	}
	
}
