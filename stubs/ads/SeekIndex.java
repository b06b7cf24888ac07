/* Stand-in for the seek map of the media extractor copied inside the ads SDK (not rebuilt: an ad service); a type only. */
package ads;

public interface SeekIndex {
}
