// Stand-in for the ad SDK's internal adapter-failure exception (obfuscated name): plain, wraps the cause.
package com.google.android.gms.internal.ads;

public class zzdlg extends Exception {
    public zzdlg(Throwable cause) {
        super(cause);
    }
}
