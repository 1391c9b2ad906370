/*
 * Dialog that shows a bundled UPnP help page in a WebView. onCreateView picks the most specific
 * asset folder holding upnp.html for the device locale, falling back to the language alone and
 * then English, and loads that file URL. Links that are not file URLs open in an external app
 * rather than the WebView, and a key listener reloads the guide whenever the view is on another
 * page.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import fragment.ThemedDialogFragment;

import java.util.Locale;

import net.xnano.android.ftpserver.R;

/**
 * A simple {@link Fragment} subclass.
 */
public class UpnpHelpFragment extends ThemedDialogFragment {

    private WebView webView;
    /**
     * Full asset URL chosen in onCreateView; the key listener reloads it.
     */
    private String upnpUrl;

    public UpnpHelpFragment() {
        // Required empty public constructor
    }

    /**
     * Lists the assets folder guide/lang_<language> and returns true only if upnp.html is directly
     * inside it; a missing or empty folder gives false, and any exception is logged and also gives
     * false.
     */
    private boolean hasUpnpGuide(String language) {
        String path = String.format("guide/lang_%s", language);
        try {
            String[] list = context.getAssets().list(path);
            if (list != null && list.length > 0) {
                for (String file : list) {
                    if (file.equals("upnp.html")) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            logger.debug(e);
        }
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Removes the title bar while keeping the current theme.
        setStyle(STYLE_NO_TITLE, getTheme());
        logger.debug("onCreate");
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        logger.debug("onCreateView");

        View layout = inflater.inflate(R.layout.fragment_help_upnp, container, false);

        // English is the default when the locale reports an empty language.
        String language = "en";
        String country = Locale.getDefault().getCountry();
        String defaultLanguage = Locale.getDefault().getLanguage();
        if (!TextUtils.isEmpty(defaultLanguage)) {
            language = defaultLanguage;
        }

        // check for locale
        String languageCountry = String.format("%s_%s", language, country).toLowerCase();
        if (hasUpnpGuide(languageCountry)) {
            language = languageCountry;
        } else if (!hasUpnpGuide(language)) {
            language = Locale.ENGLISH.getLanguage();
        }

        String langPath = String.format("guide/lang_%s", language);
        upnpUrl = String.format("file:///android_asset/%s/%s", langPath, "upnp.html");
        logger.debug("WebView path: " + upnpUrl);

        webView = layout.findViewById(R.id.webview);

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(false);
        webView.setOnKeyListener(this::onWebViewKey);

        webView.setWebViewClient(new WebViewClient() {
            // The request overload is called on API 21 and up and the string overload on older
            // devices, so both apply the same rule. Returning true stops the WebView from loading
            // the URL; false lets file pages load in place.
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String url = request.getUrl().toString();
                if (!url.startsWith("file")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                    return true;
                }
                return false;
            }

            @SuppressWarnings("deprecation")
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (!url.startsWith("file")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                    return true;
                }
                return false;
            }
        });

        webView.loadUrl(upnpUrl);

        return layout;
    }

    /**
     * Runs for every key event on the WebView, including both press and release; it consumes the
     * event only when the page is not the guide.
     */
    private boolean onWebViewKey(View v, int keyCode, KeyEvent event) {
        // return to the guide page if the user navigated away from it
        String url = webView.getUrl();
        if (url != null && !url.contains("upnp.html")) {
            webView.loadUrl(upnpUrl);
            return true;
        }
        return false;
    }

}
