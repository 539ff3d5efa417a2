package com.google.android.play.core.tasks;

/**
 * Stands in for Play Core's task (com.google.android.play:core), which no registry here serves:
 * a task that has already succeeded with its result.
 */
public class Task<T> {
    private final T result;

    public Task(T result) {
        this.result = result;
    }

    public Task<T> addOnSuccessListener(OnSuccessListener<? super T> listener) {
        listener.onSuccess(result);
        return this;
    }
}
