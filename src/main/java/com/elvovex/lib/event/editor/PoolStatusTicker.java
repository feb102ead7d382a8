/*
 * Root layout of MatchmakerView that drives matchmaking from its periodic updates. On each update
 * with an active pool it polls until a game is found, updates the player count only when it
 * changes, and switches the status rows between three states. The states are: connected and
 * waiting, game found and joining, or stopped with a status message. Finding a game starts the
 * repeated JoinGameAction, whose result goes to GameDataCallback.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.boot.capture.Timing;
import com.elvovex.lib.b.c.c.autosetup.AutoSetupManager;
import com.elvovex.lib.suid.Pair;
import com.elvovex.lib.boot.schedule.Repeater;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.TickingLayout;
import com.elvovex.lib.core.gui.element.type.ButtonState;
import com.elvovex.lib.core.gui.element.type.Visibility;

/**
 * Pool status ticker.
 */
class PoolStatusTicker extends TickingLayout {

	final MatchmakerView view;
	
	PoolStatusTicker(MatchmakerView view, int refreshSeconds) {
		super(refreshSeconds);
		
		this.view = view;
	}
	
    @Override
    public void update(Timing c) {
        // The superclass update runs first, so the layout's own ticking continues even when the
        // pool is null.
        super.update(c);
        
        // update pool status
        AutoSetupManager pool = view.pool;
        // With no pool, as before start or after a status message, this update changes nothing.
        if (pool != null) {
        	// Polling stops once gameFound is set, but the queue and wait info are still read from
        	// the last state.
        	if (! view.gameFound) pool.poll();
            // pool has a position/wait?
        	long queue = pool.getQueuePosition();
        	// For example, readings 3, 3, -1 write "3", skip the second reading, then write "-".
        	if (queue != view.lastCount) {
        		view.lastCount = queue;
        		// A negative position means no count is known, so a dash is shown instead of the
        		// number.
        		if (queue < 0) {
        			view.countLabel.setText("-");
        		} else {
        			view.countLabel.setText(String.valueOf(queue));
        		}
        	}
        	// is a game ready?
            Pair gameInfo = pool.getWaitInfo();
            // do we have a game now?
            if (gameInfo != null) {
                // The flag keeps later updates, which still see the same wait info, from starting
                // a second join.
                if (! view.gameFound) {
                	// switch visibilities
                	view.gameFound = true;
                    // Leaving is disabled while joining. RetryConnectTask enables the button again
                    // if the join fails.
                    view.leaveButton.setState(ButtonState.DISABLED);
                    view.connectedRow.setVisibility(Visibility.INVISIBLE_GONE);
                    view.preparingRow.setVisibility(Visibility.VISIBLE);
                    // The join is repeated through Repeater with arguments 5000 and 10, and
                    // GameDataCallback receives the outcome.
                    view.statusLabel.setVisibility(Visibility.INVISIBLE_GONE);
                    // arrange joining of the game
                    Repeater.start(new JoinGameAction(this, gameInfo), new GameDataCallback(this, gameInfo), 5000L, 10L);
                }
            } else {
            	// status message?
                String s = pool.getStatusText();
                // A non-null status text ends this pool: the message is translated and shown, and
                // polling stops.
                if (s != null) {
                	// disconnect
                	view.pool = null;
                    // Highlighted so that leaving becomes the obvious next step once the pool has
                    // stopped.
                    view.leaveButton.setState(ButtonState.ENABLED_HIGHLIGHTED);
                    view.connectedRow.setVisibility(Visibility.INVISIBLE_GONE);
                    view.preparingRow.setVisibility(Visibility.INVISIBLE_GONE);
                    view.statusLabel.setText(Messages.translate(s));
                    view.statusLabel.setVisibility(Visibility.VISIBLE);
                } else {
                	// still connected...
                	view.connectedRow.setVisibility(Visibility.VISIBLE);
                    // Without wait info or a status message, the pool counts as connected and
                    // waiting.
                    view.preparingRow.setVisibility(Visibility.INVISIBLE_GONE);
                    view.statusLabel.setVisibility(Visibility.INVISIBLE_GONE);
                }
            }
        }
    }
    
}
