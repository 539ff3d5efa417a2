/*
 * Lists what DepotTradePresenter needs from its screen: setters that show instrument data,
 * amounts, dates, and depot and exchange choices; login prompts and error notices; and two getters
 * for the raw amount and buying-price text that the presenter parses. selectDepot and
 * selectListing take indexes into the presenter's depot and listing lists.
 */
package depot.view;

import java.util.Date;
import java.util.List;

import app.base.LoadingView;
import app.core.Pair2;
import app.navigation3.DrawerView;

public interface DepotView extends DrawerView, LoadingView {

    void showLoadError();

    void showLoginPrompt();

    void setDepotNames(List<String> names);

    void setBuyingDate(Date formatted);

    void setAmount(int type, double amount);

    void showOrderError();

    String getBuyingPriceText();

    void showExchangesError();

    String getAmountText();

    void setPriceAndCurrency(int depotInstrumentType, double worth, String currency);

    void setQuote(int depotInstrumentType, double quote, String currency);

    void setInstrumentInfo(int type, Date quoteDate, double quote, String currency);

    void setQuantityVisible(boolean visible);

    void setLoading2(boolean b);

    void selectDepot(int i);

    void setEditable(boolean b);

    void showOrderSuccess();

    void setExchanges(List<Pair2<String, String>> logoInfos);

    void setName(String instrumentName);

    void selectListing(int i);

    void showNoDepot();

    void setQuantity(double v);

    void setSignedIn(boolean b);
}
