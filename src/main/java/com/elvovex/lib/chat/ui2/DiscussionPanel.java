/*
 * Builds a chat message row: a bubble panel holding a user link, a date label, a delete marker,
 * the message text and an attachment image. Each of these is wired to a small listener class in
 * this package that reaches back through owner. update fills the row from a TopicInfo. The
 * listener set by bindListener receives text links and delete requests. The user link appears
 * later, after UserInfoListener loads the peer, and the attachment's viewer and save menu work on
 * the item's secondary picture.
 */
package com.elvovex.lib.chat.ui2;

import com.elvovex.lib.ui.widget2.ImageButtonBase;
import com.elvovex.lib.ui.widget2.ImageEditor;
import com.elvovex.lib.icon.EmoticonIcons;
import com.elvovex.lib.pict.Pict;
import com.elvovex.lib.font2.FontFactory;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.doc.Document;
import com.elvovex.lib.markup.StringDecorated;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.skin.ViewSpecParser;
import com.elvovex.lib.text.layout.MenuItemLayout;
import com.elvovex.lib.text.layout.TextRenderer;
import com.elvovex.lib.panel.layout.Dimension;
import com.elvovex.lib.panel.layout.Indent;
import com.elvovex.lib.panel.layout.Insets;
import com.elvovex.lib.panel.layout.TextPlacement;
import com.elvovex.lib.panel.layout.Padding;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.text.editor.field.Button2;
import com.elvovex.lib.text.editor.field.ChoiceButton;
import com.elvovex.lib.text.editor.field.SimpleTextLine;
import com.elvovex.lib.view.layout.PaddedLayout2;
import com.elvovex.lib.ui.select.Menu;
import com.elvovex.lib.core.gui.element.type.ButtonState;
import com.elvovex.lib.core.gui.element.type.Visibility;
import com.elvovex.lib.clan.ui.UserLink;
import com.elvovex.lib.clan.ui.UserLinkBase;
import com.elvovex.lib.b.e.topic.AccountId;
import com.elvovex.lib.b.e.topic.TopicInfo;
import com.elvovex.lib.client.screen.SettingsHolder;

/**
 * Row that shows a single chat message.
 */
public class DiscussionPanel extends MessageRow {

	private static final CharSequence DELETE_LABEL = StringDecorated.parse("{LINE}DEL{/LINE}");
	
	/**
	 * Item currently shown; update compares it by reference, and clear sets it back to null.
	 */
	TopicInfo current;
	
	/**
	 * ImageBackgroundPainter reads this to choose the bubble image and tint.
	 */
	boolean outgoing;
	
	/**
	 * Set by bindListener; delete confirmation and text links call it, so it must be bound before
	 * those are used.
	 */
	RowListener listener;
	
	private EmoticonIcons avatarSource;
	
	private PaddedLayout2 panel;

	UserLink userLink;

	private SimpleTextLine dateLabel;

	private Button2 newMarker;
	
	private ChoiceButton messageBody;

	ImageEditor attachment;

	public DiscussionPanel(ImageSet imageSet, EmoticonIcons avatarSource) {
		super(Registry.DEFAULT);
		this.avatarSource = avatarSource;
		
		ViewSpecParser parser = (ViewSpecParser)getSkin();

		Menu menu = new Menu();
		menu.addItem(Messages.translate("SaveAs[i18n]: Save As") + "...");
		menu.setListener(new SaveAsAction(this));
		
		panel = new ImageBackgroundPainter(this, imageSet);
		// Top and bottom padding stay fixed; update changes only left and right.
		panel.setTop(3);
		panel.setBottom(2);
		
		userLink = new UserLink((UserLinkBase)resolve(UserLinkBase.FACTORY), true);
		userLink.setListener(new OpenUserListener(this));

		dateLabel = new SimpleTextLine(getSkin().getVideo());

		// Delete marker, a text button labeled DELETE_LABEL; update shows it only for outgoing
		// rows when acting is true.
		newMarker = new Button2(new TextRenderer(new MenuItemLayout(Insets.none(), Dimension.zero(), Indent.zero(), 
				parser.getTextButtonUp(), parser.getTextButtonDown(), parser.getTextButtonDown(), TextPlacement.TEXT_C_VIEW_L, -8355712, Padding.of(0, 0), FontFactory.getDefault(),
				-8355712, Padding.of(0, 0), FontFactory.getDefault(), 
				-6250336, Padding.of(0, 0), FontFactory.getDefault(),
				-6250336, Padding.of(0, 0), FontFactory.getDefault(),
				-1, Padding.of(0, 1), FontFactory.getDefault(),
				-1, Padding.of(0, 1), FontFactory.getDefault(),
				-16777216, Padding.of(0, 0), FontFactory.getDefault())), 
				DELETE_LABEL);
		newMarker.setListener(new DeleteMessageAction(this));
		
		messageBody = new ContentArea(this, getSkin().getStorage());
		messageBody.setListener(new MessageTextListener(this));
		
		// Attachment toggle: ImageLoadHandler loads and shows the picture in one state and opens
		// the Save As menu in the other.
		attachment = new ImageEditor((ImageButtonBase)resolve(ImageButtonBase.type));		
		attachment.setListener(new ImageLoadHandler(this, menu));

		panel.setChild(Ui.pad(Ui.vertical("..", 
				Ui.createSpannedRow("..-...", Ui.createSpacer(5), userLink, Ui.createSpacer(0), dateLabel, Ui.createSpacer(3), newMarker),
				Ui.pad(Ui.horizontal("-.", messageBody, Ui.pad(Ui.wrap(attachment), 0, 0, 5, 5)), 2, 2, 2, 2)
		), 7, 7, 0, 0));
	}

	@Override
	public Element getKey() {
		return panel;
	}
	
	@Override
	public void bindListener(RowListener listener) {
		this.listener = listener;
	}

	@Override
	public void update(TopicInfo current, boolean outgoing, boolean acting, AccountId from) {
		//important: only update if changed (because of state)
		if (current != this.current) {
			this.current = current;
			this.outgoing = outgoing;
			
			//outgoing messages are indented from the left, incoming ones from the right
			if (outgoing) {
				panel.setLeft(70);
				panel.setRight(0);
			} else {
				panel.setLeft(0);
				panel.setRight(70);
			}
			
			// Both branches hide the link first, so a row reused for another item drops the
			// previous user; in the else branch UserInfoListener shows the link again once the
			// peer loads.
			if (current.getOwnerView().equals(current.getPeer())) {
				//no user link if the peer is the owner
				userLink.setVisibility(Visibility.INVISIBLE_GONE);
			} else {
				//the user link is shown once the user info has been loaded
				userLink.setVisibility(Visibility.INVISIBLE_GONE);
				SettingsHolder.getCurrent().getConnection().getAccounts().loadUser(new UserInfoListener(this), current.getPeer());
			}

			// from is the reference point: when the home account is newer, the date gets a tinted
			// NEW prefix.
			boolean unread = current.getHomeAccount().isNewerThan(from);
			
			String label = "{TINT:60ffffff}" + current.getPolicy().format("{MMM} {D}, {hh}:{mm}") + "{/TINT}";
			dateLabel.setText(StringDecorated.parse(unread ? "{TINT:fff26522}NEW{/TINT} " + label : label));
			
			newMarker.setVisibility(outgoing && acting ? Visibility.VISIBLE : Visibility.INVISIBLE_GONE);

			// A new document for each update decorates the label with emoticons from the row's
			// icon source before it is shown.
			Document document = Document.create(2);
			document.setLookup(EmoticonIcons.iconSetOf(avatarSource));
			document.setText(document.getLookup().decorate(current.getLabel()));
			messageBody.setImage(document);
			
			// The attachment is shown when a primary picture exists and is enabled only when a
			// secondary one exists; the load and save handlers read that secondary picture.
			attachment.setImage(current.getPrimaryAudience());
			attachment.setVisibility(current.getPrimaryAudience() != null ? Visibility.VISIBLE : Visibility.INVISIBLE_GONE);
			attachment.setState(current.getSecondaryAudience() != null ? ButtonState.ENABLED : ButtonState.DISABLED);
		}
	}
	
	@Override
	public void clear() {
		// After this reset, the next update with any non-null item repopulates the row; the link,
		// date and marker keep their last values until then.
		current = null;
		messageBody.setImage((Document)null);

		attachment.setImage((Pict)null);
		attachment.setVisibility(Visibility.INVISIBLE_GONE);
	}	
	
}
