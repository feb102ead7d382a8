/*
 * Confirmation dialog for healing or repairing a unit, showing its costs and current strength
 * before the player commits. The constructor builds every widget once: a message, an
 * effect-and-expenses panel with one money row and one row per good index, a strength bar, and
 * restore and cancel buttons wired to RestoreConfirmListener and CancelListener. setTarget,
 * setPiece, setItem and hide all pass through the change check in setTarget, which runs refresh.
 * refresh only changes visibility, amounts, colors and labels of the built widgets, and enables
 * restore only when the selected province covers every cost.
 */
package com.elrefen.app.ui.action;

import com.elrefen.app.ai.MapView;
import com.elrefen.app.economy.pricing.Settlement;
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
import com.elvovex.lib.core.gui.element.type.ButtonState;
import com.elvovex.lib.core.gui.element.type.Visibility;
import com.elvovex.lib.text.editor.field.TextLine;
import com.elvovex.lib.view.layout.WeightedLinearLayout;

public class RestoreDialog extends ReportDialog {
  
  /**
   * Package-private and read directly by RestoreConfirmListener; null means no unit.
   */
  Unit target;
  
  private TextLine messageLabel;
  
  /**
   * Field indentation mirrors nesting: the cost rows and the bar live inside the effect panel.
   */
  private SkinnedButton effectPanel;
    private WeightedLinearLayout costRow;
      private FundsPanel monetaryCost;
    private WeightedLinearLayout[] neededCostRows;
      private FundsPanel[] neededCostFields;
    private Duration effectBar;
  private HighlightButton restoreButton;

  public RestoreDialog(MapView game, RestoreHandler listener) {
    super(game, listener, Messages.translate("Restore[i18n]: Restore"));
    
    // message and commit button
    WeightedLinearLayout main = Ui.vertical();
    setContent(main);
    
    WeightedLinearLayout mainPanel = Ui.vertical();
    main.addExpanding(new Frame(mainPanel));
    
    messageLabel = new ColorLabel();
    mainPanel.addExpanding(messageLabel);
    
    // effect panel
    WeightedLinearLayout effectLayout = Ui.vertical();
    effectPanel = new SkinnedButton(Messages.translate("EffectAndExpenses[i18n]: Effect & Expenses"), effectLayout);
    mainPanel.append2(effectPanel);
    
    // cost
    Settlement money = game.getState().getDefaultUnit();
    costRow = Ui.horizontal();
    effectLayout.append2(costRow);
    costRow.append2(new ColorLabel(Messages.translateFormat("CostX[i18n]: Cost {0}", money.toString()) + ": ", -8355712));
    costRow.addExpanding(Ui.filler());
    monetaryCost = new FundsPanel(game, null);
    costRow.append2(monetaryCost);
    costRow.append2(new CaptionLabel(Messages.translate("MonetaryCostETC[i18n]: The monetary cost.")));
    
    // needed cost
    neededCostRows = new WeightedLinearLayout[game.getState().getCharacterCount()];
    neededCostFields = new FundsPanel[game.getState().getCharacterCount()];
    for (int index=0; index<game.getState().getCharacterCount(); index++) {
      Settlement good = game.getState().getCharacterAt(index);
  
      neededCostRows[index] = Ui.horizontal();
      effectLayout.append2(neededCostRows[index]);
      neededCostRows[index].append2(new ColorLabel(Messages.translateFormat("CostX[i18n]: Cost {0}", good.toString()) + ": ", -8355712));
      neededCostRows[index].addExpanding(Ui.filler());
      neededCostFields[index] = new FundsPanel(game, good);
      neededCostRows[index].append2(neededCostFields[index]);
      neededCostRows[index].append2(new CaptionLabel(Messages.translateFormat("NeededXTooltipETC[i18n]: {0} required.", good.toString())));
    }

    // effect
    WeightedLinearLayout effectRow = Ui.horizontal();
    effectLayout.append2(effectRow);
    effectRow.append2(new ColorLabel(Messages.translate("Effect[i18n]: Effect") + ": ", -8355712));
    effectRow.addExpanding(Ui.filler());
    effectBar = new Duration();
    effectRow.append2(effectBar);
    effectRow.append2(new CaptionLabel(Messages.translate("RestoreEffectETC[i18n]: The effect on healing/fixing a unit.")));

    // bottom buttons
    WeightedLinearLayout buttons = Ui.horizontal();
    main.append2(Ui.wrap(buttons));
    
    restoreButton = new HighlightButton(true);
    restoreButton.setAction(new RestoreConfirmListener(this, listener));
    buttons.append2(Ui.sized(restoreButton, 120));
    
    HighlightButton cancelButton = new HighlightButton(Messages.translate("Cancel[i18n]: Cancel"));
    cancelButton.setAction(new CancelListener(this, listener));
    buttons.append2(Ui.sized(cancelButton, 120));
    
    // target starts null, so this call does not run refresh, and the widgets keep their built
    // state until a unit is set.
    setTarget(null);
  }
  
  @Override
  public void hide() {
    super.hide();
    
    // Clearing the target after hiding runs refresh when a unit was set, emptying the message and
    // hiding the effect panel.
    setTarget(null);
  }
  
  public void refresh() {
    // Starts true, and any cost the selected province cannot cover turns it false, so one
    // shortfall is enough to disable restore.
    boolean commitable = true;
    
    if (target != null) {
      // message /////////////////////////////////////////////////////////////////////////////////////////////////////
      
      if (target.hasSupply()) {
        restoreButton.setLabel(Messages.translate("Heal[i18n]: Heal"));
        messageLabel.setText(Messages.translateFormat("HealX[i18n]: Heal the {0}?", target.getPosition().toString()));
      } else {
        restoreButton.setLabel(Messages.translate("Repair[i18n]: Repair"));
        messageLabel.setText(Messages.translateFormat("RepairX[i18n]: Repair the {0}?", target.getPosition().toString()));
      }
      
      
      // monetary cost ///////////////////////////////////////////////////////////////////////////////////////////////
      
      if (target.getRepair().costOf(game.getState().getDefaultUnit()) > 0) {
        costRow.setVisibility(Visibility.VISIBLE);
        monetaryCost.setAmount(- target.getRepair().costOf(game.getState().getDefaultUnit()));
        int color = -3092272;
        if (target.getRepair().costOf(game.getState().getDefaultUnit()) > game.getSelectedProvince().getArmy()) {
          commitable = false;
          color = -40960;
        }
        monetaryCost.setValueColor(color);
      } else {
        costRow.setVisibility(Visibility.INVISIBLE_GONE);
      }
      
      // Goods follow the same rule, compared with the province's getAmount for that good.
      for (int index=0; index<game.getState().getCharacterCount(); index++) {
        Settlement good = game.getState().getCharacterAt(index);
        
        if (target.getRepair().costOf(good) > 0) {
          neededCostRows[index].setVisibility(Visibility.VISIBLE);
          neededCostFields[index].setAmount(- target.getRepair().costOf(good));
          int color = -3092272;
          if (target.getRepair().costOf(good) > game.getSelectedProvince().getAmount(good)) {
            commitable = false;
            color = -40960;
          }
          neededCostFields[index].setValueColor(color);
        } else {
          neededCostRows[index].setVisibility(Visibility.INVISIBLE_GONE);
        }
      }
    
      // commit
      if (commitable == true) {
        restoreButton.setState(ButtonState.ENABLED);
      } else {
        restoreButton.setState(ButtonState.DISABLED);
      }
      
      // Integer percentage of remaining strength: 45 of 60 gives 4500 / 60 = 75, and fractions are
      // cut off, so 59 of 60 shows 98.
      int health = target.getRepair().getStrength() * 100 / target.getRepair().getMaxStrength();
      effectBar.setValue(health);
      
      // show effect and expenses panel
      effectPanel.setVisibility(Visibility.VISIBLE);

    } else {
      // clear message
      messageLabel.setText((CharSequence) null);
      // hide effect and expenses panel
      effectPanel.setVisibility(Visibility.INVISIBLE_GONE);
    }
  }
  
  public void setTarget(Unit target) {
    if (target != this.target) {
      this.target = target;
      refresh();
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
