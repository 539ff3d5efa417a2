/*
 * Spinner adapter over pairs of display text and drawable resource name. A row is drawn as an
 * image when the second value names a drawable in the app package, otherwise as text from the
 * first value. The closed view falls back from image to text, and then to ArrayAdapter's default
 * row. The dropdown view goes straight from a failed image to the default row.
 */
package de.oblefen.net.common.ui.depotentrysetup;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.oblefen.net.common.R;

import java.util.List;

import app.core.Pair2;

public class DepotExchangeAdapter extends ArrayAdapter<Pair2<String, String>> {

    /**
     * The row layout used for text items. Its root must be a TextView, because inflateTextItem
     * casts it to one.
     */
    private int layoutResId;

    DepotExchangeAdapter(Context context, int layoutResId, List<Pair2<String, String>> items) {
        super(context, layoutResId, items);
        this.layoutResId = layoutResId;
    }

    private View inflateImageItem(String itemUrl, ViewGroup parent, View convertView) {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View itemView = null;
        if (inflater != null) {
            LinearLayout itemLayout = (LinearLayout) inflater.inflate(R.layout.custom_spinner_item, parent, false);
            if (itemLayout != null) {
                ImageView imageHolder = (ImageView) itemLayout.findViewById(R.id.iv_image_holder);
                // getIdentifier returns 0 when no drawable has that name, and then null is
                // returned so the caller can try another rendering.
                int drawableResId = getContext().getResources().getIdentifier(itemUrl, "drawable", getContext().getPackageName());
                if (drawableResId == 0 || imageHolder == null) {
                    return null;
                }
                imageHolder.setImageResource(drawableResId);
                itemView = itemLayout;
            }
        }
        // convertView is returned only when the inflater or the inflated layout is unavailable.
        return itemView != null ? itemView : convertView;
    }

    /**
     * Always inflates a fresh view and sets the text on it. convertView is returned only when
     * inflation fails.
     */
    private View inflateTextItem(String itemToDisplay, ViewGroup parent, View convertView) {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (inflater != null) {
            TextView textView = (TextView) inflater.inflate(layoutResId, parent, false);
            if (textView != null) {
                textView.setText(itemToDisplay);
                return textView;
            }
        }
        return convertView;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        Pair2<String, String> item = getItem(position);

        View creationResult = null;

        if (item != null) {
            String itemToDisplay = item.getFirst();
            String itemUrl = item.getSecond();

            // In the dropdown, an item whose drawable is not found gets ArrayAdapter's default
            // row, not the text row.
            if (itemUrl != null && !TextUtils.isEmpty(itemUrl)) {
                creationResult = inflateImageItem(itemUrl, parent, convertView);

            } else if (!TextUtils.isEmpty(itemToDisplay)) {
                creationResult = inflateTextItem(itemToDisplay, parent, convertView);
            }
        }

        return creationResult == null ? super.getDropDownView(position, convertView, parent) : creationResult;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Pair2<String, String> item = getItem(position);

        View creationResult = null;

        if (item != null) {
            String itemToDisplay = item.getFirst();
            String itemUrl = item.getSecond();

            if (itemUrl != null && !TextUtils.isEmpty(itemUrl)) {
                // If the image lookup fails, the text row is used instead. For example, a pair
                // with an unknown drawable name still shows its first value when the spinner is
                // closed.
                creationResult = inflateImageItem(itemUrl, parent, convertView);

                if (creationResult == null) {
                    creationResult = inflateTextItem(itemToDisplay, parent, convertView);
                }
            } else {
                creationResult = inflateTextItem(itemToDisplay, parent, convertView);
            }
        }

        // A null item, or a failed inflation, falls back to ArrayAdapter's own view for this
        // position.
        return creationResult == null ? super.getView(position, convertView, parent) : creationResult;
    }
}
