/*
 * Admin panel with a note, a separator and a row holding an "IPs & IDs..." button; the button's
 * action opens a server command launcher for the Components target set through setTarget.
 */
package com.elvovex.lib.admin.console;

import com.elvovex.lib.ui.media.align.Orientation;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.text.editor.field.Button2;
import com.elvovex.lib.text.editor.field.OrientedBox;
import com.elvovex.lib.text.editor.field.SimpleTextLine;
import com.elvovex.lib.text.editor.field.TextLine;
import com.elvovex.lib.daemon.Components;

public class IpBanPanel extends IpBanPanelBase {

	/**
	 * Package-visible so IpBanButtonAction can read it at click time; null until setTarget is
	 * called.
	 */
	Components target;

	private com.elvovex.lib.view.layout.WeightedLinearLayout layout = Ui.layout(8);

	public IpBanPanel() {
		this(Registry.DEFAULT);
	}

	public IpBanPanel(Resolver resolver) {
		super(resolver);

		Button2 ipButton = new Button2(getTheme().buttonStyle(), "IPs & IDs...");
		ipButton.setListener(new IpBanButtonAction(this));

		// The whole column goes into the layout as one expanding child; the button is held at
		// width 120 beside a shrunk label.
		layout.addExpanding(Ui.column("-...", Ui.createSpacer(0),
				Ui.margin(Ui.box(new SimpleTextLine(getTheme().noteStyle(), "Please consult before using IP and ID bans.")), 8, 8, 0, 6),
				Ui.inset(new OrientedBox(getTheme().separatorStyle(), Orientation.HORIZONTAL), 8),
				Ui.row("-.", Ui.inset(Ui.shrink(Ui.box(new TextLine(getTheme().labelStyle(), "Limit Access: "))), 8),
						Ui.width(ipButton, 120))
				));
	}
	
	@Override
	public Element getKey() {
		return layout;
	}

	@Override
	public void setTarget(Components target) {
		this.target = target;
	}

}
