package com.bafenyi.zh.bafenyilib.util;

/**
 * Stand-in for the config SDK's enums: which configured address to open, and the answer of an
 * update check.
 */
public class Enum {
    public enum UrlType {
        UrlTypeFeedBack, UrlTypeUserAgreement, UrlTypePrivacy
    }

    public enum ShowUpdateType {
        ShowUpdateTypeNone, ShowUpdateTypeUpdate
    }
}
