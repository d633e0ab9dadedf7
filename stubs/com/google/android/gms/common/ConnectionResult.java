// Stand-in for com.google.android.gms.common.ConnectionResult (Google Play services): the reason a
// Play services connection failed. The stand-in client never connects, so none is ever made.
package com.google.android.gms.common;

public final class ConnectionResult {
    private ConnectionResult() {
    }
}
