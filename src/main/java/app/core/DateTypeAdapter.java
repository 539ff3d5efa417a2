/*
 * Gson adapter that writes each non-null Date as UTC text with milliseconds and a literal Z. It
 * reads back null, epoch-millisecond numbers or that same text.
 */
package app.core;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Reads and writes dates of locally stored models as UTC strings in the backend's date format.
 * Numbers are read as epoch milliseconds.
 */
public class DateTypeAdapter extends TypeAdapter<Date> {

    /**
     * Read and write share this single SimpleDateFormat, which is not thread-safe, so both methods
     * are synchronized.
     */
    private final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);

    public DateTypeAdapter() {
        // The Z in the pattern is a quoted literal, not a zone, so without this the default time
        // zone would be used and stored times would shift.
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    @Override
    public synchronized void write(JsonWriter out, Date value) throws IOException {
        if (value == null) {
            out.nullValue();
        } else {
            out.value(format.format(value));
        }
    }

    @Override
    public synchronized Date read(JsonReader in) throws IOException {
        JsonToken token = in.peek();
        if (token == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        if (token == JsonToken.NUMBER) {
            return new Date(in.nextLong());
        }
        String text = in.nextString();
        try {
            return format.parse(text);
        } catch (ParseException e) {
            // Parse failures are rethrown as the IOException that read declares, with the
            // offending text included in the message.
            throw new IOException("Unparseable date: " + text, e);
        }
    }
}
