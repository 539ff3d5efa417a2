/*
 * Binds instrument rows to cards. Each card shows the row's name and identifier, plus a percentage
 * taken from the instrument's first facts table when that table has an entry with ident "percent".
 * Name colour, selection background and click wiring come from the base adapter. Quote updates
 * leave these rows unchanged.
 */
package etf.overview;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import de.oblefen.net.common.R;
import de.oblefen.net.common.data.model.BaseData;
import de.oblefen.net.common.data.model.IQuoteInfo;
import de.oblefen.net.common.data.model.Instrument;
import de.oblefen.net.common.data.model.KeyValue;
import de.oblefen.net.common.data.model.TableInfo;

import app.market2.RealtimeQuoteManager;

import app.instrumentlist.InstrumentListAdapter2;
import app.instrumentlist.InstrumentViewHolder;

import app.core.NumberFormatter;

import java.util.List;

import javax.inject.Inject;

public class EtfListAdapter extends InstrumentListAdapter2<EtfListAdapter.EtfItemViewHolder> {

  @Inject
  public EtfListAdapter(RealtimeQuoteManager quoteManager, Activity activity) {
    super(quoteManager, activity);
  }

  /**
   * Left empty on purpose: a live quote never changes these cards, so everything shown is set in
   * bindItem.
   */
  @Override protected void bindQuote(EtfItemViewHolder holder, IQuoteInfo quoteInfo, boolean isScrolling) {

  }

  @Override
  protected EtfItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
    // attachToRoot is false because the RecyclerView adds the inflated view to the parent itself.
    View v = LayoutInflater.from(parent.getContext()).inflate(de.oblefen.net.etf.R.layout.instrument_list_item_etf, parent, false);
    return new EtfItemViewHolder(v);
  }

  @Override protected void bindItem(EtfItemViewHolder holder, Instrument instrument, BaseData itemData, boolean isScrolling, int position) {
    holder.nameText.setText(itemData.name());

    applyNameColor(holder.nameText, isScrolling);

    applySelectionBackground(holder.container, position);

    String percentage = null;

    holder.identifierText.setText(itemData.identifier());

    // A null instrument, null facts or an empty facts list all end with keyValues null, so the
    // percentage is hidden. Only the first table is searched.
    List<TableInfo> tableInfos = instrument != null ? instrument.facts() : null;

    List<KeyValue> keyValues = tableInfos != null && tableInfos.size() > 0 ? tableInfos.get(0).values() : null;

    if (keyValues != null) {
      for(KeyValue keyValue : keyValues) {
        // The first matching entry wins. For example, with entries ("ter","0.2") and
        // ("percent","+1.5"), the loop stops at the second entry and shows "+1.5".
        if (keyValue.ident() != null && keyValue.ident().equals("percent")) {
          percentage = keyValue.value();
          break;
        }
      }
    }

    if (percentage != null) {
      holder.percentageText.setVisibility(View.VISIBLE);
      holder.percentageText.setText(percentage);
      NumberFormatter.setSignColor(holder.percentageText);
    } else {
      // INVISIBLE rather than GONE keeps the text's space, so rows with and without a percentage
      // line up.
      holder.percentageText.setVisibility(View.INVISIBLE);
    }

    // With a chart icon, the icon takes the click and the card takes the action click; without it,
    // the whole card is clickable.
    if (holder.chartIcon != null) {
      bindClickable(isScrolling, holder.chartIcon, instrument, position);
      bindActionClick(isScrolling, holder.container, instrument);
    } else {
      bindClickable(isScrolling, holder.container, instrument, position);
    }

  }

  /**
   * Views are looked up once per holder. chartIcon is null when the inflated layout has no
   * iv_chart, and bindItem picks its click wiring from that.
   */
  public static class EtfItemViewHolder extends InstrumentViewHolder {

    public TextView nameText;
    public TextView identifierText;
    public TextView percentageText;
    public ImageView chartIcon;
    public CardView container;

    public EtfItemViewHolder(View itemView) {
      super(itemView);

      container = (CardView) itemView.findViewById(R.id.cv_container);
      nameText = (TextView) itemView.findViewById(R.id.tv_name);
      identifierText = (TextView) itemView.findViewById(R.id.tv_identifier);
      percentageText = (TextView) itemView.findViewById(R.id.tv_percentage);
      chartIcon = (ImageView) itemView.findViewById(R.id.iv_chart);
    }

  }

}
