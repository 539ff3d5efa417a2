package o;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import java.util.concurrent.Executor;

// Stands in for the obfuscated name of AndroidX's ContextCompat.
public final class a_2 {
    private a_2() {
    }

    public static int c(Context context, int id) {
        return ContextCompat.getColor(context, id);
    }

    public static Drawable e(Context context, int id) {
        return ContextCompat.getDrawable(context, id);
    }

    public static Executor f(Context context) {
        return ContextCompat.getMainExecutor(context);
    }
}
