/*
 * Static holder for the Application; getContext returns null until code assigns application.
 */
package ads.util;

import android.app.Application;

/**
 * 详情：上下文管理类
 */
public class AppContext {

    public static Application application;

    /**
     * @return 全局的上下文对象
     */
    public static Application getContext() {
        return application;
    }

}
