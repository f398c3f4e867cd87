/* Stand-in for Google Play services: the result of a call, carrying its status. */
package com.google.android.gms.common.api;

public interface Result {
    Status getStatus();
}
