/*
 * Shows the policy controls for the selected province: dropdown lists for taxes and levies, a
 * tribute list only when the rules allow tributes, an employ governors toggle and, when festivals
 * are on, distribute money and fertility festival buttons. The lists and dialogs are
 * package-private so that the separate listener and action classes can reach them through this
 * panel. Those classes send changes to the controller, commit and then call the shared callback.
 * refresh() copies the province's current policies back into the controls.
 */
package com.elrefen.app.diplomacy2;

import com.elrefen.app.options.ActionIcon;
import com.elrefen.app.ai.MapView;
import com.elrefen.app.campaign.GameState;
import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.game.rules.Percentage;
import com.elrefen.app.sound.SoundBank;
import com.elrefen.app.ui.action.DistributeMoneyDialog;
import com.elrefen.app.ui.action.FertilityFestivalDialog;
import com.elrefen.app.ui.profile.ColorLabel;
import com.elrefen.app.ui.profile.HighlightButton;
import com.elrefen.app.ui.profile.HighlightToggleButton;
import com.elrefen.app.ui.profile.PlaceholderPanel;
import com.elrefen.app.ui.profile.SkinnedButton;
import com.elvovex.lib.format.quantity.Percent;
import com.elvovex.lib.font2.FontFactory;
import com.elvovex.lib.display.transform.ImageDrawable;
import com.elvovex.lib.ui.media.align.Orientation;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.view.layout.WeightedLinearLayout;
import com.elvovex.lib.core.gui.element.type.ButtonState;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.tutorial.Tutorials;

public class PolicyPanel extends WeightedLinearLayout {
	
	private MapView game;

	/**
	 * Package-private so that TaxPolicyListener can read the selection. The levies and tribute
	 * lists are shared with their listeners in the same way.
	 */
	PlaceholderPanel taxPolicyList;
	private SkinnedButton taxPolicyBox;
	PlaceholderPanel leviesPolicyList;
	private SkinnedButton leviesPolicyBox;
	/**
	 * Stays null when the rules have no tributes, together with tributePolicyBox. refresh() and
	 * the tribute listener depend on that pairing.
	 */
	PlaceholderPanel tributePolicyList;
	private SkinnedButton tributePolicyBox;

	HighlightToggleButton governorsPanel;
	private HighlightButton distributeButton;
	/**
	 * Set only when festivals are on. ShowDistributeAction reads it, and that action is only
	 * attached to a button created in the same branch.
	 */
	DistributeMoneyDialog distributeAction;
	
	private HighlightButton festivalButton;
	/**
	 * Set only when festivals are on. ShowFestivalAction opens it from the festival button.
	 */
	FertilityFestivalDialog festivalAction;

	public PolicyPanel(MapView game, final Callback callback) {
		super(Orientation.VERTICAL, 16);
		this.game = game;
		
		// TAX POLICY LIST
		taxPolicyList = new PlaceholderPanel();
		// Items go in Percentage.getAll() order. refresh() and the listeners treat the list index
		// as the policy's ordinal(), so this order and that numbering must match.
		for (int i = 0; i < Percentage.getAll().length; i++) {
			taxPolicyList.addItem(Percentage.getAll()[i].getText());
		}
		// The listener is attached before the list is wrapped in its SkinnedButton and shown.
		taxPolicyList.setListener(new TaxPolicyListener(this, game, callback));
		taxPolicyBox = new SkinnedButton(taxPolicyList);
		append(Ui.createSpacer(0, 5));
		append(taxPolicyBox);
		
		// LEVIES POLICY LIST
		leviesPolicyList = new PlaceholderPanel();
		for (int i = 0; i < Percentage.getAll().length; i++) {
			leviesPolicyList.addItem(Percentage.getAll()[i].getText());
		}
		leviesPolicyList.setListener(new LeviesPolicyListener(this, game, callback));
		leviesPolicyBox = new SkinnedButton(leviesPolicyList);
		append(Ui.createSpacer(0, 5));
		append(leviesPolicyBox);				

		// TRIBUTE POLICY
		if (game.getGameState().getRuleSet().hasTributes()) {
			tributePolicyList = new PlaceholderPanel();
			for (int i = 0; i < Percentage.getAll().length; i++) {
				tributePolicyList.addItem(Percentage.getAll()[i].getText());
			}
			tributePolicyList.setListener(new TributePolicyListener(this, game, callback));
			tributePolicyBox = new SkinnedButton(tributePolicyList);
			append(Ui.createSpacer(0, 5));
			append(tributePolicyBox);				
		}

		// The filler takes the spare height, which pushes the toggle and button rows to the bottom
		// of the panel.
		addExpanding(Ui.createFiller());
		
		// EMPLOY TAX GOVERNORS
		governorsPanel = new HighlightToggleButton();
		governorsPanel.setListener(new EmployGovernorsAction(this, game, callback));
		// Each action row has the same form: a 9-pixel gap, the control wrapped for its tutorial,
		// then an inset stack with a title and a wrapped description.
		append(
				Ui.box(
						Ui.layout("..-", 
								Ui.createGap(9),
								Tutorials.wrap(ActionIcon.EMPLOY_GOVERNORS, governorsPanel),
								Ui.inset(
										Ui.stack(
												"..",
												Ui.box(new ColorLabel(
														Messages.translate("EmployGovernors[i18n]: Employ Governors")
														)),
												Ui.box(Ui.wrap(
														new ColorLabel(
																Messages.translate("EmployGovernorsETC[i18n]: Governors manage happiness of the provinces and will make sure they keep paying taxes.")
																, true)
														))
												), 5, 18, 6, 0
										)
						)
				)
		);
		
		// DISTRIBUTE MONEY
		if (game.getGameState().getRuleSet().hasFestivals()) {
			distributeButton = new HighlightButton();
			distributeButton.setIcon(new ImageDrawable(SoundBank.getCueSlot21(), 136, 0, 24, 24));
			// The disabled icon is built from the same 24-pixel region of the image, passed
			// through FontFactory.createLabel with black.
			distributeButton.setDisabledIcon(FontFactory.createLabel(new ImageDrawable(SoundBank.getCueSlot21(), 136, 0, 24, 24), 0xFF000000));
			distributeButton.setAction(new ShowDistributeAction(this));
			append(
					Ui.box(
							Ui.layout("..-", 
									Ui.createGap(9),
									Tutorials.wrap(ActionIcon.DISTRIBUTE_MONEY, distributeButton),
									Ui.inset(
											Ui.stack(
													"..",
													Ui.box(new ColorLabel(
															Messages.translate("DistributeMoney[i18n]: Distribute Money")
															)),
													Ui.box(Ui.wrap(
															new ColorLabel(
																	Messages.translate("PartyNationDistributeMoneyETC[i18n]: Hold a festival across your nation to increase the happiness of your peasants.")
																	, true)
															))
													), 5, 18, 6, 0
											)
							)
					)
			);
			// One dialog instance is created here and reused for every click. ShowDistributeAction
			// calls refresh5() on it before each showing.
			distributeAction = new DistributeMoneyDialog(game, new DistributeCallback(this, game));
		}

		// FESTIVAL
		if (game.getGameState().getRuleSet().hasFestivals()) {
			festivalButton = new HighlightButton();
			festivalButton.setIcon(new ImageDrawable(SoundBank.getCueSlot21(), 160, 0, 24, 24));
			festivalButton.setDisabledIcon(FontFactory.createLabel(new ImageDrawable(SoundBank.getCueSlot21(), 160, 0, 24, 24), 0xFF000000));
			festivalButton.setAction(new ShowFestivalAction(this));
			append(
					Ui.box(
							Ui.layout("..-", 
									Ui.createGap(9),
									Tutorials.wrap(ActionIcon.FERTILITY_FESTIVAL, festivalButton),
									Ui.inset(
											Ui.stack(
													"..",
													Ui.box(new ColorLabel(
															Messages.translate("FertilityFestival[i18n]: Fertility Festival")
															)),
													Ui.box(Ui.wrap(
															new ColorLabel(
																	Messages.translate("PartyNationFertilityFestivalETC[i18n]: Hold a festival across your nation to induce population growth.")
																	, true)
															))
													), 5, 18, 6, 0
											)
							)
					)
			);
			// Confirmation of the festival dialog goes to ProductionTurnListener, while the
			// distribute dialog uses DistributeCallback.
			festivalAction = new FertilityFestivalDialog(game, new ProductionTurnListener(this, game));
		}
		
		// Sets the controls from the selected province right after they are built.
		refresh();
	}
	
	public void release() {
	}

	public void refresh() {
    	Province province = game.getSelectedProvince();
    	// With no province selected, every control keeps whatever it showed before.
    	if (province != null) {
    		GameState state = game.getGameState();
    		
    		// tax policy selected
    		taxPolicyList.setSelectedIndex(province.getTaxPolicy().ordinal());
    		if (Province.isTaxEnabled(state)) {
    			taxPolicyList.setState(ButtonState.ENABLED);
    		} else {
    			// When taxes are off, the list stays visible but is disabled.
    			taxPolicyList.setState(ButtonState.DISABLED);
    		}
    		
    		// levies policy selected
    		leviesPolicyList.setSelectedIndex(province.getLeviesPolicy().ordinal());
    		
    		// tributes policy selected
    		if (tributePolicyList != null) {
	    		// The same ordinal-to-index mapping applies to the tribute list.
	    		tributePolicyList.setSelectedIndex(province.getLegacyRate().ordinal());
	    		
	    		// military upkeep delta based
	    		int militaryDelta = state.getBoard().getRules().getUpkeepBase() + (province.getLegacyRate().getValue() - 100) / 50 * state.getBoard().getRules().getUpkeepStep();
	    		// The signed figure is added to the label only when the delta is not zero.
	    		tributePolicyBox.setLabel(Messages.translate("MilitaryUpkeep[i18n]: Military Upkeep") + (militaryDelta == 0 ? "" : " (" + Messages.translateFormat("StrengthX[i18n]: Strength: {0}", Percent.SIGNED_PERCENT_0.format(militaryDelta)) + ")"));
    		}

    	    // show how selected policies impact happiness
    		int taxDelta = Province.isTaxEnabled(game.getGameState()) ? state.getBoard().getRules().getTaxHappiness(province.getTaxPolicy().getValue()) : 0;
    		taxPolicyBox.setLabel(Messages.translate("Taxes[i18n]: Taxes") + (taxDelta == 0 ? "" : " (" + Messages.translateFormat("HappinessX[i18n]: Happiness: {0}", Percent.SIGNED_PERCENT_0.format(taxDelta)) + ")"));
    		int leviesDelta = state.getBoard().getRules().getLeviesHappiness(province.getLeviesPolicy().getValue());
    		// The levies happiness effect is always checked, because levies have no on/off rule
    		// here.
    		leviesPolicyBox.setLabel(Messages.translate("LeviesOnCommerce[i18n]: Levies on Commerce") + (leviesDelta == 0 ? "" : " (" + Messages.translateFormat("HappinessX[i18n]: Happiness: {0}", Percent.SIGNED_PERCENT_0.format(leviesDelta)) + ")"));
    		
    	    if (governorsPanel != null) {
    	    	// The highlight follows province.isTaxed(), and EmployGovernorsAction reads the
    	    	// highlight back as the new setting.
    	    	governorsPanel.setHighlighted(province.isTaxed());
    	    }
    		
    	    // Each festival button is enabled separately from the province's own check against the
    	    // current game state.
    	    if (distributeButton != null) {
    	    	if (game.getSelectedProvince().isDistributeEnabled(game.getGameState())) {
    	    		distributeButton.setState(ButtonState.ENABLED);
    	    	} else {
    	    		distributeButton.setState(ButtonState.DISABLED);
    	    	}
    	    }
    	    
    	    if (festivalButton != null) {
    	    	if (game.getSelectedProvince().isFestivalEnabled(game.getGameState())) {
    	    		festivalButton.setState(ButtonState.ENABLED);
    	    	} else {
    	    		festivalButton.setState(ButtonState.DISABLED);
    	    	}
    	    }
		}
	}
	
}
