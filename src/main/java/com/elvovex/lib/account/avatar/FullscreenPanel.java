/*
 * Builds a panel that puts a full-screen toggle next to a translated label inside an icon box. It
 * keeps any game settings passed in through update.
 */
package com.elvovex.lib.account.avatar;

import com.elvovex.lib.b.b.b.login.GameBoard;
import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.text.editor.field.TextLine;
import com.elvovex.lib.text.editor.field.ToggleButton3;
import com.elvovex.lib.gui.scroll.IconBox;
import com.elvovex.lib.core.gui.element.type.ButtonState;

public class FullscreenPanel extends TrayItem {
	
	/**
	 * Set only through update. It stays null until update is called.
	 */
	GameBoard settings;
	
	private Element content;

	public FullscreenPanel() {
		this(Registry.DEFAULT);
	}

	/**
	 * Creates a new FullscreenPanel.
	 * @param resolver The resolver to retrieve dependent views from.
	 */
	public FullscreenPanel(Resolver resolver) {
		super(resolver);

		// The toggle starts from the display's real full-screen state, not from the settings. Its
		// selection is set both before and after FullscreenPanelToggleAction is attached.
		final ToggleButton3 fullscreenToggle = new ToggleButton3(getSkin().toggleStyle());
		fullscreenToggle.setButtonState(ButtonState.ENABLED_HIGHLIGHTED);
		fullscreenToggle.setSelected(Services.getSettings().getDisplay().isFullScreen());
		fullscreenToggle.setListener(new FullscreenPanelToggleAction(this, fullscreenToggle));
		fullscreenToggle.setSelected(Services.getSettings().getDisplay().isFullScreen());
		
		// create content
		content = new IconBox(getSkin().panelStyle());
		
		// fullscreen button next to its label
		((IconBox)content).setContent(
			Ui.arrange("..-", new Element[] {
				Ui.sized(fullscreenToggle, 50, 50),
				Ui.gap(5),
				Ui.wrap(Ui.align(
					new TextLine(getSkin().labelStyle(), Messages.translate("FullscreenONOFF[i18n]: Fullscreen ON/OFF"))
				))
			})
		);
	}

	@Override
	public Element getKey() {
		// Returns the icon box built in the constructor, which holds both the toggle and its
		// label.
		return content;
	}

	@Override
	public void update(GameBoard settings) {
		this.settings = settings;
	}

}
