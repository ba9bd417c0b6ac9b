// Stand-in for the Getui push SDK (com.igexin.sdk): the SDK's log sink interface.
package com.igexin.sdk;

public interface IUserLoggerInterface {
    void log(String message);
}
