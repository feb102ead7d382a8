package com.elvovex.lib.award2;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.award.Asset;
import com.elvovex.lib.common.ui.widget.Surface;
import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.ui.select.SingleSelect;
import com.elvovex.lib.ui.widget2.ActionButton;
import com.elvovex.lib.ui.widget2.ActionButtonBase;
import com.elvovex.lib.ui.widget2.ButtonColor;
import com.elvovex.lib.view.layout.WeightedLinearLayout;

/**
 * Award editor dialog: the award edit view above a save button. Saving stores the edited award
 * through the award cache, closes the dialog and hands the award to the listener.
 */
public class AwardEditorPage extends AwardEditorType {

	Components context;
	AwardSelectListener listener;
	final AwardEditController editor;
	final SingleSelect dialog;

	public AwardEditorPage() {
		this(Registry.DEFAULT);
	}

	public AwardEditorPage(Resolver resolver) {
		super(resolver);

		editor = new AwardEditController((AwardEditViewBase)resolve(AwardEditViewBase.FACTORY));
		ActionButton saveButton = new ActionButton((ActionButtonBase)resolve(ActionButtonBase.FACTORY), ButtonColor.MAKE);
		saveButton.setCallback(new AwardSaveAction(this));

		WeightedLinearLayout content = Ui.createVertical(8);
		content.addExpanding(editor);
		content.append2(Ui.createSpannedRow("-.", new Element[] { Ui.createSpacer(0), saveButton }));

		dialog = new SingleSelect(getSkin().getTouch());
		dialog.setLabel(Messages.translate("Award[i18n]: Award"));
		dialog.setSelectedItem(content);
	}

	@Override
	public void onError(Surface screen) {
		screen.add(dialog);
	}

	@Override
	public void setListener(AwardSelectListener listener) {
		this.listener = listener;
	}

	@Override
	public void load(Components context, Asset award) {
		this.context = context;
		editor.setAward(award);
	}

	/**
	 * Reads the award from the form; a form with a missing field shows the error and keeps the
	 * dialog open.
	 */
	void save() {
		Asset award;
		try {
			award = editor.getAward();
		} catch (TaskException e) {
			Ui.showError(e);
			return;
		}
		context.getConnection().getCache().put(new AwardSaveListener(this, award), award);
	}

}
