// Stand-in for the pay SDK's string pool: an opaque key for each slot, the same on every call.
package paysdk.internal.core.billing;

public class StringPool {
    public static String get(int slot) {
        return "sp#" + slot;
    }
}
