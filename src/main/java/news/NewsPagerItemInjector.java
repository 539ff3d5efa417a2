/*
 * Sets the package-private presenter field of a NewsPagerItemFragment directly, outside the
 * injection done in onCreate.
 */
package news;

public final class NewsPagerItemInjector {

    public static void injectPresenter(NewsPagerItemFragment instance, NewsPagerItemPresenter newsPagerItemPresenter) {
        instance.presenter = newsPagerItemPresenter;
    }
}
