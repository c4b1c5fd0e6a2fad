// Stand-in for the Java face of the pay SDK's native billing core; the methods bind to stubs/native/aqyrx.c.
package gamepay.sdk.bridge.pay;

public class NativeStrings {
    public static native String xuspmi(int slot);

    public native int lhpjdt(Object[] task);

    public native Object ufhju(Object[] task);
}
