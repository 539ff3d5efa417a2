package app.thumbnail;

import android.database.Cursor;
import android.net.Uri;

/**
 * Looks up the file path behind a content URI; the path is in the first column of the first row.
 */
interface QueryHelper {
    Cursor query(Uri uri);
}
