/* Stand-in for the extractor output of the media extractor copied inside the ads SDK (not rebuilt: an ad service). */
package ads;

import com.google.android.gms.internal.ads.q0_2;

public interface TrackSink {

    q0_2 openTrack(int id, int type);

    void finishTracks();

    void setSeekIndex(SeekIndex seekIndex);
}
