/*
 * Opens a stream for a content URI's backing file. It asks a QueryHelper for the file path, checks
 * through a FileHelper that the path is a non-empty file, and opens it through the ContentResolver
 * as a file URI. getOrientation separately reads the image orientation with Glide's header
 * parsers, borrowing buffers from the ArrayPool.
 */
package app.thumbnail;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;


import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParserUtils;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

class ThumbnailStreamOpener {
    private final FileHelper fileHelper;
    private final QueryHelper contentProvider;
    private final ArrayPool byteArrayPool;
    private final ContentResolver resolver;
    private final List<ImageHeaderParser> parsers;

    ThumbnailStreamOpener(List<ImageHeaderParser> parsers, QueryHelper contentProvider,
                          ArrayPool byteArrayPool, ContentResolver resolver) {
        this(parsers, defaultFileHelper, contentProvider, byteArrayPool, resolver);
    }

    ThumbnailStreamOpener(List<ImageHeaderParser> parsers, FileHelper fileHelper,
                                                    QueryHelper contentProvider, ArrayPool byteArrayPool,
                                                                       ContentResolver resolver) {
        this.fileHelper = fileHelper;
        this.contentProvider = contentProvider;
        this.byteArrayPool = byteArrayPool;
        this.resolver = resolver;
        this.parsers = parsers;
    }


    /**
     * Reads column 0 of the first row as the path. A null cursor or no rows yields null, and the
     * cursor is closed in every case.
     */
    private String queryFilePath(Uri uri) {
        String path = null;

        Cursor cursor = contentProvider.query(uri);

        try {
            if (cursor != null && cursor.moveToFirst()) {
                path = cursor.getString(0);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return path;
    }

    private boolean isReadableFile(File file) {
        // Zero-length files count as unreadable, so open returns null for them.
        return fileHelper.isFile(file) && 0 < fileHelper.length(file);
    }

    int getOrientation(Uri imageUri) {
        InputStream is = null;
        try {
            is = resolver.openInputStream(imageUri);
            return ImageHeaderParserUtils.getOrientation(parsers, is, byteArrayPool);
        } catch (IOException | NullPointerException e) {
            if (Log.isLoggable("ThumbStreamOpener", Log.DEBUG)) {
                Log.d("ThumbStreamOpener", "Failed to open uri: " + imageUri, e);
            }
            return -1;
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    // Do nothing.
                }
            }
        }
    }


    public InputStream open(Uri uri) throws FileNotFoundException {
        String filePath = queryFilePath(uri);
        // A missing path or unreadable file returns null instead of throwing, so callers must
        // handle a null stream.
        if(TextUtils.isEmpty(filePath)) return null;
        File file = fileHelper.toFile(filePath);
        if(!isReadableFile(file)) return null;
        Uri tUri = Uri.fromFile(file);
        try {
            return resolver.openInputStream(tUri);
        } catch (NullPointerException e) {
            FileNotFoundException fnfe = new FileNotFoundException("NPE opening uri: " + uri + " -> " + tUri);
            fnfe.initCause(e);
            throw fnfe;
        }
    }

    /**
     * Being static, it is initialised at class load, before any constructor runs, even though it
     * is declared last.
     */
    private static final FileHelper defaultFileHelper = new FileHelper();
}
