/*
 * Flattens a list of instrument groups into one RecyclerView sequence, placing a header row before
 * each named, non-empty group. setData stores the groups, and recalculate derives itemCount and
 * sectionOffsets, the ascending positions of the header rows. Every lookup then maps an adapter
 * position back through those offsets: getItemViewType returns 1 for headers and 0 for instrument
 * rows, and getGroup and getInstrument resolve a row to its group and instrument.
 */
package depot2;

import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import de.oblefen.net.common.data.model.DepotInstrument;
import de.oblefen.net.common.data.model.DepotInstrumentGroup;

import java.util.ArrayList;
import java.util.List;

import app.base.BindingAdapter;

public abstract class DepotInstrumentAdapter<T extends RecyclerView.ViewHolder> extends BindingAdapter<T> {

    /**
     * Holds the caller's list itself; itemCount and sectionOffsets go stale if that list changes
     * without another setData.
     */
    protected List<DepotInstrumentGroup> groups = new ArrayList<>();
    /**
     * Set by the first setData; every position lookup reads it.
     */
    protected Integer[] sectionOffsets;
    protected int itemCount;

    protected String header;
    protected int groupId;

    /**
     * Returns the sectionOffsets index of the last header at or before position, which getGroup
     * maps to a group index. Returns 0 when no header precedes it.
     */
    private int findGroupIndex(int position){

        for (int i = sectionOffsets.length-1; i >= 0; i--){
            if (sectionOffsets[i] <= position){
                return i;
            }
        }
        return 0;
    }

    /**
     * Returns the groups index of the group that owns the given sectionOffsets index.
     */
    private int groupIndexOfSection(int section){
        for (int i = 0; i < groups.size(); i++){
            DepotInstrumentGroup group = groups.get(i);
            // section-- runs only for qualifying groups, so it counts down headers: for groups
            // [unnamed, A, B] and section 1, the unnamed group is skipped, A decrements to 0, and
            // B returns 2.
            if (!TextUtils.isEmpty(group.name()) && group.instruments().size() > 0 && section-- == 0){
                return i;
            }
        }
        return 0;
    }

    /**
     * Scans from the last header back and returns the first header position at or before position;
     * with offsets [0, 4], position 6 gives 4 and 0 comes back when none precedes.
     */
    private int findGroupOffset(int position){
        for (int i = sectionOffsets.length-1; i >= 0; i--){
            if (sectionOffsets[i] <= position){
                return sectionOffsets[i];
            }
        }
        return 0;
    }


    private void recalculate(){

        // First pass counts instrument rows, skipping null groups and null instrument lists.
        itemCount = 0;
        for (DepotInstrumentGroup e : groups) {
            List<DepotInstrument> instruments = e != null ? e.instruments() : null;
            itemCount += instruments != null && instruments.size() > 0 ? instruments.size() : 0;
        }

        List<Integer> offsets = new ArrayList<>();
        int rowsBefore = 0;

        // every named, non-empty group adds a header row; offsets hold the header positions
        for (int i = 0; i < groups.size(); i++){
            DepotInstrumentGroup group = groups.get(i);

            if (!TextUtils.isEmpty(group.name()) && group.instruments().size() > 0){
                itemCount++;
                if (i == 0){
                    offsets.add(i);
                } else {
                    // Each header sits after all earlier headers and instrument rows.
                    // With a header at 0 and a previous group of 3, the next header is at 0+3+1 =
                    // 4.
                    offsets.add(rowsBefore);
                }
                // Counts the header row itself before the group's instruments are added below.
                rowsBefore++;
            }
            List<DepotInstrument> copy = group.instruments();
            // Unnamed or empty groups still add their rows, pushing later headers down: an unnamed
            // group of 2 then a named group of 3 gives offsets [2] and itemCount 6.
            rowsBefore += copy != null ? copy.size() : 0;
        }

        sectionOffsets = offsets.toArray(new Integer[offsets.size()]);
    }

    public DepotInstrument getInstrument(int position){

        DepotInstrumentGroup group = getGroup(position);
        List<DepotInstrument> list = group.instruments();

        int groupStartOffset = findGroupOffset(position);
        // The index inside the group is the distance past its header minus one: with offsets [0,
        // 4], position 5 gives 5 - 4 - 1 = 0, the second group's first instrument.
        int instrumentOffset = position-groupStartOffset-1;

        return list != null ? list.get(instrumentOffset) : null;
    }

    public void setData(List<DepotInstrumentGroup> groups, int groupId, String header){
        this.groups = groups;
        // Rebuilds itemCount and sectionOffsets from the new groups; no change notification is
        // sent from here.
        recalculate();

        this.groupId = groupId;
        this.header = header;
    }

    public String getHeader(){
        return header;
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    @Override
    public int getItemViewType(int position) {
        // Linear scan of header positions: with offsets [0, 4], position 4 yields 1 and position 5
        // yields 0.
        for (Integer i : sectionOffsets){
            if (i == position){
                return 1;
            }
        }
        return 0;
    }

    protected DepotInstrumentGroup getGroup(int position){
        int index = findGroupIndex(position);
        // With no headers, or before the first one, findGroupIndex has returned 0, so the first
        // group in the list is used.
        if (sectionOffsets.length == 0 || sectionOffsets[0] > position){
            return groups.get(index);
        }
        // Otherwise the header's index in sectionOffsets is mapped back to its group, stepping
        // over groups that have no header.
        return groups.get(groupIndexOfSection(index));
    }

    public int getGroupId() {
        return groupId;
    }

    /**
     * One section per named, non-empty group.
     */
    protected int getSectionCount(){
        return sectionOffsets.length;
    }
}
