// Stand-in for the RichOX SDK and its server, which no registry serves.
package com.richox.sdk.mission;

public interface ResultCallback<T> {
    void onSuccess(T result);

    void onFailed(int code, String message);
}
