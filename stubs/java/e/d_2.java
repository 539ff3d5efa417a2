package e;

import android.content.Context;
import android.content.res.Resources;

import androidx.appcompat.view.ContextThemeWrapper;

// Stands in for the obfuscated name of AndroidX's appcompat ContextThemeWrapper.
public class d_2 extends ContextThemeWrapper {
    public d_2(Context base, Resources.Theme theme) {
        super(base, theme);
    }
}
