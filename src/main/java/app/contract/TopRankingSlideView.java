/*
 * View contract that filters top-ranking slides and builds a fragment showing them, with one
 * selected index.
 */
package app.contract;

import androidx.fragment.app.Fragment;

import de.oblefen.net.common.data.model.TopRankingSlide;

import java.util.List;

public interface TopRankingSlideView {
    List<TopRankingSlide> filterSlides(List<TopRankingSlide> slides);
    Fragment createSlideFragment(List<TopRankingSlide> slides, int selectedIndex);
}
