package velrolin.myapplication.httptool;

import org.xutils.common.Callback;

/**
 * An xUtils callback for a request whose success alone is acted on; an error, a cancel and the
 * end do nothing unless a subclass says otherwise.
 */
public abstract class SuccessCallback implements Callback.CommonCallback<String> {

    @Override
    public void onError(Throwable ex, boolean isOnCallback) {
    }

    @Override
    public void onCancelled(CancelledException cex) {
    }

    @Override
    public void onFinished() {
    }
}
