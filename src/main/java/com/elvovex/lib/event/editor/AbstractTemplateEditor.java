/*
 * Abstract painter for editing a template, resolved through its own factory key; subclasses take a
 * listener and receive both the pool and the event being edited.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Painter;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.match.pool.Player;
import com.elvovex.lib.b.c.c.autosetup.Pool;

public abstract class AbstractTemplateEditor extends Painter {
	
	public static final Key factory = new TemplateEditorFactory();
	
	protected AbstractTemplateEditor(Resolver provider) {
		super(provider);
	}
	
	public abstract void setListener(TemplateEditorListener listener);
	
	public abstract void setGame(Pool game, Player event);

}
