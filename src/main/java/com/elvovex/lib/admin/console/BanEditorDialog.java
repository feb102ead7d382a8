package com.elvovex.lib.admin.console;

import com.elvovex.lib.account.access.MailFilter;
import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.common.ui.widget.Surface;
import com.elvovex.lib.core.gui.element.type.ButtonState;
import com.elvovex.lib.gui.scroll.ScrollBar;
import com.elvovex.lib.ui.select.SelectGroup;
import com.elvovex.lib.view.layout.WeightedLinearLayout;
import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.delegate.Resolver;

/**
 * Dialog allows to edit a ban entry and to apply or delete it.
 */
public class BanEditorDialog extends ReportPageBase {

	// context and listener
	Components context;
	/**
	 * Told of a saved ban (onConfirm) and of a deleted one (onCancel).
	 */
	ReportListener listener;

	// ban entry view
	BanEditorController editor;

	// control panel
	SelectGroup panel;

	/**
	 * Constructs the BanEditorDialog.
	 */
	public BanEditorDialog() {
		this(Registry.DEFAULT);
	}

	/**
	 * Constructs the BanEditorDialog.
	 * @param resolver The resolver.
	 */
	public BanEditorDialog(Resolver resolver) {
		super(resolver);

		// construct layout
		WeightedLinearLayout layout = Ui.createVertical(4);

		// editor
		editor = new BanEditorController((BanEditorViewBase) resolve(BanEditorViewBase.factory));
		// Any edit enables and highlights the apply button.
		editor.setCallback(new ApplyButtonAction(this));
		// The editor fills the column's spare space.
		layout.addExpanding(editor);

		// control panel
		panel = new SelectGroup(getSkin().getAudioOut());
		// Fixed title that is not run through translation.
		panel.setLabel("IP & ID Ban Editor");

		// set display scrollable list container
		panel.setSelectedItem(Ui.bounded(new ScrollBar(getSkin().getDecoder(), layout), 420, 250));

		// set buttons - apply and delete
		panel.setItems(new CharSequence[] {
                Messages.translate("Apply[i18n]: Apply"),
                Messages.translate("Delete[i18n]: Delete")
        });

		// listen on button action
		panel.setAction(new DotActionListener(this));
	}

	@Override
	public void onError(Surface area) {
		// Only the panel is added; the editor lives inside its scroll content.
		area.addFrame(panel);
	}

	@Override
	public void setListener(ReportListener listener) {
		this.listener = listener;
	}

	@Override
	public void show(Components context, MailFilter ban) {
		// Fails with NullPointerException when ban is null.
		this.context = context;

		// set ban entry
		editor.setBan(ban);

		// disable apply button
		panel.setItemState(0, ButtonState.DISABLED);

		// disable delete on new
		if (ban.getExtraRef() == null) {
			// An entry with no primary time has never been saved, so delete stays disabled; index
			// 1 is Delete.
			panel.setItemState(1, ButtonState.DISABLED);
		}

	}
}
