/*
 * Holds one process-wide coroutine scope bound to the main dispatcher, created once in the static
 * initializer, plus a static flag that other code sets once setup has run.
 */
package cn.ixravan.mad.topon.auto;

import android.annotation.SuppressLint;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

@SuppressLint("StaticFieldLeak")
public final class AutoAdScope {

    public static final CoroutineScope scope;
    public static final AutoAdScope instance = new AutoAdScope();
    public static boolean initialized; // 已初始化了

    static {
        // reading the field makes sure the dispatcher holder is initialized first
        MainCoroutineDispatcher dispatcher = Dispatchers.getMain();
        scope = CoroutineScopeKt.CoroutineScope(dispatcher);
    }
}
