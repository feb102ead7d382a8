package com.elvovex.lib.demo.view;

import com.elvovex.lib.boot.capture.TimedMedia;
import com.elvovex.lib.demo.DemoView;

/**
 * View with a grid of columns and rows whose sizes are known after tick runs.
 */
public interface SizedView extends DemoView {

    int getColumnWidth(int column);

    int getPreferredWidth();

    int getRowHeight(int row);

    int getPreferredHeight();

    void tick(TimedMedia media);

}
