/*
 * Holds a presenter and ten strings fixed at construction. When run, it passes all of them
 * unchanged, in the same order, to the static AnalysisDetailPresenter.deliverDetails. No other
 * state is involved, so an instance can be built on one thread and run on another.
 */
package analysis;

/**
 * Carries the formatted values of one analysis to the main thread, where it hands them to the
 * presenter's view.
 */
class AnalysisDetailModel implements Runnable {

    private final AnalysisDetailPresenter presenter;
    private final String nameInfo;
    private final String teaser;
    private final String overallRating;
    private final String courseInfo;
    private final String courseDiffInfo;
    private final String courseTargetInfo;
    private final String previousRating;
    private final String bidInfo;
    private final String bidDiffInfo;
    private final String avgCourseTargetInfo;

    /**
     * Every parameter after the presenter is a String, so swapping two arguments still compiles
     * and only shows up as text in the wrong place on screen.
     */
    AnalysisDetailModel(AnalysisDetailPresenter presenter, String nameInfo, String teaser, String overallRating,
                        String courseInfo, String courseDiffInfo, String courseTargetInfo, String previousRating,
                        String bidInfo, String bidDiffInfo, String avgCourseTargetInfo) {
        this.presenter = presenter;
        this.nameInfo = nameInfo;
        this.teaser = teaser;
        this.overallRating = overallRating;
        this.courseInfo = courseInfo;
        this.courseDiffInfo = courseDiffInfo;
        this.courseTargetInfo = courseTargetInfo;
        this.previousRating = previousRating;
        this.bidInfo = bidInfo;
        this.bidDiffInfo = bidDiffInfo;
        this.avgCourseTargetInfo = avgCourseTargetInfo;
    }

    @Override
    public void run() {
        // The presenter goes in as the first argument because deliverDetails is static and reaches
        // the view through it.
        AnalysisDetailPresenter.deliverDetails(presenter, nameInfo, teaser, overallRating, courseInfo, courseDiffInfo,
                courseTargetInfo, previousRating, bidInfo, bidDiffInfo, avgCourseTargetInfo);
    }
}
