/*
 * Receives the result of the cost check begun by CheckCostStep. On success it closes the checking
 * notice, then either goes straight to game creation when the cost is zero or first asks the user
 * to pay through a coin dialog. On error it closes the notice and shows the error, so no game is
 * created.
 */
package com.elvovex.lib.tournament.ui;

import com.elvovex.lib.store.product.editor.PayWithCoinsDialog;
import com.elvovex.lib.boot.schedule.ThreadedCallback;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.markup.StringDecorated;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.text.editor.field.TextField;

class CostCheckCallback extends ThreadedCallback {

	final CheckCostStep step;
	final TextField field;
	
	CostCheckCallback(CheckCostStep step, TextField field) {
		this.step = step;
		this.field = field;
	}
  
	/**
	 * Progress updates are ignored; the notice stays until success or error.
	 */
	@Override
	public void doProgress(float progress) {
	  // do nothing
	}

	@Override
	public void doSuccess(Object cost) {
  	// The success value must be a Long: any other type fails this cast, and a null fails when it
  	// is unboxed in handleCost.
  	handleCost((Long) cost);
	}
	
	@Override
	public void doError(TaskException exception) {
  	// The notice is removed before the error is shown.
  	field.close();
  	Ui.showError(exception);
	}
	
	public void handleCost(Long cost) {
		// remove check "field"
		field.close();
		
  	// Example: a cost of 50 shows the pay dialog and creates the game only on confirm, while a
  	// cost of 0 creates it at once. Any non-zero value, negative included, takes the dialog
  	// branch.
  	long coins = cost;
  	if (coins != 0) {
  		// show confirm dialog
  		PayWithCoinsDialog.show(StringDecorated.parse(Messages.translate("CreateGameCostETC[i18n]: You need to {TINT:ff11beff}spend coins{/TINT} in order to create the game. Please confirm if you would like to continue.")), coins, new CostConfirmListener(this));
  	}
  	else {
    	// create game step
    	step.action.runCreateSequence();
    }
	}
	
}
