// Stand-in for DSBridge's wendu.dsbridge.DWebView (DSBridge is not served), over the X5 WebView of the served tbssdk.
// The page calls native methods through window._dsbridge.call("namespace.method", "{\"data\":arg}");
// native calls the page through window._dsbridgeHandlers[method](...args).
package wendu.dsbridge;

import android.content.Context;
import android.webkit.JavascriptInterface;

import com.tencent.smtt.sdk.WebView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class DWebView extends WebView {
    private final Map<String, Object> javaScriptNamespaceInterfaces = new HashMap<>();

    public DWebView(Context context) {
        super(context);
        super.addJavascriptInterface(new Bridge(), "_dsbridge");
    }

    /** Adds an object whose @JavascriptInterface methods the page may call under namespace ("" = none). */
    public void addJavascriptObject(Object object, String namespace) {
        if (namespace == null) namespace = "";
        if (object != null) javaScriptNamespaceInterfaces.put(namespace, object);
    }

    /** Calls the page's handler `method` with args; handler gets what it returned. */
    public void callHandler(String method, Object[] args, final OnReturnValue handler) {
        JSONArray array = new JSONArray();
        if (args != null) for (Object arg : args) array.put(arg);
        String script = "(function(){var h=window._dsbridgeHandlers&&window._dsbridgeHandlers[" + JSONObject.quote(method)
                + "];return h?h.apply(null," + array + "):null;})()";
        evaluateJavascript(script, value -> {
            if (handler != null) handler.onValue(value);
        });
    }

    /** The object the page sees as window._dsbridge. */
    public class Bridge {
        @JavascriptInterface
        public String call(String methodName, String argStr) {
            int dot = methodName.lastIndexOf('.');
            String namespace = dot < 0 ? "" : methodName.substring(0, dot);
            String name = methodName.substring(dot + 1);
            JSONObject result = new JSONObject();
            try {
                // No built-in "_dsb" namespace is registered, unlike DSBridge, so page calls such
                // as _dsb.hasNativeMethod get code -1 here.
                Object target = javaScriptNamespaceInterfaces.get(namespace);
                Object arg = argStr == null ? null : new JSONObject(argStr).opt("data");
                Method method = target == null ? null : findMethod(target, name);
                if (method == null) {
                    result.put("code", -1);
                } else {
                    Object ret = method.getParameterTypes().length == 0 ? method.invoke(target) : method.invoke(target, arg);
                    result.put("code", 0);
                    result.put("data", ret == null ? JSONObject.NULL : ret);
                }
            } catch (JSONException | ReflectiveOperationException e) {
                e.printStackTrace();
                try {
                    result.put("code", -1);
                } catch (JSONException ignored) {
                }
            }
            return result.toString();
        }

        private Method findMethod(Object target, String name) {
            for (Method method : target.getClass().getMethods()) {
                // Only methods of at most one parameter match, so an asynchronous method taking
                // DSBridge's CompletionHandler gets code -1 here, where the library would call it
                // and answer later.
                if (method.getName().equals(name) && method.getParameterTypes().length <= 1
                        && method.isAnnotationPresent(JavascriptInterface.class)) {
                    return method;
                }
            }
            return null;
        }
    }
}
