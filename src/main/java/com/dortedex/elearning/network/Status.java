/*
 * Int status codes used by Resource; interface constants are implicitly public static final.
 */
package com.dortedex.elearning.network;

public interface Status {

    int SUCCESS = 0;
    int FAILED = 1;
    int PASSWORD_ERROR = 2;
    int SERVER_ERROR = 3;
    int INVALID_EMAIL = 4;
    int LOADING = 5;
    int DB_SAVE_SUCCESS = 6;
    int DB_SAVE_FAILED = 7;

}
