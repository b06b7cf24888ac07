/*
 * Describes committed content (its content URI, description and optional link URI) through one
 * interface with two implementations. One is backed by the platform InputContentInfo object, and
 * the other simply stores the three values. Callers use the impl field without knowing which
 * implementation is behind it.
 */
package view.inputcontent;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

public final class InputContentInfoCompat
{
  public final InputContentInfoImpl impl;
  
  public InputContentInfoCompat(InputContentInfoImpl impl)
  {
    this.impl = impl;
  }
  
  public static final class InputContentInfoApi25
    implements InputContentInfoImpl
  {
    public final InputContentInfo info;
    
    /**
     * The argument must be an InputContentInfo, or the cast throws ClassCastException.
     */
    public InputContentInfoApi25(Object rawInfo)
    {
      info = ((InputContentInfo)rawInfo);
    }
    
    public InputContentInfoApi25(Uri contentUri, ClipDescription description, Uri linkUri)
    {
      // InputContentInfo exists only from API 25, so this constructor is usable only there.
      info = new InputContentInfo(contentUri, description, linkUri);
    }
    
    @Override
    public ClipDescription getDescription()
    {
      return info.getDescription();
    }
    
    @Override
    public Uri getContentUri()
    {
      return info.getContentUri();
    }
    
    @Override
    public void requestPermission()
    {
      // The call is forwarded to the platform object, which asks for temporary access to the
      // content URI.
      info.requestPermission();
    }
    
    @Override
    public Uri getLinkUri()
    {
      return info.getLinkUri();
    }
    
    @Override
    public Object getRawInfo()
    {
      return info;
    }
  }
  
  public static final class InputContentInfoBase
    implements InputContentInfoCompat.InputContentInfoImpl
  {
    public final Uri contentUri;
    public final ClipDescription description;
    public final Uri linkUri;
    
    public InputContentInfoBase(Uri contentUri, ClipDescription description, Uri linkUri)
    {
      this.contentUri = contentUri;
      this.description = description;
      this.linkUri = linkUri;
    }
    
    @Override
    public Uri getContentUri()
    {
      return contentUri;
    }
    
    @Override
    public ClipDescription getDescription()
    {
      return description;
    }
    
    @Override
    public Uri getLinkUri()
    {
      return linkUri;
    }
    
    @Override
    public Object getRawInfo()
    {
      // Null signals that no platform object backs this description.
      return null;
    }
    
    /**
     * Without a platform object there is nothing to request, so this does nothing.
     */
    @Override
    public void requestPermission() {}
  }
  
  public interface InputContentInfoImpl
  {
    public abstract Uri getContentUri();
    
    public abstract ClipDescription getDescription();
    
    public abstract Uri getLinkUri();
    
    public abstract Object getRawInfo();
    
    public abstract void requestPermission();
  }
}
