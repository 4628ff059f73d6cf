/*
 * Subclasses QGWXEntryActivity unchanged, placing it under this package's wxapi path.
 */
package com.lordarex.fzqszs.quick.wxapi;

import com.quickgamesdk.activity.QGWXEntryActivity;

public class WXEntryActivity extends QGWXEntryActivity {
}
