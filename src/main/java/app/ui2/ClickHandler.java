package app.ui2;

import ads.NativeAdNoop;
import app.lifecycle.WithdrawItem;

import android.app.Activity;
import android.view.View;

public interface ClickHandler {

    /**
     * initDefaultValue always returns 0, so this constant is always 0.
     */
    int DEFAULT_VALUE = initDefaultValue();

    static int initDefaultValue() {
        return 0;
    }

    void onClick(Activity activity, View view, int index);

    /**
     * Shared instances, created once when Singletons is first initialized.
     */
    final class Singletons {
        public static final Singletons noop = new Singletons();
        public static final NativeAdNoop helper = new NativeAdNoop();
        public static final WithdrawItem loader = new WithdrawItem();
    }
}
