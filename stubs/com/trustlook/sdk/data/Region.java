// Stand-in for the Trustlook SDK: the cloud region (unused by the local scan).
package com.trustlook.sdk.data;

public enum Region {
    INTL
}
