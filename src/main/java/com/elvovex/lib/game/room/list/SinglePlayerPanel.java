/*
 * Main menu entry for single-player play: a panel with a highlighted icon button beside a title,
 * above a centred intro line. A click on the button calls the listener stored by setNavListener,
 * through SinglePlayerClickListener. getKey returns the panel as the element to show.
 */
package com.elvovex.lib.game.room.list;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;

public class SinglePlayerPanel extends MainMenuScreen {
	
	MainMenuListener navListener;
	/**
	 * Field initialisers run after the superclass constructor, so getSkin is already usable here.
	 */
	private com.elvovex.lib.gui.scroll.IconBox panel = new com.elvovex.lib.gui.scroll.IconBox(getSkin().getPanelStyle());
	
	public SinglePlayerPanel(com.elvovex.lib.icon.TripleIcons icons) {
		this(com.elvovex.lib.delegate.Registry.DEFAULT, icons);
	}
	
	public SinglePlayerPanel(com.elvovex.lib.delegate.Resolver resolver, com.elvovex.lib.icon.TripleIcons icons) {
		super(resolver);

		// The button face is the third icon of the given set.
		com.elvovex.lib.text.editor.field.Button2 button = new com.elvovex.lib.text.editor.field.Button2(getSkin().buttonStyle(), icons.getThird());
		button.setState(com.elvovex.lib.core.gui.element.type.ButtonState.ENABLED_HIGHLIGHTED);
		button.setListener(new SinglePlayerClickListener(this));
		panel.setChild(Ui.vertical("..", Ui.horizontal("...", new com.elvovex.lib.gui.component.Element[] {
			Ui.fixed(button, 50, 50),
			Ui.gap(5),
			Ui.createMiddleFill(new com.elvovex.lib.text.editor.field.TextLine(getSkin().labelStyle(), Messages.translate("SinglePlayer[i18n]: Single Player")))
		}), Ui.createPaddedLayout(Ui.createCenter(new com.elvovex.lib.text.editor.field.TextLine(getSkin().labelStyle(), Messages.translate("SinglePlayerIntroV02ETC[i18n]: Fight epic single player & hotseat matches and take on the world."))), 51, 50, 23, 0)));
	}
	
	@Override
	public com.elvovex.lib.gui.component.Element getKey() {
		return panel;
	}
		
	// ******************************************************************************************************************

	@Override
	public void setNavListener(MainMenuListener navListener) {
		this.navListener = navListener;
	}
	
}
