package com.elrefen.app.ui.action;

import com.elrefen.app.ai.MapView;
import com.elrefen.app.formation.Unit;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.view.layout.WeightedLinearLayout;

/**
 * Has an empty content layout, so only the title is shown.
 */
public class ChangeHostPanel extends ActionPanel {

  private Unit target; // selected target

  public ChangeHostPanel(MapView mapView, ChangeHostListener listener) {
    super(mapView, listener, Messages.translate("ChangeHost[i18n]: Change Host"));

    WeightedLinearLayout content = Ui.createSubLayout();
    setContent(content);

    setTarget(null);

  }

  @Override
  public void hide() {
    super.hide();
    setTarget(null);
  }

  private void updateDisplay() {
    // nothing displayed for the target
  }

  /**
   * Stores the target only for change checks; updateDisplay does not show it.
   */
  public void setTarget(Unit target) {
    if (target != this.target) {
      this.target = target;
      updateDisplay();
    }
  }

	/** Same as setTarget: the unit the game screen opens the dialog for. */
	public void setItem(Unit unit) {
		setTarget(unit);
	}
}
