/*
 * Robolectric tests of the UPnP help guide in a WebView and of the sheet that lists apps able to
 * open given intents. Each test launches MainActivity through Harness, which also binds
 * FtpService. tearDown runs after each test, so the next one starts with a fresh activity and
 * server.
 */
package net.xnano.android.ftpserver;

import static net.xnano.android.ftpserver.Harness.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.TextView;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

import app.ui.OpenIntentsDialog;
import app.ui.UpnpHelpFragment;

@RunWith(RobolectricTestRunner.class)
public class GuideAndSheetTest {

    @After
    public void after() {
        tearDown();
    }

    @Test
    public void upnpGuideFallsBackToEnglishOpensOutsideLinksElsewhereAndReturnsToTheGuide() {
        // A Brazilian Portuguese locale is set, and the test expects the fragment to load the
        // English guide page for it.
        Locale.setDefault(new Locale("pt", "BR"));
        MainActivity activity = launch();
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.container, new UpnpHelpFragment()).commitNow();
        WebView webView = activity.findViewById(R.id.webview);
        String guide = "file:///android_asset/guide/lang_en/upnp.html";
        assertEquals(guide, shadowOf(webView).getLastLoadedUrl());

        // Returning true means the WebView does not load the outside link itself. The client
        // starts an ACTION_VIEW intent for it instead, which is checked next. An asset URL returns
        // false, so it loads inside the WebView.
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "https://example.org/upnp"));
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://example.org/upnp", view.getDataString());
        assertFalse(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "file:///android_asset/x.html"));

        // Loading a second page gives the WebView a page to go back from, so Back is expected to
        // return to the guide instead of leaving the screen.
        webView.loadUrl("file:///android_asset/x.html");
        // View has no getter for its key listener, so the listener is read by reflection from the
        // View's internal listener fields.
        View.OnKeyListener keys = ReflectionHelpers.getField(ReflectionHelpers.getField(webView, "mListenerInfo"), "mOnKeyListener");
        // true means the listener consumed Back, and the last loaded URL being the guide again
        // shows that it went back.
        assertTrue(keys.onKey(webView, KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(guide, shadowOf(webView).getLastLoadedUrl());
    }

    /**
     * Builds a ResolveInfo whose package comes from the label. For example, "Browser" gives
     * package org.example.browser with activity Main, and the application info carries the same
     * package.
     */
    private static ResolveInfo resolved(String label) {
        ResolveInfo info = new ResolveInfo();
        info.nonLocalizedLabel = label;
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "org.example." + label.toLowerCase(Locale.ROOT);
        info.activityInfo.name = "Main";
        info.activityInfo.applicationInfo = new ApplicationInfo();
        info.activityInfo.applicationInfo.packageName = info.activityInfo.packageName;
        return info;
    }

    @Test
    public void openIntentsSheetStartsTheTappedAppOrShowsTheErrorAlsoWhenRebuilt() {
        MainActivity activity = launch();
        Intent browse = new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.org/"));
        Intent broken = new Intent("org.example.NONE");
        ResolveInfo browser = resolved("Browser");
        // Only the browse intent is registered with the package manager, so it can resolve and
        // start while the broken intent has no handler.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(browse, browser);
        // LinkedHashMap keeps insertion order, and the grid positions 0 and 1 rely on it: Browser
        // first, then Broken.
        Map<Intent, ResolveInfo> intents = new LinkedHashMap<>();
        intents.put(browse, browser);
        intents.put(broken, resolved("Broken"));
        // With checkActivities on, starting an intent that no activity resolves throws, so tapping
        // Broken fails the way it would on a device.
        shadowOf(app()).checkActivities(true);

        // Each pass opens a fresh sheet and taps a different cell. Position 0 is Browser and
        // should start it, and position 1 is Broken and should show the error. In both cases the
        // sheet dismisses itself.
        for (int position = 0; position < 2; position++) {
            OpenIntentsDialog sheet = OpenIntentsDialog.newInstance("Open with", intents);
            sheet.show(activity.getSupportFragmentManager(), "open");
            idle();
            View layout = sheet.requireView();
            assertEquals("Open with", ((TextView) layout.findViewById(R.id.tv_open_intents)).getText().toString());
            GridView grid = layout.findViewById(R.id.grid_view_open_intents);
            View cell = grid.getAdapter().getView(position, null, grid);
            assertEquals(position == 0 ? "Browser" : "Broken",
                    ((TextView) cell.findViewById(R.id.text_view_label)).getText().toString());
            grid.performItemClick(cell, position, position);
            idle();
            assertFalse(sheet.isAdded());
        }
        // The first started activity is the browse intent, and the failed start left an alert with
        // the white-list message.
        assertEquals(browse, shadowOf(activity).getNextStartedActivity());
        assertEquals(activity.getString(R.string.msg_unable_to_open_white_list_settings),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        OpenIntentsDialog.newInstance("Open with", intents).show(activity.getSupportFragmentManager(), "open");
        idle();
        // Recreating the activity rebuilds the sheet found by tag "open". Its title, and a click
        // that still starts the browse URL, show that the title and intents survive the rebuild.
        controller.recreate();
        idle();
        View rebuilt = controller.get().getSupportFragmentManager().findFragmentByTag("open").requireView();
        assertEquals("Open with", ((TextView) rebuilt.findViewById(R.id.tv_open_intents)).getText().toString());
        GridView grid = rebuilt.findViewById(R.id.grid_view_open_intents);
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        assertEquals(browse.getDataString(), shadowOf(controller.get()).getNextStartedActivity().getDataString());
    }
}
