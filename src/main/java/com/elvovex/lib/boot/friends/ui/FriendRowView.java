/*
 * Builds one friend row from a picture box and two text lines, laid out once at construction, and
 * refills those three parts on each update call. Passing null to update blanks all three instead
 * of removing the row. The status text comes from Status.toString at update time, while the
 * caption beside it is translated once when the view is built.
 */
package com.elvovex.lib.boot.friends.ui;

import com.elvovex.lib.boot.friends.Friend;
import com.elvovex.lib.boot.friends.Status;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.view.layout.DualDrawableFrame;
import com.elvovex.lib.text.editor.field.TextLine;
import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.markup.StringDecorated;
import com.elvovex.lib.ui.media.Picture;

/**
 * Shows the picture, name and status of a friend.
 * 
 */
public class FriendRowView extends FriendCellView {

	private DualDrawableFrame avatar = Ui.createBox();
	/**
	 * Field initializers run after the FriendCellView constructor has returned, so getBase is
	 * already usable when these text lines are created.
	 */
	private TextLine nameLabel = new TextLine(getBase().getAudio());
	private TextLine statusLabel = new TextLine(getBase().getAudio());
	private Element layout = Ui.group(".-",
					Ui.createPaddedLayout(Ui.createLimited(Ui.createPaddedLayout(avatar, 2))),
					Ui.stack(".-.",
						Ui.createSpannedRow("-.", Ui.createSpacer(0), nameLabel),
						Ui.createSpacer(0),
						Ui.createSpannedRow("-..", new Element[]{Ui.createSpacer(0), 
							Ui.createMinimal(new TextLine(getBase().getAudio(), Messages.translate("Status[i18n]: Status") + ": ")), 
									   statusLabel})));
	
	public FriendRowView() {
		this(Registry.DEFAULT);
	}
	
	public FriendRowView(Resolver resolver) {
		super(resolver);
	}
	
	
    /* implementation from FriendCellView */

	@Override
	public Element getKey() {
		return layout;
	}
	
	@Override
	public void update(Friend friend) {
		if (friend != null) {
			this.avatar.setPrimaryDrawable(friend.getPicture());
			this.nameLabel.setText(StringDecorated.bold(friend.getName()));
			// green when online, orange otherwise
			int color = (friend.getStatus() == Status.ONLINE) ? -16711936 : -40960;
			this.statusLabel.setText(StringDecorated.tint(friend.getStatus().toString(), color));
		} else {
			this.avatar.setPrimaryDrawable((Picture)null);
			this.nameLabel.setText((CharSequence)null);
			this.statusLabel.setText((CharSequence)null);
		}
	}

}
