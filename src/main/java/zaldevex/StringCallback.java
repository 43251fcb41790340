/*
 * Callback interface that receives a single string value through onValue.
 */
package zaldevex;

public interface StringCallback {
    void onValue(String str);
}
