/*
 * Queues text messages and draws them over the label model, each fading in, staying, then fading
 * out before it is removed. write only queues; tick stamps, expires and renders, and paint draws
 * nothing, so messages appear only while tick is being called. Style values are copied from a
 * ToastStyle, which the parser constructor finds under KEY.
 */
package com.elvovex.lib.scrollbar;

import com.elvovex.lib.boot.capture.TimedMedia;
import com.elvovex.lib.font.Alignment;
import com.elvovex.lib.font.TextLayout;
import com.elvovex.lib.common.ui.widget.Surface;
import com.elvovex.lib.gui.scroll.TextLabel;
import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.panel.layout.Insets;
import com.elvovex.lib.skin.TextMetrics;
import com.elvovex.lib.skin.ViewSpecParser;
import com.elvovex.lib.ui.event.handler.Writer;
import com.elvovex.lib.ui.media.Picture;

import java.util.ArrayList;
import java.util.List;

/** Shows fading toast messages. */
public class Toast implements Writer {
	
	/**
	 * The key that ToastStyle reports through getRoot and that the parser constructor looks up.
	 */
	public static final TextMetrics KEY = new TextMetrics();
	
	private TextLabel model;
	
	/**
	 * The two lists run in parallel: times holds the tick time at which the message at the same
	 * index was first seen, and messages written since the last tick have no time yet.
	 */
	private List messages = new ArrayList(4);
	private List times = new ArrayList(4);

	// style
	private Insets padding;
	private TextLayout textRenderer;
	private int textColor;
	private double position;
	private double fadeDuration;
	private double showDuration;
	private Picture background;

	@Override
	public void setContent(Surface model) {
		setModel((TextLabel) model);
	}

	/**
	 * Constructs the toast entity with the given skin specification.
	 * @param skin the toast skin.
	 */
	public Toast(ToastStyle skin) {
		// style:
		this.padding = skin.padding; 
		this.textRenderer = skin.font; 
		this.textColor = skin.fontColor;
		this.position = skin.position;
		this.fadeDuration = skin.fadeDuration;
		this.showDuration = skin.showDuration;
		this.background = skin.background;
	}
	
	/**
	 * Constructs the toast entity with the given skin specification.
	 * @param specParser the parser for view-spec skin objects.
	 */
	public Toast(ViewSpecParser specParser) {
		// The entry stored under KEY must be a ToastStyle for this cast to succeed.
		this((ToastStyle)specParser.get(KEY));
	}
	
	// model

	public void setModel(TextLabel model) {
		this.model = model;
	}
	
	@Override
	public final int getPreferredWidth() {
		return 0;
	}
	
	@Override
	public final int getColumnWidth(int index) {
		return 0;
	}
	
	@Override
	public final int getPreferredHeight() {
		return 0;
	}
	
	@Override
	public final int getRowHeight(int index) {
		return 0;
	}

	// Writer implementation
	
	@Override
	public void write(CharSequence text) {
		// queue the text for display
		messages.add(text);
	}
	
	@Override
	public void paint(TimedMedia media) {
	}

	@Override
	public void tick(TimedMedia media) {
		// Nothing is stamped, expired or drawn while the queue is empty.
		if (messages.size() > 0) {
			// New messages get the time of the first tick after write, not the time of the write,
			// so several writes between ticks share one stamp.
			double time = media.getSeconds();
			// stamp new messages with the current time
			while (times.size() < messages.size()) {
				times.add(Double.valueOf(time));
			}
			
			// remove messages that have faded out
			double removeTime = time - fadeDuration - showDuration - fadeDuration;
			// A message lives for fade + show + fade seconds. Stamps are appended in arrival
			// order, so expiry checks only the front. Example: with fade 0.5 and show 2, a message
			// is dropped once its stamp is more than 3 seconds old.
			while (times.size() > 0 && ((Double)times.get(0)).doubleValue() < removeTime) {
				messages.remove(0);
				times.remove(0);
			}
			
			// render all messages with fading in and fading out
			int offsetWidth = model.getWidth();
			// Messages are placed within the model's size and drawn in queue order, so later ones
			// paint over earlier ones.
			int offsetHeight = model.getHeight();
			for (int i = 0; i < messages.size(); i++) {
				CharSequence message = (CharSequence)messages.get(i);
				double messageTime = time - ((Double)times.get(i)).doubleValue();
				int textWidth = textRenderer.getTextWidth(message);
				int textHeight = textRenderer.getPrefixHeight(message, textWidth);
				// Each message is centred horizontally and placed vertically at the fraction
				// position of the free height: a height of 200, text 20 high and position 0.8 give
				// y = round(180 * 0.8) = 144.
				int renderX = (offsetWidth - textWidth) / 2;
				int renderY = (int)MathUtil.roundToLong((offsetHeight - textHeight) * position);
				boolean tinting = false;
				// Alpha rises from 0 to 1 during the first fade and falls from 1 to 0 after fade +
				// show: with fade 0.5 and show 2 it is 0.5 at 0.25 s and again at 2.75 s. Between
				// the two fades no tint is set.
				if (messageTime < fadeDuration) {
					tinting = true;
					float alpha = (float)(messageTime / fadeDuration);
					media.setTint(alpha);
				}
				else if (messageTime > (fadeDuration + showDuration)) {
					tinting = true;
					float alpha = (float)((fadeDuration + showDuration + fadeDuration - messageTime) / fadeDuration);
					media.setTint(alpha);
				}				
				// The background covers the text plus padding on every side and is animated by the
				// message's age.
				background.drawScaledRotated(media, renderX - padding.getLeft(), renderY - padding.getTop(), textWidth + padding.getLeft() + padding.getRight(), textHeight + padding.getTop() + padding.getBottom(), messageTime);
				textRenderer.drawText(media, message, textColor, Alignment.POPULAR, Alignment.POPULAR, renderX, renderY, textWidth, textHeight);
				// Each setTint is undone by popColor, so the tint does not carry over to the next
				// message.
				if (tinting) {
					media.popColor();
				}
			}
		}
	}

}
