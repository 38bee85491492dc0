/*
 * Checks that tapping each linked phrase in the login page's agreement text opens its web page
 * screen. tapAt turns a character index into a point inside the TextView, using the measured
 * layout that native graphics mode provides, and sends a down/up touch pair there. Each opened
 * screen is then fetched with next(), and its WebView's last loaded URL is compared with the
 * matching MyApi constant.
 */
package com.quarador.cloudcuisine.ui.login;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.text.Layout;
import android.view.MotionEvent;
import android.webkit.WebView;
import android.widget.TextView;

import com.quarador.cloudcuisine.AppTestBase;
import com.quarador.cloudcuisine.R;
import com.quarador.cloudcuisine.network.MyApi;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

/** Real text measuring (native graphics), so a tap finds the link under it. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AgreementPagesTest extends AppTestBase {

    /** Taps the agreement text on the character at this index. */
    private static void tapAt(TextView view, int index) throws Exception {
        Layout layout = view.getLayout();
        // The line holding the character fixes the vertical position of the tap.
        int line = layout.getLineForOffset(index);
        // The layout's horizontal offset is in text coordinates, so the total left padding moves
        // it into view coordinates; the extra 2 pixels put the point inside the glyph, not on its
        // left edge.
        float x = view.getTotalPaddingLeft() + layout.getPrimaryHorizontal(index) + 2;
        // The centre of the line plus the top padding; for example, a line spanning 0 to 40 with
        // 10 padding gives y = 30.
        float y = view.getTotalPaddingTop() + (layout.getLineTop(line) + layout.getLineBottom(line)) / 2f;
        long t = SystemClock.uptimeMillis();
        click(view);
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up event shares down time t and is stamped 50 ms later, so the pair reads as one
        // short tap at the same point.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void agreementAndPrivacyLinksOpenTheirPages() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TextView agreement = login.findViewById(R.id.tv_agreement);
        String text = agreement.getText().toString();

        // indexOf finds the first occurrence, so the tap lands on the phrase's first character.
        tapAt(agreement, text.indexOf("用户协议"));
        UserServiceAgreementActivity terms = next(UserServiceAgreementActivity.class);
        assertEquals("用户协议", ((TextView) terms.findViewById(R.id.toobar_tittle)).getText().toString());
        assertEquals(MyApi.UserServiceAgreement, shadowOf((WebView) terms.findViewById(R.id.webview)).getLastLoadedUrl());

        tapAt(agreement, text.indexOf("隐私政策"));
        PrivacyActivity privacy = next(PrivacyActivity.class);
        assertEquals(MyApi.yszc, shadowOf((WebView) privacy.findViewById(R.id.webview)).getLastLoadedUrl());
    }
}
