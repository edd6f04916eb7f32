package velrolin.myapplication.app;

import android.app.Application;

import com.igexin.sdk.PushManager;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import org.xutils.x;

/**
 * The application: starts the libraries the app uses once, and hands its context to the code
 * that has none of its own (HttpContacts, ToastUtils, the settings screens).
 */
public class MyApplication extends Application {

    private static MyApplication instance;

    public static MyApplication getInstace() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        x.Ext.init(this);
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        PushManager.getInstance().initialize(this);
    }
}
