package com.talvebex.lock.filehelp;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.os.Environment;

import com.talvebex.lock.bean.FileBean;
import com.talvebex.lock.bean.Music;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Finds files on external storage by the ends of their names. The app's external cache dir, which
 * holds the vault, is left out, so that nothing in the vault is offered to be locked again.
 */
public class FileManager {
    /**
     * getFilesByType's types: 0 the documents that the file vault keeps, 1 the APKs.
     */
    private static final String[][] TYPES = {
            {".doc", ".docx", ".xls", ".xlsx", ".ppt", ".pptx", ".txt", ".xml", ".htm", ".html"},
            {".apk"}};
    private static final String[] MUSIC = {".mp3", ".wav", ".aac"};

    private final File vaultDir;

    private FileManager(Context context) {
        vaultDir = context.getExternalCacheDir();
    }

    public static FileManager getInstance(Context context) {
        return new FileManager(context);
    }

    public List<FileBean> getFilesByType(int type) {
        List<File> found = new ArrayList<>();
        collect(Environment.getExternalStorageDirectory(), TYPES[type], found);
        List<FileBean> files = new ArrayList<>();
        for (File file : found) {
            files.add(new FileBean(file.getAbsolutePath()));
        }
        return files;
    }

    /**
     * The tracks on external storage, with their duration and artist where the file gives them.
     */
    public ArrayList<Music> getMusics() {
        List<File> found = new ArrayList<>();
        collect(Environment.getExternalStorageDirectory(), MUSIC, found);
        ArrayList<Music> musics = new ArrayList<>();
        for (File file : found) {
            long duration = 0;
            String artist = null;
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(file.getAbsolutePath());
                String time = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                duration = time == null ? 0 : Long.parseLong(time);
                artist = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ARTIST);
            } catch (RuntimeException e) {
                // Not a file that the retriever can read: listed without duration and artist.
            } finally {
                try {
                    retriever.release();
                } catch (IOException e) {
                    // A failed release leaves nothing more to do here.
                }
            }
            musics.add(new Music(file.getName(), duration, artist, file.getAbsolutePath(), file.length()));
        }
        return musics;
    }

    private void collect(File dir, String[] suffixes, List<File> found) {
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.equals(vaultDir)) {
                continue;
            }
            if (child.isDirectory()) {
                collect(child, suffixes, found);
            } else {
                for (String suffix : suffixes) {
                    if (child.getName().endsWith(suffix)) {
                        found.add(child);
                        break;
                    }
                }
            }
        }
    }
}
