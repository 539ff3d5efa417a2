/*
 * Wraps a row whose root view is a GraphView, cast once so binding code can reach it.
 */
package analyst;

import android.view.View;

import app.sharedetail.GraphView;

public class GraphRowHolder extends TableHolder {

    public GraphView graphView;
    public GraphRowHolder(View itemView) {
        super(itemView);
        graphView = (GraphView) itemView;
    }
}
