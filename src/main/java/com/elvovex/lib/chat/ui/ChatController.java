package com.elvovex.lib.chat.ui;

import com.elvovex.lib.account.access.MailResolver;
import com.elvovex.lib.b.e.chat.Announcement;
import com.elvovex.lib.b.e.chat.BasicMessage;
import com.elvovex.lib.b.e.chat.ExtendedMessage;
import com.elvovex.lib.b.e.chat.Message;
import com.elvovex.lib.b.e.chat.Priority;
import com.elvovex.lib.boot.capture.Timing;
import com.elvovex.lib.chat.client.ChatSession;
import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.delegate.ViewHost;

/**
 * A well-behaved chat controller. Manages its widget and synchronizes a given chat instance.
 */
public class ChatController extends DelegatingView {
	
	@Override
    public ViewHost getDelegate() {
    	return getWidget();
    }
	
	ChatDisplayListener listener;

	/** The chat instance this controller manages. */
	private ChatSession chat;
	private MailResolver userSettings;

	/**
	 * Starts at Integer.MIN_VALUE so the first update always differs from any real count and
	 * reports it to the listener.
	 */
	private int lineCount = Integer.MIN_VALUE;

	/** Creates a new controller (with no chat). */
	public ChatController(ChatWidgetBase widget) {
		this(widget, null);
	}
	
	/** Creates a new controller with the given chat. */
	public ChatController(ChatWidgetBase widget, ChatSession chat) {
		this(widget, chat, MailResolver.DEFAULT);
	}
	
	/** Creates a new controller with the given chat and user settings. */
	public ChatController(ChatWidgetBase widget, ChatSession chat, MailResolver userSettings) {
		// The widget must be set up before setUserSettings and setChat, because both forward to
		// it.
		super(widget);
		// maximum number of lines kept in the chat
		getWidget().setMaxLines(64);
		// Commands typed into the widget are routed back through this controller.
		widget.setMessageSink(new ChatControllerListener(this));
		setUserSettings(userSettings);
		setChat(chat);
	}

	public ChatController(ChatSession chat) {
		// The widget comes from the registry binding for ChatWidgetBase.factory, not from a direct
		// constructor call.
		this((ChatWidgetBase)registry.resolve(ChatWidgetBase.factory), chat);
	}
	
	public ChatController() {
		this((ChatWidgetBase)registry.resolve(ChatWidgetBase.factory));
	}
	
	public ChatController(ChatSession chat, MailResolver userSettings) {
		this((ChatWidgetBase)registry.resolve(ChatWidgetBase.factory), chat, userSettings);
	}
	
	public ChatWidgetBase getWidget() {
    	return (ChatWidgetBase) super.getDelegate();
    }
	
	public ChatDisplayListener getListener() {
		return listener;
	}
	
	public void setListener(ChatDisplayListener listener) {
		this.listener = listener;
	}
	
	public void printSystemMessage(String msg) {
		getWidget().addChat(Announcement.create(Priority.NORM, null, null, msg));
	}

	/** Sends a message to the chat. */
	public synchronized void sendMessage(String msg) {
		// A null chat (never set, or cleared) turns a send into a local error line instead of a
		// call.
		if (chat != null) {
			chat.getView().handleInput(msg);
		} else {
			printSystemMessage("Error: chat is already disposed!");
		}
	}
	
	/** Returns the chat instance this controller manages. */
	public ChatSession getChat() {
		return chat;
	}
	
	/** Sets/replaces the chat. */
	public synchronized void setChat(ChatSession chat) {
		// Passing null keeps the widget's current user; only a non-null chat updates it.
		this.chat = chat;
		if (chat != null) {
			getWidget().setUser(chat.getUser());
		}
	}
	
	public void clearChat() {
		setChat( null);
	}
	
	public void setUserSettings(MailResolver userSettings) {
		this.userSettings = userSettings;
		getWidget().setUserSettings(userSettings);
	}

	/**
	 * Runs each frame without forcing sync; refreshChat is the path that forces it.
	 */
	@Override
    public void update(Timing timing) {
		super.update(timing);
		updateChat(false);
	}
	
	/** 
	 * Updates the chat, forcing a synchronization.
	 */
	public void refreshChat() {
		updateChat(true);
	}
	
	private void updateChat(boolean forceSync) {
		// Read once into a local so a concurrent setChat cannot change the session midway through
		// the drain.
		ChatSession chat = this.chat;
		if (chat != null) {
			chat.getView().update( forceSync);
			int lines = chat.getView().getUserCount();

			// The cached count only advances while a listener is attached, so a listener added
			// later still hears the current count.
			if (listener!=null && lineCount != lines) {
				lineCount = lines;
				
				listener.onLineCountChanged( lines);
			}
			
			// print new data to chat list
			while (true) {
				// Drains every queued message in one update; null means the queue is empty for
				// now.
				Message msg = chat.getView().pollEntry();
				if (msg != null) {
					// filter to help make room for "chat" messages
					if (lines >= 50 && (msg instanceof BasicMessage || msg instanceof ExtendedMessage)) {
						// omit connected/disconnected messages
					} else {
						// Once the session reports 50 or more lines, BasicMessage and
						// ExtendedMessage entries are dropped so they do not crowd out ordinary
						// chat.
						getWidget().addChat(msg);
					}
				} else {
					// no more messages available for now
					break;
				}
			}
		}
	}
}
