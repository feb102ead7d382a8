/*
 * Root panel of PackageDownloadPresenter. After each update of the base layout it calls
 * updateButtons, so the action bar follows download and purchase changes without a full
 * showPackState.
 */
package com.elvovex.lib.b.f.g.ordering;

import com.elvovex.lib.boot.capture.Timing;
import com.elvovex.lib.ui.widget.Window;
import com.elvovex.lib.view.layout.PaddedLayout2;

class RefreshOnShowPanel 
    extends PaddedLayout2
{
    final PackageDownloadPresenter presenter;
    
    RefreshOnShowPanel(PackageDownloadPresenter presenter, Window window)
    {
        super(window);
        
        this.presenter = presenter;
    }
    
    @Override
    public void update(Timing timing)
    {
        // The base update runs first, and only then are the buttons brought up to date.
        super.update(timing);
        presenter.updateButtons();
    }

}
