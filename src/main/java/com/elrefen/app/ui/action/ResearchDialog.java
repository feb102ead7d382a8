/*
 * Research selection dialog. On the left is a ProductListView of inventions for the target
 * province. On the right is either a "Select..." label or a details column with name, description,
 * cost, turn estimate, optional ADV row and a Research button. Clicking a list entry goes through
 * ResearchSelectionListener to showTech, which swaps between those two panels. ResearchAction
 * reads selectedTech when the button is pressed. setTarget refreshes the list and clears the
 * selection; hide() calls it with nulls.
 */
package com.elrefen.app.ui.action;

import com.elrefen.app.ai.MapView;
import com.elrefen.app.diplomacy.Invention;
import com.elrefen.app.diplomacy.NationalIncome;
import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.map.RuleSet;
import com.elrefen.app.economy.pricing.Settlement;
import com.elrefen.app.options.ActionIcon;
import com.elrefen.app.ui.profile.CaptionLabel;
import com.elrefen.app.ui.profile.ChoiceList;
import com.elrefen.app.ui.profile.ColorLabel;
import com.elrefen.app.ui.profile.FundsPanel;
import com.elrefen.app.ui.profile.Frame;
import com.elrefen.app.ui.profile.HighlightButton;
import com.elrefen.app.ui.profile.IncomeSummaryPanel;
import com.elrefen.app.ui.profile.TextPanel;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.tutorial.Tutorials;
import com.elvovex.lib.game.reward.TurnState;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.core.gui.element.type.ScaleMode;
import com.elvovex.lib.core.gui.element.type.Visibility;
import com.elvovex.lib.ui.media.align.Orientation;
import com.elvovex.lib.ui.widget2.Label;
import com.elvovex.lib.view.layout.WeightedLinearLayout;

public class ResearchDialog extends ReportDialog {

	// information for the research
	private Province target;
	/**
	 * Used only for the turn estimate; stored together with the target in setTarget.
	 */
	private NationalIncome income;

	private ProductListView techTree;
	
		/**
		 * Package-private so ResearchAction can read the current choice; null when nothing is
		 * selected.
		 */
		Invention selectedTech;
		/**
		 * Shown only while no invention is selected; showTech hides it otherwise.
		 */
		private Element selectButton;
		private WeightedLinearLayout detailsPanel;
			private TextPanel techNameLabel;
			private ColorLabel categoryLabel;
				// cost of research (funds)
				private FundsPanel costValue;
				private ColorLabel turnsValue;
				// advance
				private IncomeSummaryPanel advValue;
				// research button
				private HighlightButton researchButton;
	
	/**
	 * The close listener is wrapped in ResearchCloseAction to register a tutorial event first. The
	 * Research button gets the bare listener.
	 */
	public ResearchDialog(final MapView game, final ResearchListener listener) {
		super(game, new ResearchCloseAction(listener), 
				Messages.translate("Research[i18n]: Research"),
				703, 390);
		
		// primary layout
		WeightedLinearLayout layout = Ui.createWeightedRow();
		setContent(layout);
		
		// layout of technology list
		WeightedLinearLayout listLayout = Ui.createWeightedColumn();
		layout.addWeighted(Tutorials.wrapAt(ActionIcon.RESEARCH_LIST_PANEL, listLayout, 335 + 9, -334), ScaleMode.EXP);
		
		// list of researchable techs
		techTree = new ProductListView(game, new ResearchSelectionListener(this));
		listLayout.append(Tutorials.wrapAt(ActionIcon.RESEARCH_LIST, techTree, -120, 0));
		
		layout.append(new ChoiceList(Orientation.VERTICAL));

		// label for no selection
		layout.append(Ui.createGap(3));
		selectButton = new Label(Messages.translate("SelectDOT[i18n]: Select..."));
		layout.addExpanding(selectButton);
		
		// column with the invention details
		detailsPanel = Ui.createWeightedColumn();
		layout.addExpanding(detailsPanel);
		
		// invention label
		techNameLabel = new TextPanel();
		detailsPanel.append(techNameLabel);

		// invention category
		categoryLabel = new ColorLabel();
		detailsPanel.addExpanding(new Frame(categoryLabel));

		// cost
		Settlement cost = game.getGameState().getDefaultUnit();
		// The cost caption includes the game's default unit, which is also used to price each
		// invention.
		WeightedLinearLayout costRow = Ui.createWeightedRow(); 
		costRow.append(new ColorLabel(Messages.translateFormat("CostX[i18n]: Cost {0}", cost.toString()) + ": ", -8355712));
		costValue = new FundsPanel(game, null);
		costRow.addExpanding(Ui.createExpander());
		costRow.append(costValue);
		costRow.append(new CaptionLabel(Messages.translate("CostToResearchETC[i18n]: The cost to research the invention.")));

		// time estimate
		WeightedLinearLayout turnsRow = Ui.createWeightedRow(); 
		turnsRow.append(new ColorLabel(Messages.translate("TimeEstimate[i18n]: Time Estimate") + ": ", -8355712));
		turnsValue = new ColorLabel();
		turnsRow.addExpanding(Ui.createExpander());
		turnsRow.append(turnsValue);
		turnsRow.append(new CaptionLabel(Messages.translate("EstimatedTurnsToCompleteResearchETC[i18n]: The estimated number of turns to complete the research.")));

		// add frame
		detailsPanel.append(new Frame(Ui.createSplitLayout("..", costRow, turnsRow)));
		
		// The ADV row exists only for advanced rulesets; otherwise advValue stays null, and
		// showTech checks for that.
		RuleSet rules = game.getGameState().getBoard().getRuleSet(); 
		
		// ADV
		if (rules.isAdvanced()) {
			advValue = new IncomeSummaryPanel(game);

			// add frame
			detailsPanel.append(new Frame(Ui.createPatternRow(".-.",
					new Element[] { 
					new ColorLabel(Messages.translate("ADV[i18n]: ADV") + ": ", -8355712), 
					Ui.createExpander(), 						
					advValue 
					})));
		}

		// research button
		researchButton = new HighlightButton(Messages.translate("Research[i18n]: Research"), true);
		// Created after selectedTech is declared; the action reads it at click time, not now.
		researchButton.setAction(new ResearchAction(this, game, listener));
		detailsPanel.append(Tutorials.wrap(ActionIcon.RESEARCH_BUTTON, researchButton));
		
		// set view
		this.updateView();
	}

	/**
	 * Both panels are hidden first, and then exactly one is made visible depending on whether tech
	 * is null.
	 */
	void showTech(final Invention tech) {
		this.selectedTech = tech;
		selectButton.setVisibility(Visibility.INVISIBLE_GONE);
		detailsPanel.setVisibility(Visibility.INVISIBLE_GONE);
		techNameLabel.setText(null);
		if (tech!=null) {
			detailsPanel.setVisibility(Visibility.VISIBLE);
			techNameLabel.setText(tech.toString());
			categoryLabel.setText(Messages.translate(tech.getDescription()));
			// Cost is negated for display; a costOf result of 50 shows as -50.
			costValue.setAmount(-tech.costOf(game.getGameState().getDefaultUnit()));
			// The estimate uses the target and income last given to setTarget.
			turnsValue.setText(TurnState.formatTurns(tech.estimateTurns(target, income)));
			if (advValue!=null) {
				advValue.setIncome(tech.getCategory());
			}
		} else {
			categoryLabel.setText(null);
			costValue.setAmount(0);
			turnsValue.setText(null);
			if (advValue!=null) {
				advValue.setIncome(null);
			}
			selectButton.setVisibility(Visibility.VISIBLE);
		}
	}
	
	@Override
	public void hide() {
		super.hide();
		// Works only if a target was set; if target is already null, the list and selection are
		// left as they are.
		this.setTarget(null, null);
	}
	
	/**
	 * Rebuilds the list for the current target and drops any selection. The constructor runs this
	 * with a null target.
	 */
	private void updateView() {
		techTree.update(target);
		this.showTech(null);
	}
	
	public void setTarget(final Province target, final NationalIncome income) {
		// Reference comparison. With the same target, the new income is not stored and the view is
		// not refreshed.
		if (target!=this.target) {
			this.target = target;
			this.income = income;
			updateView();
		}
	}
	
}
