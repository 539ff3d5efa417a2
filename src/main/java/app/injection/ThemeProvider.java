package app.injection;

import app.notifications.ThemeTabs;

/**
 * Exposes the theme tabs to whatever component needs them.
 */
public interface ThemeProvider {

    ThemeTabs getThemeTabs();
}
