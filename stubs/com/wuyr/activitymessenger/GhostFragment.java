// Stand-in for ActivityMessenger's GhostFragment (com.wuyr:activitymessenger, not served by the
// registry here): once added, it starts the intent for a result and hands the returned data to the
// callback.
package com.wuyr.activitymessenger;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class GhostFragment extends Fragment {
    private int requestCode;
    private Intent intent;
    private Function1<? super Intent, Unit> callback;

    /** Sets what to start and whom to tell; the start happens once the fragment is attached. */
    public void init(int requestCode, Intent intent, Function1<? super Intent, Unit> callback) {
        this.requestCode = requestCode;
        this.intent = intent;
        this.callback = callback;
    }

    @Override
    public void onAttach(android.content.Context context) {
        super.onAttach(context);
        if (intent != null) startActivityForResult(intent, requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == this.requestCode && callback != null) callback.invoke(data);
    }
}
