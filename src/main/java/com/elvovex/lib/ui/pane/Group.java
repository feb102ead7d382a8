/*
 * Measures and renders a gauge with child elements over it. While there are children, each size
 * query returns the larger of the gauge's value and the last child's value, and that last child
 * must be a MeterPanel. In each TimedMedia pass the gauge ticks or paints before the children.
 * Every visible child is translated to its position, but only the first child in the list is
 * painted or stepped. The Timing pass draws every child without checking visibility.
 */
package com.elvovex.lib.ui.pane;

import com.elvovex.lib.boot.capture.TimedMedia;
import com.elvovex.lib.boot.capture.Timing;
import com.elvovex.lib.demo.AppContext;
import com.elvovex.lib.demo.AppContextHolder;
import com.elvovex.lib.ui.event.Gauge;
import com.elvovex.lib.gui.component.Component;
import com.elvovex.lib.demo.view.CompositeView;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.core.gui.element.type.Visibility;

import java.util.ArrayList;
import java.util.List;

public class Group extends Component {

  /**
   * Reads the global app context when the Group is built, and hands its prefs store to the Gauge
   * constructor.
   */
  public Group() {
    this(AppContextHolder.getContext().getPrefsStore());
  }

  /**
   * getGauge casts the inherited host, so any host set on a Group must be a Gauge.
   */
  @Override
  public CompositeView getHost() {
    return getGauge();
  }

  // i N H E R I T E D

  public Gauge getGauge() {
    return (Gauge) super.getHost();
  }

  private List children = new ArrayList();

  public Group(Gauge gauge) {
    super(gauge);
  }

  @Override
  public void setContext(AppContext appContext) {
    setHost(appContext, appContext.getPrefsStore());
  }

  // i M P L E M E N T A T I O N

  @Override
  public int getPreferredWidth() {
    // Example: a gauge 120 wide and a last child 80 wide give 120. With no children the gauge's
    // own width is returned.
    if (children.size() > 0) {
      MeterPanel panel = (MeterPanel) children.get(children.size() - 1);
      int width = getGauge().getPreferredWidth();
      int width2 = panel.getPreferredWidth();
      return width > width2 ? width : width2;
    } else {
      return getGauge().getPreferredWidth();
    }
  }

  /**
   * With children, the gauge side uses its preferred width while the child gives its column width
   * for the target height. Only the childless case asks the gauge for its column width.
   */
  @Override
  public int getColumnWidth(int targetHeight) {
    if (children.size() > 0) {
      MeterPanel panel = (MeterPanel) children.get(children.size() - 1);
      int width = getGauge().getPreferredWidth();
      int width2 = panel.getColumnWidth(targetHeight);
      return width > width2 ? width : width2;
    } else {
      return getGauge().getColumnWidth(targetHeight);
    }
  }

  @Override
  public int getPreferredHeight() {
    if (children.size() > 0) {
      MeterPanel panel = (MeterPanel) children.get(children.size() - 1);
      int height = getGauge().getPreferredHeight();
      int height2 = panel.getPreferredHeight();
      return height > height2 ? height : height2;
    } else {
      return getGauge().getPreferredHeight();
    }
  }

  @Override
  public int getRowHeight(int targetWidth) {
    // Same pattern as getColumnWidth: the gauge's preferred height is compared with the child's
    // row height.
    if (children.size() > 0) {
      MeterPanel panel = (MeterPanel) children.get(children.size() - 1);
      int height = getGauge().getPreferredHeight();
      int height2 = panel.getRowHeight(targetWidth);
      return height > height2 ? height : height2;
    } else {
      return getGauge().getRowHeight(targetWidth);
    }
  }

  @Override
  public final void onChildChanged(Element child) {
    notifyParentChanged();
  }

  @Override
  public Element getChildAt(int idx) {
    return (Element) children.get(idx);
  }

  @Override
  public int getChildCount() {
    return children.size();
  }

  @Override
  public void draw(Timing timer) {
    // Visits every child, visible or not, with no translation.
    for (int i = 0; i < children.size(); ++i) {
      Element child = (Element) children.get(i);
      child.draw(timer);
    }
  }

  @Override
  public void paint(TimedMedia media) {
    getGauge().paint(media);
    for (int i = 0; i < children.size(); ++i) {
      Element child = (Element) children.get(i);
      if (child.getVisibility() == Visibility.VISIBLE) {
        // Each translate is closed by endTranslate before the next child, so offsets never add up
        // across children.
        media.translate(child.getX(), child.getY());
        drawFirstChild(media, child);
        media.endTranslate();
      }
    }
  }

  /**
   * Paints the child only if it is the first one.
   */
  public void drawFirstChild(TimedMedia media, Element child) {
    // Compares by reference, and the list must not be empty; inside the loops above it never is.
    if (children.get(0) == child) {
      child.paint(media);
    }
  }

  @Override
  public void draw(TimedMedia media) {
    getGauge().tick(media);
    for (int i = 0; i < children.size(); ++i) {
      Element child = (Element) children.get(i);
      if (child.getVisibility() == Visibility.VISIBLE) {
        media.translate(child.getX(), child.getY());
        layoutFirstChild(media, child);
        media.endTranslate();
      }
    }
  }

	/**
	 * Runs the frame step on the child only if it is the first one.
	 */
  public void layoutFirstChild(TimedMedia media, Element child) {
    // Same reference check as drawFirstChild, so only the child at index 0 is stepped.
    if (children.get(0) == child) {
      child.draw(media);
    }
  }

}
