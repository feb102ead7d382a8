/*
 * Builds a tabbed page of finance, resource, research and election panels for the active nation
 * and keeps them current. The constructor adds a split tab only when the game state has matching
 * content, so the number of shown tabs and each tab's index vary. The selection helpers and the
 * tab listener work those indices out from the game state. refreshAll pushes the active nation
 * into every panel that was built, and draw calls it when the active nation, its building count or
 * the controller's selection changes. Listeners created here hold the page and call back into it
 * when a panel changes.
 */
package com.elrefen.app.diplomacy2;

import com.elrefen.app.ai.MapView;
import com.elrefen.app.a.b.c.alteration.GameController;
import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.economy.pricing.Settlement;
import com.elrefen.app.map.render.MapScreen;
import com.elrefen.app.options.ActionIcon;
import com.elrefen.app.ui.ballot.MarketPanel;
import com.elrefen.app.ui.ballot.TradePanel;
import com.elrefen.app.ui.profile.MessageField;
import com.elvovex.lib.boot.capture.Timing;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.tutorial.Tutorials;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.view.layout.PaddedLayout2;
import com.elvovex.lib.view.layout.WeightedLinearLayout;

public class EconomyPage extends TabPanel {
   /**
    * Active nation seen at the last draw, compared by identity to notice a switch.
    */
   private Province cachedNation;
   private PolicyPanel allocationsPanel;
   private IncomeSummaryPanel financesPanel;
   private ProductionStatsPanel tradeAllocationsPanel;
   private FoodStatsPanel resourceAllocationsPanel;
   private TradePanel tradingPanel;
   /**
    * Sized as the resource count less one when active matter exists, and filled in order for
    * resources that are not flagged; it stays null when the game has no resources.
    */
   private ResourceDetailPanel[] resourceRows;
   /**
    * Package-visible so the trading listener can redraw its chart; it exists only with resources,
    * no active matter and trading enabled.
    */
   MarketPanel tradeStatisticsPanel;
   private ResearchPanel researchAllocationsPanel;
   private ResearchSidebar inventionsPanel;
   private BallotPanel worldLeaderPanel;
   /**
    * Package-visible so the tab listener can start it when the election case is picked.
    */
   DealsPanel pastBallotPanel;
   /**
    * Building count and selection id recorded by draw; -1 stands for no active nation or no
    * selection.
    */
   private int lastStateValue = -1;
   private int lastSelectedId = -1;

   /**
    * The view this page shows; the same as the tab panel's screen.
    */
   final MapView mapView;

   public EconomyPage(MapView mapView, EconomyPageHost host, MapScreen mapScreen) {
      super(mapView, ActionIcon.ALLOCATIONS_ICON, ActionIcon.FINANCES_ICON, ActionIcon.RESOURCES_ICON, ActionIcon.RESEARCH_ICON, ActionIcon.WORLD_LEADER_ICON);
      this.mapView = mapView;
      this.cachedNation = null;
      // The default unit's icon labels the allocation and finance columns, and active matter's
      // icon labels the production and food side of the resources tab.
      Settlement defaultUnit = mapView.getGameState().getDefaultUnit();
      Settlement activeMatter = mapView.getGameState().findActiveMatter();
      WeightedLinearLayout allocationsColumn = Ui.vertical();
      allocationsColumn.append2(new MessageField(Messages.translate("Allocations[i18n]: Allocations") + " · ", mapView.getIcons().forResource(defaultUnit).getImage()));
      this.allocationsPanel = new PolicyPanel(mapView, new AllocationsListener(this));
      allocationsColumn.addExpanding(this.allocationsPanel);
      WeightedLinearLayout financesColumn = Ui.vertical();
      financesColumn.append2(new MessageField(defaultUnit + " · ", mapView.getIcons().forResource(defaultUnit).getImage()));
      this.financesPanel = new IncomeSummaryPanel(mapView);
      financesColumn.addExpanding(Tutorials.wrapAt(ActionIcon.FINANCES_TUTORIAL, this.financesPanel, 0, -120));
      // The finances tab is always added first, so it always sits at index 0.
      this.addSplitTab(Messages.translate("Finances[i18n]: Finances"), allocationsColumn, financesColumn);
      WeightedLinearLayout leftColumn;
      // The resources tab is only added when the game has resources; without it every later tab
      // shifts down by one.
      if (mapView.getGameState().getCharacterCount() > 0) {
         leftColumn = Ui.vertical();
         WeightedLinearLayout rightColumn = Ui.vertical();
         // Active matter takes the right column for production and food allocation; otherwise
         // trade statistics fill it if trading is enabled, and if not it stays empty.
         if (mapView.getGameState().hasActiveMatter()) {
            rightColumn.append2(new MessageField(activeMatter + " · ", mapView.getIcons().forResource(activeMatter).getImage()));
            this.tradeAllocationsPanel = new ProductionStatsPanel(mapView);
            rightColumn.addExpanding(Tutorials.wrapAt(ActionIcon.PRODUCTION_TUTORIAL, this.tradeAllocationsPanel, 0, -80));
            rightColumn.append2(Ui.verticalGap(5));
            rightColumn.append2(new MessageField(Messages.translate("Allocations[i18n]: Allocations") + " · ", mapView.getIcons().forResource(activeMatter).getImage()));
            this.resourceAllocationsPanel = new FoodStatsPanel(mapView, new ResourcesListener(this));
            rightColumn.append2(this.resourceAllocationsPanel);
         } else if (mapView.getGameState().getBoard().getOptions().isTradingEnabled()) {
            rightColumn.append2(new MessageField(Messages.translate("TradeStatistics[i18n]: Trade Statistics")));
            rightColumn.append2(Ui.spacer(0, 3));
            this.tradeStatisticsPanel = new MarketPanel(mapView);
            rightColumn.addExpanding(Tutorials.wrapAt(ActionIcon.TRADE_STATISTICS_TUTORIAL, this.tradeStatisticsPanel, -70, -127));
         }

         if (mapView.getGameState().getBoard().getOptions().isTradingEnabled()) {
            leftColumn.append2(new MessageField(Messages.translate("Trading[i18n]: Trading")));
            leftColumn.append2(Ui.spacer(0, 3));
            this.tradingPanel = new TradePanel(mapView, new TradingListener(this));
            leftColumn.append2(Ui.center(Tutorials.wrapAt(ActionIcon.TRADING_TUTORIAL, this.tradingPanel, -49, 27)));
         }

         this.resourceRows = new ResourceDetailPanel[mapView.getGameState().getCharacterCount() - (mapView.getGameState().hasActiveMatter() ? 1 : 0)];
         // An expanding filler above the grid takes the spare height, so the resource grid sits at
         // the bottom of the column, below any trading block.
         if (this.resourceRows.length > 0) {
            leftColumn.addExpanding(Ui.filler());
            int rowIndex = 0;

            for(int index = 0; index < mapView.getGameState().getCharacterCount(); ++index) {
               Settlement resource = mapView.getGameState().getCharacterAt(index);
               if (!resource.isFlagged()) {
                  // two resource panels share one row
                  WeightedLinearLayout row;
                  // Even positions open a new padded row; odd positions reach into the last padded
                  // row appended and add a gap before their cell. Example: three resources give
                  // one row holding cells 0 and 1 and a second holding cell 2.
                  if (rowIndex % 2 == 0) {
                     row = Ui.horizontal();
                     leftColumn.append2(Ui.padded(row, 0, 0, 5, 0));
                  } else {
                     row = (WeightedLinearLayout)((PaddedLayout2)leftColumn.getChildAt(leftColumn.getChildCount() - 1)).getChild();
                     row.append2(Ui.horizontalGap(5));
                  }

                  WeightedLinearLayout cell = Ui.vertical();
                  row.addExpanding(cell);
                  cell.append2(new MessageField(resource + " · ", mapView.getIcons().forResource(resource).getImage()));
                  this.resourceRows[rowIndex] = new ResourceDetailPanel(mapView, resource);
                  cell.append2(this.resourceRows[rowIndex]);
                  ++rowIndex;
               }
            }

            // An odd count leaves the last row with a single cell, so a gap and an expanding
            // filler take the place of the missing second cell.
            if (rowIndex % 2 != 0) {
               WeightedLinearLayout lastRow = (WeightedLinearLayout)((PaddedLayout2)leftColumn.getChildAt(leftColumn.getChildCount() - 1)).getChild();
               lastRow.append2(Ui.horizontalGap(5));
               lastRow.addExpanding(Ui.filler());
            }
         }

         this.addSplitTab(Messages.translate("Resources[i18n]: Resources"), leftColumn, rightColumn);
      }

      // The same variable is reused to build the research column and then the election column.
      leftColumn = Ui.vertical();
      leftColumn.append2(new MessageField(Messages.translate("ResearchAllocations[i18n]: Research Allocations")));
      this.researchAllocationsPanel = new ResearchPanel(mapView, new ResearchListener(this));
      leftColumn.addExpanding(this.researchAllocationsPanel);
      WeightedLinearLayout inventionsColumn = Ui.vertical();
      inventionsColumn.append2(new MessageField(Messages.translate("Inventions[i18n]: Inventions")));
      this.inventionsPanel = new ResearchSidebar(mapView, this.researchAllocationsPanel);
      inventionsColumn.addExpanding(this.inventionsPanel);
      // The research tab is only added when the game has fleets, but its panels are built either
      // way, so refreshAll can update them without null checks.
      if (mapView.getGameState().getFleetCount() > 0) {
         this.addSplitTab(Messages.translate("Research[i18n]: Research"), leftColumn, Tutorials.wrapAt(ActionIcon.RESEARCH_TUTORIAL, inventionsColumn, 0, -188));
      }

      leftColumn = Ui.vertical();
      leftColumn.append2(new MessageField(Messages.translate("WorldLeader[i18n]: World Leader")));
      this.worldLeaderPanel = new BallotPanel(mapView, host);
      leftColumn.addExpanding(this.worldLeaderPanel);
      WeightedLinearLayout pastBallotColumn = Ui.vertical();
      pastBallotColumn.append2(new MessageField(Messages.translate("PastBallot[i18n]: Past Ballot")));
      this.pastBallotPanel = new DealsPanel(mapView, host, mapScreen);
      pastBallotColumn.addExpanding(this.pastBallotPanel);
      // The election tab is likewise conditional while its panels always exist.
      if (mapView.getGameState().getRuleSet().hasElections()) {
         this.addSplitTab(Messages.translate("Election[i18n]: Election"), leftColumn, pastBallotColumn);
      }

      // The tab listener is set before the first refresh, and refreshAll runs last so each panel
      // built above starts filled for the current active nation.
      this.setTabListener(new TabSelectionListener(this, mapView, host));
      this.refreshAll();
   }

   /**
    * Selects the finances tab, which is always at index 0.
    */
   public void createBarStyle() {
      this.setSelectedIndex(0);
   }

   public void createTabStyle() {
      // Index of the research tab: 1 without resources, 2 with them.
      int tabIndex = 0 + (this.mapView.getGameState().getCharacterCount() > 0 ? 1 : 0) + 1;
      this.setSelectedIndex(tabIndex);
   }

   public void selectWorldLeaderTab() {
      // Index of the election tab: the research tab's index plus one when the game has an active
      // fleet. Example: resources and an active fleet give 0 + 1 + 1 + 1 = 3.
      int tabIndex = 0 + (this.mapView.getGameState().getCharacterCount() > 0 ? 1 : 0) + 1 + (this.mapView.getGameState().hasActiveFleet() ? 1 : 0);
      this.setSelectedIndex(tabIndex);
   }

   /**
    * Pushes the current active nation, which may be null, into each panel. The optional panels are
    * null-checked because the constructor only creates them with their content. It is called by
    * the constructor, by draw on a change and by the panel listeners.
    */
   public void refreshAll() {
      Province nation = (Province)this.mapView.getActiveNation();
      this.allocationsPanel.refresh();
      this.financesPanel.update(nation);
      if (this.resourceAllocationsPanel != null) {
         this.resourceAllocationsPanel.refresh();
      }

      if (this.tradeAllocationsPanel != null) {
         this.tradeAllocationsPanel.update(nation);
      }

      if (this.resourceRows != null) {
         for(int index = 0; index < this.resourceRows.length; ++index) {
            this.resourceRows[index].update(nation);
         }
      }

      this.researchAllocationsPanel.refresh();
      this.inventionsPanel.update(nation);
      this.worldLeaderPanel.refresh();
      this.pastBallotPanel.refresh();
      if (this.tradingPanel != null) {
         this.tradingPanel.update(nation);
      }

      if (this.tradeStatisticsPanel != null) {
         this.tradeStatisticsPanel.updateChart();
      }

   }

   @Override
   public void draw(Timing timing) {
      boolean refresh = false;
      int selectedId = -1;
      if (this.cachedNation != this.mapView.getActiveNation()) {
         this.cachedNation = (Province)this.mapView.getActiveNation();
         if (this.cachedNation != null) {
            this.lastStateValue = this.cachedNation.countBuildings();
            // The id is -1 when there is no controller or no selection, so both cases compare as
            // the same state.
            this.lastSelectedId = this.mapView.getController() != null && ((GameController)this.mapView.getController()).getSelection() != null ? ((GameController)this.mapView.getController()).getSelection().getId().intValue() : -1;
         } else {
            this.lastStateValue = -1;
            this.lastSelectedId = -1;
         }

         refresh = true;
      } else if (this.cachedNation != null) {
         boolean changed = false;
         int buildings = this.cachedNation.countBuildings();
         if (buildings != this.lastStateValue) {
            this.lastStateValue = buildings;
            changed = true;
         }

         // Read fresh on each draw and compared with the recorded id; a change of selection alone
         // is enough to refresh.
         selectedId = this.mapView.getController() != null && ((GameController)this.mapView.getController()).getSelection() != null ? ((GameController)this.mapView.getController()).getSelection().getId().intValue() : -1;
         if (selectedId != this.lastSelectedId) {
            this.lastSelectedId = selectedId;
            changed = true;
         }

         if (changed) {
            refresh = true;
         }
      }

      if (refresh) {
         this.refreshAll();
      }

      super.draw(timing);
   }

   public void disposePanels() {
      // Each panel is checked for null before its call, including panels the constructor always
      // creates.
      if (this.allocationsPanel != null) {
         this.allocationsPanel.release();
      }

      if (this.resourceAllocationsPanel != null) {
         this.resourceAllocationsPanel.reset();
      }

      if (this.researchAllocationsPanel != null) {
         this.researchAllocationsPanel.dispose();
      }

      if (this.inventionsPanel != null) {
         this.inventionsPanel.refresh();
      }

      if (this.worldLeaderPanel != null) {
         this.worldLeaderPanel.onShown();
      }

      if (this.pastBallotPanel != null) {
         this.pastBallotPanel.stop();
      }

      if (this.tradingPanel != null) {
         this.tradingPanel.refresh();
      }

   }

   /** Same as createBarStyle: the finances, for the tax season. */
   public void showTaxSeason() {
      createBarStyle();
   }

   /** Same as createTabStyle: the research, when none is going on. */
   public void showNoResearch() {
      createTabStyle();
   }

   /** Same as selectWorldLeaderTab: the election of the grand ruler. */
   public void showGrandRuler() {
      selectWorldLeaderTab();
   }
}
