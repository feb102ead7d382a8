/*
 * Lists every nation in the repository with its primary icon, with Add, Modify, Up, Down and
 * Remove buttons whose actions share this dialog and repository. Each action calls refreshList
 * after changing the repository, either directly or through a done callback. The selection
 * listener reads the button fields to enable them.
 */
package com.elrefen.app.editor;

import com.elrefen.app.diplomacy.Realm;
import com.elrefen.app.diplomacy.ServiceBundle;
import com.elrefen.app.director.edit.DirectorEdit;
import com.elvovex.lib.core.gui.element.type.ButtonState;
import com.elvovex.lib.font2.FontFactory;
import com.elvovex.lib.gui.scroll.ScrollBar;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.editor.field.Button2;
import com.elvovex.lib.text.editor.field.ItemList;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.ui.media.align.Orientation;
import com.elvovex.lib.view.layout.WeightedLinearLayout;

public class NationsDialog extends BaseDialog {

	/**
	 * Package-visible so the actions and the selection listener can read the selected index and
	 * the item count.
	 */
	ItemList nationList;
	
	private DirectorEdit nationRepository;

	private Button2 addButton;
	/**
	 * Package-visible so the selection listener can set the states of these buttons.
	 */
	Button2 modifyButton;
	Button2 upButton;
	Button2 downButton;
	Button2 removeButton;
	
	public NationsDialog(final DirectorEdit repository) {
		super(Messages.translate("Nations[i18n]: Nations"));
		nationRepository = repository;

		WeightedLinearLayout layout = Ui.createLayout(16);
		setContent(Ui.createSized(layout, 480, 400));
		
		nationList = new ItemList(50);
		nationList.setListener(new NationListSelectionListener(this));
		layout.addExpanding(new ScrollBar(Orientation.VERTICAL, false, nationList));

		addButton = new Button2(Messages.translate("Add[i18n]: Add") + "...");
		addButton.setListener(new AddNationAction(this, repository));
		modifyButton = new Button2(Messages.translate("Modify[i18n]: Modify"));
		modifyButton.setListener(new ModifyNationAction(this, repository));
		upButton = new Button2(Messages.translate("Up[i18n]: Up"));
		upButton.setListener(new MoveNationUpAction(this, repository));
		downButton = new Button2(Messages.translate("Down[i18n]: Down"));
		downButton.setListener(new MoveNationDownAction(this, repository));
		removeButton = new Button2(Messages.translate("Remove[i18n]: Remove"));
		removeButton.setListener(new RemoveNationAction(this, repository));
		
		layout.append2(Ui.createRow("-----", addButton, modifyButton, upButton, downButton, removeButton));
			
		// Fills the list only after the buttons exist, since refreshList sets their states.
		refreshList();
	}
	
	/**
	 * Rebuilds all items from the repository, using each nation's text and its bundle's primary
	 * icon aligned in a 32 by 32 grid. It then disables the four selection buttons until the
	 * listener enables them again.
	 */
	final void refreshList() {
		nationList.clear();
		for (int i=0; i<nationRepository.getNationCount(); i++) {
			Realm nation = nationRepository.getNationAt(i);
			ServiceBundle services = nationRepository.getServices().getBundle(nation);
			nationList.addItem(nation.toString(), FontFactory.createGrid(FontFactory.alignMiddle(services.getPrimary()), 32, 32));
		}
		modifyButton.setState(ButtonState.DISABLED);
		upButton.setState(ButtonState.DISABLED);
		downButton.setState(ButtonState.DISABLED);
		removeButton.setState(ButtonState.DISABLED);
	}
}
