/*
 * Builds the fragment's fact tables as nested LinearLayouts inside tableContainer. showFacts
 * compares the section title with resource strings to pick which TableInfo entries to draw. For
 * most of them it turns the semicolon-separated header stored in the first row's extra2 into a
 * fixed headline row, then calls addFactsTable for each table. addFactsTable prepends that row,
 * decides which of the five KeyValue columns appear from the original first row, and fills each
 * row through addLabelCell and addValueCell, reading the three mode flags that showFacts sets.
 * onCreate hands the presenter its data provider, onCreateView subscribes it and onDestroyView
 * unsubscribes it.
 */
package facts.view;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.oblefen.net.common.ApplicationBase;
import de.oblefen.net.common.R;
import de.oblefen.net.common.data.model.KeyValue;
import de.oblefen.net.common.data.model.TableInfo;

import instrument.api.InstrumentSearchService;
import app.core.NumberFormatter;
import app.core.ServiceLocator;
import logging.Logger;
import app.navigation.Navigator;
import app.notifications.FilterableTabs;
import app.lifecycle.LifecycleListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclasses supply the presenter and its setup; the titles returned by getSubtitle, getHeadline
 * and getEmptyText are the section names the presenter compares slugs against.
 */
public abstract class HorizontalTableFragment<T extends HorizontalTablePresenter> extends BaseFactsTableFragment implements InstrumentFactsView {

    /**
     * Set by showFacts before drawing and read by addFactsTable for the headline mapping, cell
     * widths and hiding of the extra2 column; dividendsMode and keyDataMode are cleared at the end
     * of each drawn table.
     */
    protected boolean dividendsMode;
    protected boolean keyDataMode;
    protected boolean keyEventsMode;

    /**
     * Idents of the tables drawn in the key events section, read in onCreate from a JSON tag
     * holding a "relevantFacts" array; stays null when the tag is empty or the array cannot be
     * read.
     */
    private List<String> relevantFacts;

    /**
     * Maps a row ident to a drawable name for label cells; assigned from the app component's
     * navigator in onCreate, and label cells fall back to text while it is null.
     */
    private FilterableTabs logoResolver;

    /**
     * Appends one table: a headline frame, then a content frame whose rows go into
     * sub_table_container and whose ad_holder is handed to lifecycle plugins with index. A given
     * fixedHeadline is inserted as row 0 of tableInfo's own value list, so the model list is
     * changed. Any Throwable is logged and ends this table, leaving the views added so far in
     * place.
     */
    protected void addFactsTable(LayoutInflater inflater, TableInfo tableInfo, String[] fixedHeadline,  int index) {
        try {
            // Add headline view
            FrameLayout headlineFrame = (FrameLayout) inflater.inflate(R.layout.facts_table_headline, null);
            TextView header = (TextView) headlineFrame.findViewById(R.id.header);
            header.setText(tableInfo.headline());
            header.setHorizontallyScrolling(false);

            tableContainer.addView(headlineFrame, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

            View factsTableContentFrame = inflater.inflate(R.layout.facts_table_container, null);
            // Rows and separators go into this inner container rather than tableContainer; the ad
            // slot lives in the same inflated frame.
            LinearLayout factsTableChildContainer = factsTableContentFrame.findViewById(R.id.sub_table_container);
            FrameLayout adFrame = factsTableContentFrame.findViewById(R.id.ad_holder);

            // ... and add both subtable view and ad view to content holder.
            tableContainer.addView(factsTableContentFrame, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

            // This is the list the prepend below changes; when it is null no rows are drawn and no
            // plugin is bound, though the headline and empty frame stay.
            List<KeyValue> keyValues = tableInfo.values();

            // Number of non-empty fields in the original first row; a value of 1 switches every
            // cell to full width with wrapping labels.
            int maxCellSpan = 0;
            if (keyValues != null) {
                // Taken before the fixed headline is prepended, so it is the original first row
                // and decides which columns appear; for an empty list it is null, and every cell
                // is then skipped because mayShow stays false.
                KeyValue columnHeader = tableInfo.values() != null && keyValues.size() > 0 ? keyValues.get(0) : null;

                // prepend the fixed headline as first row
                if (fixedHeadline != null) {
                    // Reads indexes 0 to 3, so the split header needs at least four parts; a
                    // shorter array throws and the catch below logs it. Part 3 goes to extra and
                    // part 2 to extraValue, and extra2 stays blank because that column is hidden
                    // in this mode.
                    if (dividendsMode && fixedHeadline.length > 0) {
                        KeyValue v = KeyValue.builder().key(fixedHeadline[0]).value(fixedHeadline[1]).extra(fixedHeadline[3]).extra2("").extraValue(fixedHeadline[2]).build();
                        keyValues.add(0, v);
                    } else if (keyDataMode && fixedHeadline.length > 0) {
                        KeyValue v = KeyValue.builder().key(fixedHeadline[0]).value(fixedHeadline[1]).extra(fixedHeadline[3]).extra2("").extraValue(fixedHeadline[2]).build();
                        keyValues.add(0, v);
                    } else if (keyEventsMode && fixedHeadline.length > 0) {
                        // Fills the fields in the order key, value, extra, extra2, extraValue,
                        // with parts past the array end left blank; for example "a;b" gives key
                        // "a", value "b" and three empty fields.
                        KeyValue.Builder ctBuilder = KeyValue.builder();
                        for (int i = 0; i < 5; i++) {
                            String value = i < fixedHeadline.length ? fixedHeadline[i] : "";
                            switch (i) {
                                case 0: ctBuilder.key(value);        break;
                                case 1: ctBuilder.value(value);      break;
                                case 2: ctBuilder.extra(value);      break;
                                case 3: ctBuilder.extra2(value);     break;
                                case 4: ctBuilder.extraValue(value); break;
                            }
                        }
                        KeyValue keyValue = ctBuilder.build();
                        keyValues.add(0, keyValue);
                    } else if (fixedHeadline.length == 2) {
                        KeyValue v = KeyValue.builder().key(fixedHeadline[0]).value(fixedHeadline[1]).extra2("").build();
                        keyValues.add(0, v);
                    }
                }

                // count populated columns
                if (columnHeader != null) {
                    // Example: a first row with key, value and extra2 filled and extra and
                    // extraValue empty gives maxCellSpan 3.
                    if (!TextUtils.isEmpty(columnHeader.extra())) maxCellSpan++;
                    if (!TextUtils.isEmpty(columnHeader.extra2())) maxCellSpan++;
                    if (!TextUtils.isEmpty(columnHeader.extraValue())) maxCellSpan++;
                    if (!TextUtils.isEmpty(columnHeader.key())) maxCellSpan++;
                    if (!TextUtils.isEmpty(columnHeader.value())) maxCellSpan++;
                }

                // build table
                for (int i = 0; i < keyValues.size(); i++) {
                    KeyValue keyValue = keyValues.get(i);

                    // Each row is a horizontal layout holding one weighted inner layout of cells;
                    // an empty margin frame and a separator line follow it in the container.
                    LinearLayout.LayoutParams rowLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    LinearLayout row = new LinearLayout(getActivity());
                    row.setOrientation(LinearLayout.HORIZONTAL);
                    row.setLayoutParams(rowLayoutParams);

                    LinearLayout.LayoutParams cellsParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);
                    LinearLayout cells = new LinearLayout(getActivity());
                    cells.setOrientation(LinearLayout.HORIZONTAL);
                    cells.setLayoutParams(cellsParams);
                    // isSingleLine is cleared only in the one-column layout so a lone label may
                    // wrap; isFirst makes the first shown column, whichever it is, the label cell.
                    boolean isSingleLine = true;
                    boolean isFirst = true;
                    for (int k = 0; k < 5; k++) {

                        LinearLayout.LayoutParams cellParams;
                        // With one column the cell takes full width and wraps its height;
                        // otherwise cells share the row by weight at rowHeight, the key column
                        // getting 0.5 outside dividends mode. Example with key, value and extra
                        // shown: weights 0.5, 1 and 1 give the key one fifth of the width.
                        if (maxCellSpan == 1) {
                            cellParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            isSingleLine = false;
                        } else {
                            if (!dividendsMode && maxCellSpan > 1 && k == 0) {
                                cellParams = new LinearLayout.LayoutParams(0, (int) rowHeight, 0.5f);
                            } else {
                                cellParams = new LinearLayout.LayoutParams(0, (int) rowHeight, 1f);
                            }
                        }

                        String value = null;
                        // ident is set only for the value column, so a logo can appear only when
                        // the value column is the first one shown in a row.
                        String ident = null;
                        boolean mayShow = false;

                        if (columnHeader != null) {
                            if (k == 0) {
                                value = keyValue.key();
                                // By hasDifference, a column appears in every row once the
                                // original first row fills it, and also in any row that fills it
                                // when the first row does not.
                                mayShow = hasDifference(value, columnHeader.key());

                            } else if (k == 1) {
                                value = keyValue.value();
                                ident = keyValue.ident();
                                mayShow = hasDifference(value, columnHeader.value());
                            } else if (k == 2) {
                                value = keyValue.extra();
                                mayShow = hasDifference(value, columnHeader.extra());

                            } else if (k == 3) {
                                value = keyValue.extra2();
                                // In the three modes extra2 carries the header text, so that
                                // column is never drawn there.
                                if (!keyEventsMode && !dividendsMode && !keyDataMode) {
                                    mayShow = hasDifference(value, columnHeader.extra2());
                                } else {
                                    mayShow = false;
                                }

                            } else if (k == 4) {
                                value = keyValue.extraValue();
                                mayShow = hasDifference(value, columnHeader.extraValue());

                            }
                        }

                        // A skipped column adds no cell, so rows can differ in cell count when a
                        // later row fills a field the first row leaves empty.
                        if (!mayShow) continue;

                        // A single space passes the emptiness check in both cell helpers, so a
                        // blank field still yields a placeholder cell that keeps the columns
                        // aligned.
                        if (TextUtils.isEmpty(value)) {
                            value = " ";
                        }

                        if (isFirst) {
                            addLabelCell(cells, inflater, cellParams, value, isSingleLine, ident);
                            isFirst = false;
                        } else {
                            addValueCell(cells, inflater, cellParams, value);
                        }

                    }

                    row.addView(cells);
                    factsTableChildContainer.addView(row);

                    LinearLayout.LayoutParams borderFrameLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    // The margin frame gets no children and only adds its margins; the separator
                    // added after it spans the full width with separatorHeight and separatorColor.
                    borderFrameLayoutParams.setMargins((int) margin, 0, (int) margin, 0);
                    LinearLayout borderFrame = new LinearLayout(getActivity());
                    borderFrame.setOrientation(LinearLayout.HORIZONTAL);
                    borderFrame.setLayoutParams(borderFrameLayoutParams);

                    View borderView = new View(getActivity());
                    borderView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) separatorHeight));
                    borderView.setBackgroundColor((int) separatorColor);

                    factsTableChildContainer.addView(borderFrame);
                    factsTableChildContainer.addView(borderView);

                }
                // Runs once per table that has a value list, so each listener receives the table's
                // position in the facts list together with that table's ad slot.
                if (lifecyclePlugins != null) {
                    for (LifecycleListener listener : lifecyclePlugins) {
                        listener.bindView(index, adFrame);
                    }
                }

                // Evaluates to false whatever the flag held, so both flags are cleared after each
                // table; keyEventsMode is left as it was.
                dividendsMode = !dividendsMode && dividendsMode;
                keyDataMode = !keyDataMode && keyDataMode;
            }
        } catch (Throwable e) {
            Logger.error(e);
        }
    }

    /**
     * In the three named sections only tables whose first row has a non-empty extra2 header are
     * drawn; the index passed on is the table's position in facts, not a count of drawn tables.
     */
    @Override
    public void showFacts(List<TableInfo> facts, CharSequence sectionTitle) {
        // Matched against the lowercased ident in the dividends branch and case-insensitively in
        // the default branch.
        String dividendsTitle = getContext().getString(R.string.horizontal_table_fragment_dividend_calendar);
        LayoutInflater inflater = LayoutInflater.from(getActivity());

        if (isDividendsSection(sectionTitle)) {
            dividendsMode = true;
            for (int i = 0; i < facts.size(); i++) {
                TableInfo tableInfo = facts.get(i);
                String dividendsFactTitle = tableInfo.ident();
                if (!TextUtils.isEmpty(dividendsFactTitle) && dividendsFactTitle.toLowerCase(Locale.getDefault()).equals(dividendsTitle)) {
                    List<KeyValue> dValues = tableInfo.values();
                    if (dValues != null && dValues.size() > 0) {
                        KeyValue dKeyValue = dValues.get(0);
                        if (dKeyValue != null) {
                            String pendingHeader = dKeyValue.extra2();
                            if (!TextUtils.isEmpty(pendingHeader)) {
                                // Example: an extra2 of "a;b;c;d" splits into the four parts the
                                // dividends mapping reads.
                                String[] headlineArray = pendingHeader.split(";");
                                addFactsTable(inflater, tableInfo, headlineArray, i);
                            }
                        }
                    }
                }
            }
        } else if (isKeyDataSection(sectionTitle)) {
            keyDataMode = true;
            for (int i = 0; i < facts.size(); i++) {
                TableInfo tableInfo = facts.get(i);
                String dividendsFactTitle = tableInfo.ident();
                // Both the ident and the lowercased headline must match their resource strings
                // before the header is used.
                if (!TextUtils.isEmpty(dividendsFactTitle) && dividendsFactTitle.equals(getContext().getString(R.string.horizontal_table_fragment_key_figures_prop))) {
                    String headline = tableInfo.headline();
                    if (!TextUtils.isEmpty(headline) && headline.toLowerCase(Locale.getDefault()).equals(getString(R.string.horizontal_table_fragment_key_figures).toLowerCase(Locale.getDefault()))) {
                        List<KeyValue> dValues = tableInfo.values();
                        if (dValues != null && dValues.size() > 0) {
                            KeyValue dKeyValue = dValues.get(0);
                            if (dKeyValue != null) {
                                String pendingHeader = dKeyValue.extra2();
                                if (!TextUtils.isEmpty(pendingHeader)) {
                                    String[] headlineArray = pendingHeader.split(";");
                                    addFactsTable(inflater, tableInfo, headlineArray, i);
                                }
                            }
                        }
                    }
                }
            }
        } else if (isKeyEventsSection(sectionTitle)) {
            keyEventsMode = true;
            // Cleared because addFactsTable tests keyDataMode before keyEventsMode, and a value
            // left true by an earlier call would select the key data mapping instead.
            keyDataMode = false;
            for (int i = 0; i < facts.size(); i++) {
                TableInfo tableInfo = facts.get(i);

                String title = tableInfo.ident();
                // relevantFacts is filled only by onCreate from the fragment tag; the table must
                // also have a headline.
                if (!TextUtils.isEmpty(title) && relevantFacts.contains(title) && !TextUtils.isEmpty(tableInfo.headline())) {
                    List<KeyValue> dValues = tableInfo.values();
                    if (dValues != null && dValues.size() > 0) {
                        KeyValue dKeyValue = dValues.get(0);
                        if (dKeyValue != null) {
                            String pendingHeader = dKeyValue.extra2();
                            if (!TextUtils.isEmpty(pendingHeader)) {
                                String[] headlineArray = pendingHeader.split(";");
                                addFactsTable(inflater, tableInfo, headlineArray, i);
                            }
                        }
                    }
                }
            }
        } else {
            // Any other section draws every table without a fixed headline, except a dividend
            // calendar whose first row carries its header in extra2: it is drawn as in the
            // dividends section.
            for (int i = 0, size = facts.size(); i < size; i++) {
                TableInfo info = facts.get(i);
                // Non-null only for a table whose ident equals the dividend calendar title
                // ignoring case and whose first row exists; for example a first-row extra2 of
                // "a;b;c;d" yields a four-part headline, while an empty extra2 draws the table
                // without one.
                String pendingHeader = info.values() != null && info.values().size() > 0 && info.values().get(0) != null && dividendsTitle.equalsIgnoreCase(info.ident()) ? info.values().get(0).extra2() : null;
                // Recomputed for each table, so a dividend calendar does not leave the mode set
                // for the table after it.
                dividendsMode = !TextUtils.isEmpty(pendingHeader);
                addFactsTable(inflater, info, dividendsMode ? pendingHeader.split(";") : null, i);
            }
        }
    }

    /**
     * Order matters: setupComponent must make getPresenter usable before the data provider is
     * handed over, and the provider must be set before onCreateView subscribes the presenter.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ApplicationBase applicationBase = ApplicationBase.getInstance(ApplicationBase.getAppContext());
        logoResolver = applicationBase.getAppComponent().getNavigator();
        setupComponent();
        // The provider is looked up by type through ServiceLocator, with the news component's
        // notification detail tabs as the second argument.
        InstrumentSearchService dataProvider = ServiceLocator.get(InstrumentSearchService.class, ApplicationBase.getInstance(getActivity()).getNewsComponent().getNotificationDetailTabs());
        getPresenter().setDataProvider(dataProvider);

        // The tag is parsed as JSON; a parse error is logged and leaves relevantFacts unchanged,
        // or partly filled when a single element fails after the list was created.
        String json = getTag();
        if (!TextUtils.isEmpty(json)) {
            try {
                JSONObject object = new JSONObject(json);
                JSONArray relevantArray = object.getJSONArray("relevantFacts");
                relevantFacts = new ArrayList<>();
                for (int i = 0; i < relevantArray.length(); i++) {
                    relevantFacts.add(relevantArray.getString(i));
                }
            } catch (JSONException e) {
                Logger.error(e);
            }
        }
    }

    /**
     * Called in onCreate before getPresenter is used, so implementations must leave the presenter
     * ready there.
     */
    protected abstract void setupComponent();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The presenter subscribes only after the base view exists; onDestroyView reverses this.
        final View parentView = super.onCreateView(inflater, container, savedInstanceState);
        getPresenter().subscribeInstrument();
        return parentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        getPresenter().unsubscribe();
    }

    /**
     * Returns false and adds nothing for empty text. When ident resolves through logoResolver to a
     * drawable name found in this package, the image is shown instead of the text; otherwise the
     * text label is shown, single-line unless isLabelSingleLine is false. The right margin of
     * cellMargin is set on the caller's layoutParams object itself.
     */
    protected boolean addLabelCell(ViewGroup parentCell, LayoutInflater inflater, LinearLayout.LayoutParams layoutParams, String value, boolean isLabelSingleLine, String ident) {
        if (!TextUtils.isEmpty(value)) {
            View labelCell = inflater.inflate(R.layout.facts_table_row_label_cell, null);
            ImageView imageHolder = labelCell.findViewById(R.id.iv_image_holder);
            Context context = getContext();
            String resourceValue = null;

            if (logoResolver != null && ident != null) {
                resourceValue = logoResolver.filterTitle(ident);
            }

            int resId = 0;
            if (context != null && !TextUtils.isEmpty(resourceValue)) {
                // getIdentifier yields 0 for an unknown name, which falls through to the text
                // label.
                resId = context.getResources().getIdentifier(resourceValue,"drawable", context.getPackageName());
            }

            if (resId != 0 && imageHolder != null) {
                imageHolder.setImageResource(resId);
                imageHolder.setVisibility(View.VISIBLE);
                // Only a logo whose name contains this substring becomes clickable and opens the
                // detail page.
                if (resourceValue.contains("boerse_stuttgart_logo")) {
                    imageHolder.setOnClickListener(view -> {
                        openStockDetailPage(view);
                    });
                }
            }  else {
                imageHolder.setVisibility(View.GONE);
                TextView label = labelCell.findViewById(R.id.label);
                label.setHorizontallyScrolling(false);
                label.setSingleLine(isLabelSingleLine);
                label.setText(value);
            }

            layoutParams.setMargins(0, 0, (int) cellMargin, 0);
            labelCell.setLayoutParams(layoutParams);

            parentCell.addView(labelCell);

            return true;
        }
        return false;
    }

    /**
     * Same emptiness rule as the label cell, but the passed layoutParams are used without an added
     * margin.
     */
    protected boolean addValueCell(ViewGroup parentCell, LayoutInflater inflater, LinearLayout.LayoutParams layoutParams, String value) {
        if (!TextUtils.isEmpty(value)) {
            ViewGroup valueCell = (ViewGroup) inflater.inflate(R.layout.facts_table_row_value_cell, null);

            TextView valueTextView = valueCell.findViewById(R.id.value);
            valueTextView.setHorizontallyScrolling(false);
            valueCell.setLayoutParams(layoutParams);
            valueTextView.setText(value);

            // Called after setText so the formatter works on the final text.
            NumberFormatter.setSignColor(valueTextView);

            parentCell.addView(valueCell);

            return true;
        }
        return false;
    }

    protected boolean isKeyDataSection(CharSequence sectionTitle) {
        // equals runs on the section title, so only a String with identical text matches; another
        // CharSequence type with the same characters does not.
        return sectionTitle.equals(getContext().getString(R.string.horizontal_table_fragment_key_data));
    }

    protected boolean isDividendsSection(CharSequence sectionTitle) {
        return sectionTitle.equals(getContext().getString(R.string.horizontal_table_presenter_dividends));
    }

    protected boolean isKeyEventsSection(CharSequence sectionTitle) {
        return sectionTitle.equals(getContext().getString(R.string.horizontal_table_fragment_key_events));
    }

    /**
     * Returns the key data title; the presenter reads this as the key data section name,
     * getSubtitle as the dividends name and getEmptyText as the key events name.
     */
    @Override
    public CharSequence getHeadline() {
        return getString(R.string.horizontal_table_fragment_key_data);
    }

    @Override
    public CharSequence getSubtitle() {
        return getString(R.string.horizontal_table_presenter_dividends);
    }

    @Override
    public CharSequence getEmptyText() {
        return getString(R.string.horizontal_table_fragment_key_events);
    }

    @Override
    protected abstract T getPresenter();

    // open stock market detail page
    private void openStockDetailPage(View viewLink) {
        // The clicked view is not used; every click opens the same fixed address.
        String url = "http://go.example/exchange-android-stockdetail";
        Navigator.openUrl(getContext(), url);
    }

    // true if at least one of the two values is non-empty
    private boolean hasDifference(String tempValue, String cellValue) {
        // Example: ("", "x") and ("x", "") give true, ("", "") gives false.
        return TextUtils.isEmpty(tempValue)
                && !TextUtils.isEmpty(cellValue)
                || !TextUtils.isEmpty(tempValue)
                && TextUtils.isEmpty(cellValue)
                || (!TextUtils.isEmpty(cellValue)
        );
    }
}
