package de.oblefen.net.common.ui.search;

import android.content.SearchRecentSuggestionsProvider;

/**
 * Recent search queries for the toolbar search. The authority matches the manifest entry and
 * searchable.xml; the mode matches the one SearchResultActivity saves queries with.
 */
public class SuggestSearchProvider extends SearchRecentSuggestionsProvider {

    private static final String AUTHORITY = "de.oblefen.ch.SuggestSearchProvider";

    private static final int MODE = DATABASE_MODE_QUERIES | DATABASE_MODE_2LINES;

    public SuggestSearchProvider() {
        setupSuggestions(AUTHORITY, MODE);
    }

    public static String getAuthority() {
        return AUTHORITY;
    }
}
