/*
 * The concrete news form. It builds a title editor, a text editor and a select group that holds
 * the fixed-size layout, and hands button choices to NewsFormSubmitListener. bind must run before
 * any submission, because it stores the context, section and entry that the submit logic and the
 * callbacks read, and it switches between update mode and create mode. The buttons reach a surface
 * only through attachForm, which onError triggers through NewsConfirmTask.
 */
package com.elvovex.lib.news.ui;

import com.elvovex.lib.common.ui.widget.Surface;
import com.elvovex.lib.core.gui.element.type.Visibility;
import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.news.NewsEntry;
import com.elvovex.lib.news.section.NewsSection;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.editor.field.LineEditor;
import com.elvovex.lib.text.editor.field.TextEditor2;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.ui.select.SelectGroup;
import com.elvovex.lib.view.layout.WeightedLinearLayout;

/**
 * A UI form for news.
 */
public class NewsEntryForm extends NewsForm {

	/**
	 * Set by setListener. The create and update callbacks call its onChange without a null check,
	 * so it must be set before a submission finishes.
	 */
	NewsChangeListener callback;

	/**
	 * Null until bind, and read by onError and by both completion callbacks.
	 */
	Components context;

	NewsSection board;
	/**
	 * Null means submitting creates a new entry. Otherwise submitting updates a copy of this
	 * entry.
	 */
	NewsEntry entry;

	TextEditor2 titleField;
	LineEditor textField;
	SelectGroup buttons;
	
	public NewsEntryForm() {
		this(Registry.DEFAULT);
	}
	
	public NewsEntryForm(Resolver registry) {
		super(registry);
		
		// create widgets
		WeightedLinearLayout layout = Ui.createLayout(4);
		
		// title field
		titleField = new TextEditor2(getHost().getTextDocument(), 64);
		titleField.setHint(Messages.translate("EnterTitle[i18n]: Enter title")+"...");
		layout.append2(titleField);
		
		// text field
		textField = new LineEditor(getHost().getLineDocument(), 512);
		textField.setHint(Messages.translate("EnterText[i18n]: Enter text")+"...");
		layout.addExpanding(textField);

		// context menu
		buttons = new SelectGroup(getHost().getMenuContext());
		buttons.setLabel(Messages.translate("NewsEntry[i18n]: News Entry"));
		buttons.setSelectedItem(Ui.createFixedSize(layout, 380, 220));

		buttons.setAction(new NewsFormSubmitListener(this));
	}

	@Override
	public void onError(Surface document) {
		// start the confirm by buying task
		NewsConfirmTask confirmTask = new NewsConfirmTask(this, document);
		// The task's enter decides whether the buttons are attached right away or only after a
		// coin payment.
		context.getUndoManager().push(confirmTask);
	}

	final void attachForm(Surface document) {
		// attach the form
		document.add(buttons);
	}
	
	@Override
	public void setListener(NewsChangeListener listener) {
		this.callback = listener;
	}

	@Override
	public void close() {
		// Closing the buttons closes the form, and NewsDialogListener calls this after a change.
		buttons.close();
	}

	/**
	 * bind can run again for another entry, since all three fields, both editors and the button
	 * labels are replaced each time.
	 */
	@Override
	public void bind(Components context, NewsSection board, NewsEntry entry) {
		this.context = context;
		this.board = board;
		this.entry = entry;
		if (entry != null) {
			// fields
			titleField.setText(entry.getTitle());
			// The title editor is shown only when the entry has a title. A null title hides it.
			titleField.setVisibility(entry.getTitle() != null ? Visibility.VISIBLE : Visibility.INVISIBLE_GONE);
			textField.setText(entry.getText());

			// update current entry
			buttons.setItems(new CharSequence[]{
					Messages.translate("Update[i18n]: Update"),
					Messages.translate("Cancel[i18n]: Cancel"),
			});
		} else {
			// fields
			titleField.setText("");
			// New entries start with the title editor hidden and empty, and its text is still read
			// on submit.
			titleField.setVisibility(Visibility.INVISIBLE_GONE);
			textField.setText("");

			// create new entry
			buttons.setItems(new CharSequence[]{
					Messages.translate("Create[i18n]: Create"),
					Messages.translate("Cancel[i18n]: Cancel"),
			});
		}
	}

}
