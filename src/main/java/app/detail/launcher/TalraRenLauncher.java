package app.detail.launcher;

import android.os.Bundle;

import de.oblefen.net.common.data.model.Instrument;

public class TalraRenLauncher extends DetailLauncher {

    /**
     * Creates an argument bundle to be used for initializing a instrument detail fragment/activity.
     *
     * @param instrument Non-null instrument.
     * @param clickable  Flag, if related items are clickable.
     * @param doTrack    Flag marking whether tracking is active or not.
     * @return Bundle containing all arguments needed for a detail fragment.
     */
    private Bundle createInstrumentBundle(Instrument instrument, boolean clickable, boolean doTrack) {
        Bundle bundle = new Bundle();
        // These keys must match the ones DetailRouter reads back in resolveFragmentKey and
        // postDetailEvent.
        bundle.putParcelable("TalraRenFragment.INSTRUMENT_EXTRA_KEY", instrument);
        bundle.putBoolean("TalraRenFragment.INSTRUMENT_CLICKABLE_EXTRA_KEY", clickable);
        bundle.putBoolean("FragmentManagerDelegate.INSTRUMENT_DO_TRACK_EXTRA_KEY", doTrack);
        return bundle;
    }

    /**
     * Opens an instrument with the track flag of the bundle set to {@code false}.
     *
     * @param instrument Non-null instrument.
     * @param clickable  Flag, if related items are clickable.
     */
    public void openInstrument(Instrument instrument, boolean clickable) {
        // Posts nothing when tracking is disabled or the instrument is null; the bundle's track
        // flag is always false here.
        if (tracking && instrument != null) {
            postBundle(createInstrumentBundle(instrument, clickable, false));
        }
    }

    /**
     * Opens an instrument with the specified track flag.
     *
     * @param instrument Non-null instrument.
     * @param clickable  Flag, if related items are clickable.
     * @param doTrack    Flag marking whether tracking is active or not.
     */
    public void openInstrumentTracked(Instrument instrument, boolean clickable, boolean doTrack) {
        // Same guard as openInstrument; only the track flag is taken from the caller.
        if (tracking && instrument != null) {
            postBundle(createInstrumentBundle(instrument, clickable, doTrack));
        }
    }

}
