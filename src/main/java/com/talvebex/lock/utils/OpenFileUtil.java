/*
 * Opens a file in whatever app handles its MIME type, handing it a FileProvider content URI with
 * read access.
 */
package com.talvebex.lock.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import java.io.File;

public class OpenFileUtil {

    /**
     * Opens the file in the app that views its type; an .apk goes to the package installer.
     */
    public static void openFileByPath(Context context, String path) {
        File file = new File(path);
        String name = file.getName();
        // Takes the text after the last dot, in lower case, so "Report.PDF" gives "pdf"; a name
        // with no dot gives the whole name, since lastIndexOf returns -1.
        String extension = name.substring(name.lastIndexOf('.') + 1).toLowerCase();
        // Returns null for an extension the map does not know, and the intent is then sent with no
        // type.
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        // The authority is the package name plus ".fileprovider" and must match the provider
        // declared for the app; getUriForFile throws IllegalArgumentException for a file outside
        // the provider's configured paths.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, type);
        // NEW_TASK lets a non-activity context start the viewer; the read grant lets the viewer
        // open the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
