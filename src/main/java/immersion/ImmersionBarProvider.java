package immersion;

import com.gyf.immersionbar.ImmersionBar;

/** A screen that owns an ImmersionBar (Java, so Kotlin callers may read it as the property immersionBar). */
public interface ImmersionBarProvider {
    ImmersionBar getImmersionBar();
}
