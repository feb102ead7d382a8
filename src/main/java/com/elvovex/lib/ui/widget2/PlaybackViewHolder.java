package com.elvovex.lib.ui.widget2;

import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.delegate.ViewHost;
import com.elvovex.lib.ui.pict.Audio;

/**
 * A view for an audio clip that notifies a trigger.
 */
public class PlaybackViewHolder extends DelegatingView {

  // properties =============================================================================
  
  Trigger trigger;

  // constructors ===========================================================================
  
  public PlaybackViewHolder() {
    // Resolved through PROVIDER rather than a KEY field.
    this((AbstractPlaybackView)DelegatingView.DEFAULT.resolve(AbstractPlaybackView.PROVIDER));
  }
  
  public PlaybackViewHolder(AbstractPlaybackView view) {
    // Starts with null audio.
    this(view, null);
  }
  
  public PlaybackViewHolder(AbstractPlaybackView view, Audio audio) {
    super(view);
    
    // store audio
    setAudio(audio);
    
    // forward view events to our trigger
    view.setListener(new PlaybackClickForwarder(this));
  }
  
  // DelegatingView implementation ==========================================================
  
  @Override
  public ViewHost getDelegate() {
    return getPlaybackView();
  }

  // public methods =========================================================================
  
  public AbstractPlaybackView getPlaybackView() {
    return (AbstractPlaybackView)super.getDelegate();
  }
  
  public void setTrigger(Trigger trigger) {
    this.trigger = trigger;
  }

  public Audio getAudio() {
    return getPlaybackView().getAudio();
  }

  public void setAudio(Audio audio) {
    getPlaybackView().setAudio(audio);
  }

}
