/*
 * Fetches an id from a bound system identity service, falling back to a wrapped IdProvider when
 * one is given and supportedCheck reports the service package as missing. The binder callback
 * turns the IBinder into a remote interface and computes a lowercase hex SHA-1 of the app's first
 * signing certificate. It then sends the package name, that hash and the literal "OUID" in
 * transaction 1 and reads back a string. ServiceBinder.bindAndCall drives the binding and the
 * callback, and its result, which may be null, is wrapped in an IdResult.
 */
package app.applog;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;

import java.security.MessageDigest;

public final class HeytapIdProvider implements IdProvider {

    public final IdProvider provider;

    public LazyValue supportedCheck = new HeytapInstalledCheck();

    public HeytapIdProvider(IdProvider idProvider) {
        this.provider = idProvider;
    }

    @Override
    public IdResult getIds(final Context context) {
        // With no fallback provider, the bind is attempted even when the package check fails.
        if (provider != null) {
            if ((Boolean)supportedCheck.get(context) == false) {
                return provider.getIds(context);
            }
        }
        Intent intent = new Intent();
        intent.setComponent(new ComponentName("com.heytap.openid", "com.heytap.openid.IdentifyService"));
        intent.setAction("action.com.heytap.openid.OPEN_ID_SERVICE");
        ServiceBinder<Object, String> binder = new ServiceBinder<>(context, intent, new ServiceBinder.ServiceConverter<Object, String>() {

            @Override
            public Object asService(IBinder binder) {
                IRemoteService openID;
                if (binder == null) {
                    openID = null;
                } else {
                    IInterface localInterface = binder.queryLocalInterface("com.heytap.openid.IOpenID");
                    // A local interface is reused when the binder lives in this process; otherwise
                    // calls go through a Proxy over the raw binder.
                    openID = localInterface != null && localInterface instanceof IRemoteService ? (IRemoteService) localInterface
                            : new IRemoteService.Stub.Proxy(binder);
                }
                return openID;
            }

            @Override
            public String call(Object t) throws RemoteException {
                IRemoteService openID = (IRemoteService)t;
                String id = null;
                if (openID != null) {
                    String sign = null;
                    Signature[] signatures;
                    try {
                        //获取应用程序的信息
                        final String packageName = context.getPackageName();
                        // GET_SIGNATURES makes PackageInfo carry the signing certificates; a
                        // failed lookup leaves signatures null, and then no transaction is made.
                        PackageInfo packageinfo = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
                        signatures = packageinfo != null ? packageinfo.signatures : null;
                    } catch (Throwable t1) {
                        AppLogger.errorOf(t1);
                        signatures = null;
                    }
                    if (signatures != null && signatures.length > 0) {
                        // Only the first certificate is hashed.
                        byte[] signatureByteArr = signatures[0].toByteArray();
                        MessageDigest signatureDigest;
                        try {
                            signatureDigest = MessageDigest.getInstance("SHA1");
                            if (signatureDigest != null) {
                                byte[] signature =
                                        signatureDigest.digest(signatureByteArr);
                                StringBuilder strBuilder = new StringBuilder();
                                for (byte b : signature) {
                                    // OR-ing in 0x100 forces three hex digits, and substring(1, 3)
                                    // keeps the last two, so a leading zero survives: byte 0x0A
                                    // gives "10a", then "0a". A 20-byte SHA-1 gives 40 characters.
                                    String hexString = Integer.toHexString(0xFF & b | 0x100).substring(1, 3);
                                    strBuilder.append(hexString);
                                }
                                sign = strBuilder.toString();
                            }
                        } catch (Throwable t1) {
                            AppLogger.errorOf(t1);
                        }
                    }
                    // Without a signature hash no call is made and the id stays null.
                    if (!TextUtils.isEmpty(sign)) {
                        String packageName = context.getPackageName();
                        IRemoteService.Stub.Proxy proxy = (IRemoteService.Stub.Proxy) openID;
                        Parcel data = Parcel.obtain();
                        Parcel reply = Parcel.obtain();
                        try {
                            // The token is the descriptor the remote side checks before it reads
                            // the three strings, which are written in the order package name,
                            // hash, id type.
                            data.writeInterfaceToken("com.heytap.openid.IOpenID");
                            data.writeString(packageName);
                            data.writeString(sign);
                            data.writeString("OUID");
                            proxy.remote.transact(1, data, reply, 0);
                            // readException rethrows an exception reported by the remote side, and
                            // it leaves call; otherwise the reply holds the id string.
                            reply.readException();
                            id = reply.readString();
                        } finally {
                            reply.recycle();
                            data.recycle();
                        }
                    }
                }
                return id;
            }
        });
        String id = binder.bindAndCall();
        IdResult result = new IdResult();
        result.id = id;
        return result;
    }

    @Override
    public boolean isSupported(Context context) {
        // The check result is cached in supportedCheck, so the package lookup runs once per
        // instance; when it is false and a fallback exists, the fallback's answer is returned.
        Boolean supported = (Boolean) supportedCheck.get(context);
        if (provider != null) {
            if (supported == false) {
                return provider.isSupported(context);
            }
        }
        return supported;
    }
}
