/* Stand-in for the Chartboost SDK: the errors its delegate can be told about (none arise here). */
package com.chartboost.sdk.Model;

public final class CBError {

    public enum CBImpressionError {
    }

    public enum CBClickError {
    }
}
