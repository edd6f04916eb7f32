package cn.smssdk;

/**
 * STAND-IN for the Mob SMS SDK's event handler (see SMSSDK): told the outcome of each request.
 */
public abstract class EventHandler {
    public void afterEvent(int event, int result, Object data) {
    }
}
