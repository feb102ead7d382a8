/*
 * Caret renderer that takes its size from the primary drawable of the DualDrawableFrame it holds
 * and draws into that frame's full area. setContent or setPage must run before any size or paint
 * call, since each one reads the stored frame; contains rejects every point.
 */
package com.elvovex.lib.screen.ui;

import com.elvovex.lib.common.ui.widget.Surface;
import com.elvovex.lib.core.gui.element.type.ButtonState;
import com.elvovex.lib.boot.capture.TimedMedia;
import com.elvovex.lib.skin.TextMetrics;
import com.elvovex.lib.skin.ViewSpecParser;
import com.elvovex.lib.ui.widget.Caret;
import com.elvovex.lib.view.layout.DualDrawableFrame;

/**
 * A page renderer that paints the page's primary drawable, or its secondary drawable while disabled.
 */

public class PageView implements Caret {

	public static final TextMetrics cache = new TextMetrics();

	/**
	 * Stays null until setPage runs; it is held per instance, so one PageView serves one frame.
	 */
	private DualDrawableFrame page;

	//---constructor

  public PageView(PageViewFactory factory) {
	}
  public PageView(ViewSpecParser spec) {
    this((PageViewFactory)spec.get(cache));
  }

	//---methods

	@Override
	public void setContent(Surface panel) {
		setPage((DualDrawableFrame)panel);
	}
	
	public void setPage(DualDrawableFrame page) {
		this.page = page;
	}

	@Override
	public int getPreferredWidth() {
		// Returns 0 when there is no primary drawable, even if a secondary one exists; the three
		// other size methods follow the same rule.
		return page.getPrimaryDrawable() != null ? page.getPrimaryDrawable().getWidth2() : 0;
	}

	@Override
	public int getColumnWidth(int column) {
		return page.getPrimaryDrawable() != null ? page.getPrimaryDrawable().getWidthAt(column) : 0;
	}

	@Override
	public int getPreferredHeight() {
  	return page.getPrimaryDrawable() != null ? page.getPrimaryDrawable().getHeight2() : 0;
	}
	
	@Override
	public int getRowHeight(int row) {
	  return page.getPrimaryDrawable() != null ? page.getPrimaryDrawable().getHeightAt(row) : 0;
	}

	@Override
  public boolean contains(int x, int y) {
		return false;
  }

	@Override
	public void tick(TimedMedia media) {}

	@Override
	public void paint(TimedMedia media) {
		int w = page.getWidth();
		int h = page.getHeight();
		// Every state except DISABLED takes the primary branch; a null drawable in either branch
		// draws nothing.
		if (page.getEnabledState() != ButtonState.DISABLED) {
			// Stretched from 0,0 to the frame's width and height; media.getSeconds() is passed as
			// the final argument.
			if (page.getPrimaryDrawable() != null) page.getPrimaryDrawable().drawScaledRotated(media, 0, 0, w, h, media.getSeconds());
		}
		else {
  		if (page.getSecondaryDrawable() != null) page.getSecondaryDrawable().drawScaledRotated(media, 0, 0, w, h, media.getSeconds());
		}
	}

	
}
