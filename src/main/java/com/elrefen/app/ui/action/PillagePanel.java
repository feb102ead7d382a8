/*
 * Confirmation panel for pillaging one unit: an effects section with income, inactive duration and
 * happiness rows sits above pillage and cancel buttons. setTarget stores the unit and calls
 * updateDisplay only when the reference changes, and hide resets it to null. updateDisplay reads
 * the figures from the unit's upgrade when it has one, otherwise from its cargo. It shows the
 * happiness row only in the upgrade case. The buttons close the panel and report to the listener
 * through PillageConfirmAction and PillageCancelAction.
 */
package com.elrefen.app.ui.action;

import com.elrefen.app.ai.MapView;
import com.elrefen.app.formation.Unit;
import com.elrefen.app.ui.profile.CaptionLabel;
import com.elrefen.app.ui.profile.ColorLabel;
import com.elrefen.app.ui.profile.Duration;
import com.elrefen.app.ui.profile.Frame;
import com.elrefen.app.ui.profile.FundsPanel;
import com.elrefen.app.ui.profile.HighlightButton;
import com.elrefen.app.ui.profile.SkinnedButton;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.core.gui.element.type.Visibility;
import com.elvovex.lib.view.layout.WeightedLinearLayout;

public class PillagePanel extends ActionPanel {


  private ColorLabel description;
  private FundsPanel incomeValue;
  private ColorLabel durationLabel;
  private Duration happinessValue;


  private WeightedLinearLayout happinessRow;

  private HighlightButton pillageButton;

  /**
   * Package-private so PillageConfirmAction can pass it to the listener.
   */
  Unit target; // selected target

  public PillagePanel(MapView mapView, PillageListener listener) {
    super(mapView, listener, Messages.translate("Pillage[i18n]: Pillage"));

    WeightedLinearLayout content = Ui.createLayout();
    setContent(content);
    WeightedLinearLayout mainLayout = Ui.createLayout();
    Frame mainFrame1 = new Frame(mainLayout);
    content.addExpanding(mainFrame1);

    description = new ColorLabel();
    mainLayout.addExpanding(description);

    // effects
    WeightedLinearLayout yieldLayout = Ui.createLayout();
    SkinnedButton yieldSection = new SkinnedButton(Messages.translate("Effects[i18n]: Effects"), yieldLayout);
    mainLayout.append2(yieldSection);

    // income
    {
      WeightedLinearLayout lineLayout = Ui.createSubLayout();
      yieldLayout.append2(lineLayout);
      lineLayout.append2(new ColorLabel(Messages.translate("Income[i18n]: Income") + ": ", -8355712));
      lineLayout.addExpanding(Ui.createFiller());
      incomeValue = new FundsPanel(mapView, null); // no currency
      lineLayout.append2(incomeValue);
      lineLayout.append2(new CaptionLabel(Messages.translate("TooltipIncomeFromPillagingETC[i18n]: The income from pillaging.")));
    }
    // inactive duration
    {
      WeightedLinearLayout lineLayout = Ui.createSubLayout();
      yieldLayout.append2(lineLayout);
      lineLayout.append2(new ColorLabel(Messages.translate("InactiveDuration[i18n]: Inactive Duration") + ": ", -8355712));
      lineLayout.addExpanding(Ui.createFiller());
      durationLabel = new ColorLabel();
      lineLayout.append2(durationLabel);
      lineLayout.append2(new CaptionLabel(Messages.translate("TooltipInactiveFromPillagingETC[i18n]: The duration for which no output is produced after pillaging.")));
    }
    // happiness
    {
      happinessRow = Ui.createSubLayout();
      yieldLayout.append2(happinessRow);
      happinessRow.append2(new ColorLabel(Messages.translate("Happiness[i18n]: Happiness") + ": ", -8355712));
      happinessRow.addExpanding(Ui.createFiller());
      // The happiness figure is a Duration widget, filled from the upgrade's getDuration value.
      happinessValue = new Duration();
      happinessRow.append2(happinessValue);
      happinessRow.append2(new CaptionLabel(Messages.translate("TooltipHappinessFromPillagingETC[i18n]: The effect on happiness from pillaging.")));
    }

    WeightedLinearLayout layout = Ui.createSubLayout();
    content.append2(Ui.createWrapper(layout));

    pillageButton = new HighlightButton(Messages.translate("Pillage[i18n]: Pillage"), true);
    pillageButton.setListener(new PillageConfirmAction(this, listener));
    layout.append2(Ui.createFixedWidth(pillageButton, 120));

    HighlightButton cancelButton = new HighlightButton(Messages.translate("Cancel[i18n]: Cancel"));
    cancelButton.setListener(new PillageCancelAction(this, listener));
    layout.append2(Ui.createFixedWidth(cancelButton, 120));

    setTarget(null);

  }

  /**
   * Clearing the target lets reopening for the same unit pass setTarget's reference check and
   * redraw.
   */
  @Override
  public void hide() {
    super.hide();
    setTarget(null);
  }

  public void updateDisplay() {
    if (target != null) {
      description.setText(Messages.translateFormat("PillageX[i18n]: Pillage the {0}?", target.getPosition().toString()));
      // Upgrade is checked first, so a unit with both an upgrade and cargo shows the upgrade
      // figures.
      if (target.hasUpgrade()) {
        // Resets the currency on this reused widget, because an earlier cargo target may have set
        // one.
        incomeValue.setFunds(null); // no currency
        incomeValue.setAmount(target.getUpgrade().computeAmount(mapView.getGameState()));
        durationLabel.setText(Messages.translateFormat("Xturns[i18n]: {0} turns", target.getUpgrade().getTurns()));
        happinessValue.setValue(target.getUpgrade().getDuration());
        happinessRow.setVisibility(Visibility.VISIBLE);
      } else if (target.hasCargo()) {
        incomeValue.setFunds(target.getCargo().getPayload().getSettlement());
        incomeValue.setAmount(target.getCargo().computeAmount(mapView.getGameState()));
        durationLabel.setText(Messages.translateFormat("Xturns[i18n]: {0} turns", target.getCargo().getTurns()));
        happinessRow.setVisibility(Visibility.INVISIBLE_GONE);
      }
    } else {
      // Only the description is cleared; the effect rows keep the previous target's values.
      description.setText(null);
    }
  }

  /**
   * Reference comparison: setting the unit already shown does not call updateDisplay.
   */
  public void setTarget(Unit target) {
    if (target != this.target) {
      this.target = target;
      updateDisplay();
    }
  }

  /** Same as setTarget. */
  public void setSettlement(Unit settlement) {
    // All three aliases route through setTarget, so the same reference check and refresh apply to
    // each.
    setTarget(settlement);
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
