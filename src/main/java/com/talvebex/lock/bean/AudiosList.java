/*
 * Holds one audio-vault track: its path, name, duration, artist and size.
 */
package com.talvebex.lock.bean;

/**
 * A track kept in the audio vault.
 */
public class AudiosList {
    private String path;
    private String audioName;
    /**
     * audioTime, artist and size have setters but no getters here, so of the five fields only path
     * and audioName can be read back from this class.
     */
    private long audioTime;
    private String artist;
    private long size;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getAudioName() {
        return audioName;
    }

    public void setAudioName(String audioName) {
        this.audioName = audioName;
    }

    public void setAudioTime(long audioTime) {
        this.audioTime = audioTime;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    public void setSize(long size) {
        this.size = size;
    }
}
