/*
 * View whose only content is an align layout; configure registers a callback on the async target
 * that may later fill that layout with a warning, depending on the version check result.
 */
package com.elvovex.lib.admin.console;

import com.elvovex.lib.b.a.async.AsyncTarget;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.view.layout.AlignLayout;
import com.elvovex.lib.delegate.Registry;

public class VersionCheckView extends VersionCheckViewBase {

    public VersionCheckView() {
        super(Registry.DEFAULT);
    }

    AlignLayout view = new AlignLayout(getSkin().getRenderer());

    @Override
    public Element getKey() {
        return view;
    }

    @Override
    public void configure(AsyncTarget target) {
        // listen on the async target
        target.addListener(new VersionCheckCallback(this));
    }
}
