/*
 * Describes one track found on external storage, with a mutable check flag that the audio picker
 * toggles.
 */
package com.talvebex.lock.bean;

import java.io.Serializable;

/**
 * A track found on the device; passed to the audio picker as an intent extra.
 */
public class Music implements Serializable {
    private final String name;
    private final long duration;
    private final String artist;
    private final String path;
    private final long size;
    /**
     * select is the only mutable field; being non-transient, it is serialized along with the track
     * when the object is passed as an extra.
     */
    private boolean select;

    /**
     * FileManager.getMusics passes the duration in milliseconds from the file's metadata, or 0
     * when none is read, and a null artist when the file gives none.
     */
    public Music(String name, long duration, String artist, String path, long size) {
        this.name = name;
        this.duration = duration;
        this.artist = artist;
        this.path = path;
        this.size = size;
    }

    public String getName() {
        return name;
    }

    public long getDuration() {
        return duration;
    }

    public String getArtist() {
        return artist;
    }

    public String getPath() {
        return path;
    }

    public long getSize() {
        return size;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
