/*
 * A plain view that shows a given drawable as its background and keeps a reference to it, so
 * legend styling can reach it later, for example to set a GradientDrawable corner radius.
 */
package com.rentavan.charts;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

class SymbolView extends View {

    private final Drawable backgroundDrawable;

    @SuppressLint({"ViewConstructor", "NewApi"})
    public SymbolView(Context context, Drawable backgroundDrawable) {
        super(context);

        this.backgroundDrawable = backgroundDrawable;
        setBackground(backgroundDrawable);
    }

    Drawable getBackgroundDrawable() {
        return backgroundDrawable;
    }

}
