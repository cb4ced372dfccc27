// Stand-in for Play services' Task: complete when made; listeners run posted to the main thread.
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

public class Task<TResult> {
    private final TResult result;
    private final Exception exception;

    public Task(TResult result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    public boolean isSuccessful() {
        return exception == null;
    }

    /**
     * A failed task gives null here, unlike Play services, whose getResult throws a
     * RuntimeExecutionException wrapping the failure.
     */
    public TResult getResult() {
        return result;
    }

    public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
        return post(true, () -> listener.onComplete(this));
    }

    public Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener) {
        return post(isSuccessful(), () -> listener.onSuccess(result));
    }

    public Task<TResult> addOnFailureListener(OnFailureListener listener) {
        return post(!isSuccessful(), () -> listener.onFailure(exception));
    }

    private Task<TResult> post(boolean run, Runnable listener) {
        if (run) new Handler(Looper.getMainLooper()).post(listener);
        return this;
    }
}
