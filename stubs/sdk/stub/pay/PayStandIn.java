// Stand-in for the payment SDKs (WeChat Pay, Alipay), which no registry here serves: no payment app
// runs, so every payment ends with the user back without paying, unless a test sets payer.
package stub.pay;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Predicate;

public final class PayStandIn {
    /** Tests only: decides whether the order (by id) gets paid. */
    public static Predicate<String> payer;

    public interface Callback {
        void onResult(boolean paid);
    }

    /** Answers on the main thread, as the SDK does when the user comes back. */
    public static void pay(String orderId, Callback callback) {
        boolean paid = payer != null && payer.test(orderId);
        new Handler(Looper.getMainLooper()).post(() -> callback.onResult(paid));
    }
}
