/*
 * Opens the in-app web pages and inspects their WebViews through Robolectric shadows. It checks
 * that each loaded address carries the session uhex and client_info, that the quanenix JavaScript
 * interface is attached, and which links load in place. The H5 game page must also ask for
 * confirmation before the back key closes it. Both tests log in first, so
 * RequestUtils.currentUhex() matches the value the pages append.
 */
package com.quanenix.play.account;

import android.view.KeyEvent;
import android.view.ViewGroup;

import com.quanenix.play.R;
import com.quanenix.play.net.RequestUtils;
import com.quanenix.play.ui.activity.FlWebActivity;
import com.quanenix.play.ui.activity.WebViewActivity;
import com.quanenix.play.ui.view.dialog.CustomAlert;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowWebView;

import static com.quanenix.play.account.Screens.click;
import static com.quanenix.play.account.Screens.dialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** In-app pages with the app's parameters and the JS bridge; the H5 game's exit confirmation. */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest extends StandInTest {

    /**
     * The WebView is the first child of the container with the given id; this returns its shadow
     * so the test can read loads and clients.
     */
    private static ShadowWebView page(android.app.Activity a, int id) {
        return shadowOf((android.webkit.WebView) ((ViewGroup) a.findViewById(id)).getChildAt(0));
    }

    @Test
    public void h5GamePageCarriesTheLoginAndAsksBeforeLeaving() {
        loggedIn();
        // A plain host activity gives the static starters a context, and Screens.next reads the
        // intent it started.
        android.app.Activity host = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        WebViewActivity.startH5WebViewActivity(host, "http://h5.example/game", "g1");
        WebViewActivity web = Screens.next(host, WebViewActivity.class);
        ShadowWebView view = page(web, R.id.webview);
        String url = view.getLastLoadedUrl();
        // The address is the game URL, then ?uhex= with the current session, then &client_info=
        // and, at the end, &game_code=g1.
        assertTrue(url, url.startsWith("http://h5.example/game?uhex=" + RequestUtils.currentUhex() + "&client_info="));
        assertTrue(url, url.endsWith("&game_code=g1"));
        assertNotNull(view.getJavascriptInterface("quanenix"));
        // a link on the game's own host loads in place; one to another site does not
        android.webkit.WebView webView = (android.webkit.WebView) ((ViewGroup) web.findViewById(R.id.webview)).getChildAt(0);
        // Calls the page's WebViewClient directly: a link on h5.example becomes the last loaded
        // URL, and a link to other.example leaves it unchanged.
        view.getWebViewClient().shouldOverrideUrlLoading(webView, "http://h5.example/game/2");
        assertEquals("http://h5.example/game/2", view.getLastLoadedUrl());
        view.getWebViewClient().shouldOverrideUrlLoading(webView, "http://other.example/page");
        assertEquals("http://h5.example/game/2", view.getLastLoadedUrl());
        // Back on the game page shows a CustomAlert instead of closing, and only its confirm
        // button finishes the activity.
        web.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(dialog() instanceof CustomAlert && dialog().isShowing());
        click(dialog(), R.id.btn_makesure);
        assertTrue(web.isFinishing());
        // a page address with percent-encoded text keeps it as is
        WebViewActivity.startWebViewActivity(host, "http://h5.example/game?name=%E4%B8%80");
        String encoded = page(Screens.next(host, WebViewActivity.class), R.id.webview).getLastLoadedUrl();
        assertTrue(encoded, encoded.startsWith("http://h5.example/game?name=%E4%B8%80&uhex=" + RequestUtils.currentUhex() + "&client_info="));
    }

    @Test
    public void activityPageCarriesTheLoginAndTheBridge() {
        loggedIn();
        android.app.Activity host = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        FlWebActivity.start(host, "http://act.example/p?x=1");
        FlWebActivity web = Screens.next(host, FlWebActivity.class);
        ShadowWebView view = page(web, R.id.wz_wb);
        // The activity page keeps its own query x=1 and appends uhex and client_info after it.
        assertTrue(view.getLastLoadedUrl(), view.getLastLoadedUrl().startsWith("http://act.example/p?x=1&uhex=" + RequestUtils.currentUhex() + "&client_info="));
        assertNotNull(view.getJavascriptInterface("quanenix"));
        // a link to another site does not load in place
        String opened = view.getLastLoadedUrl();
        view.getWebViewClient().shouldOverrideUrlLoading((android.webkit.WebView) ((ViewGroup) web.findViewById(R.id.wz_wb)).getChildAt(0), "http://other.example/page");
        // A link to another host leaves the loaded address as it was.
        assertEquals(opened, view.getLastLoadedUrl());
    }
}
