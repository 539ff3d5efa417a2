/*
 * Recycler adapter for a bond list built on the instrument list base adapter. setGroups rewrites
 * each instrument's base data from its first facts table before the base class sees it, in one of
 * two modes chosen by useCurrentMode. Yield mode reads yield, coupon and maturity, and current
 * mode reads current price, percent change, absolute change and date. bindQuote then shows these
 * fields in the same columns, whose meaning depends on the mode. Position 0 is a header row,
 * inflated with the header layout only when showHeader is set.
 */
package valmemex;

import android.animation.AnimatorSet;
import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.core.DateFormatter;
import app.core.NumberFormatter;
import app.core.QuoteColorAnimator;
import app.instrumentlist.InstrumentListAdapter2;
import app.instrumentlist.InstrumentViewHolder;
import app.market.KeyValueLookup;
import app.market2.RealtimeQuoteManager;

import de.oblefen.net.bond.R;
import de.oblefen.net.common.ApplicationBase;
import de.oblefen.net.common.data.model.BaseData;
import de.oblefen.net.common.data.model.IQuoteInfo;
import de.oblefen.net.common.data.model.Instrument;
import de.oblefen.net.common.data.model.InstrumentGroup;
import de.oblefen.net.common.data.model.KeyValue;
import de.oblefen.net.common.data.model.TableInfo;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ValmeMexAdapter extends InstrumentListAdapter2<ValmeMexAdapter.BondViewHolder> {

    /**
     * Defaults to false, which is yield mode. It decides both which fact keys setGroups reads and
     * how bindQuote formats them, so it must already hold the wanted mode when setGroups runs.
     */
    private boolean useCurrentMode;
    /**
     * Read once from the application component at construction. It decides the header flags set
     * below and whether position 0 uses the header layout.
     */
    private boolean showHeader;
    
    @Inject
    public ValmeMexAdapter(RealtimeQuoteManager realtimeQuoteManager, Activity activity) {
        super(realtimeQuoteManager, activity);

        showHeader = ApplicationBase.getInstance(ApplicationBase.getAppContext()).getAppComponent().isShowHeader();

        // The two branches set different flags: no header hides the base-class headers, and a
        // header turns on group headers.
        if(!showHeader) {
            setHeadersHidden(true);
        } else {
            showGroupHeaders = true;
        }
    }

    /**
     * Holds the views of one bond row. chartImage is looked up too and is null when the inflated
     * layout has no iv_chart view, which bindItem checks to choose how taps are bound.
     */
    public static class BondViewHolder extends InstrumentViewHolder {

        public CardView cardContainer;
        public TextView nameText;
        private TextView identifierText;
        private TextView maturityDateText;
        private TextView couponPercentText;
        private TextView yieldPercentText;
        private ImageView chartImage;

        public BondViewHolder(View view) {
            super(view);

            cardContainer = (CardView) view.findViewById(R.id.cv_container);

            nameText = (TextView) view.findViewById(R.id.tv_name);
            identifierText = (TextView) view.findViewById(R.id.tv_identifier);
            maturityDateText = (TextView) view.findViewById(R.id.tv_maturity_date);
            couponPercentText = (TextView) view.findViewById(R.id.tv_coupon_percent);
            yieldPercentText = (TextView) view.findViewById(R.id.tv_yield_percent);

            chartImage = (ImageView) view.findViewById(R.id.iv_chart);
        }
    }

    /**
     * Builds new groups rather than changing the given ones: each instrument's base data is copied
     * through its builder, overwritten with parsed facts and rebuilt. A null list goes to the base
     * class as is.
     */
    @Override
    public void setGroups(List<InstrumentGroup> groups) {
        if (groups != null) {
            List<InstrumentGroup> transformedGroups = new ArrayList<>();
            
            for (InstrumentGroup group : groups) {
                List<Instrument> instruments = group.instruments();
                List<Instrument> transformedInstruments = new ArrayList<>();
                if (instruments != null) {
                    for (Instrument instrument : instruments) {
                        List<TableInfo> facts = instrument.facts();
                        BaseData baseData = instrument.baseData();
                        // Instruments without base data are left out of the transformed group.
                        // Those with no facts, an empty facts list or a null first table keep
                        // their base data unchanged but are still rebuilt.
                        if (baseData != null) {
                            BaseData.Builder transformedData = baseData.toBuilder();
                            if (facts != null && facts.size() > 0) {
                                // Only the first facts table is read; any further tables are
                                // ignored.
                                TableInfo factsTable = facts.get(0);
                                if (factsTable != null) {
                                    KeyValue percent, absolute, currentPrice, bid, maturityDate;
                                    // Yield mode stores the yield in percent and the coupon in
                                    // bid, parsing the values as given with no sign stripping. A
                                    // missing key gives NaN, which bindQuote shows as "-", and a
                                    // missing maturity gives an empty string.
                                    if(!useCurrentMode) {
                                        percent = KeyValueLookup.findValue(factsTable, "yieldpercent");
                                        bid = KeyValueLookup.findValue(factsTable, "couponpercent");
                                        maturityDate = KeyValueLookup.findValue(factsTable, "maturitydate");
                                        Double percentValue = percent != null ? NumberFormatter.parseLocaleFormat(percent.value()) : Double.NaN;
                                        Double bidValue = bid != null ? NumberFormatter.parseLocaleFormat(bid.value()) : Double.NaN;
                                        String maturity = maturityDate != null ? maturityDate.value() : "";
                                        transformedData.percent(percentValue).bid(bidValue).maturityDate(maturity);
                                    } else {
                                        // Current mode stores the current price in bid, the
                                        // percent change in percent and the absolute change in
                                        // absolute, and takes the maturity field from the "date"
                                        // key.
                                        currentPrice = KeyValueLookup.findValue(factsTable, "current");
                                        percent = KeyValueLookup.findValue(factsTable, "percent");
                                        absolute = KeyValueLookup.findValue(factsTable, "absolute");
                                        maturityDate = KeyValueLookup.findValue(factsTable, "date");

                                        // One leading plus sign and one trailing percent sign are
                                        // removed before locale parsing, so "+1,25%" becomes
                                        // "1,25". A missing or empty value gives NaN without
                                        // parsing.
                                        String bidString = currentPrice != null && !TextUtils.isEmpty(currentPrice.value()) ? currentPrice.value() : null;
                                        if(bidString != null) {
                                            if (bidString.startsWith("+")) {
                                                bidString = bidString.substring(1);
                                            }
                                            if (bidString.endsWith("%")) {
                                                bidString = bidString.substring(0, bidString.length() - 1);
                                            }
                                        }
                                        Double bidValue = bidString != null ? NumberFormatter.parseLocaleFormat(bidString) : Double.NaN;

                                        // The percent and absolute strings go through the same
                                        // stripping, so "-0,40%" keeps its minus sign and loses
                                        // only the percent sign.
                                        String percentString = percent != null && !TextUtils.isEmpty(percent.value()) ? percent.value() : null;
                                        if(percentString != null) {
                                            if (percentString.startsWith("+")) {
                                                percentString = percentString.substring(1);
                                            }
                                            if (percentString.endsWith("%")) {
                                                percentString = percentString.substring(0, percentString.length() - 1);
                                            }
                                        }
                                        Double percentValue = percentString != null ? NumberFormatter.parseLocaleFormat(percentString) : Double.NaN;


                                        String absoluteString = absolute != null && !TextUtils.isEmpty(absolute.value()) ? absolute.value() : null;
                                        if(absoluteString != null) {
                                            if (absoluteString.startsWith("+")) {
                                                absoluteString = absoluteString.substring(1);
                                            }
                                            if (absoluteString.endsWith("%")) {
                                                absoluteString = absoluteString.substring(0, absoluteString.length() - 1);
                                            }
                                        }
                                        Double absoluteValue = absoluteString != null ? NumberFormatter.parseLocaleFormat(absoluteString) : Double.NaN;



                                        String maturity = maturityDate != null ? maturityDate.value() : "";
                                        transformedData.percent(percentValue).absolute(absoluteValue).bid(bidValue).maturityDate(maturity);
                                    }
                                }
                            }
                            // The instrument is rebuilt from its builder with the base data
                            // builder's current state, whether or not any facts were applied.
                            Instrument transformedInstrument = instrument.toBuilder().baseData(transformedData.build()).build();
                            transformedInstruments.add(transformedInstrument);
                        }
                    }
                }
                // Each group is rebuilt with its filtered list. A group whose instruments were all
                // dropped, or whose list was null, stays in the result with an empty list.
                InstrumentGroup transformedGroup = group.toBuilder().instruments(transformedInstruments).build();
                transformedGroups.add(transformedGroup);
            }
            super.setGroups(transformedGroups);
        } else {
            super.setGroups(groups);
        }
    }

    /**
     * Every row that is not built as a header uses the bond item layout.
     */
    @Override
    protected BondViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.instrument_list_item_valmemex,
                parent, false);
        return new BondViewHolder(view);
    }

    /**
     * Sets the name text, the selection background for this position and the name color for the ad
     * flag; the click bindings come from base-class helpers.
     */
    @Override
    protected void bindItem(BondViewHolder viewHolder, Instrument instrument, BaseData baseData, boolean isAd, int position) {
        viewHolder.nameText.setText(baseData.name());
        applySelectionBackground(viewHolder.itemView, position);

        // With a chart image, the image takes the tap and is bound with true regardless of isAd,
        // while the card's tap goes to the action listener. Without it, the card takes the tap.
        if(viewHolder.chartImage != null) {
            bindClickable(true, viewHolder.chartImage, instrument, position);
            bindActionClick(isAd, viewHolder.cardContainer, instrument);
        } else {
            bindClickable(isAd, viewHolder.cardContainer, instrument, position);
        }

        applyNameColor(viewHolder.nameText, isAd);
    }

    /**
     * Fills a row from the quote: maturity date, bid in the coupon column and percent in the yield
     * column. The identifier column shows the identifier in yield mode and the absolute change in
     * current mode. A NaN value in the coupon, yield or, in current mode, identifier column shows
     * as "-".
     */
    @Override
    protected void bindQuote(BondViewHolder viewHolder, IQuoteInfo quoteInfo, boolean isTimeForAnimation) {
        DateFormatter.setDateValue(viewHolder.maturityDateText, quoteInfo, 4);
        if (Double.isNaN(quoteInfo.bid())) {
            viewHolder.couponPercentText.setText("-");
        } else {
            // In current mode the bid is formatted with the fixed value 8 in place of the quote's
            // instrument type; both branches use the three-decimal pattern.
            if(useCurrentMode) {
                NumberFormatter.setValueWithSuffix(viewHolder.couponPercentText, 8, quoteInfo.bid(), true, "%.3f");
            } else {
                NumberFormatter.setValueWithSuffix(viewHolder.couponPercentText, quoteInfo.instrumentType(), quoteInfo.bid(), true, "%.3f");
            }
        }
        if (Double.isNaN(quoteInfo.percent())) {
            viewHolder.yieldPercentText.setText("-");
        } else {
            if(!useCurrentMode) {
                NumberFormatter.setPercentTextFlag(viewHolder.yieldPercentText, quoteInfo.instrumentType(), quoteInfo.percent(), true);
            } else {
                NumberFormatter.setPercentTextFlag(viewHolder.yieldPercentText, quoteInfo.instrumentType(), quoteInfo.percent(), true);
            }
        }
        if(useCurrentMode) {
            if (Double.isNaN(quoteInfo.absolute())) {
                viewHolder.identifierText.setText("-");
            } else {
                NumberFormatter.setTextValue(viewHolder.identifierText, quoteInfo.instrumentType(), quoteInfo.absolute());
            }
        } else {
            viewHolder.identifierText.setText(quoteInfo.identifier());
        }

        // The change animation runs only on the coupon column and only when the base class passes
        // isTimeForAnimation; a null animator set is skipped.
        if (isTimeForAnimation) {
            AnimatorSet animatorSet = QuoteColorAnimator.createChangeAnimation(quoteInfo, viewHolder.couponPercentText);
            if (animatorSet != null) {
                animatorSet.start();
            }
        }
    }

    /**
     * The ad view controller is ensured with this context before any holder is created. Type 1
     * gets the header layout only when showHeader is set; with showHeader off, position 0 still
     * reports type 1 but is inflated as a bond row.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        ensureAdViewController(viewGroup.getContext());

        if (type == 1 && showHeader) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.instrument_list_header_valmemex,
                    viewGroup, false);

            // In current mode the two header column titles are replaced by the interest-rate
            // coupon and yield strings; in yield mode the layout's own titles stay.
            if(useCurrentMode) {
                TextView couponPercentText = (TextView) view.findViewById(R.id.tv_coupon_percent);
                couponPercentText.setText(viewGroup.getContext().getResources().getString(R.string.activity_bond_overview_header_interestrate_coupon));
                TextView yieldPercentText = (TextView) view.findViewById(R.id.tv_yield_percent);
                yieldPercentText.setText(viewGroup.getContext().getResources().getString(R.string.activity_bond_overview_header_interestrate_yield));
            }

            return createHeaderViewHolder(view);
        } else {
            return createItemViewHolder(viewGroup, type);
        }
    }

    /**
     * Only stores the flag. Groups already set keep the values parsed under the old mode until
     * setGroups runs again, and visible rows change only when they are rebound.
     */
    public void setUseCurrentMode(boolean useCurrentMode) {
        this.useCurrentMode = useCurrentMode;
    }

    @Override
    public int getItemViewType(int position) {
        // the first position is the header
        return (position == 0) ? 1 : 0;
    }

    @Override
    protected RecyclerView.ViewHolder createHeaderViewHolder(View view) {
        boolean headerValuesCentered = false;
        return new HeaderViewHolder(view, headerValuesCentered);
    }
}
