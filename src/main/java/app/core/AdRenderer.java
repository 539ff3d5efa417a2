/*
 * Contract for displaying ad info inside a parent view at a given position, plus a destroy call.
 */
package app.core;

import android.view.ViewGroup;

import de.oblefen.net.common.data.model.IAdInfo;

public interface AdRenderer {
    void display(IAdInfo adInfo, ViewGroup parent, int position);

    void destroy();
}
