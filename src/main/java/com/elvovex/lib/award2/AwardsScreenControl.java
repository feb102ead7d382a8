/*
 * Presenter that resolves the registered awards screen and exposes showAwards as the entry point,
 * which creates the screen, sets its context, then shows it.
 */
package com.elvovex.lib.award2;

import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.delegate.Painter;
import com.elvovex.lib.delegate.Presenter;

public class AwardsScreenControl extends Presenter {
  
        @Override
        public Painter getRegistry() {
            return getScreen();
        }

        public AwardsScreenControl() {
            // The registry resolves AwardsScreenBase.factory, whose provider builds an
            // AwardsPanel.
            this((AwardsScreenBase)DelegatingView.registry.resolve(AwardsScreenBase.factory));
        }

        public AwardsScreenControl(AwardsScreenBase screen) {
        	super(screen);
        }

		public AwardsScreenBase getScreen() {
			return (AwardsScreenBase)super.getRegistry();
		}
        
        // public API
        
		public static void showAwards(Components context) {
			// The context is set before show, so the panel has chosen its button visibility and
			// started its award load by the time it appears.
			AwardsScreenControl view = new AwardsScreenControl();
			view.setContext(context);
			view.show();
		}

        public void setContext(Components context) {
            getScreen().setContext(context);
        }

}
