/*
 * Row holder that binds no child views; only the inherited tableInfo field is available.
 */
package analyst;

import android.view.View;

public class AnalystPlaceholderHolder extends TableHolder {

    public AnalystPlaceholderHolder(View itemView) {
        super(itemView);
    }
}
