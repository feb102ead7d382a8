/*
 * System settings screen: header labels, then a titled about-screen holder that carries the system
 * configuration.
 */
package com.elrefen.app.menu.play;

import com.elrefen.app.callback.ThemedView;
import com.elvovex.lib.client.screen.Route;
import com.elvovex.lib.account.avatar.AboutScreenHolder;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.view.layout.WeightedLinearLayout;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.widget2.TextArea;

public class SettingsScreen extends ThemedView {

	/**
	 * Wraps parent in a new SettingsScreenDecorator, whose createNode in turn builds a
	 * SettingsScreen.
	 */
	public SettingsScreen(Route parent) {
		super(new SettingsScreenDecorator(parent));

		this.addLabel(Messages.translate("Settings[i18n]: Settings"));
		this.addLabel(Messages.translate("System[i18n]: System"));
	}

	@Override
	public Element createContent() {
		WeightedLinearLayout content = Ui.createLayout();
		
		// settings
		TextArea settings = new TextArea(Messages.translate("SystemConfiguration[i18n]: System Configuration"));
		content.append2(settings);

		// system config
		Element configView = Ui.createPadded(new AboutScreenHolder(), 8, 0, 0, 0);
		content.append2(configView);
		
		return content;
	}
}
