package app.zalletix.a15673;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import app.zalletix.a15673.core.LoginState;
import app.zalletix.a15673.core.Store;
import app.zalletix.a15673.model.javabean.login.CustomerBean;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import shopserver.ShopServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app in Robolectric, its Android host here: the shop server replacement runs on this machine with
 * the sample data, the app's server setting points at it, and screens start as the app starts them.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class Host {
    protected ShopServer server;
    protected Application context;
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @Before
    public void startServer() throws IOException {
        server = ShopServer.start();
        System.setProperty("shop.server", server.url());
        context = RuntimeEnvironment.getApplication();
    }

    @After
    public void stopAll() {
        for (ActivityController<?> screen : screens) {
            screen.pause().stop().destroy();
        }
        server.stop();
    }

    /** Stores the logged-in customer, given as JSON, as the login does, and loads it. */
    protected void login(String customer) {
        Store.get(context).saveCustomer(new Gson().fromJson(customer, CustomerBean.class));
        LoginState.load(context);
    }

    protected <T extends Activity> T start(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        screens.add(controller);
        return controller.get();
    }

    /** Runs the main thread until done holds; fails after 5 s. */
    protected void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 5000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            settle(10);
        }
    }

    /** Runs the main thread for a while, as replies come in. */
    protected void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        } while (System.currentTimeMillis() < end);
    }
}
