/*
 * Root of the holder, container and text-control interfaces here; getBounds returns an Animation.
 */
package com.elvovex.lib.ui.form.control;

import com.elvovex.lib.animation.ease.Animation;
import com.elvovex.lib.demo.view.ExtraMarkerView;

public interface RootControl extends ExtraMarkerView {

    // -- bounds --

    public Animation getBounds();

}
