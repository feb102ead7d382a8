/*
 * Wraps a FriendPanelBase topic-list model as a view. It registers itself as the model's listener
 * through TopicListForwarder and re-exposes those events through a single TopicSelectionListener.
 * The context, topic selection and group setters pass straight to the model.
 */
package com.elvovex.lib.chat.ui2;

import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.delegate.ViewHost;
import com.elvovex.lib.b.e.topic.AudienceId;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.daemon.Components;

public class TopicListPanel extends DelegatingView {

  @Override
  public ViewHost getDelegate() {
    // The delegate is always the model given at construction, cast back to FriendPanelBase.
    return getTopicModel();
  }
  
  TopicSelectionListener listener;
  
  public TopicListPanel() {
    // Without an argument the model comes from the default registry's FriendPanelBase.KEY binding.
    this((FriendPanelBase)DelegatingView.DEFAULT.resolve(FriendPanelBase.KEY));
  }
  
  public TopicListPanel(FriendPanelBase model) {
    super(model);
    
    // Registered once here; replacing the model's listener elsewhere would cut off this panel's
    // listener.
    model.setListener(new TopicListForwarder(this));
  }
  
  public FriendPanelBase getTopicModel() {
    return (FriendPanelBase)super.getDelegate();
  }
  
  public void setListener(TopicSelectionListener listener) {
    this.listener = listener;
  }
  
  public void setContext(Components context) {
    // Account components are needed before the model's updater loads any rows.
    this.getTopicModel().setAccount(context);
  }
  
  public void setTopic(AudienceId topic) {
    this.getTopicModel().setSelection(topic);
  }

  public void setGroup(Member member) {
    // Passing null empties the model's row list.
    this.getTopicModel().setUser(member);
  }

}
