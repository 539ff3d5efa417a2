/*
 * Builds a vertical list of titled fact tables inside tableContainer as the presenter pushes them
 * in, one addTable call per table, and wipes the list on clearFacts. onCreateView loads the layout
 * dimensions that addTable reads, attaches the presenter, starts its instrument subscription and
 * passes it the relevant-fact idents from the arguments or from a JSON fragment tag; onDestroyView
 * undoes this. Each table's ad holder is handed to the shared ad renderer and remembered in
 * adGroups, which clearFacts and onDestroyView both empty before destroying the renderer.
 * Subclasses supply the presenter through getPresenter.
 */
package facts.view;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import de.oblefen.net.common.ApplicationBase;
import de.oblefen.net.common.R;
import de.oblefen.net.common.data.model.IAdInfo;
import de.oblefen.net.common.data.model.KeyValue;
import de.oblefen.net.common.data.model.TableInfo;

import java.util.HashMap;
import java.util.List;

import app.base.BaseConfigFragment;
import app.base.BasePresenter;
import app.core.AdRenderer;
import app.core.NumberFormatter;
import app.core.SnackbarUtils;
import app.holder.TableAddedEvent;
import app.lifecycle.LifecycleListener;
import app.navigation.Navigator;
import logging.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseFactsTableFragment<T extends BasePresenter> extends BaseConfigFragment implements FactsTableView {
    /**
     * Pixel sizes read from dimension resources in onCreateView; they stay 0 until then, and
     * addTable builds every row from them.
     */
    protected float headlineHeight;
    protected float margin;
    protected float rowHeight;
    protected float cellMargin;
    protected float separatorHeight;
    protected float separatorColor;

    protected AdRenderer adManager;
    protected LinearLayout tableContainer;
    /**
     * Ad holder of each table that got an ad, keyed by that table; its size is the index handed to
     * the renderer for the next ad.
     */
    protected HashMap<IAdInfo, ViewGroup> adGroups = new HashMap<>();

    /**
     * Holds the copy button of the most recently built WKN, valor or ISIN cell; each such cell
     * overwrites it.
     */
    ImageView copyButton;

    /**
     * Appends a headline and a sub-table for one table, laying the values out columns cells per
     * row. Each cell is a label plus either a value text or, when the presenter reports an image
     * for the entry, a flexible spacer and an image. A separator line goes under every row but the
     * last. After the cells, lifecycle listeners get the sub-container with its position, the ad
     * holder inside it goes to the ad renderer, and a TableAddedEvent is posted.
     */
    @Override
    public void addTable(TableInfo tableInfo, List<KeyValue> values, String title, int columns, int[] span, int position) {
        LayoutInflater inflater = LayoutInflater.from(getActivity());

        FrameLayout headerView = (FrameLayout) inflater.inflate(R.layout.facts_table_headline, null);

        TextView headLine = headerView.findViewById(R.id.header);
        headLine.setText(title);
        headLine.setHorizontallyScrolling(false);
        tableContainer.addView(headerView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        View subContainer = inflater.inflate(R.layout.facts_table_container, null);
        LinearLayout subTableContainer = subContainer.findViewById(R.id.sub_table_container);
        tableContainer.addView(subContainer, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout currentLayout = null;

        // Shared by every cell: zero width with weight 1, so the cells of a row split its width
        // evenly.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
        LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        LinearLayout.LayoutParams labelParams;
        // Value cells take the remaining width of their cell at the fixed row height.
        LinearLayout.LayoutParams valueParams = new LinearLayout.LayoutParams(0, (int) rowHeight, 1);

        for (KeyValue keyValue : values) {
            int index = values.indexOf(keyValue);

            // start a new row every {@code columns} cells
            boolean isLastInGroup = false;
            // With columns 3, rows begin at indexes 0, 3, 6 and so on; with columns 1, as
            // FactsTablePresenter passes, every cell gets its own row. The flag marks the first
            // cell of a row, which is when the row gets attached below.
            if (index % columns == 0 || currentLayout == null) {
                isLastInGroup = true;
                currentLayout = new LinearLayout(getActivity());
                currentLayout.setOrientation(LinearLayout.HORIZONTAL);
                currentLayout.setLayoutParams(rowParams);
            }

            LinearLayout.LayoutParams params = layoutParams;
            LinearLayout container = new LinearLayout(getActivity());
            container.setOrientation(LinearLayout.HORIZONTAL);
            container.setLayoutParams(params);

            View labelView = inflater.inflate(R.layout.facts_table_row_label_cell, null);
            TextView label = labelView.findViewById(R.id.label);

            label.setHorizontallyScrolling(false);

            // A table with a single entry lets its label span the full width and wrap over several
            // lines; otherwise labels wrap their content at the fixed row height.
            if (values.size() == 1) {
                labelParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                label.setSingleLine(false);
            } else {
                labelParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (int) rowHeight);
            }
            labelParams.setMargins(0, 0, (int) cellMargin, 0);
            labelView.setLayoutParams(labelParams);

            ViewGroup valueContainer = (ViewGroup) inflater.inflate(R.layout.facts_table_row_value_cell, null);
            TextView value = valueContainer.findViewById(R.id.value);
            value.setHorizontallyScrolling(false);
            valueContainer.setLayoutParams(valueParams);

            // Inflated for every cell but attached only when the entry has an image.
            ImageView imageView = (ImageView) inflater.inflate(R.layout.facts_table_value_with_image_cell, null);

            label.setText(keyValue.key());


            String key = keyValue.key();

            // Identifier keys, matched ignoring case, get a visible copy button on their label
            // that puts the value on the clipboard.
            if (key != null && (key.equalsIgnoreCase("WKN") || key.equalsIgnoreCase("valor") || key.equalsIgnoreCase("ISIN"))) {
                copyButton = labelView.findViewById(R.id.iv_image_holder_copy);
                copyButton.setVisibility(View.VISIBLE);
                copyButton.setPadding(150, 0, 0, 20);
                copyButton.setOnClickListener(view -> copyValue(keyValue, view));
            }

            container.addView(labelView);

            value.setText(keyValue.value());


            // Only non-null values are coloured by their sign.
            if (keyValue.value() != null) {
                NumberFormatter.setSignColor(value);
            }

            // Only a FactsTablePresenter can report images; any other presenter type, or none,
            // sends every entry down the text path.
            FactsTablePresenter presenter = getPresenter() != null && FactsTablePresenter.class.isAssignableFrom(getPresenter().getClass())
                    ? (FactsTablePresenter) getPresenter()
                    : null;

            if (presenter != null && presenter.hasImage(keyValue)) {
                loadImage(keyValue, imageView);
                View separatorView = new View(getActivity());
                // Zero width with weight 1 takes up the free space, pushing the image to the end
                // of the cell.
                separatorView.setLayoutParams(new LinearLayout.LayoutParams(0, 1, 1f));
                container.addView(separatorView);
                container.addView(imageView);
            } else {
                container.addView(valueContainer);
            }
            currentLayout.addView(container);

            // The row is attached when its first cell is added; later cells join the already
            // attached row.
            if (isLastInGroup) {
                subTableContainer.addView(currentLayout);
                // True when the last entry falls within this row, so no separator follows the
                // last row.
                boolean isLastTable = values.lastIndexOf(values.get(values.size() - 1)) - index < columns;
                // Example with 5 values and 2 columns: rows start at 0, 2 and 4; 4 - 0 and 4 - 2
                // are not below 2, so separators follow the first two rows, while 4 - 4 = 0 leaves
                // the last row without one.
                if (!isLastTable) {
                    LinearLayout.LayoutParams separatorParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    separatorParams.setMargins((int) margin, 0, (int) margin, 0);

                    LinearLayout separatorContainer = new LinearLayout(getActivity());
                    separatorContainer.setOrientation(LinearLayout.HORIZONTAL);
                    separatorContainer.setLayoutParams(separatorParams);

                    View separatorView = new View(getActivity());
                    separatorView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) separatorHeight));
                    separatorView.setBackgroundColor((int) separatorColor);
                    separatorContainer.addView(separatorView);
                    subTableContainer.addView(separatorContainer);
                }
            }


        }

        // Lifecycle listeners from the base class are bound to the sub-container with the table's
        // position once all its rows are in place.
        final List<LifecycleListener> lifeCycleListeners = this.lifecyclePlugins;
        if (lifeCycleListeners != null) {
            for (final LifecycleListener listener : lifeCycleListeners) {
                listener.bindView(position, (ViewGroup) subContainer);
            }
        }

        // The ad index is the count of holders registered before this one, so the first table with
        // an ad gets 0; nothing is displayed while there is no renderer or the layout has no
        // holder.
        ViewGroup adHolder = subContainer.findViewById(R.id.ad_holder);
        if (adManager != null && adHolder != null) {
            adManager.display(tableInfo, adHolder, adGroups.size());
            adGroups.put(tableInfo, adHolder);
        }

        // Announces the appended table only after its ad and listeners are bound.
        tracker.post(new TableAddedEvent());
    }


    /**
     * Shows a toast naming the key, then puts the value on the clipboard labelled with the key;
     * without an activity the toast still appears but nothing is copied.
     */
    private void copyValue(KeyValue keyValue, View view) {
        Toast toast = Toast.makeText(getContext(), keyValue.key() + " wurde kopiert", Toast.LENGTH_LONG);
        toast.show();
        Activity activity = getActivity();
        if (activity != null) {
            ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);

            ClipData clip = ClipData.newPlainText(keyValue.key(), keyValue.value());
            clipboard.setPrimaryClip(clip);
        }
    }

    /**
     * Removes all headlines, sub-tables and separators, forgets the ad holders and destroys the
     * renderer, so the next addTable starts ad indexes at 0 again. A null container, before
     * onCreateView, is skipped.
     */
    @Override
    public void clearFacts() {
        if (tableContainer != null) {
            tableContainer.removeAllViews();
        }
        adGroups.clear();
        if (adManager != null) {
            adManager.destroy();
        }
    }

    /**
     * Order matters: layout and dimensions come first so addTable can run, the presenter is
     * attached before its instrument subscription starts, and relevant facts reach the presenter
     * only when it is a FactsTablePresenter.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mRootView = inflater.inflate(R.layout.fragment_facts_table, container, false);

        tableContainer = mRootView.findViewById(R.id.table_container);

        Resources resources = getResources();

        headlineHeight = resources.getDimension(R.dimen.facts_table_headline_height);
        margin = resources.getDimension(R.dimen.facts_table_margin);
        rowHeight = resources.getDimension(R.dimen.facts_table_row_height);
        cellMargin = resources.getDimension(R.dimen.facts_table_cell_margin);
        separatorHeight = resources.getDimension(R.dimen.facts_table_separator_height);
        separatorColor = resources.getColor(R.color.facts_table_separator_line);

        getPresenter().attach(this);

        startPresenter();

        Bundle args = getArguments();

        // without arguments, the relevant facts are read from the JSON in the fragment tag
        if (args == null) {
            String tag = getTag();
            if (!TextUtils.isEmpty(tag)) {
                try {
                    // The tag is expected to look like {"relevantFacts": ["a", "b"]}, which
                    // becomes the array a, b under the same key the arguments use.
                    JSONObject jsonObject = new JSONObject(tag);
                    JSONArray truncatedFactsArray = jsonObject.getJSONArray("relevantFacts");
                    CharSequence[] truncatedFacts = new CharSequence[truncatedFactsArray.length()];
                    for (int i = 0; i < truncatedFactsArray.length(); i++) {
                        truncatedFacts[i] = truncatedFactsArray.getString(i);
                    }
                    args = new Bundle();
                    args.putCharSequenceArray("FRAGMENT_CONFIG_RELEVANT_FACTS_KEY", truncatedFacts);
                } catch (JSONException e) {
                    Logger.logException(e);
                }
            }
        }

        // Arguments without the key yield a null array, which FactsTablePresenter treats as no
        // filter.
        if (args != null && FactsTablePresenter.class.isAssignableFrom(getPresenter().getClass())) {
            ((FactsTablePresenter) getPresenter()).setRelevantFacts(args.getCharSequenceArray("FRAGMENT_CONFIG_RELEVANT_FACTS_KEY"));
        }

        applyConfigTitle(getPresenter());
        // The renderer comes from the application component; addTable and clearFacts skip all ad
        // work while it is null.
        adManager = ApplicationBase.getInstance(getContext()).getAppComponent().getWatchlistService();

        return mRootView;
    }

    /**
     * Ad holders and the renderer go first, then the presenter is detached, which for a
     * FactsTablePresenter also disposes its table subscription, and finally unsubscribed.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        adGroups.clear();
        if (adManager != null) {
            adManager.destroy();
        }
        getPresenter().detach();
        stopPresenter();
    }

    /**
     * The resource name is extra2 up to its first '.', for example "flag.png" gives "flag".
     * Without a '.', the whole of extra2 is the resource name.
     */
    protected void loadImage(KeyValue keyValue, ImageView imageView) {
        if (keyValue == null || imageView == null) {
            return;
        }
        String image = keyValue.extra2();
        if (!TextUtils.isEmpty(image)) {
            String resName = image.indexOf('.') < 0 ? image : image.substring(0, image.indexOf('.'));
            // getIdentifier returns 0 for an unknown name, in which case the image view stays
            // empty and gets no click listener.
            int resId = getResources().getIdentifier(resName, "drawable", imageView.getContext().getPackageName());
            if (resId != 0) {
                imageView.setImageResource(resId);
                String link = keyValue.extra();
                // An existing click listener is kept, so a reused image view is not rebound to
                // another link.
                if (!TextUtils.isEmpty(link) && !imageView.hasOnClickListeners()) {
                    try {
                        imageView.setOnClickListener(view -> openLink(link, view));
                    } catch (Throwable throwable) {
                        Logger.logException(throwable);
                    }
                }
            }
        }
    }

    /**
     * Starts the instrument subscription only for a FactsTablePresenter; other presenters are left
     * alone.
     */
    protected void startPresenter() {
        if (getPresenter() != null && FactsTablePresenter.class.isAssignableFrom(getPresenter().getClass())) {
            ((FactsTablePresenter) getPresenter()).subscribeInstrument();
        }
    }

    /**
     * Counterpart of startPresenter, called from onDestroyView after the presenter is detached.
     */
    protected void stopPresenter() {
        if (getPresenter() != null && FactsTablePresenter.class.isAssignableFrom(getPresenter().getClass())) {
            ((FactsTablePresenter) getPresenter()).unsubscribe();
        }
    }

    /**
     * Opens the link taken from the entry's extra field through the navigator.
     */
    private void openLink(String link, View view) {
        Navigator.openUrl(getContext(), link);
    }

    /**
     * Called by the presenter after a table load error has cleared the facts; it only shows a
     * loading-failed snackbar anchored to the table container.
     */
    @Override
    public void refresh() {
        SnackbarUtils.showSnackbar(getActivity(), tableContainer, R.string.loading_failed, 0);
    }

    /**
     * onCreateView and onDestroyView call this without a null check, so the presenter must be set
     * before the view is created.
     */
    protected abstract T getPresenter();

}
