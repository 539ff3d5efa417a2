package i8;

import io.reactivex.android.schedulers.AndroidSchedulers;

// Stands in for the obfuscated name of RxAndroid's AndroidSchedulers.
public final class a_2 {
    private static t8.a_2.S mainThread;

    private a_2() {
    }

    public static synchronized t8.a_2.S a() {
        if (mainThread == null) {
            mainThread = new t8.a_2.S(AndroidSchedulers.mainThread());
        }
        return mainThread;
    }
}
