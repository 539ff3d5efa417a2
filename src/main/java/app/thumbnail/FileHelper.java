package app.thumbnail;

import java.io.File;

/**
 * File system access of ThumbnailStreamOpener, kept apart so it can be replaced.
 */
class FileHelper {
    boolean isFile(File file) {
        return file.isFile();
    }

    long length(File file) {
        return file.length();
    }

    File toFile(String path) {
        return new File(path);
    }
}
