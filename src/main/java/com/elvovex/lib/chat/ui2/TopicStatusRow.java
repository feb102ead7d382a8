package com.elvovex.lib.chat.ui2;

import com.elvovex.lib.font.Alignment;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.TickingLayout;
import com.elvovex.lib.text.editor.field.ButtonState4;
import com.elvovex.lib.skin.ViewSpecParser;
import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.capture.TimedMedia;
import com.elvovex.lib.boot.graphics.Shading;

class TopicStatusRow extends TickingLayout {
  
  final TopicPanel panel;
  final ImageSet imageProvider;
  final ViewSpecParser textStyles;
  /**
   * Starts at Long.MIN_VALUE so that the first positive count always differs and builds countText.
   */
  private long lastCount = Long.MIN_VALUE;
  /**
   * Cached text for the counter, rebuilt only when the count changes.
   */
  private String countText = null;
  private String todoText = Messages.translate("todo[i18n]: todo");
  private String doneText = Messages.translate("done[i18n]: done");
  /**
   * Band width used for the shadings and for placing the band.
   */
  private final int bandWidth = 250;
  /**
   * The three shadings are built once per row and reused on every paint.
   */
  private Shading disabledBackground = Services.getResources().createShading(0.0f, 0.0f, 0, bandWidth, 0.0f, 0x20ffffff);
  private Shading defaultBackground = Services.getResources().createShading(0.0f, 0.0f, 0, bandWidth, 0.0f, 0x10ffffff);
  private Shading completedBackground = Services.getResources().createShading(0.0f, 0.0f, 0, bandWidth, 0.0f, 0x80000000);

  TopicStatusRow(TopicPanel panel, int height, ImageSet imageProvider, ViewSpecParser textStyles) {
    super(height);
    this.panel = panel;
    this.imageProvider = imageProvider;
    this.textStyles = textStyles;
  }

  @Override
  public void paint(TimedMedia media) {
    // Badges are placed from the right edge. With a width of 600, both badges start at x 500 and
    // their text at x 505.
    int width = getWidth();
    int height = getHeight();

    // With no topic the row paints only its children.
    if (panel.topic != null) {
      final int color;
      // Disabled takes priority over the active state for the band and the palette color.
      if (panel.disabled) {
        // The band sits 25 pixels from the right edge. With a width of 600 it starts at 325 and
        // ends at 575.
        media.translate(width - bandWidth - 25, 0);
        media.fillRect(0, 0, bandWidth, height - 3, this.disabledBackground);
        media.endFrame();
        color = 0xffd0d0d0;
      } else if (panel.topic.isActive()) {
        media.translate(width - bandWidth - 25, 0);
        media.fillRect(0, 0, bandWidth, height - 3, this.completedBackground);
        media.endFrame();
        color = 0xff505050;
      } else {
        media.translate(width - bandWidth - 25, 0);
        media.fillRect(0, 0, bandWidth, height - 3, this.defaultBackground);
        media.endFrame();
        color = 0xffa0a0a0;
      }
      // The chosen color goes into the palette shared with the panel's address line.
      panel.palette.setColor(color);
      
      // paint the counter
      long count = panel.topic.getShownCount();
      // The counter badge is painted only for a positive shown count.
      if (count > 0) {
        if (lastCount != count) {
          lastCount = count;
          countText = String.valueOf(count);
        }
        media.setArgb(0xff6a101a);
        imageProvider.getDrawable().draw(media, width - 100, 1, 79, 24, media.getSeconds());
        media.popColor();
        // The counter text is drawn 5 pixels into the badge and 4 pixels down, inside a 200 by 30
        // box.
        textStyles.getLabelRenderer().drawText(media, countText, 0xfff26522, Alignment.POPULAR, Alignment.POPULAR, width - 100 + 5, 3 + 1, 200, 30);
      }
      
      // The badge follows the topic's active flag, the same flag TopicUpdateToggle uses for the
      // toggle.
      if (panel.topic.isActive()) {
        // paint the "done" button
        int brightness = panel.subscribeToggle.getState() == ButtonState4.ROLLOVER ? 0xff303030 : 0xff202020;
        media.setArgb(brightness);
        imageProvider.getDrawable().draw(media, width - 100, 25, 79, 24, media.getSeconds());
        media.popColor();
        textStyles.getTextRenderer().drawText(media, doneText, 0x40ffffff, Alignment.POPULAR, Alignment.POPULAR, width - 100 + 5, 25 + 4, 200, 30);
      } else {
        // paint the "todo" (blue) button
        int brightness = panel.subscribeToggle.getState() == ButtonState4.ROLLOVER ? 0xff006cb8 : 0xff005794;
        media.setArgb(brightness);
        imageProvider.getDrawable().draw(media, width - 100, 25, 79, 24, media.getSeconds());
        media.popColor();
        textStyles.getTextRenderer().drawText(media, todoText, 0xff00abea, Alignment.POPULAR, Alignment.POPULAR, width - 100 + 5, 25 + 4, 200, 30);
      }
    }
    
    // Children are painted after the band and badges, so they appear on top of them.
    super.paint(media);
  }

}
