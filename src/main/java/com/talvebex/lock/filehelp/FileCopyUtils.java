package com.talvebex.lock.filehelp;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileCopyUtils {

    /**
     * Copies the file at fromPath to toPath, replacing what is there.
     */
    public void fileCopy(String fromPath, String toPath) throws IOException {
        try (InputStream in = new FileInputStream(fromPath);
             OutputStream out = new FileOutputStream(toPath)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
    }

    /**
     * The copy into the backup folder on external storage; the same copy as fileCopy.
     */
    public void CopySdcardFile(String fromPath, String toPath) throws IOException {
        fileCopy(fromPath, toPath);
    }
}
