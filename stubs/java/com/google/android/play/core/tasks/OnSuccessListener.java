package com.google.android.play.core.tasks;

/** Stands in for Play Core's success listener (com.google.android.play:core), which no registry here serves. */
public interface OnSuccessListener<T> {
    void onSuccess(T result);
}
