/*
 * The start command's launcher (see README): runs the backend replacement and the app together under
 * Robolectric, the app's host here. It starts the app through its launcher intent (SplashActivity),
 * lets the splash's two seconds pass, logs in when -Daccount=phone:password is given, then prints the
 * screen it reached with the texts it shows and saves a picture of it to target/screen.png.
 */

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quarador.cloudcuisine.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import stubserver.BackendServer;

/**
 * Native graphics mode makes draw() put real pixels into the bitmap saved below.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // The port comes from -Dport, 7041 when unset; the server's loopback address is then
        // published as the cloudcuisine.server property.
        BackendServer server = BackendServer.start(Integer.getInteger("port", 7041));
        System.setProperty("cloudcuisine.server", "http://127.0.0.1:" + server.port());

        // The launcher activity is resolved from the package's manifest instead of naming it, and
        // its class is set on the intent because open() needs a component.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launcher, 0);
        Activity screen = open(launcher.setClassName(info.activityInfo.packageName, info.activityInfo.name));
        screen = follow(screen);

        // Login is tried only when the property has a colon and the reached screen has a login
        // button; the text before the first colon is the phone and the part after it up to any
        // next colon is the password.
        String account = System.getProperty("account", "");
        if (account.contains(":") && screen.findViewById(R.id.tv_login) != null) {
            ((TextView) screen.findViewById(R.id.et_phone)).setText(account.split(":")[0]);
            ((TextView) screen.findViewById(R.id.et_pwd)).setText(account.split(":")[1]);
            screen.findViewById(R.id.tv_login).performClick();
            screen = follow(screen);
        }
        // 3000 ms in 20 ms steps gives 150 idle passes for answers that arrive late.
        settle(3000);

        System.out.println("Screen: " + screen.getClass().getName());
        List<String> texts = new ArrayList<>();
        collectTexts(screen.getWindow().getDecorView(), texts);
        System.out.println("Texts: " + texts);
        View root = screen.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // FileOutputStream does not create folders, so the target directory has to exist.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: target/screen.png");
        server.stop();
    }

    private static Activity open(Intent intent) throws Exception {
        // The component's class name is loaded and the intent is passed on, so the new screen sees
        // the same extras.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Opens each screen the current one starts, until none follows for five seconds. */
    private static Activity follow(Activity screen) throws Exception {
        // Each pass runs the main looper and picks up one started activity; a new screen resets
        // waited to 0, so the five quiet seconds count from the last start. Intents without a
        // component are skipped.
        for (int waited = 0; waited < 5000; waited += 20) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                screen = open(next);
                waited = 0;
            }
            Thread.sleep(20);
        }
        return screen;
    }

    private static void settle(long millis) throws InterruptedException {
        for (long waited = 0; waited < millis; waited += 20) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private static void collectTexts(View view, List<String> texts) {
        // An invisible or gone view hides its whole subtree, and empty texts are left out, so only
        // what is visible gets listed, in depth-first order.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
