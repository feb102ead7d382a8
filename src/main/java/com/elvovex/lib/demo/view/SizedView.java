package com.elvovex.lib.demo.view;

import com.elvovex.lib.boot.capture.TimedMedia;
import com.elvovex.lib.demo.DemoView;

/**
 * View with a grid of columns and rows whose sizes are known after measure runs.
 */
public interface SizedView extends DemoView {

    int getColumnWidth(int column);

    int getColumnCount();

    int getRowHeight(int row);

    int getRowCount();

    void measure(TimedMedia media);

}
