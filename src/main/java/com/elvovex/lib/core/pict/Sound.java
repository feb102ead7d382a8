package com.elvovex.lib.core.pict;

import com.elvovex.lib.a.task.ByteStringBase;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaggedBytes;
import com.elvovex.lib.a.task.ValueArray;
import com.elvovex.lib.boot.app.config.core.Retainable;
import com.elvovex.lib.boot.audio.header.OffsetPrefixMatcher;
import com.elvovex.lib.boot.audio.header.PrefixMatcher;
import com.elvovex.lib.boot.handle.Data;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.codec.stream.AsyncByteReader;
import com.elvovex.lib.codec.stream.ConditionalReader;
import com.elvovex.lib.pict.AudioFormat;
import com.elvovex.lib.pict.Tune;
import com.elvovex.lib.ui.media.Acoustic;

/**
 * Represents a sound kept as its raw bytes.
 * 
 */
public abstract class Sound implements Acoustic, Retainable {

  /** tag for sound bytes */
  public static final TaggedBytes TAG = ByteStringBase.fromString("tune");
  
  /** prefixes for the sound formats */
  public static final ValueArray FORMAT_TAGS = ByteStringBase.arrayOf(new ByteStringBase[] 
       {OffsetPrefixMatcher.prefix, PrefixMatcher.prefix, TAG});
  
  public static final AudioFormat DEFAULT_FORMAT = AudioFormat.WAV;

  /** sound serializer */
  public static final ObjectSerializer SERIALIZER = new SoundSerializer();

  /* loads the sound from the provided data handle */
  public static void load(final Callback callback, final Data sound) {
    // The data is read asynchronously. Once the reader is ready, SoundLoader builds the sound and
    // reports to callback.
    ConditionalReader reader = ConditionalReader.wrap(AsyncByteReader.create(sound.openStream()));
    reader.subscribe(new SoundLoader(callback, sound));
  }

    /* creates the sound from the given sound data */
    public static Sound fromBytes(final byte[] content) {
      // The Tune is built straight from content, without checking the bytes against any format.
      return new Tune(content);
    }
    
    /* gets the tune in byte buffer format to play back */
    public abstract byte[] getBytes();

    /* disposes anything in use by the tune */
    public abstract void dispose();

    /** Loads the sound as an effect; the callback receives a GainControl. Same as play. */
    public void loadEffect(final Callback callback) {
      play(callback);
    }

    /** Same as loadEffect. */
    public void load(final Callback callback) {
      loadEffect(callback);
    }

    /** Loads the sound as music; the callback receives a Music2. Same as stop(Callback). */
    public void loadMusic(final Callback callback) {
      stop(callback);
    }

    /** Drops the bytes of the sound; same as dispose. */
    public void unload() {
      dispose();
    }

    /**
     * A sound kept as bytes does not play by itself: what plays is the effect or music loaded from
     * it, which is stopped through its own control. Nothing to do here.
     */
    public void stop() {
    }

	/* created via the factory method */
	protected Sound() {
	}

}
