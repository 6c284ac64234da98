// Stand-in for Google Play services' ApiException: a failed call, with its status.
package com.google.android.gms.common.api;

public class ApiException extends Exception {
    public final Status status;

    public ApiException(Status status) {
        this.status = status;
    }
}
