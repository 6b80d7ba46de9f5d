/*
 * Picks a drawable resource id for a file-browser entry. Folders get the folder icon. For other
 * entries the extension is looked up as a MIME type, first through Android's MimeTypeMap and then
 * through the app's MimeTypes table, and the type is tested against an ordered series of checks.
 * Anything unmatched, including a null name or an unknown type, is logged and gets the unknown
 * icon.
 */
package com.jalnetor.easyprint.cloudprint.ui;

import android.webkit.MimeTypeMap;

import com.jalnetor.commons.log.Logger;
import com.jalnetor.easyprint.R;
import com.jalnetor.easyprint.cloudprint.util.FileUtils;
import com.jalnetor.easyprint.cloudprint.util.MimeTypes;

import java.io.File;

public class FileIcons {
    public static final int getFileIcon(File file) {
        // A path that does not exist reports isDirectory false and is treated as a file.
        return getIconForEntry(file.getName(), file.isDirectory());
    }

    public static final int getIconForName(String fileName) {
        String type = null;
        if (fileName != null) {
            // The argument is treated as an extension, not a full name; getIconForEntry extracts
            // it with FileUtils.getExtension before calling.
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileName);
            // The app's own table is used only when the platform has no mapping.
            if (type == null) type = MimeTypes.getMimeTypeFromExtension(fileName);
            if (type != null) {
                if (type.equals("application/msword"))
                    return R.drawable.fbrowse_type_word; // Microsoft Word document
                if (type.equals("application/vnd.ms-excel"))
                    return R.drawable.fbrowse_type_excel; // Microsoft Excel document
                if (type.equals("application/vnd.ms-powerpoint"))
                    return R.drawable.fbrowse_type_powerpoint; // Microsoft PowerPoint
                if (type.equals("application/pdf")) return R.drawable.fbrowse_type_pdf; // Pdf document
                // text/html is tested before the broader text/ check so HTML keeps its own icon;
                // text/plain, for example, falls through to the text icon.
                if (type.equals("text/html")) return R.drawable.fbrowse_type_html; // Html file
                // contains rather than startsWith, so the substring matches anywhere in the type.
                if (type.contains("text/")) return R.drawable.fbrowse_type_text; // Text file
                if (type.contains("image/")) return R.drawable.fbrowse_type_image; // Image
                if (type.contains("audio/")) return R.drawable.fbrowse_type_audio; // Audio
                if (type.contains("video/")) return R.drawable.fbrowse_type_video; // Video
                // Only these three archive types get the pack icon; other archive types fall
                // through to unknown.
                if (type.equals("application/zip") || type.equals("application/rar")
                    || type.equals("application/x-tar")) return R.drawable.fbrowse_type_pack;// Pack

            }
        }
        Logger.log(String.format("Unknown type: %s - %s", fileName, type), "FileBrowser");
        return R.drawable.fbrowse_type_unknown;// Unknown
    }

    public static final int getIconForEntry(String fileName, boolean isFolder) {
        if (isFolder) return R.drawable.fbrowse_type_folder;//folder
        return getIconForName(FileUtils.getExtension(fileName));
    }
}
