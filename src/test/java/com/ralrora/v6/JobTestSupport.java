package com.ralrora.v6;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ralrora.core.net.NetworkManager;
import com.ralrora.standin.server.StandInServer;
import com.ralrora.v6.activity.MainActivity;
import com.ralrora.v6.api.endpoints.HomeApi;
import com.ralrora.v6.api.login.LoginSession;
import com.ralrora.v6.api.repository.LoginService;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

/** For the logged-in job tests: an SMS login through the app's LoginService, the mine tab from the app's start, waiting. */
public final class JobTestSupport {
    private JobTestSupport() {
    }

    /** Requests a code, logs in with the code the server sent, and marks the IM login done as LoginViewModel does. */
    public static void logIn(StandInServer server, String mobile) {
        NetworkManager.getInstance().createService(HomeApi.class).sendVerifyCode(mobile, "login-dynamic-code").blockingFirst();
        new LoginService(NetworkManager.getInstance(), LoginSession.getInstance())
                .loginBySms(mobile, Integer.parseInt(server.smsCode(mobile))).blockingFirst();
        LoginSession.getInstance().saveLoginImCode(0);
    }

    /** Inits ARouter with this test's application: it keeps the context of its first init in this JVM. */
    public static void resetRouter() {
        ARouter.getInstance().destroy();
        ARouter.init(RuntimeEnvironment.getApplication());
    }

    /** Runs the main looper until the condition holds, at most about 5 s. */
    public static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            AppStart.idle(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Whether the latest toast shows the text; ToastUtils may put it into the toast's own view. */
    public static boolean toastShows(String text) {
        shadowOf(Looper.getMainLooper()).idle();
        Toast toast = ShadowToast.getLatestToast();
        View message = toast == null || toast.getView() == null ? null : toast.getView().findViewById(android.R.id.message);
        return ShadowToast.showedToast(text) || message instanceof TextView && text.contentEquals(((TextView) message).getText());
    }

    /** The app started from its launcher, with the mine tab selected once the own header has loaded. */
    public static MainActivity openMineTab() {
        MainActivity main = AppStart.launch(MainActivity.class);
        main.selectTab(4);
        waitFor(() -> {
            TextView nick = main.findViewById(R.id.tx_nick_name);
            return nick != null && nick.getText().length() > 0;
        });
        return main;
    }
}
