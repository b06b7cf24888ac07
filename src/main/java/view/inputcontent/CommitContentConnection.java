/*
 * Wraps an input connection so rich content committed by a keyboard is first offered to a
 * listener. If the listener does not accept it, the wrapped connection receives the original call
 * unchanged.
 */
package view.inputcontent;

import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;

public class CommitContentConnection extends InputConnectionWrapper
{
  public final InputConnectionCompat.OnCommitContentListener listener;
  
  public CommitContentConnection(InputConnection connection, boolean mutable, InputConnectionCompat.OnCommitContentListener contentListener)
  {
    super(connection, mutable);
    listener = contentListener;
  }
  
  @Override
  public boolean commitContent(InputContentInfo info, int flags, Bundle opts)
  {
    // The listener must be non-null, or the call to it throws NullPointerException.
    InputConnectionCompat.OnCommitContentListener commitListener = listener;
    // Wrapped only on API 25+, otherwise the listener receives null
    InputContentInfoCompat compatInfo = info != null && Build.VERSION.SDK_INT >= 25
        ? InputContentInfoCompat.wrap(info)
        : null;
    // Returning true here keeps the content from also reaching the wrapped connection.
    if (commitListener.onCommitContent(compatInfo, flags, opts)) {
      return true;
    }
    return super.commitContent(info, flags, opts);
  }
}
