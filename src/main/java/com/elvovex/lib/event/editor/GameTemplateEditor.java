/*
 * Template editor dialog: an event chooser frame, built around a resolved game editor, sits in a
 * 420 by 310 scroll area inside a select group whose buttons are Apply and Delete. setGame stores
 * the pool and loads the event with Apply disabled. When the chooser fires, TemplateResetListener
 * turns Apply back on, and TemplateButtonListener handles the presses.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.common.ui.widget.Surface;
import com.elvovex.lib.ui.select.SelectGroup;
import com.elvovex.lib.view.layout.WeightedLinearLayout;
import com.elvovex.lib.gui.scroll.ScrollBar;
import com.elvovex.lib.core.gui.element.type.ButtonState;
import com.elvovex.lib.match.pool.Player;
import com.elvovex.lib.b.c.c.autosetup.Pool;

public class GameTemplateEditor extends AbstractTemplateEditor {

	/**
	 * Pool that apply and delete requests go to; set by setGame.
	 */
	Pool game;
	TemplateEditorListener listener;
	
	EventChooserFrame editor;
	
	SelectGroup dialog;
	
	public GameTemplateEditor() {
		this(Registry.DEFAULT);
	}
	
	public GameTemplateEditor(Resolver provider) {
		super(provider);
		
		WeightedLinearLayout layout = Ui.verticalLayout(4);
		editor = new EventChooserFrame((AbstractGameEditor) resolve(AbstractGameEditor.factory));
		editor.setListener(new TemplateResetListener(this));
		layout.addExpanding(editor);
		
		dialog = new SelectGroup(getSkin().dialogStyle());
		dialog.setLabel(Messages.translate("TemplateEditor[i18n]: Template Editor"));
		dialog.setSelectedItem(Ui.createFixedSize(new ScrollBar(getSkin().scrollStyle(), layout), 420, 310));
		dialog.setItems(new CharSequence[] {Messages.translate("Apply[i18n]: Apply"), Messages.translate("Delete[i18n]: Delete")});
		dialog.setAction(new TemplateButtonListener(this));
	}
	
	@Override
	public void onError(Surface source) {
		// Places the dialog group on the given surface.
		source.add(dialog);
	}
	
	@Override
	public void setListener(TemplateEditorListener listener) {
		this.listener = listener;
	}
	
	@Override
	public void setGame(Pool game, Player event) {
		this.game = game;
		editor.setEvent(event);
		// Apply stays off until the chooser fires its trigger.
		dialog.setItemState(0, ButtonState.DISABLED);
	}
}
