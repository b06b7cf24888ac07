/* Stand-in for the track output of the media extractor copied inside the ads SDK (not rebuilt: an ad service); a type only. */
package com.google.android.gms.internal.ads;

public interface TrackOutput {
}
