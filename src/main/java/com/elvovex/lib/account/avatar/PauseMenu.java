package com.elvovex.lib.account.avatar;

import com.elvovex.lib.b.b.b.login.GameBoard;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.common.ui.widget.Surface;
import com.elvovex.lib.view.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.select.SelectGroup;
import com.elvovex.lib.gui.scroll.IconBox;

public class PauseMenu extends PauseMenuBase {
	
	/* package */ LeaveCallback leaveHandler;

	private SoundSettingsHolder optionsPanel;
	
	/* package */ SelectGroup menu;

	public PauseMenu() {
		this(Registry.DEFAULT);
	}

	/**
	 * Creates a new PauseMenu.
	 * @param resolver The resolver to retrieve dependent views from.
	 */
	public PauseMenu(Resolver resolver) {
		super(resolver);
		
		// create own WeightedLinearLayout for the SelectGroup
        WeightedLinearLayout pauseLayout = Ui.createLayout(2);

        // SoundSettingsHolder is also a View
        optionsPanel = new SoundSettingsHolder((SoundSettings)resolve(SoundSettings.FACTORY));
        
		pauseLayout.addExpanding(new IconBox(getSkin().panelStyle(), Ui.padded(optionsPanel, 8)));
		
		// create the SelectGroup with the options as content
        menu = new SelectGroup(getSkin().dialogStyle());
		menu.setLabel(Messages.translate("Options[i18n]: Options"));

		// The options panel is shown in a fixed 480 by 220 area.
		menu.setSelectedItem(Ui.createFixedSize(pauseLayout, 480, 220));

		// create menu to get selection events
		menu.setItems(new CharSequence[] {
				Messages.translate("Resume[i18n]: Resume") + "...",
				Messages.translate("LeaveGame[i18n]: Leave Game") + " \u27B2" // right arrow
		});
		menu.setAction(new PauseMenuListener(this));
	}

	@Override
	public void onError(Surface reason) {
		reason.show(menu);
	}

	@Override
	public void setLeaveHandler(LeaveCallback handler) {
		this.leaveHandler = handler;
	}
	
	@Override
	public void applySettings(GameBoard settings) {
		// Delegates to the holder, which appends rows to the panel on each call.
		optionsPanel.applySettings(settings);
	}

}
