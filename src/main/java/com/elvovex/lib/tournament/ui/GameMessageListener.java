/*
 * Callback type that receives one forum Message per handle call.
 */
package com.elvovex.lib.tournament.ui;

import com.elvovex.lib.forum.model.Message;

public interface GameMessageListener {
	
	public void handle(Message message);

}
