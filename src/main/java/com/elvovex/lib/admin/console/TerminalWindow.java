/*
 * Terminal frame holding a TerminalPanel at 750 by 420; showing it saves the two keyboard modes,
 * turns hardware input off and on-screen input on, and its state listener restores the saved
 * modes.
 */
package com.elvovex.lib.admin.console;

import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.common.ui.widget.Surface;
import com.elvovex.lib.boot.input.KeyboardState;
import com.elvovex.lib.session.boot.MetaSession;

public class TerminalWindow extends BanEditorBase {

	boolean savedEchoMode;
	boolean savedWrapMode;

	/**
	 * Field initializers run after the super constructor returns, so resolve and getTheme here use
	 * what super(resolver) set up.
	 */
	private TerminalPanel terminalPanel = new TerminalPanel((TerminalBase) resolve(TerminalBase.factory));
	private com.elvovex.lib.ui.select.SingleSelect window = new com.elvovex.lib.ui.select.SingleSelect(getTheme().createText());
	
	public TerminalWindow() {
		this(Registry.DEFAULT);
	}

	public TerminalWindow(Resolver resolver) {
		super(resolver);

		// build fancy frame
		window.setLabel("Terminal");
		window.setSelectedItem(Ui.createFixedSize(terminalPanel, 750, 420));
		window.setAction(new TerminalWindowStateListener(this));
	}

	@Override
	public void onError(Surface documentSource) {
		// remember the keyboard modes and switch them while the terminal is shown
		savedEchoMode = KeyboardState.isHardwareEnabled();
		savedWrapMode = KeyboardState.isOnscreenEnabled();
		// The modes are saved before being overwritten; a second call before the restore would
		// save the switched values instead.
		KeyboardState.setHardwareEnabled(false);
		KeyboardState.setOnscreenEnabled(true);

		documentSource.addFrame(window);
	}

	@Override
	public void render(MetaSession target) {
		terminalPanel.setTarget(target);
	}

}
