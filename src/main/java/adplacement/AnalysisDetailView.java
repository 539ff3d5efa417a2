package adplacement;

/**
 * Set to let the banner ads ignore the next content change of the screen.
 */
public final class AnalysisDetailView {

    public static boolean skipContentChange;

    private AnalysisDetailView() {
    }
}
