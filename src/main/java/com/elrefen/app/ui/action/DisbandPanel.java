/*
 * Confirmation panel for disbanding or destroying one unit. The constructor builds a caption, an
 * outcome section with one row for the default settlement and one row per game-state character,
 * and confirm and cancel buttons wired to DisbandConfirmAction and DisbandCancelAction. setTarget
 * stores the unit and calls updateDisplay only when the reference changes. updateDisplay picks the
 * wording from whether the unit has supply, shows only rows with a non-zero outcome, and disables
 * confirm when any expense exceeds what the selected province holds.
 */
package com.elrefen.app.ui.action;

import com.elrefen.app.ai.MapView;
import com.elrefen.app.economy.pricing.Settlement;
import com.elrefen.app.formation.Unit;
import com.elrefen.app.options.ActionIcon;
import com.elrefen.app.ui.profile.AmountType;
import com.elrefen.app.ui.profile.CaptionLabel;
import com.elrefen.app.ui.profile.ColorLabel;
import com.elrefen.app.ui.profile.Frame;
import com.elrefen.app.ui.profile.FundsPanel;
import com.elrefen.app.ui.profile.HighlightButton;
import com.elrefen.app.ui.profile.SkinnedButton;
import com.elvovex.lib.tutorial.Tutorials;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.core.gui.element.type.ButtonState;
import com.elvovex.lib.core.gui.element.type.Visibility;
import com.elvovex.lib.view.layout.WeightedLinearLayout;

/**
 * Panel displaying options to disband the selected unit.
 * 
 */
public class DisbandPanel extends ActionPanel {

  private ColorLabel caption;
  private FundsPanel outcomeValue;
  private WeightedLinearLayout netRow;
  private SkinnedButton outcomeSection;
  /**
   * Parallel to yieldRows: index i in both arrays belongs to the Settlement returned by
   * getCharacterAt(i).
   */
  private FundsPanel[] yieldValues; // yield state
  private WeightedLinearLayout[] yieldRows;

  private HighlightButton confirmButton;

  /**
   * Package-private so DisbandConfirmAction can read it when the confirm button is clicked.
   */
  Unit target; // selected target


  public DisbandPanel(MapView mapView, DisbandListener listener){
    super(mapView, listener, null); // title changes

    WeightedLinearLayout content = Ui.createLayout();
    setContent(content);
    WeightedLinearLayout mainLayout = Ui.createLayout();
    Frame mainFrame1 = new Frame(mainLayout);
    content.addExpanding(mainFrame1);

    // content
    {
      caption = new ColorLabel();
      mainLayout.addExpanding(caption);
    }

    // outcome
    {
      WeightedLinearLayout outcomeLayout = Ui.createLayout();
      outcomeSection = new SkinnedButton(Messages.translate("Outcome[i18n]: Outcome"), outcomeLayout);
      mainLayout.append2(outcomeSection);

      // default outcome
      Settlement defaultCurrency = mapView.getGameState().getDefaultUnit();
      // The net row holds the default settlement's outcome, and updateDisplay hides it when that
      // outcome is zero.
      netRow = Ui.createSubLayout();
      outcomeLayout.append2(netRow);
      netRow.append2(new ColorLabel(Messages.translateFormat("YieldX[i18n]: Yield {0}", defaultCurrency.toString()) + ": ", -8355712));
      netRow.addExpanding(Ui.createFiller());
      outcomeValue = new FundsPanel(mapView, null); // no currency, just amount
      outcomeValue.setAmountType(AmountType.PLUS_MINUS);
      netRow.append2(outcomeValue);
      netRow.append2(new CaptionLabel(Messages.translate("MonetaryOutcomeETC[i18n]: The monetary outcome.")));

      // Both arrays are sized once from getCharacterCount, and updateDisplay indexes them over the
      // same count, so that count must match its value at construction.
      yieldRows = new WeightedLinearLayout[mapView.getGameState().getCharacterCount()];
      yieldValues = new FundsPanel[mapView.getGameState().getCharacterCount()];
      for (int i = 0; i < mapView.getGameState().getCharacterCount(); i++) {
        Settlement yieldItem = mapView.getGameState().getCharacterAt(i);
        yieldRows[i] = Ui.createSubLayout();
        outcomeLayout.append2(yieldRows[i]);
        yieldRows[i].append2(new ColorLabel(Messages.translateFormat("YieldX[i18n]: Yield {0}", yieldItem.toString()) + ": ", -8355712));
        yieldRows[i].addExpanding(Ui.createFiller());
        yieldValues[i] = new FundsPanel(mapView, yieldItem);
        yieldValues[i].setAmountType(AmountType.PLUS_MINUS);
        yieldRows[i].append2(yieldValues[i]);
        yieldRows[i].append2(new CaptionLabel(Messages.translateFormat("XResultTooltipETC[i18n]: {0} result.", yieldItem.toString())));
      }
    }

    // buttons
    WeightedLinearLayout layout = Ui.createSubLayout();
    content.append2(Ui.createWrapper(layout));
    {
      // The button gets no label here; updateDisplay sets it to Disband or Destroy for each
      // target.
      confirmButton = new HighlightButton(true);
      confirmButton.setListener(new DisbandConfirmAction(this, listener));
      layout.append2(Tutorials.wrap(ActionIcon.DISBAND_BUTTON_TUTORIAL, Ui.createMinSize(confirmButton, 120)));

      HighlightButton cancelButton = new HighlightButton(Messages.translate("Cancel[i18n]: Cancel"));
      cancelButton.setListener(new DisbandCancelAction(this, listener));
      layout.append2(Ui.createFixedWidth(cancelButton, 120));
    }

    setTarget(null);

  }

  /**
   * Clearing the target lets a later setTarget with the same unit pass the reference check and
   * redraw.
   */
  @Override
  public void hide() {
    super.hide();
    setTarget(null);
  }

  /**
   * Every figure comes from target.getTransport().getOutcome for one Settlement, and the title,
   * caption, button label, row visibility, colours and button state are all recomputed from it.
   */
  public void updateDisplay() {
    if (target != null) {
      // Units with supply get the Disband wording, and those without get Destroy for the title,
      // caption and button.
      if (target.hasSupply()) {
        setTitle(Messages.translate("Disband[i18n]: Disband"));
        caption.setText(Messages.translateFormat("DisbandX[i18n]: Disband the {0}?", target.getPosition().toString()));
        confirmButton.setLabel(Messages.translate("Disband[i18n]: Disband"));
      } else {
        setTitle(Messages.translate("Destroy[i18n]: Destroy"));
        caption.setText(Messages.translateFormat("DestroyX[i18n]: Destroy the {0}?", target.getPosition().toString()));
        confirmButton.setLabel(Messages.translate("Destroy[i18n]: Destroy"));
      }
      // show outcome
      boolean enabled = true;
      boolean haveOutcome = false;
      // enabled only turns false on an expense the province cannot cover, and haveOutcome turns
      // true once any row is shown.
      if (target.getTransport().getOutcome(mapView.getGameState().getDefaultUnit()) != 0) {
        haveOutcome = true;
        netRow.setVisibility(Visibility.VISIBLE);
        outcomeValue.setAmount(target.getTransport().getOutcome(mapView.getGameState().getDefaultUnit())); // can directly indicate default outcome
        // Example: an outcome of -50 with army 30 gives 50 > 30, so confirm is disabled; -20 with
        // army 30 passes, and +40 never counts as an expense.
        if (target.getTransport().getOutcome(mapView.getGameState().getDefaultUnit()) < 0 && -target.getTransport().getOutcome(mapView.getGameState().getDefaultUnit()) > mapView.getSelectedProvince().getArmy()) { // expense
          enabled = false; // not enough army?
          outcomeValue.setValueColor(-40960);
        } else {
          outcomeValue.setValueColor(-3092272);
        }
      } else {
        netRow.setVisibility(Visibility.INVISIBLE_GONE);
      }
      for (int i = 0; i < mapView.getGameState().getCharacterCount(); i++) {
        Settlement yieldItem = mapView.getGameState().getCharacterAt(i);
        if (target.getTransport().getOutcome(yieldItem) != 0) {
          haveOutcome = true;
          yieldRows[i].setVisibility(Visibility.VISIBLE);
          yieldValues[i].setAmount(target.getTransport().getOutcome(yieldItem));
          // Same rule per settlement, checked against the province's capacity for it: an outcome
          // of -10 with capacity 10 passes because 10 > 10 is false, while -11 fails.
          if (target.getTransport().getOutcome(yieldItem) < 0 && -target.getTransport().getOutcome(yieldItem) > mapView.getSelectedProvince().getCapacity(yieldItem)) { // expense
            enabled = false; // not enough inventory?
            yieldValues[i].setValueColor(-40960);
          } else {
            yieldValues[i].setValueColor(-3092272);
          }
        } else {
          yieldRows[i].setVisibility(Visibility.INVISIBLE_GONE);
        }
      }
      // A single unaffordable row disables confirm, even when every other row is affordable.
      if (enabled) {
        confirmButton.setState(ButtonState.ENABLED);
      } else {
        confirmButton.setState(ButtonState.DISABLED);
      }
      // outcome section
      if (haveOutcome) {
        outcomeSection.setVisibility(Visibility.VISIBLE);
      } else {
        outcomeSection.setVisibility(Visibility.INVISIBLE_GONE);
      }
    } else {
      // With no target, only the caption and the outcome section are cleared; the title, button
      // label and row contents keep their last values.
      caption.setText(null);
      outcomeSection.setVisibility(Visibility.INVISIBLE_GONE);
    }
  }

  /**
   * Compares references, so passing the unit already shown does nothing.
   */
  public void setTarget(Unit target) {
    if (target != this.target) {
      this.target = target;
      updateDisplay();
    }
  }

	/** Same as setTarget: the piece the panel acts on. */
	public void setPiece(Unit piece) {
		setTarget(piece);
	}

	/** Same as setTarget: the unit the game screen opens the dialog for. */
	public void setItem(Unit unit) {
		setTarget(unit);
	}
}
