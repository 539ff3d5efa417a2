/*
 * Declares a single true/false test on a string.
 */
package advertising;

public interface StringPredicate {
    boolean test(String input);
}
