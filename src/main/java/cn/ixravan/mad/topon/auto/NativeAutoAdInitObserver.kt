package cn.ixravan.mad.topon.auto

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class NativeAutoAdInitObserver(val context: Context) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Removes itself on destroy; the cast throws ClassCastException if the context is not a
        // ComponentActivity.
        if(event == Lifecycle.Event.ON_DESTROY){
            (context as androidx.activity.ComponentActivity).lifecycle.removeObserver(this)
        }
    }

}
