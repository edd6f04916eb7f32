package velrolin.myapplication.circleMenuDemo.model;

/**
 * Kinds of touch input the circle menu reacts to, as classified from gestures.
 */
public enum UserEvent {

    USELESS_ACTION, //无用动作；
    CLICK,    //点击事件
    LONG_CLICK,     //长按事件
    SCROLL, //滚动事件
    FLING, //滑翔，快速滑动事件
    STOP_FLING; //滑翔完毕
}
