/*
 * Upgrade confirmation dialog for one selected unit. It lists the costs of the upgrade, marks each
 * cost the faction cannot pay, and shows the production gain of the next level. The upgrade button
 * is enabled only when every shown cost is covered. The constructor builds one fixed row per cost
 * kind, and updateDisplay shows or hides those rows and refills their values from the selected
 * unit. Changing the selection through setSelectedCity or its aliases triggers that refresh, and
 * the Upgrade and Cancel buttons hand the result to the callback.
 */
package com.elrefen.app.ui.action;

import com.elrefen.app.ai.MapView;
import com.elrefen.app.formation.Unit;
import com.elrefen.app.options.ActionIcon;
import com.elrefen.app.ui.profile.CaptionLabel;
import com.elrefen.app.ui.profile.ColorLabel;
import com.elrefen.app.ui.profile.Duration;
import com.elrefen.app.ui.profile.Frame;
import com.elrefen.app.ui.profile.FundsPanel;
import com.elrefen.app.ui.profile.HighlightButton;
import com.elrefen.app.ui.profile.SkinnedButton;
import com.elvovex.lib.core.gui.element.type.ButtonState;
import com.elvovex.lib.core.gui.element.type.Visibility;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.editor.field.TextLine;
import com.elvovex.lib.tutorial.Tutorials;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.view.layout.WeightedLinearLayout;

/**
 * Dialog for confirming the upgrade of a city.
 */
public class EnhancePanel extends ReportDialog {

  /**
   * Left package-private because UpgradeAction reads it on click to report which unit to upgrade.
   * Null means nothing is selected, and then the effects panel is hidden.
   */
  Unit selectedCity;

  private TextLine headerText;
  private SkinnedButton effectPanel;

  private WeightedLinearLayout costRow;
  private FundsPanel costView;

  /**
   * costRows and costViews are indexed like the scenario's characters, so index i in both belongs
   * to getCharacterAt(i). They are sized only here, in the constructor.
   */
  private WeightedLinearLayout[] costRows;
  private FundsPanel[] costViews;

  private Duration outputView;

  private HighlightButton upgradeButton;

  public EnhancePanel(MapView game, CitySelectionCallback callback) {
    super(game, callback, Messages.translate("Enhance[i18n]: Enhance"));

    // create designer
    var contentDesigner = Ui.column();
    setContent(contentDesigner);

    // frame it
    var cityDesigner = Ui.column();
    contentDesigner.addExpanding(new Frame(cityDesigner));

    // create text
    headerText = new ColorLabel();
    cityDesigner.addExpanding(headerText);

    // create effects
    var effectsStack = Ui.column();
    effectPanel = new SkinnedButton(Messages.translate("EffectAndExpenses[i18n]: Effect & Expenses"), effectsStack);
    cityDesigner.append2(effectPanel);

    // create default item cost
    var defaultCost = game.getScenario().getDefaultUnit();
    {
      costRow = Ui.row();
      effectsStack.append2(costRow);
      costRow.append2(new ColorLabel(Messages.translateFormat("CostX[i18n]: Cost {0}", defaultCost.toString()) + ": ", -8355712));
      costRow.addExpanding(Ui.filler());
      // The default-cost view gets a null item, while each per-character view below gets its own
      // item.
      costView = new FundsPanel(game, null);
      costRow.append2(costView);
      costRow.append2(new CaptionLabel(Messages.translate("MonetaryCostETC[i18n]: The monetary cost.")));

    }

    // create the item cost rows
    costRows = new WeightedLinearLayout[game.getScenario().getCharacterCount()];
    costViews = new FundsPanel[game.getScenario().getCharacterCount()];
    for (int i = 0; i < game.getScenario().getCharacterCount(); i++) {
      var costItem = game.getScenario().getCharacterAt(i);
      costRows[i] = Ui.row();
      effectsStack.append2(costRows[i]);
      costRows[i].append2(new ColorLabel(Messages.translateFormat("CostX[i18n]: Cost {0}", costItem.toString()) + ": ", -8355712));
      costRows[i].addExpanding(Ui.filler());
      costViews[i] = new FundsPanel(game, costItem);
      costRows[i].append2(costViews[i]);
      costRows[i].append2(new CaptionLabel(Messages.translateFormat("NeededXTooltipETC[i18n]: {0} required.", costItem.toString())));
    }

    // create the output row

    var outputRow = Ui.row();
    effectsStack.append2(outputRow);
    outputRow.append2(new ColorLabel(Messages.translate("Output[i18n]: Output") + ": ", -8355712));
    outputRow.addExpanding(Ui.filler());
    outputView = new Duration();
    outputRow.append2(outputView);
    outputRow.append2(new CaptionLabel(Messages.translate("OutputEffectETC[i18n]: Increased production relative to the base value.")));

    // create button list
    var buttonList = Ui.row();
    contentDesigner.append2(Ui.centered(buttonList));

    upgradeButton = new HighlightButton(Messages.translate("Upgrade[i18n]: Upgrade"), true);
    // Both buttons share one callback. UpgradeAction reports the selection and CancelAction
    // reports a cancel, and each closes the dialog before calling back.
    upgradeButton.addClickListener(new UpgradeAction(this, callback));
    buttonList.append2(Tutorials.wrap(ActionIcon.UPGRADE_BUTTON, Ui.sized(upgradeButton, 120)));

    var cancelButton = new HighlightButton(Messages.translate("Cancel[i18n]: Cancel"));
    cancelButton.addClickListener(new CancelAction(this, callback));
    buttonList.append2(Ui.sized(cancelButton, 120));

    // set initial values
    this.setSelectedCity(null);
  }

  @Override
  public void reset() {
    // Clearing the selection after the base reset hides the effects panel if a unit was selected
    // before.
    super.reset();
    this.setSelectedCity(null);
  }

  public void updateDisplay() {
    // Starts true and is cleared by any shown cost that is above what the faction holds. A cost of
    // zero or less hides its row and never blocks the upgrade.
    var hasEnoughResources = true;

    if (this.selectedCity != null) {
      this.headerText.setText(Messages.translateFormat("UpgradeX[i18n]: Upgrade the {0}?", this.selectedCity.getPosition().toString()));

      // update default item cost
      var defaultCost = game.getScenario().getDefaultUnit();
      if (selectedCity.getCargo().getCost(defaultCost) > 0) {
        costRow.setVisibility(Visibility.VISIBLE);
        // The cost is shown negated, so a cost of 50 displays as -50.
        costView.setAmount(-selectedCity.getCargo().getCost(defaultCost));
        int color;
        // The default cost is compared with the faction's army value, while per-character costs
        // are compared with getAmount for that item. An equal amount counts as enough; for
        // example, a cost of 50 with 50 held keeps the button enabled.
        if (selectedCity.getCargo().getCost(defaultCost) > game.getFaction().getArmy()) {
          color = -40960;
          hasEnoughResources = false;
        } else {
          color = -3092272;
        }
        costView.setValueColor(color);
      } else {
        costRow.setVisibility(Visibility.INVISIBLE_GONE);
      }

      // update item costs
      for (int i = 0; i < game.getScenario().getCharacterCount(); i++) {
        var costItem = game.getScenario().getCharacterAt(i);
        if (selectedCity.getCargo().getCost(costItem) > 0) {
          costRows[i].setVisibility(Visibility.VISIBLE);
          costViews[i].setAmount(-selectedCity.getCargo().getCost(costItem));
          int color;
          if (selectedCity.getCargo().getCost(costItem) > game.getFaction().getAmount(costItem)) {
            color = -40960;
            hasEnoughResources = false;
          } else {
            color = -3092272;
          }
          costViews[i].setValueColor(color);
        } else {
          costRows[i].setVisibility(Visibility.INVISIBLE_GONE);
        }
      }

      // enable button if this city can be upgraded
      if (hasEnoughResources) {
        this.upgradeButton.setState(ButtonState.ENABLED);
      } else {
        this.upgradeButton.setState(ButtonState.DISABLED);
      }

      // update the production change
      var oldValue = this.selectedCity.getCargo().getProduction();
      // The gain is production at the level after the current one minus current production; for
      // example, 12 now and 15 at the next level shows 3.
      var newValue = this.selectedCity.getCargo().getProductionAt(this.selectedCity.getCargo().getLevel().next());
      var outputDiff = newValue - oldValue;
      this.outputView.setValue(outputDiff);

      // display information
      this.effectPanel.setVisibility(Visibility.VISIBLE);
    } else {
      // With no unit, the header is cleared and the cost section is hidden, and the button state
      // is left as it was.
      this.headerText.setText((CharSequence) null);
      this.effectPanel.setVisibility(Visibility.INVISIBLE_GONE);
    }
  }

  public void setSelectedCity(Unit selectedCity) {
    // This is a reference comparison, so passing the same unit again does nothing. A redraw after
    // that unit's data changes needs a direct call to updateDisplay.
    if (selectedCity != this.selectedCity) {
      this.selectedCity = selectedCity;
      updateDisplay();
    }
  }

	/** Same as setSelectedCity: the piece the panel acts on. */
	public void setPiece(Unit piece) {
		setSelectedCity(piece);
	}

	/** Same as setSelectedCity. */
	public void setTarget(Unit piece) {
		setSelectedCity(piece);
	}

	/** Same as setSelectedCity: the unit the game screen opens the dialog for. */
	public void setItem(Unit unit) {
		setSelectedCity(unit);
	}
}
