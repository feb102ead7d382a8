/*
 * Generator dialog: an AvatarLoader list inside a horizontal layout of fixed size 480 by 330,
 * shown in a SingleSelect frame. Choosing an avatar closes the frame and passes it to the
 * GeneratorListener as a request, and the select's action asks that listener to refresh.
 * AvatarSelectionHandler, ClearForwarder and SelectionResultForwarder call the listener without a
 * null check, so it must be set before the dialog is used.
 */
package com.elvovex.lib.avatar.ui;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.common.ui.widget.Surface;
import com.elvovex.lib.ui.select.SingleSelect;
import com.elvovex.lib.view.layout.WeightedLinearLayout;
import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.feature.profile.avatar.source.AvatarSource;

public class AvatarGeneratorPanel extends AbstractGeneratorPanel {

	// --------------------------------------------------------------------------------------------- 
    // fields
	
	SingleSelect panel;
	AvatarLoader loader;
	GeneratorListener listener;
	
	// --------------------------------------------------------------------------------------------- 
    // constructor

	public AvatarGeneratorPanel() {
		super(Registry.DEFAULT);
		WeightedLinearLayout layout = Ui.horizontal(2);
		// The loading panel is resolved from this panel's scope, so a different
		// AbstractLoadingPanel binding changes the list that is shown.
		this.loader = new AvatarLoader((AbstractLoadingPanel) resolve(AbstractLoadingPanel.FACTORY));
		this.loader.setListener(new AvatarSelectionHandler(this));
		layout.addExpanding(this.loader);
	    this.panel = new SingleSelect(getStyles().dialog());
	    this.panel.setAction(new ClearForwarder(this));
	    this.panel.setLabel(Messages.translate("AvatarGenerators[i18n]: Avatar Generators"));
	    // The layout that holds the loader becomes the frame's content at a fixed size.
	    this.panel.setSelectedItem(Ui.createFixedSize(layout, 480, 330));
	}
	
	// --------------------------------------------------------------------------------------------- 
    // methods
	
	@Override public void onError(Surface screen) {
	    screen.addFrame(panel);
	}
	
	@Override public void setListener(GeneratorListener listener) {
		this.listener = listener;
	}
	
	@Override public void setSource(AvatarSource source) {
		this.loader.setSource(source);
	}

}
