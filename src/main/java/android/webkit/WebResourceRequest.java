package android.webkit;

import android.net.Uri;

import java.util.Map;

/**
 * This class represents the parameters and the headers associated with a resource load
 * request in a WebView, for use with the callback
 * {@link WebViewClient#shouldInterceptRequest}.
 */
public interface WebResourceRequest {

    /**
     * Gets the URL being loaded. Note: this may not be an HTTP URL.
     *
     * @return The URL being loaded. Note: this may not be an HTTP URL.
     */
    public Uri getUrl();

    /**
     * Gets the headers associated with this resource request.
     *
     * @return A {@code Map} of the headers.
     */
    public Map<String, String> getRequestHeaders();
}
