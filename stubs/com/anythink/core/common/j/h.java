// Stand-in for the AnyThink (TopOn) SDK's resource helper (obfuscated name kept): the id of a named resource.
package com.anythink.core.common.j;

import android.content.Context;

public final class h {
    /** The id of the resource called name of the given type in the app's package, 0 when there is none. */
    public static int a(Context context, String name, String type) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
