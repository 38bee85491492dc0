/*
 * Checks the after-sale rules screen for its toolbar title and for loading the rules address
 * constant from MyApi into its WebView, read back through the Robolectric shadow. It also checks
 * that the back button finishes the screen.
 */
package com.quarador.cloudcuisine.ui.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.TextView;

import com.quarador.cloudcuisine.R;
import com.quarador.cloudcuisine.network.MyApi;

import org.junit.Test;
import org.robolectric.Robolectric;

public class AfterSaleRulesActivityTest extends MyTestBase {

    @Test
    public void showsTheRulesPage() throws Exception {
        AfterSaleRulesActivity rules = Robolectric.buildActivity(AfterSaleRulesActivity.class).setup().get();
        assertEquals("售后规则", ((TextView) rules.findViewById(R.id.toobar_tittle)).getText().toString());
        // Robolectric's WebView renders nothing; its shadow records the URL last passed in, and
        // that recorded URL is what gets compared.
        String url = shadowOf((WebView) rules.findViewById(R.id.webview)).getLastLoadedUrl();
        assertEquals(MyApi.AfterSaleRuler, url);
        click(rules.findViewById(R.id.toobar_back));
        assertTrue(rules.isFinishing());
    }
}
