// Stand-in for an internal class of the Getui push SDK (com.igexin.c.a.c): keeps the app context the
// SDK's helpers work with.
package com.igexin.c.a.c;

import android.content.Context;

public class a_2 {
    public static Context context;

    public static void a(Context ctx) {
        context = ctx.getApplicationContext();
    }
}
