package com.elvovex.lib.ui.widget2;

import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.delegate.ViewHost;
import com.elvovex.lib.ui.media.Audio;

/**
 * A view for an audio clip that notifies a trigger.
 */
public class PlaybackView extends DelegatingView {

  // properties =============================================================================
  
  Trigger trigger;

  // constructors ===========================================================================
  
  public PlaybackView() {
    // Resolved through PROVIDER rather than a KEY field.
    this((AbstractPlaybackView)DelegatingView.resolver.resolve(AbstractPlaybackView.PROVIDER));
  }
  
  public PlaybackView(AbstractPlaybackView view) {
    // Starts with null audio.
    this(view, null);
  }
  
  public PlaybackView(AbstractPlaybackView view, Audio audio) {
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
