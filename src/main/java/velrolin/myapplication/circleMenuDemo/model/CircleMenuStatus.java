package velrolin.myapplication.circleMenuDemo.model;

/**
 * Rotation and fling states of the circle menu; STOP_ROTATING means a scroll interrupted the turn.
 */
public enum CircleMenuStatus {

    IDLE, //空闲状态（没有选中 没有旋转）
    START_ROTATING, //开始旋转
    ROTATING, //旋转中
    PAUSE_ROTATING,//旋转到某个状态后暂停
    STOP_ROTATING,//被scroll事件打断
    START_FLING,//开始滑翔
    FLING,//滑翔中
    STOP_FLING;//滑翔完毕
}
