/*
 * Shows a budget estimate for a province as label and value rows: revenue, expenditure and net
 * income, with optional happiness figures below. The constructor builds the rows and keeps each
 * value widget in a field. update() recalculates the single NationalIncome estimate and writes the
 * new numbers into those widgets. The religion rows exist only when the legacy level is above
 * zero, and the happiness rows only when the constructor is asked for them. update() skips any of
 * these rows that is null.
 */
package com.elrefen.app.diplomacy2;

import com.elrefen.app.options.ActionIcon;
import com.elrefen.app.ai.MapView;
import com.elrefen.app.diplomacy.NationalIncome;
import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.advice.stats.AdviceStats;
import com.elrefen.app.ui.profile.ChoiceList;
import com.elrefen.app.ui.profile.ColorLabel;
import com.elrefen.app.ui.profile.Duration;
import com.elrefen.app.ui.profile.EmptyDuration;
import com.elvovex.lib.format.quantity.Percent;
import com.elvovex.lib.ui.media.align.Orientation;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.view.layout.WeightedLinearLayout;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.tutorial.Tutorials;

public class IncomeSummaryPanel extends WeightedLinearLayout {

	private MapView game;
	
	/**
	 * Created once in the constructor and recalculated in place on every update() call.
	 */
	private NationalIncome est;

	private ColorLabel taxesRow;
	private ColorLabel leviesRow;
	private ColorLabel productionRow;
	private ColorLabel tributesRow;
	/**
	 * Stays null when the legacy level is 0, as does religionCostRow.
	 */
	private ColorLabel religionRow;

	private ColorLabel administrationRow;
	private ColorLabel governingRow;
	private ColorLabel loanRow;
	private ColorLabel infrastructureRow;
	private ColorLabel militaryRow;
	private ColorLabel researchRow;
	private ColorLabel paidTributesRow;
	private ColorLabel religionCostRow;

	private EmptyDuration netIncomeRow;
	
	/**
	 * Stays null when the panel is built without happiness, as does happinessGrowthRow.
	 */
	private ColorLabel happinessRow;
	private Duration happinessGrowthRow;

	public IncomeSummaryPanel(MapView game) {
		// The one-argument form always includes the happiness section.
		this(game, true);
	}
	
	public IncomeSummaryPanel(MapView game, boolean happiness) {
		super(Orientation.VERTICAL, 64);
		
		this.game = game;
		this.est = NationalIncome.create(game.getGameState(), null);
		
		// A legacy level of 0 or below leaves out both religion rows, which update() then skips.
		boolean hasReligion = game.getGameState().getLegacyLevel() > 0;
    	
		// budget: revenue
	    taxesRow = addLabel(Messages.translate("TaxesBiYearly[i18n]: Taxes (bi-yearly)"));
		leviesRow = addLabel(Messages.translate("LeviesOnCommerce[i18n]: Levies on Commerce"));
		productionRow = addLabel(Messages.translate("Production[i18n]: Production"));
		tributesRow = addLabel(Messages.translate("TributesReceived[i18n]: Tributes Received"));
		if (hasReligion) {
			religionRow = addLabel(Messages.translate("ReligiousLeader[i18n]: Religious Leader"));
		}

		// budget: expenditure
		addSpacer();
		administrationRow = addLabel(Messages.translate("Administration[i18n]: Administration"));
		this.governingRow = addLabel(Messages.translate("Governing[i18n]: Governing"));
		// The loan percentage is formatted into the label once, here in the constructor. A later
		// change in the rules is not shown until the panel is built again.
		loanRow = addLabel(Messages.translateFormat("LoanPaymentsX[i18n]: Loan Payments ({0}%)", game.getGameState().getBoard().getRules().getLoanPercent()));
		infrastructureRow = addLabel(Messages.translate("Infrastructure[i18n]: Infrastructure"));
		militaryRow = addLabel(Messages.translate("MilitaryUpkeep[i18n]: Military Upkeep"));
		researchRow = addLabel(Messages.translate("ResearchSpending[i18n]: Research Spending"));
		paidTributesRow = addLabel(Messages.translate("TributesPaid[i18n]: Tributes Paid"));
		if (hasReligion) {
			religionCostRow = addLabel(Messages.translate("ContributionsReligion[i18n]: Contributions Religion"));
		}

		// budget: summary
		addSpacer();
		netIncomeRow = addNetRow(Messages.translate("NetIncome[i18n]: Net Income"));
		
		// space for empty height
		addSpacer();
		// This expanding spacer takes up any spare height, so the happiness section below sits
		// under the empty space rather than straight after net income.
		addExpanding(Ui.createSpacer(0));
		
		// happiness numbers
		if (happiness) {
			// A section heading rather than a value row, so it stores no field.
			append(Tutorials.wrapAt(ActionIcon.POPULATION_STATISTICS, new ColorLabel(Messages.translate("PopulationStatistics[i18n]: Population Statistics"), 0xFF808080, true), -150, 0));
			addSpacer();
			happinessRow = addLabel(Messages.translate("Happiness[i18n]: Happiness"));
			happinessGrowthRow = addGaugeRow(Messages.translate("HappinessGrowthEstimate[i18n]: Happiness Growth (Estimate)"), Percent.SIGNED_PERCENT_1);
			
			// explain
			addSpacer();
			append(Ui.createSpacer(0, 40));
			// As with the loan label, the required happiness value is fixed when the panel is
			// built.
			append(new ColorLabel(Messages.translateFormat("CashBalanceNoteShortETC[i18n]: Taxes are collected annually at the end of each year. No taxes where happiness is below {0}%.", game.getGameState().getBoard().getRules().getRequiredHappiness()), 0xFF808080, true));
		}
		
		// Fills every value once with no province given. The cast makes sure the null argument
		// goes to update(Province).
		update((Province) null);
	}
	
	/**
	 * Appends a row with a grey title that takes the spare width and a value label to its right.
	 * It returns the value label so update() can change its text.
	 */
	private ColorLabel addLabel(String label) {
		WeightedLinearLayout row = Ui.createRow();
		append(row);
		
		// title
		row.addExpanding(new ColorLabel(label, 0xFF808080));
		
		// value
		ColorLabel value = new ColorLabel();
		row.append(value);
		
		return value;
	}
	
	/**
	 * Builds the same row layout as addLabel, but the value is a Duration formatted with the given
	 * Percent.
	 */
	private Duration addGaugeRow(String label, Percent percent) {
		WeightedLinearLayout row = Ui.createRow();
		append(row);
		
		// title
		row.addExpanding(new ColorLabel(label, 0xFF808080));
		
		// value
		Duration value = new Duration(percent);
		row.append(value);
		
		return value;
	}
	
	/**
	 * Builds the same row layout, with an EmptyDuration that holds a number for the net income.
	 */
	private EmptyDuration addNetRow(String label) {
		WeightedLinearLayout row = Ui.createRow();
		append(row);
		
		// title
		row.addExpanding(new ColorLabel(label, 0xFF808080));
		
		// value
		EmptyDuration value = new EmptyDuration();
		row.append(value);
		
		return value;
	}
	
	/**
	 * A horizontal ChoiceList is added between sections as a separator.
	 */
	private void addSpacer() {
		append(new ChoiceList(Orientation.HORIZONTAL));
	}
	
	public void update(Province province) {
		// update estimate
		est.update(game.getGameState(), province);
		
	    // collect all
		if (Province.isTaxEnabled(game.getGameState())) {
			// The taxes value is light grey when taxes apply. Otherwise it shows N/A in the same
			// dim grey as the titles.
			taxesRow.setText("+" + NationalIncome.format(est.getGarrison()));
			taxesRow.setTextColor(0xFFD0D0D0); // light gray
		} else {
			taxesRow.setText(Messages.translate("NA[i18n]: N/A"));
			taxesRow.setTextColor(0xFF808080);
		}
		
		// The sign is added here: "+" for every revenue row and "-" for every expenditure row.
		// Each row reads its own getter of the estimate, so keep the pairing when you move rows.
		leviesRow.setText("+" + NationalIncome.format(est.getForces()));		
		productionRow.setText("+" + NationalIncome.format(est.getBuildings()));
		tributesRow.setText("+" + NationalIncome.format(est.getProtection()));
		if (religionRow != null) {
			religionRow.setText("+" + NationalIncome.format(est.getAlliance()));
		}
		
		administrationRow.setText("-" + NationalIncome.format(est.getTributeTax()));
		governingRow.setText("-" + NationalIncome.format(est.getGoods()));
		loanRow.setText("-" + NationalIncome.format(est.getPenalty()));
		infrastructureRow.setText("-" + NationalIncome.format(est.getVassalIncome()));
		militaryRow.setText("-" + NationalIncome.format(est.getOwnerBonus()));
		researchRow.setText("-" + NationalIncome.format(est.getLimited()));
		paidTributesRow.setText("-" + NationalIncome.format(est.getProtectorIncome()));
		if (religionCostRow != null) {
			religionCostRow.setText("-" + NationalIncome.format(est.getAllianceIncome()));
		}
		
		// budget: summary
		int net = est.getNet();
		// The net value goes in as a plain number and is not given a sign prefix.
		netIncomeRow.setValue(net);
		
		// happiness numbers
		if (happinessRow != null) {
			// Checking happinessRow alone is enough, because happinessGrowthRow is created in the
			// same branch.
			int happinessLevel = AdviceStats.getHappinessLevel(game.getGameState(), province);
			happinessRow.setText(Percent.PERCENT_0.format((long) happinessLevel));
			int growth = AdviceStats.averageEfficiency(game.getGameState(), province, true);
			// Integer division drops the last two digits and rounds toward zero. For example, 257
			// becomes 2 and -150 becomes -1.
			happinessGrowthRow.setValue(growth / 100);
		}
	}

}
