/*
 * Writes a GIF drawable's backing bytes to a file as a Glide resource encoder, and separately ends
 * a JavaScript session by unregistering each of its event handlers from the session's engine. The
 * three track-sink methods here all throw UnsupportedOperationException.
 */
package image.gif;

import ads.EventHandler;
import ads.JsSession;
import ads.JsSessionImpl;
import ads.SeekIndex;
import ads.TrackSink;
import ads.ValueConsumer;

import android.util.Log;

import com.bumptech.glide.load.EncodeStrategy;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceEncoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.util.ByteBufferUtil;
import com.google.android.gms.internal.ads.TrackOutput;

import java.io.File;
import java.io.IOException;
import java.util.AbstractMap;

import logging.AdLogger;

public class GifDrawableEncoder
  implements ResourceEncoder, ValueConsumer, TrackSink
{
  /**
   * The int argument is ignored, and the class holds no state.
   */
  public GifDrawableEncoder(int i) {}

  @Override
  public void finishTracks()
  {
    throw new UnsupportedOperationException();
  }
  
  @Override
  public EncodeStrategy getEncodeStrategy(Options options)
  {
    // SOURCE tells Glide to cache the original GIF bytes rather than a transformed result.
    return EncodeStrategy.SOURCE;
  }
  
  @Override
  public boolean encode(Object data, File file, Options options)
  {
    // Throws ClassCastException unless the resource holds a GifDrawable.
    GifDrawable display = (GifDrawable)((Resource)data).get();
    boolean encoded;
    try
    {
      // The drawable's whole buffer is copied to the file; an IOException becomes a false result
      // instead of propagating to the caller.
      ByteBufferUtil.toFile(display.getBuffer(), file);
      encoded = true;
    }
    catch (IOException e)
    {
      // The warning is logged only when the "GifEncoder" tag is loggable at level 5, which is
      // Log.WARN.
      if (Log.isLoggable("GifEncoder", 5))
      {
        Log.w("GifEncoder", "Failed to encode GIF drawable data", e);
      }
      encoded = false;
    }
    return encoded;
  }
  
  @Override
  public void accept(Object value)
  {
    JsSession session = (JsSession)value;
    AdLogger.debug("Ending javascript session.");
    JsSessionImpl sessionImpl = (JsSessionImpl)session;
    // Each entry pairs an event name key with its handler, and both go to the engine so the
    // matching registration is removed.
    for (AbstractMap.SimpleEntry entry : sessionImpl.eventHandlers)
    {
      String str = String.valueOf(((EventHandler)entry.getValue()).toString());
      AdLogger.debug(str.length() != 0 ? "Unregistering eventhandler: ".concat(str) : new String("Unregistering eventhandler: "));
      sessionImpl.engine.removeEventHandler((String)entry.getKey(), (EventHandler)entry.getValue());
    }
    // Clearing after the loop leaves the session with no handlers, so a repeated call unregisters
    // nothing twice.
    sessionImpl.eventHandlers.clear();
  }

    @Override
    public void setSeekIndex(SeekIndex seekIndex) {
        throw new UnsupportedOperationException();
    }

    @Override
    public TrackOutput openTrack(int id, int type)
  {
    throw new UnsupportedOperationException();
  }
}
