// Stand-in for DSBridge's wendu.dsbridge.OnReturnValue (DSBridge is not served): receives what the page's handler returned.
package wendu.dsbridge;

public interface OnReturnValue {
    void onValue(Object retValue);
}
