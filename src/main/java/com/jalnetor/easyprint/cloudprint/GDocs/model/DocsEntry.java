/*
 * Holds one document or folder entry from a docs listing. It maps the public type string to an
 * icon resource, an editor name and an editable flag. Each lookup compares the type with the
 * constants above, and any type that matches none falls back: to an icon chosen from the title in
 * getIconResId, and to "document" in getEditorName.
 */
package com.jalnetor.easyprint.cloudprint.GDocs.model;

import com.jalnetor.easyprint.R;
import com.jalnetor.easyprint.cloudprint.ui.FileIcons;

import java.util.Calendar;
import java.util.Date;

public class DocsEntry {
    public static final String TYPE_SPREADSHEET = "spreadsheet";
    public static final String TYPE_FOLDER = "folder";
    private static final String TYPE_DOCUMENT = "document";
    private static final String TYPE_PRESENTATION = "presentation";
    private static final String TYPE_DRAWING = "drawing";

    public String id;
    public String type;
    public String etag;
    public String title;
    public Date modifiedDate;
    public String downloadUrl;
    public String url;
    public String author;
    public Date createdDate;
    static private Date CUTOFF_DATE;

    static {
        Calendar c = Calendar.getInstance();
        c.set(2011, Calendar.JANUARY, 1);
        CUTOFF_DATE = c.getTime();
    }

    public boolean isFolder() {
        return TYPE_FOLDER.equals(type);
    }

    public String toString() {
        return String.format("Title: %s. Type: %s. Id: %s. Url: %s. DownloadUrl: %s", title, type, id, url, downloadUrl);
    }

    public int getIconResId() {
        if (TYPE_DOCUMENT.equals(type)) {
            return R.drawable.gdocs_document;
        }
        if (TYPE_PRESENTATION.equals(type)) {
            return R.drawable.gdocs_presentation;
        }
        if (TYPE_DRAWING.equals(type)) {
            return R.drawable.gdocs_drawing;
        }
        if (TYPE_SPREADSHEET.equals(type)) {
            return R.drawable.gdocs_spreadsheet;
        }
        if (TYPE_FOLDER.equals(type)) {
            return R.drawable.gdocs_collection;
        }
        // Unknown or null types get an icon chosen from the title's file name, not from the type.
        return FileIcons.getIconForEntry(title, false);
    }

    public String getEditorName() {
        // Only documents and spreadsheets have their own editor names; drawings, presentations,
        // folders and unknown types all get "document".
        if (TYPE_DOCUMENT.equals(type)) {
            return "kix";
        }
        if (TYPE_SPREADSHEET.equals(type)) {
            return "spreadsheet";
        }
        return "document";
    }

    public boolean isEditable() {
        boolean isDocOrSpreadsheet = TYPE_DOCUMENT.equals(type) || TYPE_SPREADSHEET.equals(type);
        boolean inAllowList = false;
        // A null modifiedDate makes the entry non-editable. Date.compareTo returns -1 only when
        // modifiedDate is earlier than CUTOFF_DATE, so a date on or after the cutoff counts as
        // editable.
        if (isDocOrSpreadsheet) {
            if (modifiedDate == null) {
                inAllowList = false;
            } else {
                inAllowList = modifiedDate.compareTo(CUTOFF_DATE) == -1 ? false : true;
            }
        }
        return isDocOrSpreadsheet && inAllowList;
    }
}
