/*
 * Settle dialog that holds a target unit but shows nothing: its content is an empty horizontal row
 * and refresh does nothing.
 */
package com.elrefen.app.ui.action;

import com.elrefen.app.ai.MapView;
import com.elrefen.app.formation.Unit;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;

public class SettleDialog extends ReportDialog {
  
  private Unit target;
  
  public SettleDialog(MapView game, SettleHandler listener) {
    super(game, listener, Messages.translate("Settle[i18n]: Settle"));
    
    setContent(Ui.horizontal());
    
    setTarget(null);
  }
  
  @Override
  public void hide() {
    super.hide();
    
    setTarget(null);
  }
  
  public void refresh() {
  }
  
  public void setTarget(Unit target) {
    // Reference comparison: passing the unit already held is ignored, and refresh only runs on a
    // real change.
    if (target != this.target) {
      this.target = target;
      refresh();
    }      
  }

	/** Same as setTarget: the unit the game screen opens the dialog for. */
	public void setItem(Unit unit) {
		setTarget(unit);
	}
}
