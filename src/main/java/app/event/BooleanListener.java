package app.event;

/**
 * 接收 boolean 值的回调
 */
public interface BooleanListener {

    /**
     * 接收一个 boolean 值
     */
    void onChanged(boolean value);
}
