/*
 * Keeps a context, a deque of WebViews and a map, and puts one WebView into the deque during
 * construction.
 */
package app.webview;

import android.content.Context;
import android.content.MutableContextWrapper;
import android.webkit.WebView;

import java.util.ArrayDeque;
import java.util.LinkedHashMap;

public final class WebViewPool {
    public final Context context;
    public final ArrayDeque pool;
    public final LinkedHashMap cache;

    public WebViewPool(Context context) {
        this.context = context;
        this.pool = new ArrayDeque();
        this.cache = new LinkedHashMap();
        // Preload one WebView into the pool
        this.pool.add(new WebView(new MutableContextWrapper(context)));
    }
}
