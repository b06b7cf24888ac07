package view.inputcontent;

import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

import androidx.appcompat.widget.w_2;

/**
 * Lets a listener claim rich content committed by the keyboard before the wrapped connection sees
 * it.
 */
public class CommitContentConnection extends InputConnectionWrapper
{
  public final CommitContentListener listener;
  
  public CommitContentConnection(InputConnection connection, boolean mutable, CommitContentListener contentListener)
  {
    super(connection, mutable);
    listener = contentListener;
  }
  
  @Override
  public boolean commitContent(InputContentInfo info, int flags, Bundle opts)
  {
    CommitContentListener commitListener = listener;
    // Wrapped only on API 25+, otherwise the listener receives null
    InputContentInfoCompat compatInfo = info != null && Build.VERSION.SDK_INT >= 25
        ? new InputContentInfoCompat(new InputContentInfoCompat.InputContentInfoApi25(info))
        : null;
    // The listener must be a w_2, otherwise this cast throws ClassCastException.
    if (((w_2)commitListener).a(compatInfo, flags, opts)) {
      return true;
    }
    // The wrapped connection only receives content the listener declined.
    return super.commitContent(info, flags, opts);
  }
}
