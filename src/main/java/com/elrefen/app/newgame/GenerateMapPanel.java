/*
 * Screen for setting up a generated map, with loading split across a scheduled task and a
 * callback. The constructor shows a title and a loading label, and open() schedules LoadMapTask.
 * On success, LoadMapCallback removes the label, nulls loadingIndicator and calls addSettingRows
 * with the loaded MapGenerator. addSettingRows builds the settings form and wires the Generate,
 * Show Map and Play actions. Those actions share this panel's listener, game, generated and
 * scenarioInfo fields. paint uses loadingIndicator being null as its signal that the form is
 * present.
 */
package com.elrefen.app.newgame;

import com.elrefen.app.campaign.Scenario;
import com.elrefen.app.campaign.LandShape;
import com.elrefen.app.campaign.MapGenerator;
import com.elrefen.app.campaign.RegionFilter;
import com.elrefen.app.campaign.WorldData;
import com.elrefen.app.map.render.HighlightMapView;
import com.elrefen.app.map.render.MapLayer;
import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.capture.TimedMedia;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.media.align.Orientation;
import com.elvovex.lib.ui.widget2.TextArea;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.text.editor.field.Button2;
import com.elvovex.lib.text.editor.field.DropDownList;
import com.elvovex.lib.text.editor.field.OrientedBox;
import com.elvovex.lib.text.editor.field.TextLabel;
import com.elvovex.lib.text.editor.field.TextLine;
import com.elvovex.lib.text.editor.field.ToggleButton3;
import com.elvovex.lib.view.layout.AlignLayout;
import com.elvovex.lib.view.layout.WeightedLinearLayout;
import com.elvovex.lib.core.gui.element.type.ButtonState;
import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.suid.Pair;
import com.elvovex.lib.account.PackKey;

public class GenerateMapPanel extends AlignLayout {
	/**
	 * Receives onSetup from PlayAction, so it must be set before Play can be clicked.
	 */
	SetupCallback listener;
	
	/**
	 * Scenario that PlayAction hands to the listener together with game and scenarioInfo.
	 */
	Scenario generated;
	
	/**
	 * PlayAction retains this world before passing it on, and GenerateMapToggle releases it when
	 * the menu is deactivated.
	 */
	WorldData game;
	
	/**
	 * Key used both to load the generator in LoadMapTask and to identify the scenario in onSetup.
	 */
	PackKey scenarioInfo;
	/**
	 * Vertical GenerateMapToggle of capacity 64; it holds the title, then the loading label, and
	 * later the padded settings rows.
	 */
	WeightedLinearLayout menuPanel;
	
	/**
	 * Placeholder shown while the generator loads; LoadMapCallback removes it and sets this to
	 * null, which paint then uses as the loaded signal.
	 */
	Element loadingIndicator;
	
	public GenerateMapPanel(WorldData game, PackKey scenarioInfo) {
		super();
		
		// store
		this.game = game;
		this.scenarioInfo = scenarioInfo;
		
		// build panel
		menuPanel = new GenerateMapToggle(this, 64, game);
		
		// menu
		menuPanel.append2(new TextArea(Messages.translate("GenerateMap[i18n]: Generate Map")));
		
		loadingIndicator = new TextLabel();
		// Expanding, so the loading label fills the space the settings rows will take once they
		// are appended after it.
		menuPanel.addExpanding(loadingIndicator);
		setChild(menuPanel);
	}
	
	public void setListener(SetupCallback listener) {
		this.listener = listener;
	}
	
	/**
	 * Must be called for the form to appear at all; until the load succeeds the panel shows only
	 * the title and loading label.
	 */
	public void open() {
		Services.getScreen().schedule(new LoadMapTask(this));
	}

	/**
	 * Builds the settings column in display order (name, description, start date, setup, scenery,
	 * players, then the map view and buttons) and passes every control to GenerateAction. Each row
	 * is a "-." layout: a label cell and a control fixed at 270 wide, the same width paint shades.
	 */
	void addSettingRows(WeightedLinearLayout settingsRows, MapGenerator settings) {
		// name
		TextLine nameLine = new TextLine(Messages.translate(settings.getName()));
		settingsRows.append2(Ui.layout("-.", Ui.cell(new TextLine(Messages.translate("Name[i18n]: Name"))), Ui.fixWidth(Ui.cell(nameLine), 270)));
		settingsRows.append2(Ui.gap(0, 5));

		// description
		TextLine descriptionLine = new TextLine(Messages.translate(settings.getDescription()));
		settingsRows.append2(Ui.layout("-.", Ui.cell(new TextLine(Messages.translate("Description[i18n]: Description"))), Ui.limitWidth(Ui.cell(Ui.wrapText(descriptionLine)), 270)));
		settingsRows.append2(Ui.gap(0, 5));

		// start year
		TextLine startYearLine = new TextLine(settings.getStartDate().format());
		settingsRows.append2(Ui.layout("-.", Ui.cell(new TextLine(Messages.translate("StartDate[i18n]: Start Date"))), Ui.fixWidth(Ui.cell(Ui.wrapText(startYearLine)), 270)));
		settingsRows.append2(Ui.gap(0, 5));
		
		// ----- setup -----
		settingsRows.append2(new OrientedBox(Orientation.HORIZONTAL));

		// map size
		DropDownList size = new DropDownList(8);
		// Full version lists every size; otherwise only sizes whose area is at most 27000 are
		// listed, e.g. 150x180 = 27000 is kept and 160x180 = 28800 is skipped. List positions
		// therefore follow MapGenerator.sizes with the skipped entries removed.
		for (int i=0; i<MapGenerator.sizes.length; i++) {
			Pair pair = MapGenerator.sizes[i];
			boolean pro = Services.getScreen().isFullVersion();
			if (pro) {
				size.addItem(((Integer)pair.getFirst())+"x"+((Integer)pair.getSecond()));
			} else {
				if (((Integer)pair.getFirst())*((Integer)pair.getSecond()) <= 27000) {
					size.addItem(((Integer)pair.getFirst())+"x"+((Integer)pair.getSecond()));
				}
			}
		}
		// Defaults to the second listed size, which requires at least two sizes to pass the
		// filter.
		size.setSelectedIndex(1);
		settingsRows.append2(Ui.layout("-.", Ui.cell(new TextLine(Messages.translate("MapSize[i18n]: Map Size"))), Ui.fixWidth(Ui.fill(size), 270)));

		// terrain type
		DropDownList terrainType = new DropDownList(8);
		// Every LandShape value is listed in order, so a list index equals its index in
		// allValues(); the same holds for RegionFilter below.
		for (int i=0; i<LandShape.allValues().length; i++) {
			terrainType.addItem(LandShape.allValues()[i].toString());
		}
		terrainType.setSelectedIndex(1);
		settingsRows.append2(Ui.layout("-.", Ui.cell(new TextLine(Messages.translate("TerrainType[i18n]: Terrain Type"))), Ui.fixWidth(Ui.fill(terrainType), 270)));

		// climate zones
		DropDownList climateZones = new DropDownList(8);
		for (int i=0; i<RegionFilter.allValues().length; i++) {
			climateZones.addItem(RegionFilter.allValues()[i].toString());
		}
		climateZones.setSelectedIndex(1);
		settingsRows.append2(Ui.layout("-.", Ui.cell(new TextLine(Messages.translate("ClimateZones[i18n]: Climate Zones"))), Ui.fixWidth(Ui.fill(climateZones), 270)));
		
		// ----- scenery -----
		settingsRows.append2(new OrientedBox(Orientation.HORIZONTAL));
		
		// forests
		DropDownList forestAmount = new DropDownList(8);
		for (int i=0; i<MapGenerator.levels.length; i++) {
			// Forests offer every level, and the default index 3 is the fourth level.
			forestAmount.addItem(MapGenerator.amountLabels[i]);
		}
		forestAmount.setSelectedIndex(3);
		settingsRows.append2(Ui.layout("-.", Ui.cell(new TextLine(Messages.translate("Forests[i18n]: Forests"))), Ui.fixWidth(Ui.fill(forestAmount), 270)));

		// mountains & hills
		DropDownList mounainousAmount = new DropDownList(8);
		// Only levels 2 through length-2 are offered, so list index k means level k+2; with six
		// levels the items are levels 2, 3 and 4, and the default index 1 is level 3, matching the
		// index-3 default of the full lists.
		for (int i=2; i<MapGenerator.levels.length-1; i++) {
			mounainousAmount.addItem(MapGenerator.amountLabels[i]);
		}
		mounainousAmount.setSelectedIndex(1);
		settingsRows.append2(Ui.layout("-.", Ui.cell(new TextLine(Messages.translate("MountainsHills[i18n]: Mountains/Hills"))), Ui.fixWidth(Ui.fill(mounainousAmount), 270)));
		
		// rivers
		DropDownList riverAmount = new DropDownList(8);
		for (int i=0; i<MapGenerator.levels.length; i++) {
			riverAmount.addItem(MapGenerator.amountLabels[i]);
		}
		riverAmount.setSelectedIndex(3);
		settingsRows.append2(Ui.layout("-.", Ui.cell(new TextLine(Messages.translate("Rivers[i18n]: Rivers"))), Ui.fixWidth(Ui.fill(riverAmount), 270)));
		
		// cliffs
		DropDownList cliffAmount = new DropDownList(8);
		for (int i=0; i<MapGenerator.levels.length; i++) {
			cliffAmount.addItem(MapGenerator.amountLabels[i]);
		}
		cliffAmount.setSelectedIndex(3);
		settingsRows.append2(Ui.layout("-.", Ui.cell(new TextLine(Messages.translate("Cliffs[i18n]: Cliffs"))), Ui.fixWidth(Ui.fill(cliffAmount), 270)));
		
		// resources
		DropDownList resources = new DropDownList(8);
		for (int i=2; i<MapGenerator.levels.length-1; i++) {
			resources.addItem(MapGenerator.amountLabels[i]);
		}
		resources.setSelectedIndex(1);
		settingsRows.append2(Ui.layout("-.", Ui.cell(new TextLine(Messages.translate("Resources[i18n]: Resources"))), Ui.fixWidth(Ui.fill(resources), 270)));

		// ----- players -----
		settingsRows.append2(new OrientedBox(Orientation.HORIZONTAL));
		
		// total players (nations - cap on map!)
		DropDownList nations = new DropDownList(8);
		// Item i-2 reads "Nations: i" for i from 2 up to the world's nation count, so a world with
		// fewer than two nations gives an empty list.
		for (int i=2; i<=game.nationCount(); i++) {
			nations.addItem(Messages.translateFormat("NationsX[i18n]: Nations: {0}", i));
		}
		// Default is min(8, count) nations at index min(8, count)-2, e.g. a count of 12 gives
		// index 6 ("Nations: 8") and a count of 5 gives index 3 ("Nations: 5").
		nations.setSelectedIndex(MathUtil.min(8, game.nationCount())-2); 
		settingsRows.append2(Ui.layout("-.", Ui.cell(new TextLine(Messages.translate("TotalPlayers[i18n]: Total Players"))), Ui.fixWidth(Ui.fill(nations), 270)));
		
		// total teams
		DropDownList teams = new DropDownList(8);
		// Index 0 means no teams, and index k≥1 means k+1 teams, up to the world's league count.
		teams.addItem(Messages.translate("NA[i18n]: N/A"));
		for (int i=2; i<=game.leagueCount(); i++) {
			teams.addItem(Messages.translateFormat("TeamsX[i18n]: Teams: {0}", i));
		}
		teams.setSelectedIndex(0);
		settingsRows.append2(Ui.layout("-.", Ui.cell(new TextLine(Messages.translate("Groups[i18n]: Groups"))), Ui.fixWidth(Ui.fill(teams), 270)));
		
		// initial settlements
		DropDownList settlements = new DropDownList(8);
		for (int i=0; i<MapGenerator.levels.length; i++) {
			settlements.addItem(MapGenerator.amountLabels[i]);
		}
		settlements.setSelectedIndex(3);
		settingsRows.append2(Ui.layout("-.", Ui.cell(new TextLine(Messages.translate("InitialSettlements[i18n]: Initial Settlements"))), Ui.fixWidth(Ui.fill(settlements), 270)));

		// initial resources/assets
		DropDownList startAssetAmount = new DropDownList(8);
		for (int i=0; i<MapGenerator.levels.length; i++) {
			startAssetAmount.addItem(MapGenerator.amountLabels[i]);
		}
		startAssetAmount.setSelectedIndex(3);
		settingsRows.append2(Ui.layout("-.", Ui.cell(new TextLine(Messages.translate("StartingAssets[i18n]: Starting Assets"))), Ui.fixWidth(Ui.fill(startAssetAmount), 270)));
		
		// ----- bottom -----
		settingsRows.append2(new OrientedBox(Orientation.HORIZONTAL));

		// map highlights
		final HighlightMapView mapView = new HighlightMapView();
		// Map starts with the empty generate overlay; ShowMapAction swaps it for the nature layer
		// once the view has a game.
		mapView.setOverlay(MapLayer.SPECIAL_EMPTY_GENERATE);

		// show map toggle
		final ToggleButton3 showMapToggle = new ToggleButton3(Messages.translate("ShowMap[i18n]: Show Map"));
		// Starts selected so the map is visible, which is the state ShowMapAction's selected
		// branch expects.
		showMapToggle.setSelected(true);
		showMapToggle.setListener(new ShowMapAction(this, showMapToggle, mapView));
		
		// map play button/action
		final Button2 playButton = new Button2(Messages.translate("Play[i18n]: Play"));
		playButton.setListener(new PlayAction(this));
		// Play starts disabled, so nothing can be handed to the listener before generation.
		playButton.setState(ButtonState.DISABLED);

		// generate button/action
		final Button2 generateButton = new Button2(Messages.translate("Generate"));
		// GenerateAction gets every control here because it and its task read the selections only
		// when Generate is clicked.
		generateButton.setListener(new GenerateAction(this, mapView, showMapToggle, generateButton, playButton, nameLine, descriptionLine, settings, size, terrainType, climateZones, forestAmount, mounainousAmount, riverAmount, cliffAmount, resources, nations, settlements, startAssetAmount, teams));
		
		// build panels
		settingsRows.append2(Ui.offset(Ui.createSpannedRow("-.", Ui.createPaddedLayout(mapView, 0, 12, 5, 5), Ui.createMinSize(Ui.createSpannedRow("..-.", Ui.createMiddleFill(generateButton), showMapToggle, Ui.createSpacer(0), Ui.createMiddleFill(playButton)), 270)), 0, 140));
	}

	// ===== implementation =====================================================================
	
	@Override
	public void paint(TimedMedia media) {
		// background behind the settings column once loading finished
		if (loadingIndicator == null) {
			// Shades a 275-wide strip at the child's right edge, covering the 270-wide control
			// column plus a 5-pixel margin; the full panel height is used.
			media.fillRect(getChild().getWidth() - 270 - 5, 0.0F, 275.0F, getHeight(), 0x10FFFFFF);
		}
		
		// items
		super.paint(media);
	}

}
