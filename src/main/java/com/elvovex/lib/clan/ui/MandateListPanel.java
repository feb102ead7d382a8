/*
 * Concrete MandateView that renders each (address, permissions) pair as one row: a SelectionView,
 * a label and, when a selection header is given, a highlighted button. The selections map indexes
 * row buttons by account so setEnabled can find them. The items list keeps the SelectionViews so
 * setFilter can still reach them after the rows exist. Button clicks report onGranted and
 * selection callbacks report onRevoked through the listener field, which both handlers read
 * directly.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.account.access.MailAddress;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.b.d.g.callback.UserManager;
import com.elvovex.lib.auth.key.Permissions;
import com.elvovex.lib.suid.Pair;
import com.elvovex.lib.ui.widget2.Label;
import com.elvovex.lib.ui.widget2.TextComponent;
import com.elvovex.lib.ui.media.align.Orientation;
import com.elvovex.lib.properties.IndexedMap;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.text.editor.field.Button2;
import com.elvovex.lib.text.editor.field.OrientedBox;
import com.elvovex.lib.text.editor.field.TextLine;
import com.elvovex.lib.view.layout.WeightedLinearLayout;
import com.elvovex.lib.core.gui.element.type.ButtonState;

import java.util.ArrayList;
import java.util.List;

public class MandateListPanel extends MandateView {

	/**
	 * Row container; getKey returns it, so it is the element the host embeds.
	 */
	private WeightedLinearLayout content = Ui.linearLayout(128);
    /**
     * Reused for the empty-list message, whose text depends on teamsOnly.
     */
    private Label message = new Label((TextComponent) resolve(TextComponent.type));
	
    /**
     * Maps each row's account to its button. It is created on the first call that has a header,
     * and after that it is only cleared.
     */
    private IndexedMap selections;
    /**
     * SelectionViews of the current rows, in row order; setFilter walks this list.
     */
    private List items;
    
    MandateChangeListener listener;
    /**
     * Kept so rows built later get the same filter as the rows already shown.
     */
    private UserManager filter;
    
	
    public MandateListPanel() {
    	this(Registry.DEFAULT);
    }
    
    public MandateListPanel(Resolver scope) {
    	super(scope);
    }
    
	
	@Override
	public Element getKey() {
		return content;
	}
	
	
	@Override
	public void setListener(MandateChangeListener callback) {
		this.listener = callback;
	}
	
	
	@Override
	public void showMandatesWithHeader(boolean teamsOnly, Pair[] mandates, CharSequence selectionHeader) {
		// Each call replaces all rows. The collections are cleared rather than dropped, so they
		// can be refilled.
		content.removeAll();
		if (selections != null) selections.clear();
		if (items != null) items.clear();
		
		// A null array leaves the panel empty with no message, while an empty array shows the
		// message.
		if (mandates != null) {
			if (mandates.length == 0) {
	        	if (teamsOnly) {
	        		message.setText( Messages.translate("noteams[i18n]: no teams") );
	        	}
	        	else {
	        		message.setText( Messages.translate("nousers[i18n]: no users") );
	        	}
				content.addExpanding(message);
			}
			else {
				// Sized to the row count only when first created; later calls reuse the map.
				if ((selectionHeader != null) && (selections == null)) selections = new IndexedMap(mandates.length);
				if (items == null) items = new ArrayList(mandates.length);
				
				for (int i1 = 0; i1 < mandates.length; i1++) {
					// Each pair must hold a MailAddress first and Permissions second, or these
					// casts throw.
					MailAddress mandate = (MailAddress) mandates[i1].getFirst();
					Permissions permissions = (Permissions) mandates[i1].getSecond();
					
					SelectionView selectionView = new SelectionView( (SelectionPresenter) resolve(SelectionPresenter.FACTORY) );
					selectionView.applySelection(mandate, permissions);
					// Gets the last filter set, which is null if setFilter has not been called
					// yet.
					selectionView.setFilter(filter);
					selectionView.setCallback(new MandateSelectHandler(this));
					
					items.add(selectionView);
					
					// The address string goes through Messages.translate before it is displayed.
					TextLine label = new TextLine(getSkin().labelStyle(), Messages.translate(mandate.getAddress()));
					
					Button2 button;
					if (selectionHeader != null) {
						button = new Button2(getSkin().buttonStyle(), selectionHeader);
						button.setState(ButtonState.ENABLED_HIGHLIGHTED);
						button.setListener(new MandateClickHandler(this, mandate));
						
						// Keyed by account, which is how setEnabled finds the button for a member.
						selections.put(mandate.getAccount(), button);
					}
					else {
						button = null;
					}
					
					// A row without a button gets a zero-width spacer in its last cell, so every
					// row has the same four cells.
					content.append2( Ui.createSpannedRow("..-.", selectionView, Ui.createSpacer(5), Ui.createMiddleFill(label), button != null ? Ui.trail(Ui.createMinSize(button, 120)) : Ui.createSpacer(0)) );
					content.append2( new OrientedBox(getSkin().separatorStyle(), Orientation.HORIZONTAL) );
				}
			}
		}
	}

	
	@Override
	public void setEnabled(Member user, boolean enabled) {
		if (selections != null) {
			// A null user applies the state to every button. Otherwise only that user's button
			// changes, and an unknown user is ignored.
			if (user != null) {
				Button2 selection = (Button2) selections.get(user);
				if (selection != null) {
					// Enabling restores ENABLED_HIGHLIGHTED, the state the buttons start in,
					// rather than plain ENABLED.
					selection.setState(enabled ? ButtonState.ENABLED_HIGHLIGHTED : ButtonState.DISABLED);
				}
			}
			else {
				for (int i = 0; i < selections.size(); i++) { 
					Button2 selection = (Button2) selections.getAt(i);
					selection.setState(enabled ? ButtonState.ENABLED_HIGHLIGHTED : ButtonState.DISABLED);
				}
			}
		}
	}
	
	
	@Override
	public void setFilter(UserManager callback) {
		this.filter = callback;
		
		// Also updates rows that already exist, so the filter can be set before or after mandates
		// are shown.
		if (items != null) {
			for (int i = 0; i < items.size(); i++) {
				SelectionView view = (SelectionView) items.get(i);
				view.setFilter(callback);
			}
		}
	}
	
	
	
}
