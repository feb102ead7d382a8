/*
 * Builds the standings result grid for the current game: a ranks table, several statistics tables
 * and four history charts, each with one row or series per ranked nation. getGrid reads the
 * StandingList and game state on every call, walks the ranked nations once to fill every table and
 * the nation charts, then adds one trade series per indexed settlement. The adjustments and
 * achievements tables appear only on a MapScreen view whose current event carries matching
 * results. Cells come back in a fixed order, with a flag cell first when the view has its own
 * province.
 */
package com.elrefen.app.ui.action;

import com.elrefen.app.ai.MapScreen;
import com.elrefen.app.ai.MapView;
import com.elrefen.app.campaign.GameState;
import com.elrefen.app.command.unit.OrderEventState;
import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.economy.pricing.Settlement;
import com.elrefen.app.goal.NationStanding;
import com.elrefen.app.goal.RelationsSnapshot;
import com.elrefen.app.goal.Score;
import com.elrefen.app.goal.StandingList;
import com.elvovex.lib.account.access.MailAddress;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.award.Token;
import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.display.transform.FixedSizeDrawable;
import com.elvovex.lib.font2.FontFactory;
import com.elvovex.lib.format.quantity.Percent;
import com.elvovex.lib.game.result.model.Cell;
import com.elvovex.lib.game.result.model.Grid;
import com.elvovex.lib.game.result.model.Gridded;
import com.elvovex.lib.game.result.model.LinkCell;
import com.elvovex.lib.game.result.model.FlagCell;
import com.elvovex.lib.game.result.model.Row;
import com.elvovex.lib.game.result.model.Table;
import com.elvovex.lib.inventory.Product;
import com.elvovex.lib.markup.StringDecorated;
import com.elvovex.lib.match.type.state.PlayerResult;
import com.elvovex.lib.match.type.state.PointChange;
import com.elvovex.lib.match.type.state.ResultIndex;
import com.elvovex.lib.match.type.state.RoundResult;
import com.elvovex.lib.match.type.state.ScoreCard;
import com.elvovex.lib.match.type.state.WorldRef;
import com.elvovex.lib.players.AiDifficulty;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.chart.ChartData;
import com.elvovex.lib.ui.chart.ChartSeries;

import java.util.ArrayList;
import java.util.List;

final class StandingsBuilder implements Gridded {
    
    /**
     * Supplies the state, the viewer's province, icons, addresses and the selected content.
     */
    final MapView view;
    
    StandingsBuilder(MapView view) {
        this.view = view;
    }
    
    @Override
    public Grid getGrid() {
        // Everything is rebuilt from the state on each call; the builder caches nothing.
        final GameState state = view.getState();
        // Null when the view has no province of its own, which drops the flag cell and starts the
        // chart limit at 5.
        Province affiliate = view.getProvince(); 

        // get game ranks
        StandingList standings = StandingList.fromContext(state.getSession());
        
        // setup chart data
        final int SAMPLES;
        // Large screens get 50 samples per chart series, others 25; each sample reads a snapshot
        // at an evenly spaced tick.
        if (Services.getScreen().isLarge()){
            SAMPLES = 50;
        } else {
            SAMPLES = 25;
        }
        // Starts true only without a province, and becomes true once the highlighted nation has
        // been listed (end of the loop).
        boolean intelChart = (affiliate == null); 
        // Only a MapScreen view passes member content into rows and can get the adjustments and
        // achievements tables.
        boolean nationView = (view instanceof MapScreen);
        OrderEventState event = state.getCurrentEvent();
        
        // results details
        FlagCell flagCell = affiliate != null ? new FlagCell(standings.findStanding(affiliate).getRank() == 1) : null;
        // The flag cell above is true when the viewer's province ranks first; that province must
        // be in the standings, because getRank is read straight from findStanding. Every table
        // gets one row per ranked nation.
        Table ranksTable = new Table(Messages.translate("FinalStandings[i18n]: Final Standings"), standings.getRankedCount(), Messages.translate("Points[i18n]: Points"));
        final LinkCell performanceCell = new LinkCell(new ChartData(SAMPLES, standings.getRankedCount()), Messages.translate("PerformanceChart[i18n]: Performance Chart"));
        // Initial bounds: each chart's max starts at 0, the happiness chart's min at 100, and the
        // trade chart's min at 4, the same value trade samples are capped at below.
        performanceCell.getValue().setMaxValue(0);
        LinkCell supportCell = new LinkCell(new ChartData(SAMPLES, standings.getRankedCount()), Messages.translate("PopulationChart[i18n]: Population Chart"));
        supportCell.getValue().setMaxValue(0);
        final LinkCell threatCell = new LinkCell(new ChartData(SAMPLES, standings.getRankedCount()), Messages.translate("HappinessChart[i18n]: Happiness Chart"));
        threatCell.getValue().setMaxValue(0);
        threatCell.getValue().setMinValue(100);
        final LinkCell tradeCell = new LinkCell(new ChartData(SAMPLES, standings.getRankedCount()), Messages.translate("TradingChart[i18n]: Trading Chart"));
        tradeCell.getValue().setMaxValue(0f);
        tradeCell.getValue().setMinValue(4f);
        Table scoreTable = new Table(Messages.translate("BattleStatistics[i18n]: Battle Statistics"), standings.getRankedCount(), Messages.translate("Won[i18n]: Won"), Messages.translate("Lost[i18n]: Lost"), Messages.translate("Ratio[i18n]: Ratio"));
        Table villageTable = new Table(Messages.translate("VillageStatistics[i18n]: Village Statistics"), standings.getRankedCount(), Messages.translate("Taken[i18n]: Taken"), Messages.translate("Lost[i18n]: Lost"), Messages.translate("Ratio[i18n]: Ratio"));
        Table yieldTable = new Table(Messages.translate("IncomeStatistics[i18n]: Income Statistics"), standings.getRankedCount(), Messages.translate("Income[i18n]: Income"), Messages.translate("Spent[i18n]: Spent"));
        Table feesTable = null;
        Table scoresTable = null;
        // Adjustments need a market or treaty result and achievements a trade result; both also
        // need a MapScreen view and a current event.
        if (nationView && (event != null)) {
        	if ((event.getMarket() != null) || (event.getTreaty() != null)) {
        		feesTable = new Table(Messages.translate("Adjustments[i18n]: Adjustments"), standings.getRankedCount(), Messages.translate("Coins[i18n]: Coins"), Messages.translate("Rating[i18n]: Rating"));
        	}
	        if (event.getTrade() != null) {
	        	scoresTable = new Table(Messages.translate("Achievements[i18n]: Achievements"), standings.getRankedCount(), Messages.translate("Awards[i18n]: Awards"));
	        }
        }
        
        // get standings and details
        for (int i=0; i<standings.getRankedCount(); i++) {
        	// standing
            NationStanding standing = standings.getStanding(i);
            // affiliate_ is the nation at this rank, unlike affiliate, the viewer's own province.
            // Its row is highlighted when the view's selected content equals this nation's
            // content; with no selection nothing is highlighted.
            Province affiliate_ = standing.getNation();
            
            // is affiliate highlighted?
            boolean highlighted = view.getSelectedContent() != null ? view.getSelectedContent().equals(affiliate_.getContent()) : false;   
            
            // details
            FixedSizeDrawable icon = FontFactory.createGrid(view.getIcons().forProvince(affiliate_).getDrawable(), 16, 16);
            String name = Messages.translate(affiliate_.getRegion().getName());
            // Member content reaches rows only on a MapScreen view; other views pass null.
            Member content = nationView ? affiliate_.getContent() : null;
            MailAddress address = view.lookupAddress(affiliate_.getContent());
            // Falls back to the translated unknown key when the view has no address for this
            // nation's content.
            String email = Messages.translate(address != null ? address.getAddress() : "unknown[i18n]: unknown");
            String unitName;
            boolean unitUnique = false;
            // Nations with a unit type are charted under the unit name, once per run of equal
            // types. Example: ranks 1 and 2 share a type, so at i=1 the comparison with i=0
            // matches and unitUnique is false; only the previous rank is compared, so the same
            // type at non-adjacent ranks gets a second series.
            if (affiliate_.getUnitType() != null) {
                unitName = Messages.translate(affiliate_.getUnitType().getDefinition().getName());
                FontFactory.createGrid(view.getIcons().forUnit(affiliate_.getUnitType()).getDrawable(), 16, 16);
                // only the first entry of a unit type starts a new series
                unitUnique = !((i > 0) && affiliate_.getUnitType().equals(standings.getStanding(i-1).getNation().getUnitType()));
            } else {
                unitName = null;
            }
            
            // add rank for ranks table
            ranksTable.addRow(new Row(standing.getRank(), highlighted, icon, name, content, email, Score.formatPoints(standing.getScore().getPoints())));

            // add chart for selected (or limited)
            if ((intelChart && (performanceCell.getValue().getSeriesCount() < 5)) ||
            		(!intelChart && (performanceCell.getValue().getSeriesCount() < 4)) ||
            		(!intelChart && highlighted)) {
	            // series
	            ChartSeries series0 = null;
	            ChartSeries series1 = null;
	            ChartSeries series2 = null;
	            // The condition above allows up to 5 series while intelChart holds, up to 4
	            // otherwise, plus the highlighted nation regardless of count; e.g. a viewer at
	            // rank 7 still gets a series after 4 are added, and later nations then use the
	            // limit of 5.
	            if (unitName != null) {
	                // A repeated unit type adds no series, so series0 stays null and the sampling
	                // loop is skipped.
	                if (unitUnique) {
		                series0 = performanceCell.getValue().addSeries();
		                series0.setName(standing.getRank() + ". " + unitName);
		                series1 = supportCell.getValue().addSeries();
		                series1.setName(standing.getRank() + ". " + unitName);
		                series2 = threatCell.getValue().addSeries();
		                series2.setName(standing.getRank() + ". " + unitName);
	                }
	            } else {
		            // Without a unit type the label is rank, name and address, e.g. 3. Name -
		            // address.
		            series0 = performanceCell.getValue().addSeries();
		            series0.setName(standing.getRank() + ". " + name + " - " + email);
	                series1 = supportCell.getValue().addSeries();
	                series1.setName(standing.getRank() + ". " + name + " - " + email);
	                series2 = threatCell.getValue().addSeries();
	                series2.setName(standing.getRank() + ". " + name + " - " + email);
	            }
	            // All three series are set together, so testing series0 covers series1 and
	            // series2.
	            if (series0 != null) {
		            for (int s=0; s<SAMPLES; s++) {
		                // Sample s reads tick (s+1)*ticks/SAMPLES, so the last sample is the
		                // current tick; e.g. with 25 samples and 1000 ticks, s=0 reads tick 40 and
		                // s=24 tick 1000. Multiplying before dividing keeps integer division from
		                // losing the fraction.
		                long time = (s+1) * state.getActiveDate().getTicks() / SAMPLES;
		                // A missing snapshot counts as 0 for strength, support and threat.
		                RelationsSnapshot historical = state.getClimate().getSnapshot(time);
		                // Strength is divided by 1e9 into a float before charting.
		                float strength = (historical != null ? historical.getStrength(affiliate_) : 0) / 1000000000f;
		                series0.setValue(s, strength);
		                int support = (historical != null ? historical.getSupport(affiliate_) : 0);
		                series1.setValue(s, support);
		                int threat = (historical != null ? historical.getThreat(affiliate_) : 0);
		                series2.setValue(s, threat);
		            }
	            }
            }   
            
            // score details
            long total = affiliate_.getCountC() + affiliate_.getCountD();
            // Percent of C over C+D in integer math, e.g. 3 and 1 give 300/4 = 75; with no counts
            // the rate is 100 but the cell shows the n/a text instead.
            long rate = total != 0 ? affiliate_.getCountC() * 100 / total : 100;
            // Rates of 50 or more get the first tint, lower rates the second.
            int color = rate >= 50 ? 0xFFD0D0D0 : 0xFFFF6000;
            scoreTable.addRow(new Row(standing.getRank(), highlighted, icon, name, content, email, String.valueOf(affiliate_.getCountC()), String.valueOf(affiliate_.getCountD()), (total == 0) ? Messages.translate("na[i18n]: n/a") : StringDecorated.tint(Percent.PERCENT_0.format(rate), color)));

            // occupation details
            total = affiliate_.getCountA() + affiliate_.getCountB();
            // total and rate are reused for the A/B pair with the same formula, tint and n/a rule.
            rate = total != 0 ? affiliate_.getCountA() * 100 / total : 100;
            int color2 = rate >= 50 ? 0xFFD0D0D0 : 0xFFFF6000;
            villageTable.addRow(new Row(standing.getRank(), highlighted, icon, name, content, email, String.valueOf(affiliate_.getCountA()), String.valueOf(affiliate_.getCountB()), (total == 0) ? Messages.translate("na[i18n]: n/a") : StringDecorated.tint(Percent.PERCENT_0.format(rate), color2)));
            
            // macro details
            yieldTable.addRow(new Row(standing.getRank(), highlighted, icon, name, content, email, String.valueOf(affiliate_.getStatsA()), String.valueOf(affiliate_.getStatsB())));
            
            // treaty and market
            if (feesTable != null) {
            	RoundResult result1 = event.getTreaty();
            	ResultIndex result2 = event.getMarket();
            	// Fee and score stay empty strings when the result, the player's entry or the
            	// change is missing.
            	String fee = "";
            	Object score = "";
            	if (result1 != null) {
            		PlayerResult playerSummary = result1.findPlayerResult(affiliate_.getContent());
            		if (playerSummary != null) {
		            	// Only the change for Product.defaultInfo is shown as the fee.
		            	PointChange change = playerSummary.findChange(Product.defaultInfo);
		            	fee = change != null ? change.format() : "";
            		}
            	}
            	if (result2 != null) {
            		WorldRef ref = result2.findItem(affiliate_.getContent());
            		// The market column shows the found item's state object as is.
            		score = ref != null ? ref.getState() : "";
            	}
            	feesTable.addRow(new Row(standing.getRank(), highlighted, icon, name, content, email, fee, score));
            }

            // awards
        	if (scoresTable != null) {
	            // add scores and awards
	            Object score;
	            ScoreCard scores = event.getTrade().getScoreCard(affiliate_.getContent());
	            // Missing or empty score cards, and players whose id AiDifficulty recognises, get
	            // an empty cell.
	            if ((scores == null) || (scores.size() < 1) || AiDifficulty.isKnownId(scores.getPlayer())) {
	            	score = "";
	            } else {
	            	// The row receives the token of each score, in score-card order.
	            	Token tokens[] = new Token[scores.size()];
	            	for (int k=0; k<scores.size(); k++) {
	            		tokens[k] = scores.getScore(k).getToken();
	            	}
	            	score = tokens;
	            }
	            scoresTable.addRow(new Row(standing.getRank(), highlighted, icon, name, content, email, score));
        	}
            
            // once the highlighted nation is listed, the wider chart limit applies
            intelChart = intelChart || highlighted;
        }
        
        // resource details
        for (int i=0; i<state.getCharacterCount(); i++) {
            // Each settlement gets one trade series named by its toString, sampled at the same
            // times as the nation charts.
            Settlement resource = state.getCharacterAt(i);
            // add chart
            ChartSeries series = tradeCell.getValue().addSeries();
            series.setName(resource.toString());
            for (int s=0; s<SAMPLES; s++) {
                long time = (s+1) * state.getActiveDate().getTicks() / SAMPLES;
                RelationsSnapshot historical = state.getClimate().getSnapshot(time);
                // Trade values are divided by 10 and capped at 4, e.g. 55 becomes 5.5 and is
                // charted as 4.
                float tradeValue = (historical != null ? historical.getTradeValue(resource) : 0) / 10f;
                if (tradeValue > 4) {
                    tradeValue = 4;
                }
                series.setValue(s, tradeValue);
            }
        }
        
        // top is true for a viewer without a province or one ranked first, with the same
        // findStanding precondition as the flag cell.
        boolean top = (view.getProvince() == null) || (standings.findStanding(view.getProvince()).getRank() == 1);

        // Order: flagCell if present, ranksTable, performanceCell, feesTable and scoresTable if
        // built, then scoreTable, villageTable, yieldTable, supportCell, threatCell and tradeCell.
        List items = new ArrayList(8);
        if (flagCell != null) {
            items.add(flagCell);
        }
        items.add(ranksTable);
        items.add(performanceCell);
        if (feesTable != null) {
        	items.add(feesTable);
        }
        if (scoresTable != null) {
        	items.add(scoresTable);
        }
        items.add(scoreTable);
        items.add(villageTable);
        items.add(yieldTable);
        items.add(supportCell);
        items.add(threatCell);
        items.add(tradeCell);
               
        return new Grid(top, (Cell[]) items.toArray(new Cell[items.size()]));
    }

}
