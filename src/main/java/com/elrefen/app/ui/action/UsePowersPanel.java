/*
 * Panel offering one button per WeatherType value, plus cancel, so the player can choose a power
 * for a target unit. The buttons are created once in WeatherType.getValues() order, and setTarget
 * walks them by the same index. On a new target it shows only the buttons whose type the target's
 * supply data supports, hides them all for null, then refreshes the caption. Each button's
 * UsePowerAction reports its own type and the target to the listener.
 */
package com.elrefen.app.ui.action;

import com.elrefen.app.ai.MapView;
import com.elrefen.app.component.WeatherType;
import com.elrefen.app.formation.Unit;
import com.elrefen.app.ui.profile.ColorLabel;
import com.elrefen.app.ui.profile.Frame;
import com.elrefen.app.ui.profile.HighlightButton;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.core.gui.element.type.Visibility;
import com.elvovex.lib.view.layout.WeightedLinearLayout;

public class UsePowersPanel extends ActionPanel {

  /**
   * Package-private so UsePowerAction can read it when a power button is clicked.
   */
  Unit target; // selected target

  private ColorLabel caption;
  private HighlightButton[] powerButtons;

  public UsePowersPanel(MapView mapView, UsePowersListener listener){
    super(mapView, listener, Messages.translate("UsePowers[i18n]: Use Powers"));

    WeightedLinearLayout content = Ui.createLayout();
    setContent(content);
    WeightedLinearLayout mainLayout = Ui.createLayout();
    Frame mainFrame1 = new Frame(mainLayout);
    content.addExpanding(mainFrame1);

    // content
    caption = new ColorLabel();
    mainLayout.addExpanding(caption);

    // buttons
    WeightedLinearLayout layout = Ui.createSubLayout();
    content.append2(Ui.createWrapper(layout));
    // Sized from getValues().length, so index i pairs a button with the i-th WeatherType in both
    // the constructor and setTarget.
    powerButtons = new HighlightButton[WeatherType.getValues().length];
    for (int i = 0; i < WeatherType.getValues().length; i++) {
      WeatherType powerType = WeatherType.getValues()[i];
      powerButtons[i] = new HighlightButton(powerType.toString(), true);
      powerButtons[i].setListener(new UsePowerAction(this, listener, powerType));
      layout.append2(Ui.createFixedWidth(powerButtons[i], 120));
    }
    HighlightButton cancelButton = new HighlightButton(Messages.translate("Cancel[i18n]: Cancel"));
    cancelButton.setListener(new UsePowersCancelAction(this, listener));
    layout.append2(Ui.createFixedWidth(cancelButton, 120));

    setTarget(null);

  }

  @Override
  public void hide() {
    super.hide();
    setTarget(null);
  }

  /**
   * The caption shows the radius of the target position's range; with no target it is cleared.
   */
  private void updateDisplay() {
    if (target != null) {
      caption.setText(Messages.translateFormat("UsePowersWithinRadiusXETC[i18n]: Use powers within radius {0}?", target.getPosition().getRange().getRadius()));
    } else {
      caption.setText(null);
    }
  }

  /**
   * Both the button visibility and the caption are refreshed only when the reference changes.
   */
  public void setTarget(Unit target) {
    if (target != this.target) {
      this.target = target;
      for (int i = 0; i < WeatherType.getValues().length; i++) {
        WeatherType powerType = WeatherType.getValues()[i];
        if (target != null) {
          // Example: if supports is true only for the second of three types, only powerButtons[1]
          // stays visible beside cancel.
          powerButtons[i].setVisibility(target.getSupplyData().supports(powerType) ? Visibility.VISIBLE : Visibility.INVISIBLE_GONE);
        } else {
          powerButtons[i].setVisibility(Visibility.INVISIBLE_GONE);
        }
      }
      updateDisplay();
    }
  }

	/** Same as setTarget: the unit the game screen opens the dialog for. */
	public void setItem(Unit unit) {
		setTarget(unit);
	}
}
