/*
 * Displays a JsonAnalysisList in a RecyclerView with a single item layout. A first page replaces
 * the list, and later pages are appended in place. Binding the last item reports its date to a
 * DateSelectionListener once per distinct date, which lets the owner load the next page. When
 * highlighting is enabled at construction, a click stores the item's adapter position and rebinds
 * the old and new positions to swap backgrounds. Binders from getItems() that implement
 * LifecycleView receive start, pause, resume, destroy and bind calls. Those implementing
 * AnalysisListView get the list when it arrives into an empty adapter.
 */
package app.analysis2;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import de.oblefen.net.common.ApplicationBase;
import de.oblefen.net.common.R;
import de.oblefen.net.common.data.model.JsonAnalysis;
import de.oblefen.net.common.data.model.JsonAnalysisList;

import app.base.BindingAdapter;
import app.analysis3.AnalysisViewHolder;
import app.contract.AnalysisListView;
import app.contract.LifecycleView;
import analysis.adapter.AnalysisAdapter;
import ui.listeners.ViewHolderBinder;

import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public class AnalysisOverviewAdapter extends BindingAdapter<AnalysisViewHolder> {

	/**
	 * If true, the clicked item gets a highlighted background.
	 */
	final protected boolean highlightEnabled;

	/**
	 * Binds only the holders it accepts; other holders skip this step.
	 */
	private AnalysisAdapter selectionHighlighter = new AnalysisAdapter();

	/**
	 * Adapter position of the highlighted item.
	 */
	private int selectedPosition = 0;

	/**
	 * Listener to get notified on selected items.
	 */
	private AnalysisClickListener itemClickListener;

	/**
	 * Listener to get notified with the date of the last item when it is bound.
	 */
	private DateSelectionListener dateListener;

	/**
	 * Date last reported to dateListener. The same date is never reported twice in a row until the
	 * list is replaced.
	 */
	private Date lastDate;

	/**
	 * Current list; null counts as zero items. Appended pages are added to this object's inner
	 * list, so it grows in place.
	 */
	private JsonAnalysisList analyses;
	/**
	 * Passed to LifecycleView binders on each bind; a change only affects holders bound
	 * afterwards.
	 */
	private boolean visibleToUser;

	@Inject
	public AnalysisOverviewAdapter() {
		// Highlighting is fixed for the adapter's lifetime by the premium flag read here.
		ApplicationBase application = ApplicationBase.getInstance(ApplicationBase.getAppContext());
		highlightEnabled = application.getAppComponent().isPremium();
	}

	/**
	 * Returns null instead of throwing when no list is set or the position is past the end.
	 */
	private JsonAnalysis getAnalysis(int position) {
		if (analyses != null && analyses.analyses() != null) {
			List<JsonAnalysis> analyses = this.analyses.analyses();
			if (analyses != null && analyses.size() > position) {
				return analyses.get(position);
			}
		}
		return null;
	}

	private void propagateListUpdate(final JsonAnalysisList result) {
		List<ViewHolderBinder> binders = getItems();
		for (ViewHolderBinder binder : binders) {
			if(binder instanceof AnalysisListView) {
				((AnalysisListView) binder).showAnalysisList(result);
			}
		}
	}

	/**
	 * Only binders that are LifecycleView receive bind, with the holder's adHolder as parent and
	 * the current visibility.
	 */
	private void bindDelegates(RecyclerView.ViewHolder holder, ViewGroup parent, int position) {
		List<ViewHolderBinder> binders = getItems();
		for (ViewHolderBinder binder : binders) {
			if(binder instanceof LifecycleView) {
				binder.bind(holder, parent, position, visibleToUser);
			}
		}
	}

	@Override
	public int getItemCount() {
		int count = 0;

		if (analyses != null) {
			List<JsonAnalysis> analyses = this.analyses.analyses();
			if (analyses != null && analyses.size() > 0) {
				count = analyses.size();
			}
		}
		return count;
	}

	public void setAnalyses(JsonAnalysisList analyses) {
		// Reported only while the adapter is empty, so binders see the first list and not appended
		// pages; this runs before the field changes.
		if(getItemCount()==0){
			propagateListUpdate(analyses);
		}
		int oldCount = 0;
		// Null input or an empty adapter replaces the list and clears lastDate, so the next
		// last-item date is reported even if it equals the old one. The fragment calls
		// setAnalyses(null) first to force this path for a first page.
		if (analyses == null || getItemCount() <= 0) {
			this.analyses = analyses;
			lastDate = null;

			notifyDataSetChanged();
		} else {
			// append
			List<JsonAnalysis> newItems = analyses.analyses();
			if (newItems != null && newItems.size() > 0) {
				List<JsonAnalysis> analysisList = this.analyses.analyses();
				if (analysisList != null && analysisList.size() > 0) {
					oldCount = analysisList.size();
					analysisList.addAll(newItems);

					// Example: 20 items are held and 20 new ones arrive, so items 20 to 39 are
					// announced as inserted without rebinding the first 20.
					notifyItemRangeInserted(oldCount, analysisList.size() - oldCount);
				}
			}
		}
	}

	public void startDelegates() {
		List<ViewHolderBinder> binders = getItems();
		for (ViewHolderBinder binder : binders) {
			if(binder instanceof LifecycleView) {
				((LifecycleView) binder).start();
			}
		}
	}

	public void destroyDelegates() {
		List<ViewHolderBinder> binders = getItems();
		for (ViewHolderBinder binder : binders) {
			if(binder instanceof LifecycleView) {
				((LifecycleView) binder).destroy();
			}
		}
	}

	protected void applySelectionBackground(View view, int position) {
		if (highlightEnabled) {
			if (position == selectedPosition) {
				view.setBackgroundResource(R.color.background_light_gray);
			} else {
				view.setBackgroundColor(Color.WHITE);
			}
		}
	}

	@Override
	public void onBindViewHolder(final AnalysisViewHolder holder, final int position) {
		holder.analysis = this.analyses;
		if (selectionHighlighter.acceptsViewHolder(holder)) {
			selectionHighlighter.bindViewHolder(holder, position);
		}

		// Uses the holder's current adapter position, which is the value selectedPosition stores
		// on click.
		applySelectionBackground(holder.cardView, holder.getAdapterPosition());

		holder.cardView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (highlightEnabled && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
					// Both the old and new positions are rebound so applySelectionBackground
					// clears one and marks the other.
					notifyItemChanged(selectedPosition);
					selectedPosition = holder.getAdapterPosition();
					notifyItemChanged(selectedPosition);
				}
				List<JsonAnalysis> analyses = AnalysisOverviewAdapter.this.analyses.analyses();
				// The lookup uses the position captured at bind time; the size check avoids an
				// out-of-range read if the list shrank.
				if (analyses != null && analyses.size() > position && itemClickListener != null) {
					JsonAnalysis analysis = analyses.get(position);
					itemClickListener.onAnalysisClicked(analysis);
				}
			}
		});
		// Example: with 20 items, binding position 19 reports that item's date. Rebinding it while
		// scrolling back and forth reports nothing new because lastDate already matches.
		if (position == getItemCount() - 1 && dateListener != null) {
			JsonAnalysis analysis = getAnalysis(position);
			if (analysis != null && analysis.date() != null) {
				Date date = analysis.date();
				// Same date as before: the date is not reported again
				if (lastDate == null || !lastDate.equals(date)) {
					lastDate = date;
					dateListener.onDateSelected(date);
				}
			}
		}

		bindDelegates(holder, holder.adHolder, position);
	}

	@Override
	public AnalysisViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		LayoutInflater inflater = LayoutInflater.from(parent.getContext());
		final int itemId = R.layout.analysis_overview_item;
		// getItemViewType always returns this layout, so any other type throws.
		if (viewType == itemId) {
			final View view = inflater.inflate(itemId, parent, false);
			return new AnalysisViewHolder(view);
		}
		throw new UnsupportedOperationException();
	}

	public void pauseDelegates() {
		List<ViewHolderBinder> binders = getItems();
		for (ViewHolderBinder binder : binders) {
			if(binder instanceof LifecycleView) {
				((LifecycleView) binder).pause();
			}
		}
	}

	public void resumeDelegates() {
		List<ViewHolderBinder> binders = getItems();
		for (ViewHolderBinder binder : binders) {
			if(binder instanceof LifecycleView) {
				((LifecycleView) binder).resume();
			}
		}
	}

	@Override
	public int getItemViewType(int position) {
		return R.layout.analysis_overview_item;
	}

	public void setUserVisible(Boolean visible) {
		this.visibleToUser = visible;
	}

	public interface AnalysisClickListener {
		void onAnalysisClicked(JsonAnalysis analysis);
	}
	public void setItemClickListener(AnalysisClickListener itemClickListener) {
		this.itemClickListener = itemClickListener;
	}

	public interface DateSelectionListener {
		void onDateSelected(Date date);
	}
	public void setDateListener(DateSelectionListener dateListener) {
		this.dateListener = dateListener;
	}
}
