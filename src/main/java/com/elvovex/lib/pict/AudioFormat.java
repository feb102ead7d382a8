/*
 * The two audio formats, MP3 and WAV, with their values cached in an array.
 */
package com.elvovex.lib.pict;

public enum AudioFormat {

  MP3, WAV;

  private final static AudioFormat[] VALUES = values();
  
}
