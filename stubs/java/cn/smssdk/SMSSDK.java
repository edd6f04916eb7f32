package cn.smssdk;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * STAND-IN for the Mob SMS verification SDK. getVerificationCode issues a six-digit code for the
 * number, kept in sentCodes as the phone would receive it; submitVerificationCode confirms only
 * that code. Each outcome reaches the registered handlers, on a worker thread as the SDK's do.
 */
public class SMSSDK {

    public static final int EVENT_GET_VERIFICATION_CODE = 2;
    public static final int EVENT_SUBMIT_VERIFICATION_CODE = 3;
    public static final int RESULT_COMPLETE = -1;
    public static final int RESULT_ERROR = 0;

    /** The last code sent to each "country phone" number. */
    public static final Map<String, String> sentCodes = new HashMap<>();

    private static final List<EventHandler> handlers = new ArrayList<>();
    private static final Random random = new Random();

    public static synchronized void registerEventHandler(EventHandler handler) {
        handlers.add(handler);
    }

    public static synchronized void unregisterEventHandler(EventHandler handler) {
        handlers.remove(handler);
    }

    public static void setAskPermisionOnReadContact(boolean ask) {
    }

    public static void getVerificationCode(String country, String phone) {
        synchronized (SMSSDK.class) {
            sentCodes.put(country + " " + phone, String.format("%06d", random.nextInt(1000000)));
        }
        notify(EVENT_GET_VERIFICATION_CODE, RESULT_COMPLETE);
    }

    public static void submitVerificationCode(String country, String phone, String code) {
        boolean confirmed;
        synchronized (SMSSDK.class) {
            confirmed = code != null && code.equals(sentCodes.get(country + " " + phone));
        }
        notify(EVENT_SUBMIT_VERIFICATION_CODE, confirmed ? RESULT_COMPLETE : RESULT_ERROR);
    }

    private static void notify(final int event, final int result) {
        final List<EventHandler> targets;
        synchronized (SMSSDK.class) {
            targets = new ArrayList<>(handlers);
        }
        Thread worker = new Thread(new Runnable() {
            @Override
            public void run() {
                for (EventHandler handler : targets) {
                    handler.afterEvent(event, result, null);
                }
            }
        });
        worker.start();
        try {
            worker.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
