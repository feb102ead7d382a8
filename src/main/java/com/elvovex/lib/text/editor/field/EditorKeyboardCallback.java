/*
 * Routes input from the popup's editor core to the proxy editor, and builds a dialog of keyboard
 * options. Each typed character or key is forwarded to the proxy, which is then told to notify its
 * parent of the change. onCancel builds a column with one toggle row for each keyboard the input
 * service reports, and adds it to the screen as a dialog frame.
 */
package com.elvovex.lib.text.editor.field;

import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.ui.select.SingleSelect;
import com.elvovex.lib.view.layout.WeightedLinearLayout;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.input.InputState;
import com.elvovex.lib.boot.input.Key;
import com.elvovex.lib.boot.input.KeyboardState;

class EditorKeyboardCallback implements EditorHandler {

	final TextEditor editor;
	final ProxyEditor proxy;
	
	EditorKeyboardCallback(TextEditor editor, ProxyEditor proxy) {
		this.editor = editor;
		this.proxy = proxy;
	}
	
	@Override
	public void onCharTyped(InputState input, char key) {
		// The proxy applies the input first, and only then tells its parent, so the notification
		// follows the change.
		proxy.sendCharacter(input, key);
		proxy.notifyParentChanged();
	}

	@Override
	public void onKeyPressed(InputState input, Key key, boolean pressed) {
		proxy.sendKey(input, key, pressed);
		proxy.notifyParentChanged();
	}
	
	@Override
	public void onActivate() {
		// When the popup core becomes active, the owning editor's context popup is closed.
		editor.hideContextMenu();
	}

	@Override
	public void onCancel() {
		// open full options
		WeightedLinearLayout layout = Ui.createColumn(8);
		layout.append(Ui.createVerticalSpacer(28));
		layout.append(Ui.createPadded(new TextLine(Messages.translate("KeyboardOptions[i18n]: Keyboard Options") + ": "), 8, 8, 0, 0));
		layout.append(Ui.createVerticalSpacer(8));
		layout.append(new OrientedBox());
		
		// This row appears only when the input service reports an onscreen keyboard. The toggle
		// starts from the current KeyboardState flag, and its action writes the new value back.
		if (Services.getInput().getOnscreenKeyboard() != null) {
			ToggleButton3 onscreenKeyboardOption = new ToggleButton3();
			onscreenKeyboardOption.setListener(new OnscreenKeyboardOptionAction(this, onscreenKeyboardOption));
			onscreenKeyboardOption.setSelected(KeyboardState.isOnscreenEnabled());
			layout.append(Ui.createSeparatedRow("-.",
				Ui.leftPad(
						Ui.center(Ui.wrap(new TextLine(Messages.translate("OnscreenKeyboard[i18n]: Onscreen Keyboard")))),
						8
				),
				Ui.rightPad(
						Ui.wrap(onscreenKeyboardOption),
						8
				)));
		}
		// The system keyboard follows the same pattern, but its toggle reads and writes the
		// hardware flag of KeyboardState.
		if (Services.getInput().getSystemKeyboard() != null) {
			ToggleButton3 hardwareKeyboardOption = new ToggleButton3();
			hardwareKeyboardOption.setListener(new SystemKeyboardOptionAction(this, hardwareKeyboardOption));
			hardwareKeyboardOption.setSelected(KeyboardState.isHardwareEnabled());
			layout.append(Ui.createSeparatedRow("-.", 
					Ui.leftPad(
							Ui.center(Ui.wrap(new TextLine(Messages.translate("OnscreenKeyboardSystem[i18n]: Onscreen Keyboard: System")))),
							8
					),
					Ui.rightPad(
							Ui.wrap(hardwareKeyboardOption),
							8
					)));
		}
		layout.append(new OrientedBox());
		
		layout.append(Ui.createVerticalSpacer(8));
		layout.append(Ui.createPadded(Ui.center(new TextLine(Messages.translate("KeyboardOptionsETC[i18n]: Please note that the selection will reset the next time you restart the app. Go to the settings to change it permanently."))), 8, 8, 0, 0));
		layout.append(Ui.createVerticalSpacer(8));

		SingleSelect dialog = new SingleSelect();
		dialog.setLabel(Messages.translate("Options[i18n]: Options"));
		// The whole column becomes the dialog's single item, shown at a fixed size of 420 by 290.
		dialog.setSelectedItem(Ui.createFixedSize(layout, 420, 290));

		Ui.getScreen().addFrame(dialog);
	}
	
	@Override
	public void onClose() {
		// nothing specific
	}

}
