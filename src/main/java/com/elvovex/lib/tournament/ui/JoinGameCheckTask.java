package com.elvovex.lib.tournament.ui;

import com.elvovex.lib.account.avatar.DefaultStateListener;
import com.elvovex.lib.inventory.Product;
import com.elvovex.lib.markup.StringDecorated;
import com.elvovex.lib.store.product.editor.PayWithCoinsDialog;
import com.elvovex.lib.text.Messages;

class JoinGameCheckTask extends DefaultStateListener {

	final JoinGameView view;
	
	JoinGameCheckTask(JoinGameView view) {
		this.view = view;
	}
	
	@Override
	public void enter() {
		// first check if there are costs associated with joining this game
		long cost = view.gameContext.getRoomInfo().getSetup().getStake().getAmount(Product.defaultInfo);
		// With a cost, the join check runs only after the user confirms payment; declining stops
		// the flow.
		if (cost != 0) {
			// check with the user the confirmation of spending bets for joining the game
			PayWithCoinsDialog.show(StringDecorated.parse(Messages.translate("JoiningGameCostETC[i18n]: You need to {TINT:ff11beff}bet coins{/TINT} in order to join the game. Please confirm if you would like to continue.")), cost, new JoinGameCostConfirm(this));
			
		} else {
			// direct check for game status
			view.checkJoin();
		}
	}
}
