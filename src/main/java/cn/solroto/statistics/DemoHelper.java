/*
 * Obtains the device OAID through the MdidSdkHelper identifier SDK and passes it to an
 * IdsCallback. getDeviceIds first sets up the SDK certificate once by reflection, reading the PEM
 * text from an asset, then calls InitSdk with this object as listener. Both support callbacks
 * check their inputs and forward the OAID. The static block loads a native library when the class
 * loads and ignores any failure.
 */
package cn.solroto.statistics;

import app.ad.util.AdUtils;

import android.content.Context;
import android.util.Log;

import androidx.annotation.Keep;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;

@Keep
public class DemoHelper implements IIdentifierListener {


        static {
        try{
            System.loadLibrary(AdUtils.decodeBase64Utf8(""));
        }catch(Throwable ignored){
            // load library error
        }
    }
    public static final String TAG = AdUtils.decodeBase64Utf8("");

    /**
     * 证书名
     */
    public static final String ASSET_FILE_NAME_CERT = AdUtils.decodeBase64Utf8("");
    /**
     * Set once certificate setup returns true or throws; while it is false, each getDeviceIds call
     * tries again.
     */
    private boolean isCertInit = false;
    public boolean isSDKLogOn = true;

    public DemoHelper(IdsCallback callback) {
        appIdsUpdater = callback;
    }

    /**
     * 从asset文件读取证书文件Asset中的内容
     * @param context Context
     * @param fileName Asset中证书文件名称
     * @return PEM证书文件字符串
     */
    public static String loadPemFromAssetFile(Context context, String fileName){
        // Each line is rejoined with a trailing newline, keeping the PEM line layout; any
        // IOException, such as a missing asset, yields an empty string.
        try (InputStream is = context.getAssets().open(fileName);
             BufferedReader in = new BufferedReader(new InputStreamReader(is))) {
            StringBuilder builder = new StringBuilder();
            String line;
            while ((line = in.readLine()) != null){
                builder.append(line);
                builder.append('\n');
            }
            return builder.toString();
        } catch (IOException e) {
            Log.e(TAG, AdUtils.decodeBase64Utf8(""));
        }
        return "";
    }
    static public interface IdsCallback{
        void onOaidLoaded(String oaid);
    }

    private final IdsCallback appIdsUpdater;


    @Override
    public void OnSupport(boolean b, IdSupplier idSupplier) {
        // A missing supplier or callback drops the result with a warning; the boolean flag is not
        // consulted, so an OAID is passed on even when it is false.
        if(idSupplier == null){
            Log.w(TAG, AdUtils.decodeBase64Utf8(""));
            return;
        }
        if(appIdsUpdater == null){
            Log.w(TAG, AdUtils.decodeBase64Utf8(""));
            return;
        }
        String oaid = idSupplier.getOAID();
        appIdsUpdater.onOaidLoaded(oaid);
    }


    public void getDeviceIds(Context cxt){

        if(!isCertInit){
            try {
                // 通过反射初始化证书
                Method method = MdidSdkHelper.class.getDeclaredMethod(AdUtils.decodeBase64Utf8(""), Context.class, String.class);
                method.setAccessible(true);
                Boolean ret = (Boolean) method.invoke(null, cxt, loadPemFromAssetFile(cxt, ASSET_FILE_NAME_CERT));
                isCertInit = ret;
            } catch (Throwable e) {
                // Any failure, including a missing method, marks the certificate as done so later
                // calls skip setup; only a false result leaves it to be retried.
                isCertInit = true;
            }

            if(!isCertInit){
                Log.w(TAG, AdUtils.decodeBase64Utf8(""));
            }
        }

        try {
            // InitSdk runs on every call, even when certificate setup failed, and its errors are
            // only printed.
            MdidSdkHelper.InitSdk(cxt, isSDKLogOn, this);
        }catch (Throwable e){
            e.printStackTrace();
        }

    }


    /**
     * Same checks and forwarding as OnSupport, for the single-argument form of the callback.
     */
    public void onSupport(IdSupplier idSupplier) {
        if(idSupplier == null){
            Log.w(TAG, AdUtils.decodeBase64Utf8(""));
            return;
        }
        if(appIdsUpdater == null){
            Log.w(TAG, AdUtils.decodeBase64Utf8(""));
            return;
        }
        String oaid = idSupplier.getOAID();
        appIdsUpdater.onOaidLoaded(oaid);
    }

}
