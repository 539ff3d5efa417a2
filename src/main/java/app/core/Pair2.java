/*
 * Mutable holder for two values of any type. Either value may be null and may be replaced through
 * the setters. Equality is by identity, because Object's equals is inherited.
 */
package app.core;

/******************************
 * Simple pair implementation.
 */
public class Pair2<F, S> {
    private F first;
    private S second;
    
    public Pair2(F first, S second) {
        this.first = first;
        this.second = second;
    }
    
    public F getFirst() {
        return first;
    }
    
    public S getSecond() {
        return second;
    }
    
    public void setFirst(F first) {
        this.first = first;
    }
    
    public void setSecond(S second) {
        this.second = second;
    }
}
