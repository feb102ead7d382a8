/*
 * Link-button view for a user address. setCompact builds the button and picks the small or normal
 * font from the application context. It must therefore run before setClickListener, setUser or
 * getKey, and the UserLink constructor keeps that order. Calling setCompact again replaces the
 * button and drops any click listener set on the old one.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.font.Alignment;
import com.elvovex.lib.demo.AppContextHolder;
import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.skin.ViewSpecParser;
import com.elvovex.lib.panel.layout.Insets;
import com.elvovex.lib.text.layout.TextFieldParams;
import com.elvovex.lib.text.layout.TextFieldView;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.text.editor.field.LinkButton;
import com.elvovex.lib.core.gui.element.type.ButtonState;
import com.elvovex.lib.auth.key.Permissions;
import com.elvovex.lib.account.access.MailAddress;

public class UserLinkImpl extends UserLinkBase {
	
	/**
	 * Null until setCompact runs, so getKey returns null before then.
	 */
	private LinkButton text = null;
	
	public UserLinkImpl() {
		this(Registry.DEFAULT);
	}
	
	public UserLinkImpl(Resolver resolver) {
		super(resolver);
	}
	
	@Override
	public Element getKey() {
		return text;
	}

	@Override
	public void setClickListener(LinkClickCallback listener) {
		// forward clicks on the text...
		text.setListener(new UserLinkTextListener(this, listener));
	}
	
	@Override
	public void setCompact(boolean compact) {
		ViewSpecParser context = (ViewSpecParser)AppContextHolder.getContext();
		text = new LinkButton(new TextFieldView(new TextFieldParams(Insets.empty(), context.getLabelStyle(), compact ? context.getSmallFont() : context.getNormalFont(), 0xFF808080, 0xFF808080, 0xFF009FDB, 0xFF009FDB, 0xFFF26522, 0xFFF26522, 0xFF808080, Alignment.POPULAR, Alignment.POPULAR)));
	}

	@Override
	public void setUser(MailAddress user, Permissions mandates) {
		// A null user leaves the button with no text and in the disabled state.
		if (user != null) {
			// set text and enable
			text.setText((CharSequence)user.getAddress());
			text.setState(ButtonState.ENABLED);
		} else {
			// set text and disable
			text.setText((CharSequence)null);
			text.setState(ButtonState.DISABLED);
		}
	}		
}
