// Stand-in for AndroidPdfViewer (com.github.barteksc.pdfviewer.PDFView), whose native renderer cannot load under Robolectric: reads
// the document, checks it is a PDF and shows a text placeholder (name and page count), or calls onError.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.barteksc.pdfviewer.listener.OnErrorListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PDFView extends RelativeLayout {
    /**
     * Pages are counted by matching /Type /Page entries in the raw text instead of rendering. The
     * lookahead skips /Pages, and pages inside compressed object streams are not counted.
     */
    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![A-Za-z])");
    private final TextView placeholder;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        placeholder = new TextView(context);
        placeholder.setGravity(Gravity.CENTER);
        addView(placeholder, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public Configurator fromUri(Uri uri) {
        return new Configurator(uri);
    }

    public Configurator fromFile(File file) {
        return new Configurator(Uri.fromFile(file));
    }

    public class Configurator {
        private final Uri uri;
        private boolean enableSwipe = true;
        private boolean enableDoubletap = true;
        private OnErrorListener onErrorListener;

        private Configurator(Uri uri) {
            this.uri = uri;
        }

        /**
         * This setter and enableDoubletap only store their flags and nothing reads them, while the
         * library uses them for swiping and double-tap zoom.
         */
        public Configurator enableSwipe(boolean enableSwipe) {
            this.enableSwipe = enableSwipe;
            return this;
        }

        public Configurator enableDoubletap(boolean enableDoubletap) {
            this.enableDoubletap = enableDoubletap;
            return this;
        }

        public Configurator onError(OnErrorListener onErrorListener) {
            this.onErrorListener = onErrorListener;
            return this;
        }

        /** Local documents load at once; http(s) ones on a thread, the result posted to the main looper. */
        public void load() {
            placeholder.setText("");
            String scheme = uri.getScheme();
            if ("http".equals(scheme) || "https".equals(scheme)) {
                Handler main = new Handler(Looper.getMainLooper());
                new Thread(() -> {
                    Object result = read();
                    main.post(() -> show(result));
                }, "PDFView-load").start();
            } else {
                // Local files run synchronously here, so the placeholder or onError is set before
                // load returns; the library decodes on a background task.
                show(read());
            }
        }

        private Object read() {
            try (InputStream in = open()) {
                String text = new String(in.readAllBytes(), StandardCharsets.ISO_8859_1);
                if (!text.startsWith("%PDF-")) throw new IOException("Not a PDF document: " + uri);
                int pages = 0;
                for (Matcher m = PAGE.matcher(text); m.find(); ) pages++;
                return pages;
            } catch (IOException | RuntimeException e) {
                return e;
            }
        }

        private InputStream open() throws IOException {
            String scheme = uri.getScheme();
            if (scheme == null || "file".equals(scheme)) return new FileInputStream(uri.getPath());
            if ("http".equals(scheme) || "https".equals(scheme)) return new URL(uri.toString()).openStream();
            InputStream in = getContext().getContentResolver().openInputStream(uri);
            if (in == null) throw new IOException("Cannot open " + uri);
            return in;
        }

        private void show(Object result) {
            if (result instanceof Throwable) {
                placeholder.setText("");
                if (onErrorListener != null) onErrorListener.onError((Throwable) result);
                else Log.e("PDFView", "load pdf error", (Throwable) result);
                return;
            }
            int pages = (Integer) result;
            String name = uri.getLastPathSegment() != null ? uri.getLastPathSegment() : "";
            placeholder.setText("PDF: " + name + (pages > 0 ? " (" + pages + " sayfa)" : ""));
        }
    }
}
