/*
 * Decodes strings tagged with the "#cmp#" prefix: the Base64 text after the prefix is decoded, its
 * leading four bytes are dropped, and the rest is gunzipped into a UTF-8 string, while untagged
 * strings pass through unchanged. isCompressed is the prefix test that decodeCompressed relies on,
 * and every failure is logged and turned into a null result.
 */
package app.core;

import android.util.Base64;

import logging.Logger;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;

public class CompressedStringCodec {

    /**
     * Decodes a string starting with "#cmp#": the rest is Base64 data whose first 4 bytes are
     * skipped and whose remainder is gunzipped into a UTF-8 string.
     * Strings without that prefix are returned unchanged; null is returned if decoding fails.
     */
    public static String decodeCompressed(String input) {

        // A null input or an input without the prefix skips all decoding and reaches the final
        // return unchanged, so null in gives null out.
        if (input != null && isCompressed(input)) {
            try {
                // substring(5) drops exactly the five characters of "#cmp#", so only the Base64
                // payload is decoded.
                byte[] bytesIn = Base64.decode(input.substring(5), Base64.DEFAULT);

                ByteArrayOutputStream byteReader = new ByteArrayOutputStream();
                try {
                    // If the decoded array is shorter than four bytes, write throws. The catch
                    // below handles it, and the method returns null.
                    byteReader.write(bytesIn, 4, bytesIn.length - 4);
                    bytesIn = byteReader.toByteArray();
                } catch (Throwable throwable) {
                    Logger.logException(throwable);
                    return null;
                } finally {
                    try {
                        byteReader.close();
                    } catch (Throwable throwable) {
                        Logger.logException(throwable);
                        return null;
                    }
                }

                // The GZIPInputStream constructor reads the gzip header at once, so input without
                // a valid header throws an IOException here, which the outer catch turns into
                // null.
                GZIPInputStream gzipInputStream = new GZIPInputStream(new ByteArrayInputStream(bytesIn));
                try {
                    byte[] buffer = new byte[1024];
                    ByteArrayOutputStream outputString = new ByteArrayOutputStream();
                    try {
                        int len;
                        // The buffer is copied in chunks of up to 1024 bytes. read returns -1 at
                        // end of stream, which ends the loop.
                        while ((len = gzipInputStream.read(buffer)) > 0) {
                            outputString.write(buffer, 0, len);
                        }

                        // This return happens inside the try blocks, so both finally blocks still
                        // close their streams before the string is handed back.
                        return new String(outputString.toByteArray(), "UTF-8");
                    } catch (Throwable throwable) {
                        Logger.logException(throwable);
                    } finally {
                        try {
                            outputString.close();
                        } catch (Throwable throwable) {
                            Logger.logException(throwable);
                            return null;
                        }
                    }
                } catch (Throwable throwable) {
                    Logger.logException(throwable);
                } finally {
                    try {
                        gzipInputStream.close();
                    } catch (Throwable throwable) {
                        Logger.logException(throwable);
                        return null;
                    }
                }
            } catch (IOException e) {
                Logger.logException(e);
            }

            // Reached by every failure path that has not already returned null.
            return null;
        }

        return input;
    }

    public static boolean isCompressed(String data) {
        return data != null && data.startsWith("#cmp#");
    }
}
