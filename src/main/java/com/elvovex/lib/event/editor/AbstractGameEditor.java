/*
 * Abstract view for editing one game, reachable through a shared factory key; subclasses take a
 * listener and a game, and hand back the edited result.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ViewHost;
import com.elvovex.lib.match.pool.Player;

public abstract class AbstractGameEditor extends ViewHost {
	
	public static final Key factory = new GameEditorFactory();
	/** Same as factory. */
	public static final Key FACTORY = factory;
	
	protected AbstractGameEditor(Resolver provider) {
		super(provider);
	}
	
	public abstract void setListener(GameEditorListener listener);
	
	public abstract void setGame(Player game);
	
	/**
	 * Implementations may throw when the current input cannot produce a game.
	 */
	public abstract Player getGame() throws TaskException;
	
}
