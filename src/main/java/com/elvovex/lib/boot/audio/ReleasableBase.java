package com.elvovex.lib.boot.audio;

// abstract base for the marker interface
public abstract class ReleasableBase implements Releasable {
}
