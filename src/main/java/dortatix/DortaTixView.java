/*
 * Operations the limit editor offers its presenter: it shows the instrument, quote and exchange
 * list, fills the value, alias, maturity and state flags, toggles the save control, and reports
 * save, delete and loading outcomes.
 */
package dortatix;

import de.oblefen.net.common.data.model.IQuoteInfo;
import de.oblefen.net.common.data.model.Instrument;

import app.navigation3.DrawerView;

import java.util.Date;
import java.util.List;

/**
 * The editor of one price limit, driven by LimitsDetailPresenter.
 */
public interface DortaTixView extends DrawerView {

    void showTermsOfUsageMessage();

    void showInstrument(Instrument instrument);

    void showQuote(IQuoteInfo quote, boolean live);

    /**
     * selectedIndex picks the entry of exchangeNames to show as the chosen one.
     */
    void showArbitrages(List<String> exchangeNames, int selectedIndex);

    void setValue(double value);

    void setValueHint(String currency);

    void setAlias(String alias);

    void setMaturityText(Date expireDate);

    void setMaturityDate(Date date);

    void setActive(boolean active);

    void setHit(boolean hit);

    void setExpired(boolean expired);

    void setNotice(String notice);

    void setSaveVisible(boolean visible);

    void showSaveSuccess();

    void showSaveError();

    void showDeleteError();

    void finishAfterDelete();

    void showArbitragesError();

    void showLimitsNotPossibleError();

    void showInstrumentLoadError();

    void showLimitsInactive();
}
