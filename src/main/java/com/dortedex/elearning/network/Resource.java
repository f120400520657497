/*
 * Immutable wrapper pairing a Status code with an optional payload and message. The constructor is
 * private, so every instance comes from a static factory that fixes the status for its case.
 */
package com.dortedex.elearning.network;

public class Resource<T> {
    public final int status;
    public final T data;
    public final String message;

    private Resource(int status, T data, String message) {
        this.status = status;
        this.data = data;
        this.message = message;
    }

    /**
     * Success and loading carry no message, while the failed, server-error and database-save
     * factories take a message first and then the data.
     */
    public static <T> Resource<T> success( T data) {
        return new Resource<>(Status.SUCCESS, data, null);
    }

    public static <T> Resource<T> failed(String message,T data) {
        return new Resource<>(Status.FAILED, data, message);
    }

    public static <T> Resource<T> serverError(String message,T data) {
        return new Resource<>(Status.SERVER_ERROR, data, message);
    }

    public static <T> Resource<T> loading(T data) {
        return new Resource<>(Status.LOADING, data, null);
    }

    public static <T> Resource<T> saveDataIntoDatabaseSuccess(String message,T data) {
        return new Resource<>(Status.DB_SAVE_SUCCESS, data, message);
    }
    public static <T> Resource<T> saveDataIntoDatabaseFailed(String message,T data) {
        return new Resource<>(Status.DB_SAVE_FAILED, data, message);
    }
}
