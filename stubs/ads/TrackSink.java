/* Stand-in for the extractor output of the media extractor copied inside the ads SDK (not rebuilt: an ad service). */
package ads;

import com.google.android.gms.internal.ads.TrackOutput;

public interface TrackSink {

    TrackOutput openTrack(int id, int type);

    void finishTracks();

    void setSeekIndex(SeekIndex seekIndex);
}
