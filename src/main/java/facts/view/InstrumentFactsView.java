/*
 * Contract for a screen that shows a whole list of fact tables with a message at once and supplies
 * its headline, subtitle and empty-state texts.
 */
package facts.view;

import de.oblefen.net.common.data.model.TableInfo;

import java.util.List;

import app.base.PresenterView;

public interface InstrumentFactsView extends PresenterView {

    CharSequence getHeadline();

    CharSequence getSubtitle();

    CharSequence getEmptyText();

    void showFacts(List<TableInfo> tables, CharSequence message);

    void clearFacts();
}
