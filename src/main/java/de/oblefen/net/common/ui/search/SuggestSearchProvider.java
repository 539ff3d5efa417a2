/*
 * Each query reads the recent-query cursor from the base provider and the integration links from
 * the cached definitions. If either is missing, the recent cursor is returned unchanged. Otherwise
 * link rows and then copies of the recent rows go into a new MatrixCursor, and the recent cursor
 * is closed. The links are loaded synchronously on the querying thread.
 */
package de.oblefen.net.common.ui.search;

import android.app.SearchManager;
import android.content.Intent;
import android.content.SearchRecentSuggestionsProvider;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.BaseColumns;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import de.oblefen.net.common.ApplicationBase;
import de.oblefen.net.common.data.model.JsonDefinition;
import de.oblefen.net.common.data.model.KeyValue;
import de.oblefen.net.common.data.model.ModelAdapterFactory;

import java.util.ArrayList;
import java.util.List;
import timber.log.Timber;

/**
 * Suggestions of the toolbar search: the partner links of the definitions (while the search
 * integration is active) followed by the recent queries. A link row opens SearchResultActivity
 * with ACTION_VIEW and the link as JSON data. The authority matches the manifest entry and
 * searchable.xml; the mode matches the one SearchResultActivity saves queries with.
 */
public class SuggestSearchProvider extends SearchRecentSuggestionsProvider {

    private static final String AUTHORITY = "de.oblefen.ch.SuggestSearchProvider";

    /**
     * Two-line query mode: recent entries keep a second text line next to the query, and the base
     * cursor returns it as an extra column.
     */
    private static final int MODE = DATABASE_MODE_QUERIES | DATABASE_MODE_2LINES;

    private final Gson gson = new GsonBuilder().registerTypeAdapterFactory(ModelAdapterFactory.create()).create();

    public SuggestSearchProvider() {
        // Called in the constructor so the base provider has its authority and mode before the
        // first query.
        setupSuggestions(AUTHORITY, MODE);
    }

    public static String getAuthority() {
        return AUTHORITY;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        Cursor recent = super.query(uri, projection, selection, selectionArgs, sortOrder);
        List<KeyValue> links = loadIntegrationLinks();
        if (recent == null || links.isEmpty()) {
            return recent;
        }

        List<String> columns = new ArrayList<>();
        for (String column : recent.getColumnNames()) {
            columns.add(column);
        }
        // The two intent columns are appended last, which lets the copy loop below fill them with
        // two trailing nulls.
        columns.add(SearchManager.SUGGEST_COLUMN_INTENT_ACTION);
        columns.add(SearchManager.SUGGEST_COLUMN_INTENT_DATA);
        MatrixCursor result = new MatrixCursor(columns.toArray(new String[0]));

        // Link rows get ids -1, -2 and so on, which keeps them apart from the recent rows' ids. A
        // skipped link uses up no id.
        int id = -1;
        for (KeyValue link : links) {
            if (TextUtils.isEmpty(link.extra())) {
                continue;
            }
            // Display text prefers value and falls back to extra2 when value is null or empty.
            String text = !TextUtils.isEmpty(link.value()) ? link.value() : link.extra2();
            MatrixCursor.RowBuilder row = result.newRow();
            for (String column : columns) {
                if (BaseColumns._ID.equals(column)) {
                    row.add(id--);
                } else if (SearchManager.SUGGEST_COLUMN_TEXT_1.equals(column)) {
                    row.add(text);
                } else if (SearchManager.SUGGEST_COLUMN_INTENT_ACTION.equals(column)) {
                    row.add(Intent.ACTION_VIEW);
                } else if (SearchManager.SUGGEST_COLUMN_INTENT_DATA.equals(column)) {
                    row.add(KeyValue.typeAdapter(gson).toJson(link));
                } else {
                    row.add(null);
                }
            }
        }

        // Recent rows are copied as strings in column order, then padded with a null action and
        // null data.
        while (recent.moveToNext()) {
            MatrixCursor.RowBuilder row = result.newRow();
            for (int i = 0; i < recent.getColumnCount(); i++) {
                row.add(recent.getString(i));
            }
            row.add(null);
            row.add(null);
        }
        recent.close();
        return result;
    }

    private List<KeyValue> loadIntegrationLinks() {
        try {
            // blockingFirst(null) waits on the calling thread for the first cached definition and
            // yields null if the stream ends empty. Any failure is logged and treated as having no
            // links.
            JsonDefinition definition = ApplicationBase.getInstance(getContext()).getAppComponent()
                    .getAccountService().getCachedDefinitions().blockingFirst(null);
            // Links count only while the integration flag is set and the list is not null; the
            // definition's list is then returned as it is.
            if (definition != null && definition.searchIntegrationActive()
                    && definition.suggestSearchIntegrationLinks() != null) {
                return definition.suggestSearchIntegrationLinks();
            }
        } catch (Exception e) {
            Timber.e(e);
        }
        return new ArrayList<>();
    }
}
