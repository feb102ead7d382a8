package com.elvovex.lib.boot.audio;

// marker interface
public interface Releasable {
}
