/*
 * Runs the app as a command-line start. The server is started in @BeforeClass and kept in a static
 * field that the test and logIn both read. The test then launches the app up to MainActivity. If
 * the system property login names a phone, it logs in through the real screens, waits for the
 * texts to settle, prints them, and draws the decor view into a PNG. Logging in must come before
 * settle and the screenshot so that both show the logged-in Mine tab.
 */
package com.ralrora.v6;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.ralrora.standin.server.StandInServer;
import com.ralrora.v6.activity.MainActivity;
import com.ralrora.v6.activity.login.LoginActivity;
import com.ralrora.v6.activity.login.LoginByPhoneActivity;
import com.ralrora.v6.activity.login.SetPasswordActivity;
import com.ralrora.v6.api.login.LoginSession;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * The start command (mvn -q test -Dtest=Launch): starts the stand-in server, starts the app from its
 * launcher intent, runs until the main screen shows, prints its texts and writes target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Launch {
    /**
     * Static because JUnit's class-level hooks are static; logIn reads the SMS code from it.
     */
    private static StandInServer server;

    @BeforeClass
    public static void startServer() {
        // Runs in @BeforeClass so the base-URL setting is in place before the application is
        // created.
        server = AppStart.startServer();
        System.out.println("stand-in server: " + server.baseUrl());
    }

    @AfterClass
    public static void stopServer() throws IOException {
        server.stop();
    }

    @Test
    public void start() throws IOException {
        MainActivity main = AppStart.launch(MainActivity.class);
        // The empty default means no login unless -Dlogin is given.
        String phone = System.getProperty("login", "");
        if (!phone.isEmpty()) {
            logIn(main, phone);
        }
        System.out.println("screen: " + main.getClass().getName());
        // settle returns once the texts stay the same for five rounds of 100 ms, or after 100
        // rounds at most.
        for (String text : AppStart.settle(main)) {
            System.out.println("  " + text.replace('\n', ' '));
        }
        View decor = main.getWindow().getDecorView();
        // The decor size comes from the configured qualifiers: 360×640 dp at xhdpi's 2× density is
        // 720×1280 px.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // FileOutputStream throws if target/ does not exist; try-with-resources closes the file
        // even when compress fails.
        try (OutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("wrote target/screen.png");
    }

    /**
     * Logs in as a user would: Mine, the login screen, phone login, the phone number, "send code", the
     * code the server sent, login (a first login then sets a password), then Mine again.
     */
    private static void logIn(MainActivity main, String phone) {
        // Tapping the Mine tab while logged out starts the login screen; nextStarted hands its
        // intent to AppStart.start.
        main.findViewById(R.id.main_mbv_view5).performClick();
        LoginActivity login = (LoginActivity) AppStart.start(AppStart.nextStarted(main));
        login.getBinding().phoneLoginBtn.performClick();
        LoginByPhoneActivity byPhone = (LoginByPhoneActivity) AppStart.start(AppStart.nextStarted(login));
        byPhone.getBinding().phoneEdit.setText(phone);
        byPhone.getBinding().codeTextView.performClick();
        // Gives the send-code request a second to reach the server before its SMS code is read.
        AppStart.idle(1000);
        byPhone.getBinding().codeEdit.setText(server.smsCode(phone));
        byPhone.getBinding().commitBtn.performClick();
        // Waits up to about 10 s for the phone screen to finish; it returns quietly if that never
        // happens.
        untilFinishing(byPhone);
        Intent next = AppStart.nextStarted(byPhone);
        if (next != null) {
            // a first login, with no password yet, goes on to the set-password screen
            SetPasswordActivity setPassword = (SetPasswordActivity) AppStart.start(next);
            // The password defaults to the shown literal unless -Dpassword is given.
            setPassword.getBinding().passwordInput.setText(System.getProperty("password", "Start2026v6"));
            setPassword.getBinding().commitButton.performClick();
            untilFinishing(setPassword);
        }
        // The latest toast text, if any, shows why a login failed.
        System.out.println("logged in: " + LoginSession.getInstance().isLoggedIn()
                + (ShadowToast.getLatestToast() == null ? "" : " (" + ShadowToast.getTextOfLatestToast() + ")"));
        // Tapping Mine again makes the printed texts and the screenshot show the logged-in tab.
        main.findViewById(R.id.main_mbv_view5).performClick();
    }

    private static void untilFinishing(Activity activity) {
        for (int i = 0; i < 100 && !activity.isFinishing(); i++) {
            AppStart.idle(100);
        }
    }
}
