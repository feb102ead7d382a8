/*
 * Builds the room info view: a row layout holding the room's icon, a gap, and an expanding panel
 * with the bolded translated name, a separator and the wrapped translated info text. When the room
 * has a category and links are not disabled in the screen options, the panel also gets a second
 * separator and a "Link:" row ending in a link button for that category. getKey hands out the same
 * layout that each setRoom call clears and rebuilds, and a null room leaves it empty.
 */
package com.elvovex.lib.game.room.list;

import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.chess.tournament.Room;
import com.elvovex.lib.color.ColorMath;
import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.markup.StringDecorated;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.editor.field.LinkButton;
import com.elvovex.lib.text.editor.field.OrientedBox;
import com.elvovex.lib.text.editor.field.TextLine;
import com.elvovex.lib.text.layout.LabelSkin;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.ui.media.align.Orientation;
import com.elvovex.lib.view.layout.WeightedLinearLayout;

public class DefaultRoomInfoPanel extends RoomInfoPanel {

	public DefaultRoomInfoPanel() {
		this(Registry.DEFAULT);
	}

	public DefaultRoomInfoPanel(Resolver resolver) {
		super(resolver);
	}

	private WeightedLinearLayout layout = Ui.createLayout(4);
	
	@Override
	public Element getKey() {
		return layout;
	}

	@Override
	public void setRoom(Room room) {
		// Clearing first makes repeated setRoom calls replace the old content instead of stacking
		// it.
		layout.removeAll();
		if (room != null) {
			layout.append(Ui.box(Ui.icon(room.getIcon())));

			layout.append(Ui.gap(3));
			
			final LinkButton website;
			// Either condition failing leaves website null, which the column below checks to drop
			// the link parts.
			if (room.getCategory() != null && !Services.getScreen().getOptions().isLinksDisabled()) {
				website = new LinkButton(getSkin().getLinkSkin(), Messages.translate("gotoWebsite[i18n]: goto Website!"), room.getCategory());
			} else {
				website = null;
			}
			
			LabelSkin labelSkin =  getSkin().getLabelSkin();
			// This changes the color on the skin object that getSkin() returns, and the bold name
			// line is built with it.
			labelSkin.setColor(ColorMath.scaleRgb(labelSkin.getColor(), 1.25f));

			// Zero-size spacers take the place of the link separator and the link row when website
			// is null, so the column always gets the same number of children.
			layout.addExpanding(Ui.panel(Ui.column(".....",
				new TextLine(labelSkin, StringDecorated.parse(new StringBuilder("{BOLD}").append(Messages.translate(room.getName())).append("{/BOLD}").toString())),
				new OrientedBox(getSkin().getSeparatorSkin(), Orientation.HORIZONTAL),
				Ui.wrap(new TextLine(getSkin().getLabelSkin(), Messages.translate(room.getInfo()))),
				website != null ? new OrientedBox(getSkin().getSeparatorSkin(), Orientation.HORIZONTAL) : Ui.createSpacer(0),
				website != null ? Ui.row("..", Ui.wrap(new TextLine(getSkin().getLabelSkin(), Messages.translate("Link[i18n]: Link") + ": ")),
						website) : Ui.createSpacer(0))));
		}
	}

}
