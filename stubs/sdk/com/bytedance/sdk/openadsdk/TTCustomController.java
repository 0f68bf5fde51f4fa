// Stand-in for the ByteDance (Pangle) ad SDK, which no registry here serves; written from the app's calls.
package com.bytedance.sdk.openadsdk;

/** The SDK's privacy switches; the app overrides none of them. */
public abstract class TTCustomController {
}
