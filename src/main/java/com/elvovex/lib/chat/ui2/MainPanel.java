/*
 * Shows a BaseTopicPanel as a view. Calls for topic, group, enabled state and filter are passed to
 * the panel. Its selection and action events come back through MainPanelEvents into the listener
 * field. The no-argument constructor gets the panel from the shared resolver.
 */
package com.elvovex.lib.chat.ui2;

import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.delegate.ViewHost;
import com.elvovex.lib.account.access.MailAddress;
import com.elvovex.lib.b.d.g.callback.UserManager;
import com.elvovex.lib.auth.key.Permissions;
import com.elvovex.lib.b.e.topic.TopicState;

public class MainPanel extends DelegatingView {
	
	TopicRowListener listener;
	
	public MainPanel() {
		this((BaseTopicPanel) DelegatingView.RESOLVER.resolve(BaseTopicPanel.factory));
	}
	
	public MainPanel(BaseTopicPanel basePanel) {
		super(basePanel);
		basePanel.setListener(new MainPanelEvents(this));
	}
	
	@Override
	public ViewHost getDelegate() {
		return controller();
	}

	public BaseTopicPanel controller() {
		return (BaseTopicPanel) super.getDelegate();
	}

	public void setListener(TopicRowListener l) {
		this.listener = l;
	}
	public void setTopic(TopicState ts) {
		controller().setTopic(ts);
	}
	public void reset() {
		controller().clearTopic();
	}
	/**
	 * Address and permissions go to setGroup together, and close undoes this with clearGroup.
	 */
	public void connect(MailAddress v, Permissions rules) {
		controller().setGroup(v, rules);
	}
	public void close() {
		controller().clearGroup();
	}
	public void setEnabled(boolean enabled) {
		controller().setDisabled(enabled);
	}
	public void setDispatcher(UserManager policy) {
		controller().setFilter(policy);
	}
}
