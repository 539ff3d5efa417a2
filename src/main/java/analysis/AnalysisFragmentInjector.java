/*
 * Static helper that writes a presenter into AnalysisDetailFragment's package-visible field.
 */
package analysis;

public final class AnalysisFragmentInjector {

    public static void setPresenter(AnalysisDetailFragment instance, AnalysisDetailPresenter
            object) {
        instance.presenter = object;
    }
}
