/*
 * Starts the game cost check: entering the page shows a checking notice and asks the coin service
 * for the cost, passing the notice to CostCheckCallback so it can be closed on success or on
 * error.
 */
package com.elvovex.lib.tournament.ui;

import com.elvovex.lib.account.avatar.DefaultStateListener;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.text.editor.field.TextField;

class CheckCostStep extends DefaultStateListener {

	/**
	 * Controller whose package-private fields supply the account, rules and cost inputs for the
	 * check.
	 */
	final CreateGameActionImpl action;

	CheckCostStep(CreateGameActionImpl action) {
		this.action = action;
	}
	
	@Override
	public void enter() {
  	TextField field = Ui.createTextWith((CharSequence) Messages.translate("checkingDOT[i18n]: checking..."));
  	action.coinService.initialize(new CostCheckCallback(this, field), action.coinAccount, action.gameRules, action.confirm, action.costInfo, action.costSettings);
	}
	
}
