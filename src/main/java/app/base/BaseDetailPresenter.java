/*
 * Adds no members; it is only an abstract BaseActivity type for subclasses.
 */
package app.base;

public abstract class BaseDetailPresenter extends BaseActivity {

}
