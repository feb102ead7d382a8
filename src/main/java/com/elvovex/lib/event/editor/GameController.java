package com.elvovex.lib.event.editor;

import com.elvovex.lib.chess.tournament.Room;
import com.elvovex.lib.match.pool.Plan;
import com.elvovex.lib.match.pool.Player;
import com.elvovex.lib.award.Asset;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.delegate.ViewHost;

/**
 * Edits a plan.
 */
public class GameController extends DelegatingView {
	
	ActionCallback listener;
	
	@Override
	public ViewHost getDelegate() {
		return getModel();
	}
	
	public GameController() {
		this((EventEditorProvider) DelegatingView.RESOLVER.resolve(EventEditorProvider.FACTORY));
	}
	
	public GameController(EventEditorProvider delegate) {
		// No initial plan; the null is handed to setEvent unchanged.
		this(delegate, null);
	}
	
	public GameController(EventEditorProvider delegate, Plan event) {
		super(delegate);
		
		// Registered before setGame so changes raised while the plan is applied reach
		// ChangeAction.
		delegate.setListener(new ChangeAction(this));
		
		setGame(event);
	}
	
	public EventEditorProvider getModel() {
		return (EventEditorProvider)super.getDelegate();
	}
	
    public void setListener(ActionCallback listener) {
    	this.listener = listener;
    }
	
	/**
	 * Sets the available plan info (which we build this upon).
	 */
	void setGames(Player[] wares) {
		getModel().setWares(wares);
	}
	
	/**
	 * Sets the available room info (which we build this upon).
	 */
	void setMatches(Room[] rooms) {
		getModel().setRooms(rooms);
	}
	
	/**
	 * Sets the available file info (which we build this upon).
	 */
	void setPlayers(Asset[] assets) {
		getModel().setFiles(assets);
	}
	
	public Plan getGame() throws TaskException {		
		// Builds a new plan from the editor fields; invalid input surfaces as TaskException.
		return getModel().buildEvent();
	}
	
	/** Same as getGame. */
	public Plan getJob() throws TaskException {
		return getGame();
	}
	
	public void setGame(Plan game) {
		getModel().setEvent(game);
	}
	
}
