/*
 * Robolectric tests of helpers built on AndroidX and Glide: a context action mode, an input
 * connection that offers committed content to a listener first, a shared executor holder, a GIF
 * drawable encoder, and a JS session whose end removes its event handlers. Each test builds the
 * object directly, using lambdas or anonymous subclasses that record calls in lists or counters,
 * then asserts on what was recorded.
 */
package library;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipDescription;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.ContextThemeWrapper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

import androidx.appcompat.view.ActionMode;
import androidx.appcompat.widget.ActionBarContextView;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.resource.gif.ByteBufferGifDecoder;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import actionmode.ContextActionMode;
import ads.EventHandler;
import ads.JsSessionImpl;
import image.gif.GifDrawableEncoder;
import util.executor.DefaultExecutorBridge;
import util.executor.ExecutorHolder;
import view.inputcontent.CommitContentConnection;

@RunWith(RobolectricTestRunner.class)
public class AndroidxGlideLibraryTest {

    private final Context ctx = RuntimeEnvironment.getApplication();

    @Test
    public void actionModeReachesCallbackOnceAndViewGetsItsParts() {
        List<String> calls = new ArrayList<>();
        // The callback records only clicks and destroy; create and prepare just accept.
        ActionMode.Callback callback = new ActionMode.Callback() {
            public boolean onCreateActionMode(ActionMode m, Menu menu) { return true; }
            public boolean onPrepareActionMode(ActionMode m, Menu menu) { return true; }
            public boolean onActionItemClicked(ActionMode m, MenuItem item) { calls.add("click " + item.getTitle()); return true; }
            public void onDestroyActionMode(ActionMode m) { calls.add("destroy"); }
        };
        // The bar is built on an AppCompat-themed context because it reads AppCompat attributes.
        ActionBarContextView bar = new ActionBarContextView(new ContextThemeWrapper(ctx, androidx.appcompat.R.style.Theme_AppCompat));
        ContextActionMode mode = new ContextActionMode(ctx, bar, callback, false);
        mode.getMenu().add(0, 1, 0, "Copy");
        // Runs menu item 1 through the mode, which reaches onActionItemClicked with the item's
        // title.
        assertTrue(mode.getMenu().performIdentifierAction(1, 0));
        mode.finish();
        // The second finish must not reach onDestroyActionMode again: the recorded list holds one
        // destroy.
        mode.finish();
        assertEquals(List.of("click Copy", "destroy"), calls);

        View custom = new View(ctx);
        // The setters still work after finish: the title goes to the bar view, and the custom view
        // becomes the bar's child.
        mode.setTitle("T");
        mode.setSubtitle("S");
        mode.setCustomView(custom);
        mode.setTitleOptionalHint(true);
        assertEquals("T", bar.getTitle());
        assertEquals("S", mode.getSubtitle());
        assertSame(custom, mode.getCustomView());
        assertSame(bar, custom.getParent());
        assertTrue(mode.getTitleOptionalHint());
        assertTrue(mode.isTitleOptional());
    }

    @Test
    public void commitContentGoesToListenerElseToTarget() {
        int[] targetCalls = {0};
        // The fallback target counts its calls and refuses the content.
        InputConnectionWrapper target = new InputConnectionWrapper(null, false) {
            @Override public boolean commitContent(InputContentInfo info, int flags, Bundle opts) { targetCalls[0]++; return false; }
        };
        InputContentInfo info = new InputContentInfo(Uri.parse("content://a/b"), new ClipDescription("gif", new String[] {"image/gif"}));
        List<Object> got = new ArrayList<>();
        boolean[] accept = {true};
        // The listener gets the compat wrapper, and unwrap gives back the platform
        // InputContentInfo; since add on a list returns true, the listener's result is accept[0].
        CommitContentConnection connection = new CommitContentConnection(target, false, (compat, flags, opts) -> got.add(compat.unwrap()) && accept[0]);

        assertTrue(connection.commitContent(info, 0, null));
        // An accepting listener handles the commit, so the target is never called.
        assertEquals(0, targetCalls[0]);
        accept[0] = false;
        // A refusing listener passes the commit on to the target, whose false becomes the result.
        assertFalse(connection.commitContent(info, 0, null));
        assertEquals(1, targetCalls[0]);
        assertEquals(List.of(info, info), got);
    }

    @Test
    public void executorHolderForwardsToItsDelegate() throws Exception {
        ExecutorHolder holder = ExecutorHolder.getInstance();
        assertSame(holder, ExecutorHolder.getInstance());
        assertTrue(holder.isRunning());
        CountDownLatch ran = new CountDownLatch(1);
        ExecutorHolder.SERIAL_EXECUTOR.execute(ran::countDown);
        // Waits up to five seconds for the serial executor to run the task.
        assertTrue(ran.await(5, TimeUnit.SECONDS));
        List<String> onMain = new ArrayList<>();
        holder.executeNow(() -> onMain.add("main"));
        // Idling the main looper runs the task handed to executeNow.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("main"), onMain);

        List<Runnable> queued = new ArrayList<>();
        // SERIAL_EXECUTOR reaches the holder's delegate through execute2, so swapping the delegate
        // captures the task instead of running it.
        holder.delegate = new DefaultExecutorBridge() {
            @Override public void execute2(Runnable r) { queued.add(r); }
        };
        Runnable task = () -> {};
        ExecutorHolder.SERIAL_EXECUTOR.execute(task);
        // The default delegate is put back before asserting: the holder is shared, and a failed
        // assertion would otherwise leave the capturing delegate in place for other tests.
        holder.delegate = new DefaultExecutorBridge();
        assertEquals(List.of(task), queued);
    }

    @Test
    public void gifEncoderWritesTheGifBytesAndReportsFailure() throws Exception {
        byte[] gif = {0x47, 0x49, 0x46, 0x38, 0x39, 0x61, 1, 0, 1, 0, (byte) 0x80, 0, 0, 0, 0, 0, (byte) 0xff, (byte) 0xff, (byte) 0xff,
            0x21, (byte) 0xf9, 4, 1, 0, 0, 0, 0, 0x2c, 0, 0, 0, 0, 1, 0, 1, 0, 0, 2, 2, 0x44, 1, 0, 0x3b};
        // Glide's ByteBufferGifDecoder turns the byte array, at 1 × 1, into a resource the encoder
        // accepts.
        Object resource = new ByteBufferGifDecoder(ctx).decode(ByteBuffer.wrap(gif), 1, 1, new Options());
        GifDrawableEncoder encoder = new GifDrawableEncoder(0);
        File file = new File(ctx.getCacheDir(), "out.gif");
        assertTrue(encoder.encode(resource, file, new Options()));
        // Encoding writes back exactly the bytes the resource was decoded from.
        assertArrayEquals(gif, Files.readAllBytes(file.toPath()));
        // A target inside a directory that does not exist makes encode return false rather than
        // throw.
        assertFalse(encoder.encode(resource, new File(ctx.getCacheDir(), "missing/out.gif"), new Options()));
    }

    @Test
    public void endingJsSessionUnregistersItsHandlers() {
        List<String> removed = new ArrayList<>();
        // The session is given a remover that records each event name it unregisters.
        JsSessionImpl session = new JsSessionImpl((event, handler) -> removed.add(event));
        EventHandler handler = new EventHandler() {};
        session.eventHandlers.add(new AbstractMap.SimpleEntry<>("load", handler));
        session.eventHandlers.add(new AbstractMap.SimpleEntry<>("click", handler));
        // accept ends the session: each handler is removed in insertion order and the list is
        // emptied.
        new GifDrawableEncoder(0).accept(session);
        assertEquals(List.of("load", "click"), removed);
        assertTrue(session.eventHandlers.isEmpty());
    }
}
