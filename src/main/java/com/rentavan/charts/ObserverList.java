package com.rentavan.charts;

import java.util.ArrayList;
import java.util.List;

/**
 * Base for pushing a notification to each observer in list order, with subclasses deciding what
 * each notification carries.
 */
abstract class ObserverList<T> {
    private final List<T> observers = new ArrayList<T>();

    void update() {
        for(final T observer : observers) {
            notifyObserver(observer);
        }
    }

    abstract void notifyObserver(T observer);

    void clear() {
        observers.clear();
    }
}
