// Stand-in for one of the ad SDK's internal exceptions (obfuscated name): plain.
package com.google.android.gms.internal.ads;

public class zzctw extends Exception {
}
