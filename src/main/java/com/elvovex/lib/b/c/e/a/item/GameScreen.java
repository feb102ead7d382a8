package com.elvovex.lib.b.c.e.a.item;

import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.delegate.Painter;
import com.elvovex.lib.delegate.Presenter;
import com.elvovex.lib.game.result.model.Gridded;

/**
 * Presents a grid source in its view.
 */
public class GameScreen extends Presenter {

	// the view
	
	public AbstractSearchResultsView getGame() {
		return (AbstractSearchResultsView) super.getRegistry();
	}
	
	
	// callback notification
	
	ResultAction listener; 
	
	
	// constructors
	
	public GameScreen(Gridded source, ResultItemStyle style) {
		// Resolves the view from the default registry and casts it, so the bound view must be an
		// AbstractSearchResultsView.
		this((AbstractSearchResultsView) DelegatingView.DEFAULT.resolve(AbstractSearchResultsView.factory), source, style);
	}
	
	public GameScreen(AbstractSearchResultsView game, Gridded source, ResultItemStyle style) {
		// The view must be set first so that getGame() and getRegistry() can return it.
		super(game);
		
		// listen to view actions
		game.setListener(new ActionAdapter(this));
		
		// submit source
		game.setSource(source, style);
	}
	
	
	// the view as painter
	
	@Override
	public Painter getRegistry() {
		return getGame();
	}
	
	
	// ---------------------------------------------------------------------------------
	// Action listener
	//

	public void setListener(ResultAction listener) {
		this.listener = listener;
	}

	// ---------------------------------------------------------------------------------
	//

	
}
