package holder;

import android.content.Context;

/** The application context, handed to code that runs later. */
public class AppContextHolder {
    public final Context context;

    public AppContextHolder(Context context) {
        this.context = context;
    }
}
