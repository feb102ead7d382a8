/*
 * Handles the permissions load started by JoinGameView.checkJoin. On error it hides the wait label
 * and shows the error. On success it either lets the view continue at once or asks JoinUtil for
 * the joined count, passing itself to a JoinGameStatusCallback that later reads its view,
 * waitLabel and betTable.
 */
package com.elvovex.lib.tournament.ui;

import com.elvovex.lib.auth.key.AccessFlag;
import com.elvovex.lib.account.access.AccountStatus;
import com.elvovex.lib.auth.key.Permissions;
import com.elvovex.lib.boot.schedule.ThreadedCallback;
import com.elvovex.lib.cache2.JoinState;
import com.elvovex.lib.cache2.JoinUtil;
import com.elvovex.lib.inventory.ProductGroup;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.text.editor.field.TextField;
import com.elvovex.lib.ui.Ui;

class JoinGameCheckCallback extends ThreadedCallback {

	final JoinGameView view;
	
	final TextField waitLabel;
	final ProductGroup betTable;
	
	JoinGameCheckCallback(JoinGameView view, TextField waitLabel, ProductGroup betTable) {
		this.view = view;
		this.waitLabel = waitLabel;
		this.betTable = betTable;
	}

	@Override
	public void doProgress(float progress) {
		// nothing
	}

	@Override
	public void doError(TaskException error) {
		// display the error
		waitLabel.hide();
		Ui.showError(error);
	}

	@Override
	public void doSuccess(Object permissionsObj) {
		// The success result is cast to Permissions, so a result of any other type throws
		// ClassCastException here.
		onAccountChecked((Permissions)permissionsObj);
	}
	
	public void onAccountChecked(Permissions rights) {
		
		// A root-status user, or one whose permissions contain AccessFlag.X, skips both the
		// joined-count check and the membership offer.
		boolean bypassMembership = view.gameContext.getRoom().getUserManager().getUser().getStatus() == AccountStatus.ENABLED_ROOT || rights.contains(AccessFlag.X);
		if (bypassMembership) {
			// user has special rights, skip membership offer
			waitLabel.hide();
			view.listener.onContinue();
			
		} else {
			// otherwise check the joined count first
			JoinUtil.join(new JoinGameStatusCallback(this), view.gameContext.getRoom(), JoinState.JOINED_COUNT);				
		}	
	}
}
