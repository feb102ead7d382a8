/*
 * Settlement dialog that builds a tabbed layout once, at construction, with sections that depend
 * on the game rules, then fills them from whichever Unit is the current settlement. Under campaign
 * rules it has a net Input & Output section and a tile overlay with its own button row. Otherwise
 * it adds a Manage tab and separate Consumption and Production sections. The helper listeners in
 * this package read the package-visible sub-panel fields and the settlement field to open a
 * sub-panel for the current settlement through showPanel. Changing the settlement, through
 * setSettlement or by hiding the panel, drives updateView, which refreshes every label, amount and
 * button state.
 */
package com.elrefen.app.ui.action;

import com.elrefen.app.ai.MapView;
import com.elrefen.app.campaign.GameState;
import com.elrefen.app.component.TownState;
import com.elrefen.app.diplomacy.NationalIncome;
import com.elrefen.app.diplomacy.Stockpile;
import com.elrefen.app.diplomacy.TaxIncome;
import com.elrefen.app.economy.pricing.Settlement;
import com.elrefen.app.economy.structures.Building;
import com.elrefen.app.formation.Unit;
import com.elrefen.app.management.SettlementInfoPanel;
import com.elrefen.app.options.ActionIcon;
import com.elrefen.app.sound.SoundBank;
import com.elrefen.app.ui.profile.AmountType;
import com.elrefen.app.ui.profile.CaptionLabel;
import com.elrefen.app.ui.profile.ChoiceList;
import com.elrefen.app.ui.profile.ColorLabel;
import com.elrefen.app.ui.profile.FundsPanel;
import com.elrefen.app.ui.profile.Frame;
import com.elrefen.app.ui.profile.HighlightButton;
import com.elrefen.app.ui.profile.IncomeSummaryPanel;
import com.elrefen.app.ui.profile.OptionPanel;
import com.elrefen.app.ui.profile.SkinnedButton;
import com.elrefen.app.ui.profile.VerticalPanel;
import com.elvovex.lib.core.gui.element.type.ButtonState;
import com.elvovex.lib.core.gui.element.type.Visibility;
import com.elvovex.lib.font.Alignment;
import com.elvovex.lib.font.StyledTextLayout;
import com.elvovex.lib.font.TextStyle;
import com.elvovex.lib.font2.FontFactory;
import com.elvovex.lib.panel.layout.Insets;
import com.elvovex.lib.pict.Pict;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.editor.field.TextLine;
import com.elvovex.lib.text.layout.LabelSkin;
import com.elvovex.lib.text.layout.LabelSkinData;
import com.elvovex.lib.tutorial.Tutorials;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.ui.media.align.Orientation;
import com.elvovex.lib.view.layout.WeightedLinearLayout;

public class SettlementPanel extends OptionPanel {

	// panel objects
	Unit settlement;

	// panels
	EntityDetailsPanel tradePanel;
	/**
	 * Sub-panels opened over this one; each is built with a listener holding this panel, so its
	 * actions can use the current settlement and return here.
	 */
	BuildPanel managePanel;
	EntityBuildPanel buildPanel;
	DemolishPanel policyPanel;
	EnactPanel enactPanel;
	PillagePanel pillagePanel;
	AbandonDialog abandonPanel;
	
	/**
	 * Created only outside campaign rules and left null under them, which is why updateView checks
	 * it before use.
	 */
	private SettlementMapView manageList;
	private HighlightButton buildButton;
	/**
	 * Only exists outside campaign rules, like manageList.
	 */
	private TextLine settlementLabel;
	private HighlightButton pillageButton;
	private HighlightButton abandonButton;
	private FundsPanel commerceIncome;
	private FundsPanel infrastructureIncome;
	/**
	 * Index-aligned with getCharacterAt. outcomeIncomes exists only under campaign rules;
	 * consumptionIncomes and productionIncomes exist only outside them, and always together.
	 */
	private FundsPanel[] outcomeIncomes;
	private FundsPanel[] consumptionIncomes;
	private FundsPanel[] productionIncomes;
	/**
	 * Created only under campaign rules.
	 */
	private TileHoverOverlay marketList;
	private SettlementInfoPanel population;
	/**
	 * Null unless the rules have advancements.
	 */
	private IncomeSummaryPanel advancements;
	
	/**
	 * Parallel arrays with one slot per improvement, in getImprovementAt order: a separator row,
	 * the labelled section and its Enact button. updateView indexes them in that same order, so
	 * the improvement count must match the one used when they were built.
	 */
	private WeightedLinearLayout[] sectionPanels;
	private ChoiceList[] resourceRows;
	private HighlightButton[] enactButtons;
	
	/**
	 * Builds every widget once. Which fields are non-null afterwards depends on isCampaign and
	 * hasAdvancements, and updateView relies on those null checks.
	 */
	public SettlementPanel(MapView map, CityDialogListener mapListener) {
		super(map, 730, 460, ActionIcon.SETTLEMENT_PANEL, ActionIcon.SETTLEMENT_PANEL_TABS, ActionIcon.SETTLEMENT_PANEL_CONTENT);
		setCallback(new CloseListener(this, mapListener));
		tradePanel = new EntityDetailsPanel(map, new PolicyPanelOpener(this));
		managePanel = new BuildPanel(map, new CloseAction(this));
		buildPanel = new EntityBuildPanel(map, new DismissListener(this));
		policyPanel = new DemolishPanel(map, new ExitListener(this));
		enactPanel = new EnactPanel(map, new ApplyEffectListener(this, map));
		pillagePanel = new PillagePanel(map, new AttackListener(this, map));
		abandonPanel = new AbandonDialog(map, new RemoveListener(this, map));
		
		// Non-campaign rules get a Manage tab added before the Govern tab, so it becomes the first
		// tab that show() selects.
		if (!map.getGameState().getBoard().getRules().isCampaign()) {
			WeightedLinearLayout manageColumn = Ui.createVertical();
			addOption(Messages.translate("Manage[i18n]: Manage"), new Frame(manageColumn));
			
			// current town list
			manageList = new SettlementMapView(map, new ApplyListener(this));
			manageColumn.append(Ui.createPadding(manageList, 2, 0, 2, 0));
			
			manageColumn.append(Ui.createSpacer(0, 6));

			// add manage buttons
			WeightedLinearLayout manageButtons = Ui.createRow();
			manageColumn.append(manageButtons);

			// add build button
			buildButton = new HighlightButton(Messages.translate("Build[i18n]: Build") + "...", true);
			buildButton.setAction(new BuildPanelOpener(this));
			manageButtons.append(Ui.createSized(Tutorials.wrap(ActionIcon.BUILD_BUTTON, buildButton), 200));
			
			// upgrade name
			settlementLabel = new TextLine(new LabelSkin(new LabelSkinData(Insets.zero(), new StyledTextLayout(SoundBank.getTrackSlot1(), TextStyle.outline(0x20000000)), 0xffb0b0b0, Alignment.CENTRED, Alignment.CENTRED)));
			manageButtons.addExpanding(Ui.createPadding(new Frame(Ui.createLabelBox(settlementLabel), 0x10ffffff), 2, 2, 5, 5));
			
			// add pillage button
			pillageButton = new HighlightButton(Messages.translate("Pillage[i18n]: Pillage"));
			pillageButton.setAction(new PillageAction(this));
			manageButtons.append(Ui.createSized(pillageButton, 120));
			
			// add abandon button
			abandonButton = new HighlightButton(Messages.translate("Abandon[i18n]: Abandon"));
			abandonButton.setAction(new AbandonPanelOpener(this));
			manageButtons.append(Ui.createSized(abandonButton, 120));
		}
		
		// info
		// left panel
		WeightedLinearLayout mainColumn = Ui.createRow();
		mainColumn.append(Ui.createSpacer(0, 5));
		
		// finance state
		WeightedLinearLayout actionColumn = Ui.createVertical();
		actionColumn.append(Ui.createSpacer(0, 5));
		
		// Commerce and infrastructure amounts are shown in the game's default unit, the same unit
		// updateView uses for the infrastructure sums.
		Settlement defaultUnit = map.getGameState().getDefaultUnit();
		commerceIncome = new FundsPanel(map, defaultUnit);
		commerceIncome.setAmountType(AmountType.PER_TURN);
		WeightedLinearLayout commerceGroup = Ui.createRow();
		commerceGroup.append(new ColorLabel(Messages.translate("Commerce[i18n]: Commerce") + ": ", 0xff808080));
		commerceGroup.addExpanding(Ui.createFiller());
		commerceGroup.append(commerceIncome);
		commerceGroup.append(new CaptionLabel(Messages.translate("SettlementCommerceETC[i18n]: Income from settlement commerce.")));

		// infra structure
		infrastructureIncome = new FundsPanel(map, defaultUnit);
		infrastructureIncome.setAmountType(AmountType.PER_TURN);
		WeightedLinearLayout infraGroup = Ui.createRow();
		infraGroup.append(new ColorLabel(Messages.translate("Infrastructure[i18n]: Infrastructure") + ": ", 0xff808080));
		infraGroup.addExpanding(Ui.createFiller());
		infraGroup.append(infrastructureIncome);
		infraGroup.append(new CaptionLabel(Messages.translate("SettlementInfraETC[i18n]: Income and expenses from the various buildings inside the settlement.")));

		(map.getGameState().getBoard().getRules().isCampaign() ? mainColumn : actionColumn).append(new SkinnedButton(Messages.translate("Finances[i18n]: Finances"), Ui.createPadding(Ui.createPatternPair("..", commerceGroup, infraGroup), 10, 10, 2, 2)));
		
		// input & output
		if (map.getGameState().getBoard().getRules().isCampaign()) {
			mainColumn.append(Ui.createSpacer(0, 5));
			WeightedLinearLayout consumptionGroup = Ui.createRow();

			// Campaign rules show one net figure per character; updateView sets it to bonus minus
			// discount, minus the levy for flagged characters.
			outcomeIncomes = new FundsPanel[map.getGameState().getCharacterCount()];
			for (int i = 0; i < map.getGameState().getCharacterCount(); i++) {
				Settlement unit = map.getGameState().getCharacterAt(i);
				outcomeIncomes[i] = new FundsPanel(map, unit);
				outcomeIncomes[i].setAmountType(AmountType.PER_TURN);
				WeightedLinearLayout inputGroup = Ui.createLayout();
				consumptionGroup.append(inputGroup);
				inputGroup.append(new ColorLabel(Messages.translate("OutcomeX[i18n]: Outcome {0}", unit.toString()) + ": ", 0xff808080));
				inputGroup.addExpanding(Ui.createFiller());
				inputGroup.append(outcomeIncomes[i]);
				inputGroup.append(new CaptionLabel(Messages.translate("SettlementOutcomeItemETC[i18n]: {0} consumption and production inside the settlement.", unit.toString())));
			}
			mainColumn.append(new SkinnedButton(Messages.translate("InputAMPOutput[i18n]: Input & Output"), Ui.createPadding(consumptionGroup, 10, 10, 2, 2)));
		}
		
		// decrees
		WeightedLinearLayout decreeGroup = Ui.createVertical();
		mainColumn.append(Ui.createSpacer(0, 5));
		mainColumn.addExpanding(new SkinnedButton(Messages.translate("Decrees[i18n]: Decrees"), new VerticalPanel(decreeGroup)));

		// Every improvement gets a separator row, a section row and an Enact button. updateView
		// later shows only those the settlement's upgrade can apply.
		this.sectionPanels = new WeightedLinearLayout[map.getGameState().getImprovementCount()];
		this.resourceRows = new ChoiceList[map.getGameState().getImprovementCount()];
		this.enactButtons = new HighlightButton[map.getGameState().getImprovementCount()];
		for (int index = 0; index < map.getGameState().getImprovementCount(); index++) {
			Building commodity = map.getGameState().getImprovementAt(index);
			Pict icon = map.getPictures().pictureFor(commodity).toPict();
			resourceRows[index] = new ChoiceList(Orientation.HORIZONTAL);
			decreeGroup.append(resourceRows[index]);
			sectionPanels[index] = Ui.createRow();
			decreeGroup.append(sectionPanels[index]);
			sectionPanels[index].append(Ui.createCentered(Ui.createPadding(new ColorLabel(commodity.toString(), 0xff808080), 10, 0, 0, 0)));
			sectionPanels[index].addExpanding(Ui.createFiller());
			enactButtons[index] = new HighlightButton(Messages.translate("Enact[i18n]: Enact"));
			// Without a picture the button keeps its translated text. With one, the normal state
			// shows the icon tinted with the given colour and the hover state shows it untinted.
			if (icon != null) {
				enactButtons[index].setState(FontFactory.createPadding(FontFactory.createIcon(icon, 0xd8ffffff), 8));
				enactButtons[index].setHoverState(FontFactory.createPadding(FontFactory.createIcon(icon), 8));
			}
			enactButtons[index].setAction(new EnactAction(this, commodity));
			sectionPanels[index].append(Ui.createSized(enactButtons[index], 100));
		}
		
		// consumption
		if (!map.getGameState().getBoard().getRules().isCampaign()) {
			actionColumn.append(Ui.createSpacer(0, 5));
			WeightedLinearLayout consumptionGroup = Ui.createVertical();

			consumptionIncomes = new FundsPanel[map.getGameState().getCharacterCount()];
			for (int i = 0; i < map.getGameState().getCharacterCount(); i++) {
				Settlement unit = map.getGameState().getCharacterAt(i);
				consumptionIncomes[i] = new FundsPanel(map, unit);
				consumptionIncomes[i].setAmountType(AmountType.PER_TURN);
				WeightedLinearLayout inputGroup = Ui.createRow();
				consumptionGroup.append(inputGroup);
				inputGroup.append(new ColorLabel(Messages.translate("ConsumeX[i18n]: Consume {0}", unit.toString()) + ": ", 0xff808080));
				inputGroup.addExpanding(Ui.createFiller());
				inputGroup.append(consumptionIncomes[i]);
				inputGroup.append(new CaptionLabel(Messages.translate("SettlementConsumeETC[i18n]: {0} is consumed every turn from the structures inside the settlement.", unit.toString())));
			}
			actionColumn.append(new SkinnedButton(Messages.translate("Consumption[i18n]: Consumption"), Ui.createPadding(consumptionGroup, 10, 10, 2, 2)));
			
			// production
			actionColumn.append(Ui.createSpacer(0, 5));
			WeightedLinearLayout productionGroup = Ui.createVertical();
			
			productionIncomes = new FundsPanel[map.getGameState().getCharacterCount()];
			for (int i = 0; i < map.getGameState().getCharacterCount(); i++) {
				Settlement unit = map.getGameState().getCharacterAt(i);
				productionIncomes[i] = new FundsPanel(map, unit);
				productionIncomes[i].setAmountType(AmountType.PER_TURN);
				// Production values get their own value colour so they stand apart from the
				// consumption rows.
				productionIncomes[i].setValueColor(0xff00aaff);
				
				WeightedLinearLayout outputGroup = Ui.createRow();
				productionGroup.append(outputGroup);
				outputGroup.append(new ColorLabel(Messages.translate("OutputX[i18n]: Output {0}", unit.toString()) + ": ", 0xff808080));
				outputGroup.addExpanding(Ui.createFiller());
				outputGroup.append(productionIncomes[i]);
				outputGroup.append(new CaptionLabel(Messages.translate("SettlementXOutputETC[i18n]: {0} output gained every turn from the structures inside the settlement.", unit.toString())));
			}
			actionColumn.append(new SkinnedButton(Messages.translate("Production[i18n]: Production"), Ui.createPadding(productionGroup, 10, 10, 2, 2)));
		}
		
	    // depending on rule set
		if (map.getGameState().getBoard().getRules().isCampaign()) {
			// info
			marketList = new TileHoverOverlay(map, new TradePanelOpener(this));
			actionColumn.append(Ui.createSpacer(0, 5));
			actionColumn.append(Ui.createWrapped(new MapBackdrop(this, marketList, 2, 2, 2, 2)));
			actionColumn.append(Ui.createSpacer(0, 4));

			// buttons
			if (map.getGameState().getCityCount() > 0) {
				buildButton = new HighlightButton(Messages.translate("Manage[i18n]: Manage") + "...", true);
				buildButton.setAction(new ShowTradeAction(this));
			}
			pillageButton = new HighlightButton(Messages.translate("Pillage[i18n]: Pillage"));
			pillageButton.setAction(new ShowExpensesAction(this));
			abandonButton = new HighlightButton(Messages.translate("Abandon[i18n]: Abandon"));
			abandonButton.setAction(new ShowUpgradeAction(this));
			actionColumn.append(Ui.createPattern("-..", new Element[]{buildButton != null? Tutorials.wrap(ActionIcon.BUILD_BUTTON, buildButton) : Ui.createFiller(), Ui.createSized(Tutorials.wrap(ActionIcon.PILLAGE_BUTTON, pillageButton), 100), Ui.createSized(abandonButton, 100)}));
		}
		
		// population breakdown
		actionColumn.addExpanding(Ui.createFiller());
		population = new SettlementInfoPanel(map, false);
		actionColumn.append(new SkinnedButton(Messages.translate("Population[i18n]: Population"), population));

		// advancements
		if (map.getGameState().getBoard().getRules().hasAdvancements()) {
			advancements = new IncomeSummaryPanel(map);
			actionColumn.append(new SkinnedButton(Messages.translate("Advancements[i18n]: Advancements"), Ui.createPattern(".-.", new Element[]{new ColorLabel(Messages.translate("ADV[i18n]: ADV") + ": ", 0xff808080), Ui.createFiller(), advancements})));
		}
		
		// take two column layout
        addOptionPair(Messages.translate("Govern[i18n]: Govern"), Tutorials.wrapAt(ActionIcon.GOVERN_COLUMN, mainColumn, -126, 158), actionColumn);
		
		setCallback(new ToggleSoundListener(this));
		
		setSettlement(null);
	}
		
	@Override
	public void show() {
		super.show();
		// Each show switches back to the first tab: Manage outside campaign rules, Govern under
		// them.
		setSelectedIndex(0);
	}
	
	@Override
	public void hide() {
		// Hiding clears the selection, so the next setSettlement with the same unit counts as a
		// change and refreshes the view.
		super.hide();
		setSettlement(null);
	}
	
	/**
	 * Pushes the current settlement's data into every widget, or resets them all when it is null.
	 * setSettlement calls it only when the unit changes, so after the settlement's state changes
	 * elsewhere it has to be called directly.
	 */
	public void updateView() {
		GameState gameState = session.getGameState();
		if (settlement != null) {
			if (settlementLabel != null) {
				settlementLabel.setText(Messages.translate(settlement.getUpgrade().getName()));
			}
        	// Pillage is enabled only while the upgrade is active. Abandon is disabled whenever a
        	// garrison of at least one is present.
        	pillageButton.setState(settlement.getUpgrade().isActive() ? ButtonState.ENABLED : ButtonState.DISABLED);
    		abandonButton.setState(settlement.hasGarrison() && settlement.getGarrison().getSize() > 0 ? ButtonState.DISABLED : ButtonState.ENABLED);

        	// price list
    		if (marketList != null) {
            	marketList.setInfo(settlement);
    		}
    		
    		// edit list
    		if (manageList != null) {
            	manageList.setSettlement(settlement);
    		}

        	// re-activate buttons
    		boolean previous = false;
        	for (int index = 0; index < session.getGameState().getImprovementCount(); index++) {
    			Building improvement = session.getGameState().getImprovementAt(index);
        		// Improvements the upgrade cannot apply hide both their separator and their
        		// section.
        		if (settlement.getUpgrade().canApplyEffect(gameState, improvement)) {
        			if (previous) {
        				// separator
        				resourceRows[index].setVisibility(Visibility.VISIBLE);
        			} else {
        				// no separator
        				resourceRows[index].setVisibility(Visibility.INVISIBLE_GONE);
        			}
        			sectionPanels[index].setVisibility(Visibility.VISIBLE);
        			// The section stays visible, but its button is disabled while the effect can
        			// be applied yet is not ready.
        			enactButtons[index].setState(settlement.getUpgrade().isEffectReady(gameState, improvement) ? ButtonState.ENABLED : ButtonState.DISABLED);
        			previous = true;
        		} else {
        			resourceRows[index].setVisibility(Visibility.INVISIBLE_GONE);
        			sectionPanels[index].setVisibility(Visibility.INVISIBLE_GONE);
        		}
        	}
    		
    		// commerce
    		Settlement defaultUnit = gameState.getDefaultUnit(); 
    		population.setSettlement(settlement.getUpgrade());
    		// Commerce is computed for the owner of the settlement's battle. Infrastructure is
    		// bonus minus discount in the default unit, so a bonus of 12 and a discount of 5 show
    		// 7.
    		commerceIncome.setAmount(NationalIncome.unitForces(gameState, settlement.getBattle().getOwner(), settlement));
    		infrastructureIncome.setAmount(settlement.getUpgrade().sumBonus(gameState, defaultUnit) - settlement.getUpgrade().sumDiscount(gameState, defaultUnit));
    		
			for (int index = 0; index < gameState.getCharacterCount(); index++) {
				Settlement character = gameState.getCharacterAt(index);
				// Consumption starts as the negated discount and, for flagged characters, also
				// subtracts the levy for the owner. Example: discount 3, levy 2 and bonus 10 give
				// an outcome of -5, production of 10 and a campaign net of 5.
				int outcome = -settlement.getUpgrade().sumDiscount(gameState, character);
				if (character.isFlagged()) {
					outcome -= TaxIncome.unitLevy(gameState, settlement.getBattle().getOwner(), settlement);
				}
				int income = settlement.getUpgrade().sumBonus(gameState, character);
				// Which arrays exist depends on the rule set, so each is null-checked.
				// productionIncomes needs no check of its own because it always exists alongside
				// consumptionIncomes.
				if (outcomeIncomes != null) {
	        		outcomeIncomes[index].setAmount(outcome + income);
				}

        		if (consumptionIncomes != null) {
        			consumptionIncomes[index].setAmount(outcome);
        			productionIncomes[index].setAmount(income);
        		}
			}
        	
        	// other info
        	if (advancements != null) {
        		advancements.setIncome(settlement.getUpgrade().getPolicy());
        	}
		} else {
        	// nothing selected, disable components
			if (settlementLabel != null) {
				// The casts pick the intended overload when passing null.
				settlementLabel.setText((CharSequence)null);
			}

			if (marketList != null) {
        		marketList.setInfo(null);
			}

			if (manageList != null) {
	        	manageList.setSettlement(null);
	    		}

			for (int index = 0; index < session.getGameState().getImprovementCount(); index++) {
        		sectionPanels[index].setVisibility(Visibility.INVISIBLE_GONE);
    			resourceRows[index].setVisibility(Visibility.INVISIBLE_GONE);
        	}

			population.setSettlement((TownState)null);
			
			for (int index = 0; index < gameState.getCharacterCount(); index++) {
				if (outcomeIncomes != null) {
	        		outcomeIncomes[index].setAmount(0);
				}

        		if (consumptionIncomes != null) {
        			consumptionIncomes[index].setAmount(0);
        			productionIncomes[index].setAmount(0);
        		}
			}
			commerceIncome.setAmount(0);
			infrastructureIncome.setAmount(0);
			
			// other info
	    	if (advancements != null) {
	    		advancements.setIncome((Stockpile)null);
	    	}
		}
	}

	public void setSettlement(Unit settlement) {
		// The comparison is by reference, so passing the current unit again does nothing. A
		// different non-null unit without an upgrade throws before the field changes, which leaves
		// the old selection shown.
		if (settlement != this.settlement) {
			if (settlement != null) {
				if (!settlement.hasUpgrade()) {
		    		throw new RuntimeException("Piece is not a settlement: " + settlement);
				}
			}
			this.settlement = settlement;
			updateView();
		}
	}
	
	@Override
	public void refresh() {
		// After its own refresh, the panel passes the refresh on to each sub-panel that is set.
		super.refresh();
        if (tradePanel != null) {
        	tradePanel.refresh();
        }

        if (managePanel != null) {
        	managePanel.refresh();
        }

        if (buildPanel != null) {
        	buildPanel.refresh();
        }

        if (policyPanel != null) {
        	policyPanel.refresh();
        }
        
        if (enactPanel != null) {
            enactPanel.refresh();
        }
        
        if (pillagePanel != null) {
            pillagePanel.refresh();
        }
        
        if (abandonPanel != null) {
            abandonPanel.refresh();
        }
	}
		

	/** Same as setSettlement: the piece the panel acts on. */
	public void setPiece(Unit piece) {
		setSettlement(piece);
	}

	/** Same as setSettlement: the unit the game screen opens the dialog for. */
	public void setItem(Unit unit) {
		setSettlement(unit);
	}
}
