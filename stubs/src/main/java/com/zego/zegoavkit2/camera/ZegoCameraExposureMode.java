// Stand-in for the Zego AV kit's camera exposure modes.
package com.zego.zegoavkit2.camera;

public enum ZegoCameraExposureMode {
    AUTO
}
