// Stand-in for the pay SDK's billing manager: answers from a small catalogue and leaves every payment unpaid
// unless a test marks payments paid.
package gamepay.sdk.bridge.pay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.ralbevan.a.GamePayApi;
import com.ralbevan.a.GamePayItem;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import paysdk.internal.core.billing.StringPool;

public class PayManager {
    /** The game's items: index to {id, price}. */
    private static final Map<String, String[]> CATALOGUE = new LinkedHashMap<String, String[]>();
    static {
        CATALOGUE.put("001", new String[]{"39320077", "0.99"});
        CATALOGUE.put("002", new String[]{"E35D07B4", "1.99"});
        CATALOGUE.put("007", new String[]{"5A87D548", "4.99"});
    }

    private static final PayManager instance = new PayManager();
    private boolean paid = false;

    public static PayManager getInstance() {
        return instance;
    }

    /** For tests only: whether payments are answered paid. */
    public void setPaid(boolean paid) {
        this.paid = paid;
    }

    public void queryPayItem(String itemIndex, GamePayApi.GetPayItemCallback callback) {
        String[] entry = CATALOGUE.get(itemIndex);
        callback.onResult(entry != null ? 0 : -1, entry != null ? item(entry) : null);
    }

    public void queryPayItems(GamePayApi.ListPayItemsCallback callback) {
        List<GamePayItem> items = new ArrayList<GamePayItem>();
        for (String[] entry : CATALOGUE.values()) {
            items.add(item(entry));
        }
        callback.onResult(0, items);
    }

    public void startPay(Activity activity, String id, final GamePayApi.PayCallback callback) {
        final int code = id == null || id.isEmpty() ? -1 : paid ? 0 : 1;
        final String msg = code == -1 ? "invalid item id" : code == 0 ? "paid" : "payment not completed";
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                callback.onResult(code, msg);
            }
        });
    }

    private static GamePayItem item(String[] entry) {
        GamePayItem item = new GamePayItem();
        item.put(StringPool.get(0), entry[0]);
        item.put(StringPool.get(1), entry[1]);
        return item;
    }
}
