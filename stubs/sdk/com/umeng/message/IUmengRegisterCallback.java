// Stand-in for the Umeng SDK, which no registry here serves; written from the app's calls.
package com.umeng.message;

public interface IUmengRegisterCallback {
    void onSuccess(String deviceToken);

    void onFailure(String errCode, String errDesc);
}
