package cn.ixravan.mad.topon.auto;

import android.annotation.SuppressLint;

import coroutines.ScopeFactory;
import kotlinx.coroutines.internal.OooOo_2;
import kotlinx.coroutines.o000000O_2;
import kotlinx.coroutines.o0000O00_2;
import kotlinx.coroutines.oo0o0Oo_2;

@SuppressLint("StaticFieldLeak")
public final class AutoAdScope {

    /**
     * Static initializers run in textual order, so scope is still null while instance is being
     * constructed on the next line.
     */
    public static final o000000O_2 scope;
    public static final AutoAdScope instance = new AutoAdScope();
    public static boolean initialized; // 已初始化了

    static {
        // reading the field makes sure the dispatcher holder is initialized first
        oo0o0Oo_2 dispatcher = o0000O00_2.OooO00o;
        scope = ScopeFactory.create(OooOo_2.OooO00o);
    }
}
