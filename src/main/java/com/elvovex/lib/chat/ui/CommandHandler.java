/*
 * Handles Enter in the chat input: rate-limits non-admins, then treats the cleared text as a tint
 * command, a slash command or a chat message. The tint lives in the widget's nameTint and is
 * applied to later chat messages.
 */
package com.elvovex.lib.chat.ui;

import com.elvovex.lib.b.e.chat.Announcement;
import com.elvovex.lib.b.e.chat.Priority;
import com.elvovex.lib.color.ColorMath;
import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.text.editor.field.EnterKeyAdapter;
import com.elvovex.lib.text.editor.field.LineEditor;

class CommandHandler extends EnterKeyAdapter {

	final ChatWidget widget;
	final LineEditor input;
	/**
	 * Time of the last accepted input; MIN_VALUE marks that none has been accepted yet.
	 */
	private long lastCommand = Long.MIN_VALUE;
	
	CommandHandler(ChatWidget widget, LineEditor field) {
		this.widget = widget;
		this.input = field;
	}
	
	@Override
	public void onEnter() {
		long now = Services.getScreen().getTime();
		// Non-admins are throttled: with the last accepted input at 10000 and now at 11500, the
		// difference of 1500 is at most 2000, so the input is ignored and stays in the field.
		if (!Services.getScreen().getSettings().isAdmin() && lastCommand != Long.MIN_VALUE && now - lastCommand <= 2000l) {
			// silently ignoring commands that happen too fast
		} else {
			// interpret as command...
			lastCommand = now;
			
			// perform the command...
			String s = input.getDisplayText().toString();
			input.setText("");
			// /tintreset is checked inside this branch because it also starts with /tint.
			if (s.startsWith("/tint")) {
				// tinting...
				if (s.startsWith("/tintreset")) {
					widget.nameTint = null;
					widget.addChat(Announcement.create(Priority.NORM, null, null, "ColoringHasBeenReset[i18n]: Coloring has been reset."));
				} else {
					try {
						// The color text starts after the first space; with no space, indexOf
						// gives -1 and the whole input is parsed. Any exception yields a HIGH
						// notice.
						widget.nameTint = "[ff" + ColorMath.toHexString(ColorMath.parseColor(s.substring(s.indexOf(" ") + 1)), true, false) + "]#";
						widget.addChat(Announcement.create(Priority.NORM, null, null, "ColoringHasBeenSet[i18n]: Coloring has been set."));
					} catch (Exception e) {
						widget.addChat(Announcement.create(Priority.HIGH, null, null, "ColorNameOrHEXValueIsInvalid[i18n]: Color name or HEX-value is invalid."));
					}
				}
			} else if (s.startsWith("/")) {
				// command...
				if (!widget.userSettings.isAllowed( widget.user) || (!s.startsWith("/dude") && !s.startsWith("/list") && !s.startsWith("/ping") && !s.startsWith("/ban"))) {
					// forward command
					widget.messageSink.sendMessage(s);
					
				} else {
					// these commands are unavailable during incognito mode...
					widget.addChat(Announcement.create(Priority.HIGH, null, null, "CommandUnavailableDuringIncognitoModeETC[i18n]: Command unavailable during incognito mode."));
				}
			} else {
				// chat message...
				s = (widget.nameTint != null ? widget.nameTint : "") + 
					s + 
					(widget.nameTint != null ? "#" : "");
				// With a tint set, the text is sent as nameTint, then the text, then "#";
				// otherwise it is sent unchanged.
				widget.messageSink.sendMessage(s);
			}
		}
	}

}
