/*
 * Null-safe comparison helpers. The seven comparator accessors each return one shared instance of
 * an empty subclass of Comparator, so they all order values alike: by identity and null first,
 * then by compareTo. ListComparator builds on the same rules to order lists element by element.
 */
package core;

import java.util.Iterator;
import java.util.List;

/**
 * Null-safe comparators for the compareTo methods of the data model. Null sorts before any value,
 * and a shorter list sorts before a longer one with the same leading elements.
 */
public final class AnalysisDetailView {

    private static final ObjectComparator OBJECT = new ObjectComparator();
    private static final ValueComparator VALUE = new ValueComparator();
    private static final NullSafeComparator NULL_SAFE = new NullSafeComparator();
    private static final StringComparator STRING = new StringComparator();
    private static final BooleanComparator BOOLEAN = new BooleanComparator();
    private static final DoubleComparator DOUBLE = new DoubleComparator();
    private static final LongComparator LONG = new LongComparator();

    private AnalysisDetailView() {
    }

    public static ObjectComparator objectComparator() {
        return OBJECT;
    }

    public static ValueComparator valueComparator() {
        return VALUE;
    }

    public static NullSafeComparator nullSafeComparator() {
        return NULL_SAFE;
    }

    public static StringComparator stringComparator() {
        return STRING;
    }

    public static BooleanComparator booleanComparator() {
        return BOOLEAN;
    }

    public static DoubleComparator doubleComparator() {
        return DOUBLE;
    }

    public static LongComparator longComparator() {
        return LONG;
    }

    /**
     * Returns a new ListComparator on every call; comparatorOf is the same call under another
     * name.
     */
    public static <T> ListComparator<T> listComparator(Class<T> elementType) {
        return new ListComparator<>();
    }

    public static <T> ListComparator<T> comparatorOf(Class<T> elementType) {
        return listComparator(elementType);
    }

    public static class Comparator {
        public <T extends Comparable<? super T>> int compare(T lhs, T rhs) {
            // Same reference, including both null, is equal without calling compareTo.
            if (lhs == rhs) {
                return 0;
            }
            // compare(null, "a") gives -1 and compare("a", null) gives 1, so null sorts first.
            if (lhs == null) {
                return -1;
            }
            if (rhs == null) {
                return 1;
            }
            return lhs.compareTo(rhs);
        }
    }

    public static class ObjectComparator extends Comparator {
    }

    public static class ValueComparator extends Comparator {
    }

    public static class NullSafeComparator extends Comparator {
    }

    public static class StringComparator extends Comparator {
    }

    public static class BooleanComparator extends Comparator {
    }

    public static class DoubleComparator extends Comparator {
    }

    public static class LongComparator extends Comparator {
    }

    /** Compares two lists element by element; the elements must be Comparable to each other. */
    public static class ListComparator<T> {
        @SuppressWarnings({"unchecked", "rawtypes"})
        public int compare(List<? extends T> lhs, List<? extends T> rhs) {
            if (lhs == rhs) {
                return 0;
            }
            if (lhs == null) {
                return -1;
            }
            if (rhs == null) {
                return 1;
            }
            Iterator<? extends T> left = lhs.iterator();
            Iterator<? extends T> right = rhs.iterator();
            while (left.hasNext() && right.hasNext()) {
                // Elements go through the shared null-safe compare, so a null element sorts before
                // a value; an element that is not Comparable fails the cast with a
                // ClassCastException.
                int result = OBJECT.compare((Comparable) left.next(), (Comparable) right.next());
                if (result != 0) {
                    return result;
                }
            }
            // When one list runs out first it is the shorter: [1, 2] against [1, 2, 3] gives -1,
            // and equal lists give 0.
            return left.hasNext() ? 1 : (right.hasNext() ? -1 : 0);
        }
    }
}
