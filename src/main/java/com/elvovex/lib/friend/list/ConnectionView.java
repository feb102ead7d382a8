/*
 * Default ConnectionPage. It shows an info label while a connection is selected but no user is
 * set. It switches to an action row with a selection widget, status text, a mutual marker and a
 * remove button once setUser supplies a user. Picks in the widget reach the listener as onUpdate,
 * and the remove button opens a dialog whose handlers read selected, canGift and listener from
 * here.
 */
package com.elvovex.lib.friend.list;

import com.elvovex.lib.ui.widget2.ActionButton;
import com.elvovex.lib.ui.widget2.ActionButtonBase;
import com.elvovex.lib.ui.widget2.ButtonColor;
import com.elvovex.lib.ui.media.align.Orientation;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.skin.ViewSpecParser;
import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.text.editor.field.ClickableLabel;
import com.elvovex.lib.text.editor.field.OrientedBox;
import com.elvovex.lib.text.editor.field.TextLabel;
import com.elvovex.lib.text.editor.field.TextLine;
import com.elvovex.lib.view.layout.WeightedLinearLayout;
import com.elvovex.lib.core.gui.element.type.Visibility;
import com.elvovex.lib.auth.key.Permissions;
import com.elvovex.lib.relation.Relation;
import com.elvovex.lib.relation.RelationType;
import com.elvovex.lib.account.access.MailAddress;
import com.elvovex.lib.b.d.g.callback.UserManager;
import com.elvovex.lib.clan.ui.SelectionPresenter;
import com.elvovex.lib.clan.ui.SelectionView;
import com.elvovex.lib.chat.ui2.ImageSet;

public class ConnectionView extends ConnectionPage { 

	/**
	 * The gift and remove-or-block handlers call getUser on this, so it must be non-null when
	 * those dialogs act.
	 */
	Relation selected;
	
    private MailAddress user;
    private Permissions userOptions;
    boolean canGift;
	
	/**
	 * Must be set before any pick or dialog choice, since handlers call it directly.
	 */
	ConnectionListener listener;
	
	
	private WeightedLinearLayout panel;
	private TextLabel infoBox;
	
	private WeightedLinearLayout actions;
	private SelectionView userView;
	private TextLine statusLabel;
	private Element mutualLabel;
	
	public ConnectionView(ImageSet imageSet) {
		super(Registry.DEFAULT);

		ViewSpecParser spec = (ViewSpecParser) getContext();
		
		// box
		panel = Ui.row(2);
		
		// select
        infoBox = new TextLabel(getContext().getCrypto());
		panel.append2(infoBox);
		
		// connect
		actions = Ui.row(2);
		panel.append2(actions);
		
        userView = new SelectionView((SelectionPresenter) resolve(SelectionPresenter.FACTORY));
        userView.setCallback(new ConnectionViewListener(this));
        
     	statusLabel = new TextLine(getContext().getAudio());
		mutualLabel = new ClickableLabel(new TextLine(getContext().getAudio(), String.valueOf((char) 0x2764)), Messages.translate("MutualConnectionDOT[i18n]: Mutual Connection."));
        
		ActionButton remove = new ActionButton((ActionButtonBase) resolve(ActionButtonBase.FACTORY), ButtonColor.EDIT);
		remove.setCallback(new RemoveOrBlockAction(this));
        
        actions.append2(Ui.layout("...-...",
            Ui.createBoxed(userView),
            Ui.createStrut(5), // divider
            Ui.createBoxed(statusLabel),
            Ui.createSeparator(),
            Ui.createBoxed(mutualLabel),
            Ui.createStrut(5), // divider
            Ui.createRight(remove)
        ));
        
        actions.append2(new OrientedBox(getContext().getMedia(), Orientation.HORIZONTAL));
	}
	
	@Override
	public Element getKey() {
		return panel;
	}

	@Override
	public void setListener(ConnectionListener listener) {
	    this.listener = listener;
	}
	
	@Override
    public void setConnection(Relation relation, boolean canGift) {
	    // The comparison is by reference, so passing the same Relation object again changes
	    // nothing, canGift included. A null that differs from the current relation throws at
	    // getType.
	    if (relation != selected) {
	        this.selected = relation;
	        this.canGift = canGift;
	        
	        // The marker is visible only for ADDED_MUTUAL or ADDED_FRIEND; any other type hides
	        // it.
	        mutualLabel.setVisibility((relation.getType() == RelationType.ADDED_MUTUAL || relation.getType() == RelationType.ADDED_FRIEND) ? Visibility.VISIBLE : Visibility.INVISIBLE_GONE);
	        
	        // reset drops the previous user, so the action row never carries a user from the
	        // earlier relation.
	        reset();
	        infoBox.setVisibility(Visibility.VISIBLE);
	        actions.setVisibility(Visibility.INVISIBLE_GONE);
	    }
	}
	
	
	@Override
    public void clearConnection() {
        // Only the relation is dropped; labels and the current user stay until reset or
        // setConnection.
        this.selected = null;
    }

    @Override
	public MailAddress getUser() {
		return user;
	}
	
	@Override
    public void setUser(MailAddress user, Permissions options) {
		// Reference comparison: the same MailAddress object again is ignored. A new one fills the
		// widget and the status text and swaps the info box for the actions. A null that differs
		// from the current user throws at getAddress.
		if (user != this.user) {
			this.user = user;
	        this.userOptions = options;
			
			userView.applySelection(user, options);
			statusLabel.setText(user.getAddress());
	        
	        infoBox.setVisibility(Visibility.INVISIBLE_GONE);
	        actions.setVisibility(Visibility.VISIBLE);
		}
	}
	
	@Override
    public void reset() {
	    this.user = null;
	    this.userOptions = null;
		
	    userView.clear();
		statusLabel.setText((CharSequence) null);
        
		// With no relation selected, visibility is left as it was, so clearConnection followed by
		// reset keeps whichever box was showing.
		if (selected != null) {
		    infoBox.setVisibility(Visibility.VISIBLE);
		    actions.setVisibility(Visibility.INVISIBLE_GONE);
		}
	}
	
	@Override
	public void setStatus(UserManager status) {
        userView.setFilter(status);
	}
}
