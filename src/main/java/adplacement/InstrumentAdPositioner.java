/*
 * Chooses list positions for inline banner ads among instrument groups and records them in the
 * inherited containerIds map, with value 0 for the first ad and 1 for the second.
 * showInstrumentGroups picks the layout by screen. The home screen gets one ad after its first
 * group, and other screens with several groups get ads after the first and second groups.
 * Single-group and exchange-rate screens are flattened into one list with ads at fixed indices,
 * and adAlreadyTargeted shifts some positions by one.
 */
package adplacement;

import android.app.Activity;

import de.oblefen.net.common.data.model.Instrument;
import de.oblefen.net.common.data.model.InstrumentGroup;
import de.oblefen.net.exchangerate.ui.overview.ExchangeRateOverviewActivity;
import de.oblefen.net.home.ui.HomeActivity;

import app.contract.InstrumentGroupView;

import java.util.ArrayList;
import java.util.List;

public class InstrumentAdPositioner extends InlineBannerAds implements InstrumentGroupView {

  public InstrumentAdPositioner(Activity activity) {
    super(activity);
  }

  /**
   * Concatenates the groups' instruments in order, skipping null groups, null lists and null
   * items.
   */
  private List<Instrument> flattenInstruments(List<InstrumentGroup> groups) {
    List<Instrument> instruments = null;
    List<Instrument> temp;
    instruments = new ArrayList<Instrument>();
    for (InstrumentGroup ig : groups) {
      if (ig != null) {
        temp = ig.instruments();
        if (temp != null) {
          for (Instrument instr : temp) {
            if (instr != null)
              instruments.add(instr);
          }
        }
      }
    }
    return instruments;
  }

  /**
   * Positions depend on the flattened count i. Below 6 there is one ad at i - 1, or at i when
   * already targeted. Otherwise the first ad goes at 5 (6 when targeted), plus a second at 11 (12)
   * once i exceeds 20. For example, 4 items untargeted give 3, and 25 items targeted give 6 and
   * 12.
   */
  private void placeSmallListAds(List<InstrumentGroup> instrumentGroups, boolean adAlreadyTargeted) {
    List<Instrument> instruments = flattenInstruments(instrumentGroups);

    if (instruments != null) {
      int i = instruments.size();
      if (i < 6) {
        int maxIndex = !adAlreadyTargeted ? i - 1 : i;
        containerIds.put(maxIndex, 0);
      } else {
        int firstAd = !adAlreadyTargeted ? 5 : 6;
        containerIds.put(firstAd, 0);

        if (i > 20) {
          int secondAd = adAlreadyTargeted ? 12 : 11;
          containerIds.put(secondAd, 1);
        }
      }
    }
  }

  /**
   * With two groups, one ad goes right after the first group, at that group's size. With more
   * groups, a second ad follows the first two groups: sizes 3 and 4 give positions 3 and 7, or 3
   * and 8 when already targeted.
   */
  private void placeMultiGroupAds(List<InstrumentGroup> instrumentGroups, boolean adAlreadyTargeted) {
    if (instrumentGroups.size() == 2) {
      List<Instrument> groupInstruments = instrumentGroups.get(0).instruments();
      if (groupInstruments != null && groupInstruments.size() > 0) {
        containerIds.put(groupInstruments.size(), 0);
      }
    } else if (instrumentGroups.size() > 2) {
      // get first and second group
      InstrumentGroup firstGroup = instrumentGroups.get(0);
      InstrumentGroup secondGroup = instrumentGroups.get(1);

      List<Instrument> firstGroupInstruments = firstGroup.instruments();
      List<Instrument> secondGroupInstruments = secondGroup.instruments();

      if (firstGroupInstruments != null && firstGroupInstruments.size() > 0) {
        containerIds.put(firstGroupInstruments.size(), 0);
      }
      if (firstGroupInstruments != null && secondGroupInstruments != null && secondGroupInstruments.size() > 0) {
        int secondAdPosition = adAlreadyTargeted ? firstGroupInstruments.size() + secondGroupInstruments.size() + 1 : firstGroupInstruments.size() + secondGroupInstruments.size();
        containerIds.put(secondAdPosition, 1);
      }
    }
  }

  @Override
  public void showInstrumentGroups(List<InstrumentGroup> instrumentGroups, boolean adAlreadyTargeted) {
    // Nothing is placed when ads are disabled, when there are no ads, or for a null or empty group
    // list.
    if (!enabled || ads.size() <= 0 || instrumentGroups == null || instrumentGroups.size() <= 0) {
      return;
    }

    // activity wants to place 1 ad
    if (screenName.equals(HomeActivity.class.getSimpleName())) {
      // we place the ad after the first group
      if (instrumentGroups != null && instrumentGroups.size() > 0) {
        List<Instrument> groupInstruments = instrumentGroups.get(0).instruments();
        if (groupInstruments != null && groupInstruments.size() > 0) {
          containerIds.put(groupInstruments.size(), 0);
        }
      }
    } else {
      // several groups (except exchange rates) or a single flattened list
      if (instrumentGroups.size() > 1 && !screenName.equals(ExchangeRateOverviewActivity.class.getSimpleName())) {
        // Exchange-rate screens take the flattened path below even when they have several groups.
        placeMultiGroupAds(instrumentGroups, adAlreadyTargeted);
      } else {
        placeSmallListAds(instrumentGroups, adAlreadyTargeted);
      }
    }
  }
}
