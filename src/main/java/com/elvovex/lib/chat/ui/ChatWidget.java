/*
 * Renders chat messages into a capped, scrollable document and provides the input line beneath it.
 * Messages enter through addChat, which runs only on the render thread and wraps translated,
 * markup-expanded, filtered text in tint and name tags chosen by priority and sender. Enter in the
 * input goes to CommandHandler and sender-link clicks go to InputForwarder, both handing off to
 * the message sink. addChat sets the autoScroll flag and RenderPane consumes it on the next draw.
 */
package com.elvovex.lib.chat.ui;

import com.elvovex.lib.account.access.MailResolver;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.b.e.chat.AttachmentMessage;
import com.elvovex.lib.b.e.chat.BasicMessage;
import com.elvovex.lib.b.e.chat.ExtendedMessage;
import com.elvovex.lib.b.e.chat.Message;
import com.elvovex.lib.text.filter.ReplacementFilter;
import com.elvovex.lib.text.filter.TextFilter;
import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.gui.scroll.ScrollBar;
import com.elvovex.lib.icon.EmoticonIcons;
import com.elvovex.lib.markup.MarkupTransform;
import com.elvovex.lib.markup.StringDecorated;
import com.elvovex.lib.panel.layout.Dimension;
import com.elvovex.lib.panel.layout.Insets;
import com.elvovex.lib.skin.ViewSpecParser;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.TextUtil;
import com.elvovex.lib.text.doc.Document;
import com.elvovex.lib.text.doc.Lookup;
import com.elvovex.lib.text.editor.field.ChoiceButton;
import com.elvovex.lib.text.editor.field.LineEditor;
import com.elvovex.lib.text.layout.DocumentLayout;
import com.elvovex.lib.text.layout.InputKnob;
import com.elvovex.lib.text.layout.ThemeStyle;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.view.layout.WeightedLinearLayout;

public class ChatWidget extends ChatWidgetBase {

	/**
	 * Receives typed messages and link clicks; the handlers call it without a null check, so it
	 * must be set before the user types or clicks.
	 */
	ChatCommandListener messageSink;
	
	/**
	 * Used on every text message and command, so it must be set before addChat handles text.
	 */
	MailResolver userSettings;
	Member user;
	/**
	 * Stays 0 until setMaxLines is called; at 0 the trim loop removes each text line right after
	 * it is added.
	 */
	private int maxLines;
	
    /** The tint tags for message coloring. */
    private String tintStat = "{TINT:" + Integer.toHexString(-8355712) + "}# ";
    /**
     * The three system-message tints end in "# " before the text, while the four sender tints end
     * right after the tag.
     */
    private String tintNorm = "{TINT:" + Integer.toHexString(-5197648) + "}# ";
    private String tintHigh = "{TINT:" + Integer.toHexString(-20480) + "}# ";
    private String tintOther = "{TINT:" + Integer.toHexString(-2565928) + "}";
    private String tintOwn = "{TINT:" + Integer.toHexString(-1315904) + "}";
    private String tintHighOther = "{TINT:" + Integer.toHexString(-28576) + "}";
    private String tintHighOwn = "{TINT:" + Integer.toHexString(-22400) + "}";

    /** The tag for specific coloring. */
    String nameTint = null;
    
    /**
     * Emoticon icon set, used both as the buffer's lookup and to replace icon codes in message
     * text.
     */
    private Lookup textFilter;

	private WeightedLinearLayout pane;

	private TextFilter textFormatter;

	private ChoiceButton chatPanel;

	/**
	 * Set after each text message from the scroll position; RenderPane scrolls to the end on draw
	 * and clears it.
	 */
	boolean autoScroll;

	private Document buffer;

	ScrollBar scrollArea;
    
    public ChatWidget() {
    	this( null);
    }

	public ChatWidget(EmoticonIcons icons) {
		super( Registry.DEFAULT);
		ViewSpecParser spec = (ViewSpecParser) getParser();
		
		textFilter = EmoticonIcons.iconSetOf(icons);
		
		pane = new RenderPane(this, 4);
		textFormatter = ReplacementFilter.WILDCARD;
		autoScroll = true;

		buffer = Document.create(256);
		// Icon codes in buffered text resolve through the same emoticon set that addChat uses for
		// replacement.
		buffer.setLookup(textFilter);
		
		DocumentLayout pageLayout = spec.getPageLayout();
		chatPanel = new ChoiceButton( new DocumentLayout(
				new ThemeStyle(
					Insets.zero(), Dimension.zero(), spec.getBorderFrame(), spec.getBackgroundFrame(),
					Insets.of(0, 0, 1, 1), spec.getHeadFont(), -2565928,
					Insets.of(0, 0, 1, 1), spec.getBodyFont(), -2565928,
					Insets.of(0, 0, 1, 1), spec.getBodyFont(), -2565928,
					Insets.of(0, 0, 1, 1), spec.getBodyFont(), -2565928,
					Insets.of(0, 0, 1, 1), spec.getBodyFont(), -2565928,
					Insets.of(0, 0, 1, 1), Insets.of(0, 0, 0, 0), spec.getBodyFont(), -2565928,
					pageLayout.getPaddingTop(), pageLayout.getPaddingBottom(), pageLayout.getPaddingSide()
				)),
				buffer
		);
		// Registers the prefix used by the sender-name links that addChat writes; link handling
		// goes to InputForwarder.
		chatPanel.addPrefix("user://");
		chatPanel.setListener( new InputForwarder(this));
		
		// panels...
		scrollArea = new ChatTextArea(this, getParser().getCursor(), chatPanel);
		pane.addExpanding(scrollArea);
		
		// add the line editor...
		InputKnob inputKnob = (InputKnob) getParser().getBundle();
		// The input knob is initialized before it is handed to the line editor as its feed.
		inputKnob.init();
		
		LineEditor input = new ChatInputField(this, inputKnob, 256);
		input.setHint(Messages.translate("Typehere[i18n]: Type here") + "...");
		// Enter in this field runs CommandHandler, which reads and then clears the editor.
		input.setListener( new CommandHandler(this, input));
		pane.append2(Ui.createMargin( Ui.createFlagged( 1073741824, input), 0, 3, 0, 3));
	}

	@Override
	public Element getKey() {
		return pane;
	}

	@Override
	public void setMessageSink(ChatCommandListener listener) {
		this.messageSink = listener;
	}

	@Override
	public void setUserSettings(MailResolver settings) {
		this.userSettings = settings;
	}

	@Override
	public void setUser(Member user) {
		this.user = user;
	}
	
	@Override
	public void setMaxLines(int max) {
		this.maxLines = max;
	}
	
	
	@Override
	public void addChat(Message chat) {
		// Off the render thread the message is rescheduled through DeferredChatDelivery, which
		// calls addChat again on the render thread.
		if (!Services.getScreen().isRenderThread()) {
			// require render-thread operation
			Log2.warn("Chat.addData called outside of render-thread. Redelivering via render-thread.");
			Services.getScreen().runLater( new DeferredChatDelivery(this, chat));
		
		} else {
			// Attachments are added as pictures and skip the text pipeline, line trimming and the
			// auto-scroll update.
			if (chat instanceof AttachmentMessage) {
				AttachmentMessage d = (AttachmentMessage) chat;
				buffer.addPicture(d.getAttachment(), d.getText());
			
			} else {
				// compose message
				String text = Messages.translate(chat.getText());

				// replace the connected/left texts for allowed users
				Member m = chat.getSender();
				// For senders that pass isAllowed, connect and leave messages are rebuilt from the
				// formatted name, e.g. a BasicMessage becomes "<name> has connected."
				if (userSettings.isAllowed(m)) {
					if (chat instanceof BasicMessage) {
						text = userSettings.format(m, chat.getChannel()) + " has connected.";
					} else if (chat instanceof ExtendedMessage) {
						text = userSettings.format(m, chat.getChannel()) + " has left.";
					}
				}
						
				// process markup
				text = MarkupTransform.MARKUP.transform(text);
				// replace icons
				text = textFilter.replaceIcons(text);
				// replace emoticons, etc.
				text = textFormatter.filter(text);

				// format...
				String prefix;
				String suffix;
				boolean isAdminUser = userSettings.isAllowed(chat.getSender());
				if (isAdminUser) {
					prefix = "{LINE}";
					suffix = ":{/LINE} ";
				} else if (m != null) {
					prefix = "{LINK:user://" + m.getName() + "}";
					suffix = ":{/LINK} ";
				} else {
					prefix = "";
					suffix = "";
				}

				// The formatted name is truncated to 15 characters before escapeTags runs on it.
				String shortName = StringDecorated.escapeTags(TextUtil.truncate(userSettings.format(m, chat.getChannel()), 15));

				// color...
				switch (chat.getPriority()) {
					// Status lines get the status tint and a left-to-right mark (U+200E), with no
					// sender name.
					case STAT: 
						// status message...
						text = tintStat + "\u200e" + text + "{/TINT}";
						break;
					
					// Ordinary senders get the high-priority tints here, while allowed senders
					// keep the normal own or other tint.
					case HIGH:
						// high priority...
						if (m==null) {
							// system message...
							text = tintHigh + "\u200e" + text + "{/TINT}";
						} else if (m.equals(user)) {
							// coloring for self...
							text = (isAdminUser ? tintOwn : tintHighOwn) + prefix + "\u202a" + shortName + "\u202c" + suffix + text + "{/TINT}";
						} else {
							// coloring for others...
							text = (isAdminUser ? tintOther : tintHighOther) + prefix + "\u202a" + shortName + "\u202c" + suffix + text + "{/TINT}";
						}
						break;
						
					case NORM:
					// Normal and any other priority share this branch; names sit between U+202A
					// and U+202C so they embed left-to-right.
					default:
						// regular priority...
						if (m==null) {
							// system message...
							text = tintNorm + "\u200e" + text + "{/TINT}";
						} else if (m.equals(user)) {
							// coloring for self...
							text = tintOwn + prefix + "\u202a" + shortName + "\u202c" + suffix + text + "{/TINT}";
						} else {
							// coloring for others...
							text = tintOther + prefix + "\u202a" + shortName + "\u202c" + suffix + text + "{/TINT}";
						}
						break;
				}

				// write to buffer...
				buffer.addText(text);
				while (buffer.size() > maxLines) {
					buffer.removeAt(0);
				}

				// check if we're at the end for auto-scroll to work
				autoScroll = scrollArea.isAtEnd();
			}
		}
	}
}
