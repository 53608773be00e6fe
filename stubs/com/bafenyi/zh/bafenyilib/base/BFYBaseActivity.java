package com.bafenyi.zh.bafenyilib.base;

import androidx.fragment.app.FragmentActivity;

/**
 * Stand-in for the config SDK's base activity: a plain androidx FragmentActivity.
 */
public class BFYBaseActivity extends FragmentActivity {
}
