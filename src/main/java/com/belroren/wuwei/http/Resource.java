/*
 * Carries one state of a request as a plain object: loading, success with data, error with a
 * throwable, or progress with a percent and total. Each factory fills only the fields of its own
 * state, and handler passes those fields to the matching callback method.
 */
package com.belroren.wuwei.http;

public class Resource<T> {
    public static final int LOADING = 0;
    public static final int SUCCESS = 1;
    public static final int ERROR = 2;
    /**
     * The values skip 3; state is only ever compared against these four constants.
     */
    public static final int PROGRESS = 4;
    public int state;
    public T data;
    public Throwable error;
    /**
     * Holds the percent given to the progress constructor and stays 0 for every other state.
     */
    public int precent;
    public long total;

    public Resource(int state, T data) {
        this.state = state;
        this.data = data;
    }

    public Resource(int state, Throwable error) {
        this.state = state;
        this.error = error;
    }

    public Resource(int state, int percent, long total) {
        this.state = state;
        this.precent = percent;
        this.total = total;
    }

    public static <T> Resource<T> loading() {
        return new Resource<>(LOADING, null);
    }

    public static <T> Resource<T> success(T data) {
        return new Resource<>(SUCCESS, data);
    }

    public static <T> Resource<T> error(Throwable error) {
        return new Resource<>(ERROR, error);
    }

    public static <T> Resource<T> progress(int percent, long total) {
        return new Resource<>(PROGRESS, percent, total);
    }

    /**
     * Calls exactly one callback method for a known state; a state outside the four constants
     * calls none.
     */
    public void handler(OnHandleCallback<T> callback) {
        switch (state) {
            case LOADING:
                callback.onLoading();
                break;
            case SUCCESS:
                callback.onSuccess(data);
                break;
            case ERROR:
                callback.onError(error);
                break;
            case PROGRESS:
                callback.onProgress(precent, total);
                break;
        }
    }

    public interface OnHandleCallback<T> {

        void onSuccess(T data);

        void onError(Throwable error);

        void onLoading();

        void onProgress(int percent, long total);
    }
}
