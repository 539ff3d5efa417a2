package c;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;

// Stands in for the obfuscated name of AndroidX's AppCompatResources.
public final class a_2 {
    private a_2() {
    }

    public static Drawable d(Context context, int id) {
        return AppCompatResources.getDrawable(context, id);
    }
}
