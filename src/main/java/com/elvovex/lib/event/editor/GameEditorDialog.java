/*
 * Dialog presenter wrapping a template editor. The constructor points the editor's listener at
 * GameEditorDialogListener, which relays apply and delete to the callback set here, and then loads
 * the pool and game. open builds the dialog from the connection's game pool, sets the callback and
 * shows it.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.delegate.Painter;
import com.elvovex.lib.delegate.Presenter;
import com.elvovex.lib.match.pool.Player;
import com.elvovex.lib.b.c.c.autosetup.Pool;
import com.elvovex.lib.daemon.Components;

/**
 * Generic event editor dialog window.
 */
public class GameEditorDialog extends Presenter {

	GameEditorCallback listener;
	
	@Override
	public Painter getRegistry() {
		return getView();
	}
	
	public GameEditorDialog(Pool allGames, Player game) {
		// Resolves the editor through the shared resolver using the template editor factory key.
		this((AbstractTemplateEditor) DelegatingView.resolver.resolve(AbstractTemplateEditor.factory), allGames, game);
	}
	
	public GameEditorDialog(AbstractTemplateEditor editor, Pool allGames, Player game) {
		super(editor);
		editor.setListener(new GameEditorDialogListener(this));
		editor.setGame(allGames, game);
	}

	public AbstractTemplateEditor getView() {
		return (AbstractTemplateEditor) super.getRegistry();
	}
	
	public void setListener(GameEditorCallback listener) {
		this.listener = listener;
	}
	
	public static void open(GameEditorCallback listener, Components context, Player game) {
				
		GameEditorDialog dialog = 
			new GameEditorDialog(
				context.getConnection().getGamePool(), game);

		dialog.setListener(listener);
		dialog.show();
		
	}
}
