/*
 * Instrument list adapter that adds paged results to the groups it already shows. On the first
 * append, it takes all new groups. Later it merges only the first new group's instruments into the
 * first existing group, in place. Headers are recomputed before the posted change notification.
 */
package app.index;

import android.app.Activity;

import app.instrumentlist.InstrumentListAdapter;
import app.market2.RealtimeQuoteManager;

import de.oblefen.net.common.data.model.Instrument;
import de.oblefen.net.common.data.model.InstrumentGroup;

import java.util.List;

import javax.inject.Inject;

public class InstrumentGroupAdapter extends InstrumentListAdapter {

    @Inject
    public InstrumentGroupAdapter(RealtimeQuoteManager stockProvider, Activity activity) {
        super(stockProvider, activity);
    }

    public void appendGroups(List<InstrumentGroup> newGroups) {
        // Captured before any change, so the insert range below starts at the old end.
        int previousSize = getItemCount();

        if (groups.size() == 0) {
            groups.addAll(newGroups);
        } else {
            List<Instrument> previousItems = groups.get(0).instruments();
            if (previousItems != null) {
                // Assumes a non-empty list; callers only append non-empty pages, and groups after
                // the first are ignored.
                InstrumentGroup newGroup = newGroups.get(0);
                if (newGroup != null) {
                    List<Instrument> newItems = newGroup.instruments();
                    if (newItems != null) {
                        previousItems.addAll(newItems);
                    }
                }
            }
        }

        recomputeHeaders();

        if (previousSize == 0) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    notifyDataSetChanged();
                }
            });

        } else {
            // Example: 20 items before and 30 after posts an insert of 10 at position 20.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    notifyItemRangeInserted(previousSize, getItemCount() - previousSize);
                }
            });
        }
    }

}
