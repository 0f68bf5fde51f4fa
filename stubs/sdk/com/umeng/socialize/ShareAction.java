// Stand-in for the Umeng SDK, which no registry here serves; written from the app's calls.
package com.umeng.socialize;

import android.app.Activity;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {
    public ShareAction(Activity activity) {
    }

    public ShareAction withMedia(UMWeb web) {
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        return this;
    }

    /** No share client runs here: a share ends as cancelled, and with no callback set nothing is told. */
    public void share() {
    }
}
