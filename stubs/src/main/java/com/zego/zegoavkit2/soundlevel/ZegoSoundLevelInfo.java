// Stand-in for the Zego AV kit's sound-level report; with no audio this stand-in sends none.
package com.zego.zegoavkit2.soundlevel;

public class ZegoSoundLevelInfo {
}
