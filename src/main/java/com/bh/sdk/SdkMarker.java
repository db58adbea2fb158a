/*
 * Marker interface with no members; implementing it adds no behavior in the code here.
 */
package com.bh.sdk;

public interface SdkMarker {

}
