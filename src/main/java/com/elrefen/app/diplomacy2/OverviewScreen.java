/*
 * Builds a three-tab overview screen for nations, weather and people, where each tab pairs a left
 * column with a right-hand framed map. The left column holds a drop-down, a header element for
 * each option and a legend body for each option. After building, the constructor copies these
 * parts into generic section fields, hands the screen to an OverviewTabHandler as tab listener,
 * and resets selections through createBarStyle. Changes in the three drop-downs reach listeners
 * that call back into fireSelection, which is the same call refresh makes. createTabStyle disposes
 * the five info panels.
 */
package com.elrefen.app.diplomacy2;

import com.elrefen.app.ai.MapView;
import com.elrefen.app.campaign.GameState;
import com.elrefen.app.component.TownState;
import com.elrefen.app.economy.pricing.Settlement;
import com.elrefen.app.map.render.MapLayer;
import com.elrefen.app.map.render.MapScreen;
import com.elrefen.app.options.ActionIcon;
import com.elrefen.app.ui.ballot.FluctuationPanel;
import com.elrefen.app.ui.ballot.GroundwaterPanel;
import com.elrefen.app.ui.ballot.HappinessPanel;
import com.elrefen.app.ui.ballot.InhabitantsPanel;
import com.elrefen.app.ui.ballot.TemperaturePanel;
import com.elrefen.app.ui.ballot.TerrainLegend;
import com.elrefen.app.ui.profile.ColorLabel;
import com.elrefen.app.ui.profile.CostRow;
import com.elrefen.app.ui.profile.FramedPanel;
import com.elrefen.app.ui.profile.MessageField;
import com.elrefen.app.ui.profile.PlainButton;
import com.elrefen.app.ui.profile.SizedText;
import com.elrefen.app.ui.profile.SkinnedButton;
import com.elvovex.lib.format.quantity.Degree;
import com.elvovex.lib.format.quantity.Percent;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.tutorial.Tutorials;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.view.layout.WeightedLinearLayout;

public class OverviewScreen extends TabPanel {
	
	// Nations

	SizedText nationList;
	
	/**
	 * Header for each fixed nation option, labelled with the matching MapLayer title and paired
	 * with the legend button of the same name below.
	 */
	Element conflictsLabel;
	Element alliancesLabel;
	Element favoritesLabel;
	Element researchesLabel;
	/**
	 * Each array holds one header per game character, and the legend arrays below do the same, so
	 * index k belongs to getCharacterAt(k); with zero characters the arrays are empty and no trade
	 * options exist.
	 */
	Element[] tradeCallsLabels;
	Element[] tradeSellsLabels;
	/**
	 * Legend buttons, one per fixed option, each wrapping a TerrainLegend built in the
	 * constructor.
	 */
	SkinnedButton conflictsLegend;
	SkinnedButton alliancesLegend;
	SkinnedButton favoritesLegend;
	SkinnedButton researchesLegend;
	SkinnedButton[] tradeCallsLegends;
	SkinnedButton[] tradeSellsLegends;
	
	/**
	 * Frame on the right of the Nations tab that takes the map overlay; its column also holds a
	 * title above and a CostRow below.
	 */
	FramedPanel nationMap;
	
	// Weather
	
	SizedText weatherList;
	
	/**
	 * Field names and types differ here: this field holds the FluctuationPanel, shown for the
	 * first weather option, and later becomes weatherHeader.
	 */
	FluctuationPanel weatherTemperaturePanel;
	/**
	 * Holds the TemperaturePanel, which becomes temperatureHeader.
	 */
	TemperaturePanel weatherGroundwaterPanel;
	/**
	 * Holds the GroundwaterPanel, which becomes groundwaterHeader.
	 */
	GroundwaterPanel weatherPrecipitationPanel;
	
	/**
	 * Typed Element because the groundwater legend is stored as its tutorial wrapper rather than
	 * as the bare button.
	 */
	Element precipitationLegend;
	Element temperatureLegend;
	Element groundwaterLegend;
	
	FramedPanel weatherMap;

	// Denizen
	
	SizedText peopleList;
	
	/**
	 * Holds the InhabitantsPanel, which becomes residentsHeader; residentsPanel below holds the
	 * HappinessPanel, which becomes happinessHeader.
	 */
	InhabitantsPanel happinessPanel;
	HappinessPanel residentsPanel;
	
	SkinnedButton residentsLegend;
	SkinnedButton happinessLegend;
	
	FramedPanel peopleMap;

	/*
	 * The sections under the names OverviewTabHandler reads them by: for each selector option
	 * its header (the label or info panel) and its body (the legend), then each tab's selector and
	 * the map container its overlay goes into. Set at the end of the constructor.
	 */
	Element conflictsHeader, conflictsBody, alliancesHeader, alliancesBody, favoritesHeader, favoritesBody, researchHeader, researchBody;
	Element[] tradeCallHeaders, tradeCallBodies, tradeSellHeaders, tradeSellBodies;
	Element weatherHeader, weatherBody, temperatureHeader, temperatureBody, groundwaterHeader, groundwaterBody;
	Element happinessHeader, happinessBody, residentsHeader, residentsBody;
	SizedText nationSelector, weatherSelector, denizenSelector;
	FramedPanel nationOverlay, weatherOverlay, denizenOverlay;
	
	/**
	 * Builds the Nations, Weather and People tabs in that order, the same order as the tab icons
	 * passed to super. It then aliases the parts into the section fields before creating the tab
	 * handler that reads them, and runs createBarStyle last, once every panel exists. The trade
	 * options, labels and legends are each built from a fresh call to the game's character count.
	 */
	public OverviewScreen(final MapView view, final RefreshCallback callback, final MapScreen mapScreen) {
		super(view, ActionIcon.OVERVIEW, ActionIcon.OVERVIEW_NATIONS, ActionIcon.OVERVIEW_WEATHER, ActionIcon.OVERVIEW_PEOPLE);

		// create situation page (left side)
		WeightedLinearLayout nations = Ui.column();
		nations.add(new MessageField(Messages.translate("Situation[i18n]: Situation")));

		// This local row shadows the field of the same name: in the constructor, this.nationList
		// is the drop-down and plain nationList is the row holding it. The same shadowing recurs
		// for nationMap, weatherList, weatherMap, peopleMap and the legend locals.
		WeightedLinearLayout nationList = Ui.createRow();
		nations.add(nationList);
		nationList.add(Ui.createHorizontalSpace(17));
		nationList.add(Ui.wrapLabel(new ColorLabel(Messages.translate("Display[i18n]: Display") + ": ", 0xff808080)));
		nationList.addWeighted(Ui.createSpacer(0));
		this.nationList = new SizedText(null, 64);
		// Option indices are 0 conflicts, 1 alliances, 2 favorites and 3 researches, followed by
		// trade calls and then trade sells, one per character; with three characters the calls sit
		// at 4 to 6 and the sells at 7 to 9.
		this.nationList.addOption(MapLayer.NATION_CONFLICTS.toString());
		this.nationList.addOption(MapLayer.NATION_ALLIANCES.toString());
		this.nationList.addOption(MapLayer.NATION_FAVORITES.toString());
		this.nationList.addOption(MapLayer.NATION_RESEARCHS.toString());
		for (int i=0; i<((GameState)view.getGame()).getCharacterCount(); i++) {
			Settlement c = ((GameState)view.getGame()).getCharacterAt(i);
			// Each trade option names the layer and the character, and uses that character's icon
			// from the view's artwork.
			this.nationList.addIconOption(MapLayer.NATION_TRADE_CALLS.toString() + ": " + c.toString(), view.getArtwork().get(c).getIcon());
		}
		for (int i=0; i<((GameState)view.getGame()).getCharacterCount(); i++) {
			Settlement c = ((GameState)view.getGame()).getCharacterAt(i);
			this.nationList.addIconOption(MapLayer.NATION_TRADE_SELLS.toString() + ": " + c.toString(), view.getArtwork().get(c).getIcon());
		}
		// The default pick is made before the change listener is attached, so it cannot call
		// fireSelection on a screen whose sections are not set yet.
		this.nationList.setSelectedIndex(0);
		this.nationList.setChangeListener(new NationRefreshListener(this));
		nationList.add(Ui.withWidth(this.nationList, 200));

		// Headers are added in the same order as the options, so the trade headers follow the
		// character order used for the option list.
		conflictsLabel = new PlainButton(Ui.withPadding(new ColorLabel(Messages.translate(MapLayer.NATION_CONFLICTS.getTitle())), 12,12,10,10));
		nations.addWeighted(conflictsLabel);
		alliancesLabel = new PlainButton(Ui.withPadding(new ColorLabel(Messages.translate(MapLayer.NATION_ALLIANCES.getTitle())), 12,12,10,10));
		nations.addWeighted(alliancesLabel);
		favoritesLabel = new PlainButton(Ui.withPadding(new ColorLabel(Messages.translate(MapLayer.NATION_FAVORITES.getTitle())), 12,12,10,10));
		nations.addWeighted(favoritesLabel);
		researchesLabel = new PlainButton(Ui.withPadding(new ColorLabel(Messages.translate(MapLayer.NATION_RESEARCHS.getTitle())), 12,12,10,10));
		nations.addWeighted(researchesLabel);
		tradeCallsLabels = new Element[((GameState)view.getGame()).getCharacterCount()];
		for (int k=0; k<((GameState)view.getGame()).getCharacterCount(); k++) {
			tradeCallsLabels[k] = new PlainButton(Ui.withPadding(new ColorLabel(Messages.translate(MapLayer.NATION_TRADE_CALLS.getTitle())), 12,12,10,10));
			nations.addWeighted(tradeCallsLabels[k]);
		}
		tradeSellsLabels = new Element[((GameState)view.getGame()).getCharacterCount()];
		for (int k=0; k<((GameState)view.getGame()).getCharacterCount(); k++) {
			tradeSellsLabels[k] = new PlainButton(Ui.withPadding(new ColorLabel(Messages.translate(MapLayer.NATION_TRADE_SELLS.getTitle())), 12,12,10,10));
			nations.addWeighted(tradeSellsLabels[k]);
		}
		nations.add(Ui.createVerticalSpace(7));
		
		// create legend for conflicts
		TerrainLegend conflictsLegend = new TerrainLegend();
		// Samples the layer's color for 0 to 4 enemies, one entry per count.
		conflictsLegend.addSecondRowEntry(MapLayer.NATION_CONFLICTS.getColor(0), Messages.translate("notAtWar[i18n]: not at war"));
		conflictsLegend.addSecondRowEntry(MapLayer.NATION_CONFLICTS.getColor(1), Messages.translateFormat("enemiesX[i18n]: enemies: {0}", 1));
		conflictsLegend.addSecondRowEntry(MapLayer.NATION_CONFLICTS.getColor(2), Messages.translateFormat("enemiesX[i18n]: enemies: {0}", 2));
		conflictsLegend.addSecondRowEntry(MapLayer.NATION_CONFLICTS.getColor(3), Messages.translateFormat("enemiesX[i18n]: enemies: {0}", 3));
		conflictsLegend.addSecondRowEntry(MapLayer.NATION_CONFLICTS.getColor(4), Messages.translateFormat("enemiesX[i18n]: enemies: {0}", 4));
		this.conflictsLegend = new SkinnedButton(Messages.translate("Legend[i18n]: Legend"), conflictsLegend);
		nations.add(this.conflictsLegend);

		// create legend for alliances
		TerrainLegend alliancesLegend = new TerrainLegend();
		alliancesLegend.addSecondRowEntry(MapLayer.NATION_ALLIANCES.getColor(0), Messages.translate("noallies[i18n]: no allies"));
		alliancesLegend.addSecondRowEntry(MapLayer.NATION_ALLIANCES.getColor(1), Messages.translateFormat("alliesX[i18n]: allies: {0}", 1));
		alliancesLegend.addSecondRowEntry(MapLayer.NATION_ALLIANCES.getColor(2), Messages.translateFormat("alliesX[i18n]: allies: {0}", 2));
		alliancesLegend.addSecondRowEntry(MapLayer.NATION_ALLIANCES.getColor(3), Messages.translateFormat("alliesX[i18n]: allies: {0}", 3));
		alliancesLegend.addSecondRowEntry(MapLayer.NATION_ALLIANCES.getColor(4), Messages.translateFormat("alliesX[i18n]: allies: {0}", 4));
		this.alliancesLegend = new SkinnedButton(Messages.translate("Legend[i18n]: Legend"), alliancesLegend);
		nations.add(this.alliancesLegend);

		// create legend for favorites
		TerrainLegend favoritesLegend = new TerrainLegend();
		// The unknown entry uses a fixed color rather than a MapLayer color.
		favoritesLegend.addSecondRowEntry(0xff909090, Messages.translate("unknown[i18n]: unknown"));
		// Layer values 100, 0 and -100 are captioned as the signed percentages 50, 0 and -50, so
		// each caption shows half the sampled layer value.
		favoritesLegend.addSecondRowEntry(MapLayer.NATION_FAVORITES.getColor(100), Messages.translate(Percent.SIGNED_PERCENT_0.format(50L)));
		favoritesLegend.addSecondRowEntry(MapLayer.NATION_FAVORITES.getColor(0), Messages.translate(Percent.SIGNED_PERCENT_0.format(0L)));
		favoritesLegend.addSecondRowEntry(MapLayer.NATION_FAVORITES.getColor(-100), Messages.translate(Percent.SIGNED_PERCENT_0.format(-50L)));
		this.favoritesLegend = new SkinnedButton(Messages.translate("Legend[i18n]: Legend"), favoritesLegend);
		nations.add(this.favoritesLegend);

		// create legend for researches
		TerrainLegend researchesLegend = new TerrainLegend();
		researchesLegend.addSecondRowEntry(MapLayer.NATION_RESEARCHS.getColor(0), Messages.translate("noInventions[i18n]: no inventions"));
		// Samples 0, 5, 10, 20 and 30 inventions, which are not evenly spaced.
		researchesLegend.addSecondRowEntry(MapLayer.NATION_RESEARCHS.getColor(5), Messages.translateFormat("inventionsX[i18n]: inventions: {0}", 5));
		researchesLegend.addSecondRowEntry(MapLayer.NATION_RESEARCHS.getColor(10), Messages.translateFormat("inventionsX[i18n]: inventions: {0}", 10));
		researchesLegend.addSecondRowEntry(MapLayer.NATION_RESEARCHS.getColor(20), Messages.translateFormat("inventionsX[i18n]: inventions: {0}", 20));
		researchesLegend.addSecondRowEntry(MapLayer.NATION_RESEARCHS.getColor(30), Messages.translateFormat("inventionsX[i18n]: inventions: {0}", 30));
		this.researchesLegend = new SkinnedButton(Messages.translate("Legend[i18n]: Legend"), researchesLegend);
		nations.add(this.researchesLegend);

		// create legend for trade calls
		tradeCallsLegends = new SkinnedButton[((GameState)view.getGame()).getCharacterCount()];
		// Builds a fresh TerrainLegend and button per character, so tradeCallsLegends[k] lines up
		// with tradeCallsLabels[k], even though every copy shows the same two entries.
		for (int k=0; k<((GameState)view.getGame()).getCharacterCount(); k++) {
			TerrainLegend tradeCallsLegend = new TerrainLegend();
			tradeCallsLegend.addSecondRowEntry(MapLayer.NATION_TRADE_CALLS.getColor(0), Messages.translate("notrades[i18n]: no trades"));
			tradeCallsLegend.addSecondRowEntry(MapLayer.NATION_TRADE_CALLS.getColor(1), Messages.translate("buying[i18n]: buying"));
			tradeCallsLegends[k]= new SkinnedButton(Messages.translate("Legend[i18n]: Legend"), tradeCallsLegend);
			nations.add(tradeCallsLegends[k]);
		}

		// create legend for trade sells
		tradeSellsLegends = new SkinnedButton[((GameState)view.getGame()).getCharacterCount()];
		// Uses the same per-character layout as the trade call legends, with a selling entry in
		// place of buying.
		for (int k=0; k<((GameState)view.getGame()).getCharacterCount(); k++) {
			TerrainLegend tradeSellsLegend = new TerrainLegend();
			tradeSellsLegend.addSecondRowEntry(MapLayer.NATION_TRADE_SELLS.getColor(0), Messages.translate("notrades[i18n]: no trades"));
			tradeSellsLegend.addSecondRowEntry(MapLayer.NATION_TRADE_SELLS.getColor(1), Messages.translate("selling[i18n]: selling"));
			tradeSellsLegends[k] = new SkinnedButton(Messages.translate("Legend[i18n]: Legend"), tradeSellsLegend);
			nations.add(tradeSellsLegends[k]);
		}
		
		// create right hand side map view
		WeightedLinearLayout nationMap = Ui.column();
		nationMap.add(new MessageField(Messages.translate("Map[i18n]: Map")));
		// Kept as nationOverlay once the constructor sets the aliases.
		this.nationMap = new FramedPanel();
		nationMap.add(Ui.expand(this.nationMap));
		nationMap.add(new CostRow((GameState)view.getGame()));
		// make the split tab
		addSplitTab(Messages.translate("Nations[i18n]: Nations"), nations, nationMap);

		// create weather page (left side)
		WeightedLinearLayout weather = Ui.column();
		weather.add(new MessageField(Messages.translate("Weather[i18n]: Weather")));

		WeightedLinearLayout weatherList = Ui.createRow();
		weather.add(weatherList);
		weatherList.add(Ui.createHorizontalSpace(17));
		weatherList.add(Ui.wrapLabel(new ColorLabel(Messages.translate("Display[i18n]: Display") + ": ", 0xff808080)));
		weatherList.addWeighted(Ui.createSpacer(0));
		this.weatherList = new SizedText(null, 16);
		// Weather options are indexed 0 weather, 1 temperature and 2 groundwater levels;
		// WeatherRefreshListener relies on index 2 being groundwater.
		this.weatherList.addOption(Messages.translate("Weather[i18n]: Weather"));
		this.weatherList.addOption(Messages.translate("Temperature[i18n]: Temperature"));
		this.weatherList.addOption(Messages.translate("GroundwaterLevels[i18n]: Groundwater Levels"));
		// Selected before the listener is attached, as with the nation list.
		this.weatherList.setSelectedIndex(0);
		this.weatherList.setChangeListener(new WeatherRefreshListener(this));
		// The layout gets the tutorial wrapper, while the field keeps the bare list, which is what
		// WeatherRefreshListener and createBarStyle use.
		weatherList.add(Ui.withWidth(Tutorials.wrap(ActionIcon.OVERVIEW_WEATHER_DISPLAY, this.weatherList), 200));
		
		// The three panels are added in option order: FluctuationPanel, TemperaturePanel,
		// GroundwaterPanel.
		weatherTemperaturePanel = new FluctuationPanel(view);
		weather.addWeighted(weatherTemperaturePanel);
		
		weatherGroundwaterPanel = new TemperaturePanel(view);
		weather.addWeighted(weatherGroundwaterPanel);

		weatherPrecipitationPanel = new GroundwaterPanel(view);
		weather.addWeighted(weatherPrecipitationPanel);

		weather.add(Ui.createVerticalSpace(7));
		
		// create legend for precipitation
		TerrainLegend precipitationLegend = new TerrainLegend();
		// Unlike the other legends, these precipitation colors are literals rather than MapLayer
		// samples.
		precipitationLegend.addSecondRowEntry(0xff77746b, Messages.translate("noPrecipitation[i18n]: no precipitation"));
		precipitationLegend.addSecondRowEntry(0xff0000ff, Messages.translate("rain[i18n]: rain"));
		precipitationLegend.addSecondRowEntry(0xff00aeef, Messages.translate("snow[i18n]: snow"));
		this.precipitationLegend = new SkinnedButton(Messages.translate("Legend[i18n]: Legend"), precipitationLegend);
		weather.add(this.precipitationLegend);

		// create legend for temperature
		TerrainLegend temperatureLegend = new TerrainLegend();
		// Samples run from 40 down to -40 degrees in steps of 20, warmest first.
		temperatureLegend.addSecondRowEntry(MapLayer.WEATHER_TEMPERATURE.getColor(40), Degree.DEGREE_0.format(40L));
		temperatureLegend.addSecondRowEntry(MapLayer.WEATHER_TEMPERATURE.getColor(20), Degree.DEGREE_0.format(20L));
		temperatureLegend.addSecondRowEntry(MapLayer.WEATHER_TEMPERATURE.getColor(0), Degree.DEGREE_0.format(0L));
		temperatureLegend.addSecondRowEntry(MapLayer.WEATHER_TEMPERATURE.getColor(-20), Degree.DEGREE_0.format(-20L));
		temperatureLegend.addSecondRowEntry(MapLayer.WEATHER_TEMPERATURE.getColor(-40), Degree.DEGREE_0.format(-40L));
		this.temperatureLegend = new SkinnedButton(Messages.translate("Legend[i18n]: Legend"), temperatureLegend);
		weather.add(this.temperatureLegend);

		// create legend for groundwater
		TerrainLegend groundwaterLegend = new TerrainLegend();
		// Samples groundwater at 0 to 100 percent in quarter steps.
		groundwaterLegend.addSecondRowEntry(MapLayer.WEATHER_GROUNDWATER.getColor(0), Percent.PERCENT_0.format(0L));
		groundwaterLegend.addSecondRowEntry(MapLayer.WEATHER_GROUNDWATER.getColor(25), Percent.PERCENT_0.format(25L));
		groundwaterLegend.addSecondRowEntry(MapLayer.WEATHER_GROUNDWATER.getColor(50), Percent.PERCENT_0.format(50L));
		groundwaterLegend.addSecondRowEntry(MapLayer.WEATHER_GROUNDWATER.getColor(75), Percent.PERCENT_0.format(75L));
		groundwaterLegend.addSecondRowEntry(MapLayer.WEATHER_GROUNDWATER.getColor(100), Percent.PERCENT_0.format(100L));
		// The wrapped element, not the button, is stored here and later aliased as
		// groundwaterBody.
		this.groundwaterLegend = Tutorials.wrap(ActionIcon.OVERVIEW_GROUNDWATER_LEGEND, new SkinnedButton(Messages.translate("Legend[i18n]: Legend"), groundwaterLegend));
		weather.add(this.groundwaterLegend);

		// create right hand side map view
		WeightedLinearLayout weatherMap = Ui.column();
		weatherMap.add(new MessageField(Messages.translate("Map[i18n]: Map")));
		this.weatherMap = new FramedPanel();
		weatherMap.add(Ui.expand(this.weatherMap));
		weatherMap.add(new CostRow((GameState)view.getGame()));
		// make the split tab
		addSplitTab(Messages.translate("Weather[i18n]: Weather"), weather, weatherMap);

		// create people page (left side)
		WeightedLinearLayout denizens = Ui.column();
		denizens.add(new MessageField(Messages.translate("People[i18n]: People")));

		WeightedLinearLayout denizenList = Ui.createRow();
		denizens.add(denizenList);
		denizenList.add(Ui.createHorizontalSpace(17));
		denizenList.add(Ui.wrapLabel(new ColorLabel(Messages.translate("Display[i18n]: Display") + ": ", 0xff808080)));
		denizenList.addWeighted(Ui.createSpacer(0));
		peopleList = new SizedText(null, 16);
		// People options are indexed 0 happiness and 1 inhabitants.
		peopleList.addOption(Messages.translate("Happiness[i18n]: Happiness"));
		peopleList.addOption(Messages.translate("Inhabitants[i18n]: Inhabitants"));
		peopleList.setSelectedIndex(0);
		// PanelRefresher is attached after the default pick, like the other lists.
		peopleList.setChangeListener(new PanelRefresher(this));
		denizenList.add(Ui.withWidth(peopleList, 200));

		// The InhabitantsPanel is added before the HappinessPanel, which is the reverse of the
		// option order.
		happinessPanel = new InhabitantsPanel(view);
		denizens.addWeighted(happinessPanel);

		residentsPanel = new HappinessPanel(view);
		denizens.addWeighted(residentsPanel);

		denizens.add(Ui.createVerticalSpace(7));
		
		// create legend for residents
		TerrainLegend residentsLegend = new TerrainLegend();
		// Samples residents at powers of ten from 100 to 1,000,000.
		residentsLegend.addSecondRowEntry(MapLayer.DENIZEN_RESIDENTS.getColor(100), TownState.formatNumber(100));
		residentsLegend.addSecondRowEntry(MapLayer.DENIZEN_RESIDENTS.getColor(1000), TownState.formatNumber(1000));
		residentsLegend.addSecondRowEntry(MapLayer.DENIZEN_RESIDENTS.getColor(10000), TownState.formatNumber(10000));
		residentsLegend.addSecondRowEntry(MapLayer.DENIZEN_RESIDENTS.getColor(100000), TownState.formatNumber(100000));
		residentsLegend.addSecondRowEntry(MapLayer.DENIZEN_RESIDENTS.getColor(1000000), TownState.formatNumber(1000000));
		this.residentsLegend = new SkinnedButton(Messages.translate("Legend[i18n]: Legend"), residentsLegend);
		denizens.add(this.residentsLegend);

		// create legend for happiness
		TerrainLegend happinessLegend = new TerrainLegend();
		// Uses the same quarter steps as groundwater, but the formatted text is also passed
		// through translate.
		happinessLegend.addSecondRowEntry(MapLayer.DENIZEN_HAPPINESS.getColor(0), Messages.translate(Percent.PERCENT_0.format(0L)));
		happinessLegend.addSecondRowEntry(MapLayer.DENIZEN_HAPPINESS.getColor(25), Messages.translate(Percent.PERCENT_0.format(25L)));
		happinessLegend.addSecondRowEntry(MapLayer.DENIZEN_HAPPINESS.getColor(50), Messages.translate(Percent.PERCENT_0.format(50L)));
		happinessLegend.addSecondRowEntry(MapLayer.DENIZEN_HAPPINESS.getColor(75), Messages.translate(Percent.PERCENT_0.format(75L)));
		happinessLegend.addSecondRowEntry(MapLayer.DENIZEN_HAPPINESS.getColor(100), Messages.translate(Percent.PERCENT_0.format(100L)));
		this.happinessLegend = new SkinnedButton(Messages.translate("Legend[i18n]: Legend"), happinessLegend);
		denizens.add(this.happinessLegend);

		// create right hand side map view
		WeightedLinearLayout peopleMap = Ui.column();
		peopleMap.add(new MessageField(Messages.translate("Map[i18n]: Map")));
		this.peopleMap = new FramedPanel();
		peopleMap.add(Ui.expand(this.peopleMap));
		peopleMap.add(new CostRow((GameState)view.getGame()));
		
		// make the split tab
		addSplitTab(Messages.translate("People[i18n]: People"), denizens, peopleMap);
		
		// the sections under the handler's names; each header and body shows the same layer
		conflictsHeader = conflictsLabel; conflictsBody = this.conflictsLegend;
		alliancesHeader = alliancesLabel; alliancesBody = this.alliancesLegend;
		favoritesHeader = favoritesLabel; favoritesBody = this.favoritesLegend;
		researchHeader = researchesLabel; researchBody = this.researchesLegend;
		tradeCallHeaders = tradeCallsLabels; tradeCallBodies = tradeCallsLegends;
		tradeSellHeaders = tradeSellsLabels; tradeSellBodies = tradeSellsLegends;
		// The weather pairs are FluctuationPanel with the precipitation legend, TemperaturePanel
		// with the temperature legend, and GroundwaterPanel with the groundwater legend.
		weatherHeader = weatherTemperaturePanel; weatherBody = this.precipitationLegend;
		temperatureHeader = weatherGroundwaterPanel; temperatureBody = this.temperatureLegend;
		groundwaterHeader = weatherPrecipitationPanel; groundwaterBody = this.groundwaterLegend;
		happinessHeader = residentsPanel; happinessBody = this.happinessLegend;
		residentsHeader = happinessPanel; residentsBody = this.residentsLegend;
		// The aliases point to the same objects, so anything done through nationSelector is done
		// to nationList.
		nationSelector = this.nationList; weatherSelector = this.weatherList; denizenSelector = peopleList;
		nationOverlay = this.nationMap; weatherOverlay = this.weatherMap; denizenOverlay = this.peopleMap;

		// set selection listener
		setTabListener(new OverviewTabHandler(this, view, mapScreen, callback));

		// Resets once all parts exist, since createBarStyle needs the three lists and five panels
		// to be non-null.
		createBarStyle();
	}	
	
	/**
	 * Puts each drop-down back on its first option and resets the five info panels. It
	 * dereferences every one of them without a null check, so it must run only after the
	 * constructor has created them, unlike createTabStyle.
	 */
	public void createBarStyle() {
		nationList.setSelectedIndex(0);
		peopleList.setSelectedIndex(0);
		happinessPanel.reset();
		residentsPanel.reset();
		weatherList.setSelectedIndex(0);
		weatherTemperaturePanel.reset();
		weatherGroundwaterPanel.reset();
		weatherPrecipitationPanel.reset();
	}
	
	/**
	 * Disposes the five info panels, skipping any that are null; the selectors and legends are
	 * left untouched.
	 */
	public void createTabStyle() {
		if (weatherTemperaturePanel != null) weatherTemperaturePanel.dispose();
		if (weatherGroundwaterPanel != null) weatherGroundwaterPanel.dispose();
		if (weatherPrecipitationPanel != null) weatherPrecipitationPanel.dispose();
		if (residentsPanel != null) residentsPanel.dispose();
		if (happinessPanel != null) happinessPanel.dispose();
	}	
	/**
	 * Shows the sections and layer of the option now picked, as the tab selection does.
	 */
	public void refresh() {
		// The same call the three drop-down listeners make on a change.
		fireSelection();
	}

}
