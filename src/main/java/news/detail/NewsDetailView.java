/*
 * Extends the drawer view with HTML loading, bottom-sheet visibility, and getters for the text
 * color and CSS sizing strings.
 */
package news.detail;

import androidx.annotation.NonNull;

import app.navigation3.DrawerView;

public interface NewsDetailView extends DrawerView {

    void loadHtmlContent(@NonNull String html, @NonNull String baseUrl);

    void setBottomSheetVisible(boolean b);

    int getTextColor();

    String getCssContainerFontSize();

    String getCssH1FontSize();

    String getCssLineHeight();
}
