/*
 * Builds the about screen: one text label that joins the info strings of eight boot services, with
 * a blank line between each, and returns that label as the view's element.
 */
package com.elvovex.lib.account.avatar;

import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.text.editor.field.TextLine;

public class AboutScreen extends AboutScreenBase {
	
	/** Contains the compiled about screen text. */
	private TextLine text;
	
	public AboutScreen() {
		this(Registry.DEFAULT);
	}

	public AboutScreen(Resolver resolver) {
		super(resolver);
		
		// information of each boot service
		text = new TextLine(getSkin().labelStyle(),
				Services.getScreen().getInfo() + "\n\n" +
				Services.getSettings().getInfo() + "\n\n" +
				Services.getResources().getInfo() + "\n\n" +
				Services.getStorage().getInfo() + "\n\n" +
				Services.getInput().getInfo() + "\n\n" +
				Services.getCatalog().getInfo() + "\n\n" +
				Services.getModules().getInfo() + "\n\n" +
				Services.getNetwork().getInfo());
	}

	@Override
	public Element getKey() {
		// Returns the label built in the constructor. The service info is read only once, so later
		// changes in the services do not show here.
		return text;
	}

}
