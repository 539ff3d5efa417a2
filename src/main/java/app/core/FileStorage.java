/*
 * Reads and writes text files under the app's internal files directory or a caller-given root,
 * using the platform default charset. The files directory is resolved once, when the class is
 * loaded, from the application context, so the application must be initialised before any member
 * is used. writeFile first creates every parent directory of the relative path and then replaces
 * the file with the new content. readFile returns the content with a newline after each line, or
 * null when the file is absent.
 */
package app.core;

import android.content.ContextWrapper;
import android.text.TextUtils;

import logging.Logger;

import de.oblefen.net.common.ApplicationBase;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;

public class FileStorage {

    public static final File filesDir;

    static {
        ContextWrapper contextWrapper = new ContextWrapper(ApplicationBase.getAppContext());
        filesDir = contextWrapper.getFilesDir();
    }

    /**
     * Creates the directories of subPath one prefix at a time and recurses with index + 1 until
     * only the last segment, taken as the file name, remains. Example: "a/b/c.txt" splits into
     * three parts: index 0 creates "a/", index 1 creates "a/" and "a/b/", and index 2 stops. Empty
     * segments are skipped, so "/a/b.txt" creates only "a/".
     */
    public static void createDirectories(String subPath, int index, String root) {
        String[] dirPath = subPath.split("/");
        StringBuilder building = new StringBuilder();
        if (index < dirPath.length - 1) {
            for (int i = 0; i <= index; i++) {
                String dir = dirPath[i];
                if (!TextUtils.isEmpty(dir)) {
                    building.append(dir).append('/');
                }

                if (building.length() > 0) {
                    // A null root falls back to the internal files directory, matching the root
                    // choice in writeFile.
                    File subDir = new File(root != null ? root : filesDir.getAbsolutePath(), building.toString());
                    if (!subDir.exists()) {
                        // mkdir creates one level only; its parents were created in earlier loop
                        // iterations or earlier recursion steps.
                        subDir.mkdir();
                    }
                }
            }

            index++;
            createDirectories(subPath, index, root);
        }
    }

    public static String readFile(String fileName) {
        // A leading slash is stripped before resolving. readFile has no root parameter, so it
        // always reads from the internal files directory.
        fileName = fileName.startsWith("/") ? fileName.substring(1) : fileName;

        File file = new File(filesDir, fileName);
        if(file.exists()) {
            StringBuilder council = new StringBuilder();
            try (FileInputStream inputStream = new FileInputStream(file);
                 BufferedReader reader = new BufferedReader(
                        new InputStreamReader(inputStream, Charset.defaultCharset()))) {
                String value;
                while ((value = reader.readLine()) != null) {
                    // Each line, the last one included, gets a trailing newline. A file without a
                    // final newline therefore gains one, and an empty file yields an empty string.
                    council.append(value).append('\n');
                }

                reader.close();
                inputStream.close();
            } catch(Throwable x) {
                // After a read error the content read so far is still returned, not null.
                Logger.log(x);
            }

            return council.toString();
        }

        return null;
    }

    public static boolean writeFile(String filePath,
                                 String fileContent,
                                 String rootDirectory) {
        // Directories are created from the unstripped path; a leading slash only adds an empty
        // first segment, which createDirectories skips.
        createDirectories(filePath, 0, rootDirectory);
        filePath = filePath.startsWith("/") ? filePath.substring(1) : filePath;

        File file = new File(rootDirectory != null ? rootDirectory : filesDir.getAbsolutePath(), filePath);
        if (file.exists()) {
            // The old file is deleted and recreated so the new content replaces it completely
            // rather than being merged with it.
            file.delete();
        }

        try {
            file.createNewFile();
            try (FileOutputStream stream = new FileOutputStream(file);
                 OutputStreamWriter writer = new OutputStreamWriter(stream, Charset.defaultCharset())) {
                writer.append(fileContent);
                writer.close();
                stream.flush();
                stream.close();
            }
            // Returns true once the content is written; any Throwable on the way is logged and
            // reported as false.
            return true;
        } catch (Throwable x) {
            Logger.log(x);
            return false;
        }
    }
}
